/*
 * Replacement for the virtual-disk component's domain types, which no registry serves.
 */
package com.soltevo.vdisk.v1.domain;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A list of LUN paths, such as "filer:/vol/vol1/lun0".
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfLUN {

    private List<String> luns = new ArrayList<String>();

    /**
     * @return the LUN paths, which may be added to
     */
    public List<String> getLuns() {
        return luns;
    }
}
