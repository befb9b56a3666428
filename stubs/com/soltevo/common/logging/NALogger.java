/*
 * Replacement for the maker's common logging library, which no registry serves.
 */
package com.soltevo.common.logging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Logs localized messages through log4j and hands the logged text back to the caller.
 */
public final class NALogger {

    private final Logger logger;

    private NALogger(String name) {
        logger = Logger.getLogger(name);
    }

    /**
     * @param type the class whose name names the logger
     * @return the logger
     */
    public static NALogger getLogger(Class<?> type) {
        return new NALogger(type.getName());
    }

    /**
     * @return the logger named after the calling class
     */
    public static NALogger getLogger() {
        return new NALogger(new Throwable().getStackTrace()[1].getClassName());
    }

    /**
     * Logs the text of a key at INFO.
     *
     * @param key the message key
     * @param params the values of the text's placeholders
     * @return the logged text
     */
    public String info(MessageKey key, Object... params) {
        return log(LogLevel.INFO, key.localize(params), null);
    }

    /**
     * Logs the text of a key at ERROR.
     *
     * @param key the message key
     * @param params the values of the text's placeholders
     * @return the logged text
     */
    public String error(MessageKey key, Object... params) {
        return log(LogLevel.ERROR, key.localize(params), null);
    }

    /**
     * Logs the text of a key at ERROR with the throwable that caused it.
     *
     * @param key the message key
     * @param cause the throwable logged with the text
     * @param params the values of the text's placeholders
     * @return the logged text
     */
    public String error(MessageKey key, Throwable cause, Object... params) {
        return log(LogLevel.ERROR, key.localize(params), cause);
    }

    /**
     * Logs an internal, unlocalized text at DEBUG.
     *
     * @param format a {@link String#format} pattern
     * @param args its arguments
     * @return the logged text
     */
    public String internal(String format, Object... args) {
        return log(LogLevel.DEBUG, String.format(format, args), null);
    }

    /**
     * Logs a text at a level.
     *
     * @param level the level
     * @param text the text
     * @param cause a throwable logged with the text, or null
     * @return the logged text
     */
    public String log(LogLevel level, String text, Throwable cause) {
        logger.log(Level.toLevel(level.name()), text, cause);
        return text;
    }
}
