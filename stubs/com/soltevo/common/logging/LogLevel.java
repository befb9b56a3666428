/*
 * Replacement for the maker's common logging library, which no registry serves.
 */
package com.soltevo.common.logging;

/**
 * The levels a log message carries; each name is also a log4j level.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
