/*
 * Points the user.home system property at a fresh temporary directory, then checks how UserData
 * uses it. The client and server credential properties files must lie in a .netapp directory under
 * that home. A client credential stored through one manager must be read back by a second manager
 * built on the same file, while the server store stays apart. setHome saves and redirects the home
 * before each test, and resetHome restores it afterwards.
 */
package com.soltevo.smvi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.soltevo.common.credentials.CredentialPersistenceException;
import com.soltevo.common.credentials.CredentialPersistenceManager;
import com.soltevo.common.util.ConfigBundle;
import com.soltevo.smvi.common.CommonConstants;
import com.soltevo.smvi.credential.ClientCredential;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class UserDataTest {

    private String home;
    private File temp;
    private ConfigBundle config;

    @Before
    public void setHome() throws Exception {
        // Saved so that resetHome can put the real home back; otherwise later tests in the same
        // JVM would keep using the temporary directory.
        home = System.getProperty("user.home");
        temp = Files.createTempDirectory("home").toFile();
        System.setProperty("user.home", temp.getPath());
        config = new ConfigBundle(CommonConstants.UI_CONFIG_FILES);
    }

    @After
    public void resetHome() {
        System.setProperty("user.home", home);
    }

    @Test
    public void theCredentialFilesLieInTheDataDirectory() {
        String data = temp.getPath() + File.separator + ".netapp";
        assertEquals(data, UserData.locateDataDirectory(config));
        assertEquals(data + "/client-credentials.properties", UserData.getClientCredentialDataFile(config));
        assertEquals(data + "/server-credentials.properties", UserData.getServerCredentialDataFile(config));
    }

    @Test
    public void theStoresAreCreatedAndLoaded() throws Exception {
        ClientCredential credential = new ClientCredential("host1", "admin", "pw");
        UserData.getClientCredentialPersistenceManager(config).storeCredential(credential);
        // The temporary home starts empty, so the file exists only because storeCredential wrote
        // it.
        assertTrue(new File(UserData.getClientCredentialDataFile(config)).isFile());

        CredentialPersistenceManager loaded = UserData.getClientCredentialPersistenceManager(config);
        // The manager is fetched a second time, so the match shows the credential came back from
        // the file rather than from the first manager.
        assertTrue(credential.equalsIgnoreCase(new ClientCredential(loaded.getCredential(credential.getKey()))));
        // The server credentials live in their own file, so the client credential's key finds
        // nothing there.
        assertEquals(null, UserData.getServerCredentialPersistenceManager(config).getCredential(credential.getKey()));

        // With the server store setting reduced to "{0}", the fail message below expects the path
        // to be a directory, so getting the server manager must throw
        // CredentialPersistenceException.
        config.setProperty("credential.storage.server", "{0}");
        try {
            UserData.getServerCredentialPersistenceManager(config);
            fail("a directory is no credential file");
        } catch (CredentialPersistenceException expected) {
            // expected
        }
    }

    @Test
    public void theUserNameIsUnchangedOffWindows() {
        assertEquals("admin", UserData.getUsernameWithDomain("admin"));
    }
}
