/*
 * Replacement for the maker's common operation-flow library, which no registry serves.
 */
package com.soltevo.common.flow.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * What starting a server operation gives: the operation's id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OperationStartResult {

    private String id;

    /**
     * @return the operation's id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the operation's id
     */
    public void setId(String id) {
        this.id = id;
    }
}
