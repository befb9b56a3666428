/*
 * Replacement for the maker's common encryption library, which no registry serves.
 */
package com.soltevo.common.encryption;

import java.io.File;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Public-key encryption.
 */
public final class Encryption {

    private Encryption() {
    }

    /**
     * Reads an RSA public key kept in X.509 (DER) form.
     *
     * @param fileName the key file
     * @return the key
     * @throws EncryptionException if the file can't be read or holds no such key
     */
    public static PublicKey getPublicKeyFromFile(String fileName) throws EncryptionException {
        try {
            byte[] encoded = Files.readAllBytes(new File(fileName).toPath());
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (Exception e) {
            throw new EncryptionException("Cannot read the public key file " + fileName, e);
        }
    }

    /**
     * Encrypts data with a public key.
     *
     * @param data the data
     * @param key the key
     * @param algorithm the cipher's name, such as "RSA"
     * @return the cipher text
     * @throws EncryptionException if the data can't be encrypted
     */
    public static byte[] encrypt(byte[] data, PublicKey key, String algorithm) throws EncryptionException {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new EncryptionException("Cannot encrypt with " + algorithm, e);
        }
    }
}
