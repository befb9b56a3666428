/*
 * Replacement for the maker's common credentials library, which no registry serves.
 */
package com.soltevo.common.credentials;

/**
 * A credential store could not be read or written.
 */
public class CredentialPersistenceException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what failed
     * @param cause why
     */
    public CredentialPersistenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
