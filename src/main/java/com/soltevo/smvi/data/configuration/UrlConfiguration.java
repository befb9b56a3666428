package com.soltevo.smvi.data.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A URL in the global configuration, such as a restore agent installer's.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UrlConfiguration {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
