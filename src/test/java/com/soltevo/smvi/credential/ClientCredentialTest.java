/*
 * Checks that ClientCredential puts host and user into its key, so a credential rebuilt from key
 * and password gives them back with case kept. It also checks that equalsIgnoreCase ignores case
 * in the host and user but not in the password.
 */
package com.soltevo.smvi.credential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltevo.common.credentials.Credential;

import org.junit.Test;

public class ClientCredentialTest {

    @Test
    public void hostAndUserComeFromTheKeyAndCompareIgnoringCase() {
        ClientCredential credential = new ClientCredential("Host1", "Admin", "pw");
        ClientCredential stored = new ClientCredential(new Credential(credential.getKey(), "pw"));
        assertEquals("Host1", stored.getHostname());
        assertEquals("Admin", stored.getUsername());

        assertTrue(credential.equalsIgnoreCase(new ClientCredential("HOST1", "admin", "pw")));
        assertFalse(credential.equalsIgnoreCase(new ClientCredential("Host1", "Admin", "PW")));
    }
}
