/*
 * A JAXB bean pairing a name with a port, both bound by field, so renaming a field also renames
 * its XML element.
 */
package com.soltevo.smvi.data.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A restore agent by name and port.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class VRAConfiguration {

    private String name;

    /**
     * An int, so an unset port reads as 0 rather than null.
     */
    private int port;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
