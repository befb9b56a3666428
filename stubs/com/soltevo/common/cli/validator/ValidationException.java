/*
 * Replacement for the maker's common command-line library, which no registry serves.
 */
package com.soltevo.common.cli.validator;

/**
 * A value on the command line can't be converted to its parameter's type.
 */
public class ValidationException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what failed
     */
    public ValidationException(String message) {
        super(message);
    }
}
