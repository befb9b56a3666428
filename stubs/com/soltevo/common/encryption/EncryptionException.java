/*
 * Replacement for the maker's common encryption library, which no registry serves.
 */
package com.soltevo.common.encryption;

/**
 * A key could not be read or data could not be encrypted.
 */
public class EncryptionException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what failed
     * @param cause why
     */
    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
