/*
 * A JAXB bean holding one flag, which JAXB binds through the field rather than through its
 * accessors.
 */
package com.soltevo.smvi.data.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Whether AutoSupport is enabled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AsupConfiguration {

    /**
     * A primitive, so it reads as false when never set or missing from the XML.
     */
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
