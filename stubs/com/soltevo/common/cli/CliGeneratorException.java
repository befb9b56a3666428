/*
 * Replacement for the maker's common command-line library, which no registry serves.
 */
package com.soltevo.common.cli;

/**
 * A call could not be turned into a command line.
 */
public class CliGeneratorException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what failed
     * @param cause why, or null
     */
    public CliGeneratorException(String message, Throwable cause) {
        super(message, cause);
    }
}
