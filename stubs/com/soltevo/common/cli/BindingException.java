/*
 * Replacement for the maker's common command-line library, which no registry serves.
 */
package com.soltevo.common.cli;

/**
 * A command line names no command of the facade.
 */
public class BindingException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what failed
     */
    public BindingException(String message) {
        super(message);
    }
}
