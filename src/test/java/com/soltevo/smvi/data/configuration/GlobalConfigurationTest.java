/*
 * Checks that GlobalConfiguration serializes its settings to XML as its credential password, and
 * that these settings survive a round trip through a file-backed credential store. It also checks
 * that text which is not XML fails in the constructor with an IOException whose message begins
 * with that text.
 */
package com.soltevo.smvi.data.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.soltevo.common.credentials.Credential;
import com.soltevo.common.credentials.FileCredentialPersistenceManager;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class GlobalConfigurationTest {

    @Test
    public void theConfigurationIsKeptAsXmlAndReadBackFromAStore() throws Exception {
        EmailConfiguration email = new EmailConfiguration();
        email.setSmtpServer("smtp.example.com");
        email.setTo(Arrays.asList("a@example.com", "b@example.com"));
        GlobalConfiguration configuration = new GlobalConfiguration(email);
        ServerConfiguration server = new ServerConfiguration();
        server.setHostname("vc1");
        server.setPort(443);
        configuration.setVirtualCenterConfiguration(server);
        IntegerConfiguration expiry = new IntegerConfiguration();
        expiry.setValue(7);
        configuration.setDefaultFileRestoreSessionExpiry(expiry);
        // The password is the XML itself, with elements named after the bean fields.
        assertTrue(configuration.getPassword().contains("<smtpServer>smtp.example.com</smtpServer>"));

        File file = File.createTempFile("global", ".properties");
        file.deleteOnExit();
        FileCredentialPersistenceManager store = new FileCredentialPersistenceManager();
        store.setPersistentFilePath(file.getPath());
        store.init();
        store.storeCredential(configuration);
        // A second manager over the same file must read what the first one stored, so the settings
        // must have reached the file rather than staying in memory.
        store = new FileCredentialPersistenceManager();
        store.setPersistentFilePath(file.getPath());
        store.init();

        // Rebuilding from the stored credential parses its password back; the email, server and
        // expiry values coming back show that each one is part of the XML.
        GlobalConfiguration read = new GlobalConfiguration(store.getCredential(configuration.getKey()));
        assertEquals(Arrays.asList("a@example.com", "b@example.com"), read.getEmailConfiguration().getTo());
        assertEquals("vc1", read.getVirtualCenterConfiguration().getHostname());
        assertEquals(443, read.getVirtualCenterConfiguration().getPort());
        assertEquals(7, read.getDefaultFileRestoreSessionExpiry().getValue());
    }

    @Test
    public void xmlThatCannotBeReadGivesIOException() {
        try {
            // The key of a new configuration is paired with text that is not XML, so parsing it
            // fails.
            new GlobalConfiguration(new Credential(new GlobalConfiguration().getKey(), "<notXml"));
            fail();
        } catch (IOException expected) {
            assertTrue(expected.getMessage().startsWith("Cannot read the global configuration <notXml"));
        }
    }
}
