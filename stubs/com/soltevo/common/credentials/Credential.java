/*
 * Replacement for the maker's common credentials library, which no registry serves.
 */
package com.soltevo.common.credentials;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A password stored under a key. Its properties are not mapped to XML, so a subclass that is
 * marshalled carries only its own.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class Credential {

    private CredentialKey key;

    private String password;

    /**
     * A credential with no key and no password.
     */
    public Credential() {
    }

    /**
     * @param key the key
     * @param password the password
     */
    public Credential(CredentialKey key, String password) {
        setKey(key);
        setPassword(password);
    }

    /**
     * @return the key
     */
    public CredentialKey getKey() {
        return key;
    }

    /**
     * @param key the key to set
     */
    public void setKey(CredentialKey key) {
        this.key = key;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
