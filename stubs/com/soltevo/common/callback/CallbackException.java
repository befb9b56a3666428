/*
 * Replacement for the maker's common callback library, which no registry serves.
 */
package com.soltevo.common.callback;

/**
 * A poll thread could not get its operation service.
 */
public class CallbackException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what failed
     */
    public CallbackException(String message) {
        super(message);
    }
}
