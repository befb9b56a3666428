/*
 * Replacement for the maker's common logging library, which no registry serves.
 */
package com.soltevo.common.logging;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A logged message as it travels in an operation result: the key, by its enum type and constant,
 * the parameters as text, and the level. A message with no key carries its text alone.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LogMessage {

    private static final NALogger LOGGER = NALogger.getLogger(LogMessage.class);

    private String keyClass;

    private String keyName;

    private String text;

    private List<String> params = new ArrayList<String>();

    private LogLevel level;

    /**
     * An empty message, for JAXB.
     */
    public LogMessage() {
    }

    /**
     * A message with a key.
     *
     * @param level the level
     * @param key the key, a constant of an enum
     * @param params the values of the text's placeholders
     */
    public LogMessage(LogLevel level, MessageKey key, Object... params) {
        this.level = level;
        this.keyClass = key.getClass().getName();
        this.keyName = ((Enum<?>) key).name();
        for (Object param : params) {
            this.params.add(String.valueOf(param));
        }
    }

    /**
     * A message with no key.
     *
     * @param level the level
     * @param text the text
     */
    public LogMessage(LogLevel level, String text) {
        this.level = level;
        this.text = text;
    }

    /**
     * @return the key of this message, or null when it has none
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MessageKey msgKey() {
        if (null == keyClass) {
            return null;
        }
        try {
            return (MessageKey) Enum.valueOf((Class<Enum>) Class.forName(keyClass), keyName);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the level
     */
    public LogLevel getLevel() {
        return level;
    }

    /**
     * Logs this message again, at its level.
     *
     * @return the logged text
     */
    public String relog() {
        MessageKey key = msgKey();
        return LOGGER.log(level, null == key ? text : key.localize(params.toArray()), null);
    }
}
