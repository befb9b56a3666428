/*
 * Replacement for the maker's common credentials library, which no registry serves.
 */
package com.soltevo.common.credentials;

import com.soltevo.common.util.ConfigBundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * A credential store kept in a properties file: one entry a credential, named by its key's names
 * joined with line breaks. The passwords are kept as they are given.
 */
public class FileCredentialPersistenceManager implements CredentialPersistenceManager {

    private final Properties credentials = new Properties();

    private ConfigBundle context;

    private String persistentFilePath;

    /**
     * @param context the settings of the application
     */
    public void setContext(ConfigBundle context) {
        this.context = context;
    }

    /**
     * @param persistentFilePath the file the credentials are kept in
     */
    public void setPersistentFilePath(String persistentFilePath) {
        this.persistentFilePath = persistentFilePath;
    }

    /**
     * Reads the file when it exists.
     *
     * @throws CredentialPersistenceException if the file can't be read
     */
    public void init() throws CredentialPersistenceException {
        credentials.clear();
        if (!new File(persistentFilePath).exists()) {
            return;
        }
        try {
            InputStream input = new FileInputStream(persistentFilePath);
            try {
                credentials.load(input);
            } finally {
                input.close();
            }
        } catch (IOException e) {
            throw new CredentialPersistenceException("Cannot read " + persistentFilePath, e);
        }
    }

    @Override
    public void storeCredential(Credential credential) throws CredentialPersistenceException {
        credentials.setProperty(name(credential.getKey()), credential.getPassword());
        try {
            OutputStream output = new FileOutputStream(persistentFilePath);
            try {
                credentials.store(output, null);
            } finally {
                output.close();
            }
        } catch (IOException e) {
            throw new CredentialPersistenceException("Cannot write " + persistentFilePath, e);
        }
    }

    @Override
    public Credential getCredential(CredentialKey key) {
        String password = credentials.getProperty(name(key));
        return null == password ? null : new Credential(key, password);
    }

    private static String name(CredentialKey key) {
        StringBuilder name = new StringBuilder();
        for (String part : key.getKey()) {
            name.append(part).append('\n');
        }
        return name.toString();
    }
}
