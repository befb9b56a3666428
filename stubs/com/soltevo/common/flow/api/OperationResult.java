/*
 * Replacement for the maker's common operation-flow library, which no registry serves.
 */
package com.soltevo.common.flow.api;

import com.soltevo.common.logging.LogMessage;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The state of a server operation and the messages it logged.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OperationResult {

    private OperationState state;

    private List<LogMessage> messages = new ArrayList<LogMessage>();

    /**
     * @return the state
     */
    public OperationState getState() {
        return state;
    }

    /**
     * @param state the state to set
     */
    public void setState(OperationState state) {
        this.state = state;
    }

    /**
     * @return the messages, which may be added to
     */
    public List<LogMessage> getMessages() {
        return messages;
    }
}
