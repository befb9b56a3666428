/*
 * Replacement for the maker's common credentials library, which no registry serves.
 */
package com.soltevo.common.credentials;

/**
 * The key a credential is stored under: a list of names, such as a host and a user.
 */
public class CredentialKey {

    private final String[] key;

    /**
     * @param key the names that make the key
     */
    public CredentialKey(String[] key) {
        this.key = key;
    }

    /**
     * @return the names that make the key
     */
    public String[] getKey() {
        return key;
    }
}
