/*
 * Replacement for the maker's common credentials library, which no registry serves.
 */
package com.soltevo.common.credentials;

/**
 * A store of credentials, each under its key.
 */
public interface CredentialPersistenceManager {

    /**
     * Stores a credential under its key, replacing one stored there before.
     *
     * @param credential the credential
     * @throws CredentialPersistenceException if the store can't be written
     */
    void storeCredential(Credential credential) throws CredentialPersistenceException;

    /**
     * @param key the key
     * @return the credential stored under the key, or null
     */
    Credential getCredential(CredentialKey key);
}
