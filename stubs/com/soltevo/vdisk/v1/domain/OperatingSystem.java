/*
 * Replacement for the virtual-disk component's domain types, which no registry serves.
 */
package com.soltevo.vdisk.v1.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A guest operating system, by name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OperatingSystem {

    private String name;

    /**
     * @return the name, such as "Windows Server 2008"
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }
}
