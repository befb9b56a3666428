/*
 * Credential whose key is a two-part array, with the hostname at index 0 and the username at index
 * 1, and the password kept by the base class.
 */
package com.soltevo.smvi.credential;

import com.soltevo.common.credentials.Credential;
import com.soltevo.common.credentials.CredentialKey;

public class ClientCredential extends Credential {

    public ClientCredential(CredentialKey key, String password) {
        super(key, password);
    }

    public ClientCredential(String hostname, String user, String password) {
        String key[] = {hostname, user};
        CredentialKey credentialKey = new CredentialKey(key);
        setKey(credentialKey);
        setPassword(password);
    }

    public ClientCredential(Credential credential) {
        this(credential.getKey(), credential.getPassword());
    }
    
    /**
     * Both accessors assume the key has at least two parts, so a shorter key passed to the first
     * constructor fails here.
     */
    public String getHostname() {
        return getKey().getKey()[0];
    }

    public String getUsername() {
        return getKey().getKey()[1];
    }

    /**
     * Host and user compare case-insensitively and the password exactly. HOST/Admin/pw matches
     * host/admin/pw but not host/admin/PW, and a null other throws.
     */
    public boolean equalsIgnoreCase(ClientCredential other) {
        if (getUsername().equalsIgnoreCase(other.getUsername()) && getHostname().equalsIgnoreCase(other.getHostname()) &&
            getPassword().equals(other.getPassword())) {
            return true;
        } else {
            return false;
        }
    }
}
