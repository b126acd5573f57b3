package com.siemens.deploymentcenter.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Encrypts and decrypts passwords with AES/GCM under the key held by this class. The encrypted form
 * is one line of Base64 text: a random IV followed by the cipher text and its tag.
 */
public class DeploymentCenterEncryptionUtil {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * A 12-byte IV, fresh and random on each call, is why the same text encrypts differently each
     * time. GCM must never reuse an IV under one key.
     */
    private static final int IV_LENGTH = 12;
    /**
     * doFinal appends the 16-byte tag to the cipher text, and decryption fails if any byte of IV,
     * cipher text or tag changed.
     */
    private static final int TAG_LENGTH_BITS = 128;

    /**
     * 16 bytes, so AES-128.
     */
    private static final byte[] KEY = { 0x34, (byte) 0xBC, 0x6e, 0x6A, (byte) 0xc5, 0x78, 0x5C, (byte) 0xed,
            0x4D, (byte) 0xef, 0x44, 0x30, (byte) 0xda, 0x3E, (byte) 0xDD, 0x1f };

    private final SecretKeySpec key = new SecretKeySpec(KEY, "AES");
    /**
     * A Cipher is made per call because Cipher objects are not thread-safe. SecureRandom is, so
     * one instance is shared.
     */
    private final SecureRandom random = new SecureRandom();

    private DeploymentCenterEncryptionUtil() {
    }

    public static DeploymentCenterEncryptionUtil getInstance() {
        return EncryptionUtilHelper.INSTANCE;
    }

    /**
     * @param plainText - The text to encrypt.
     * @return the encrypted text as Base64; each call gives another text for the same input.
     */
    public String encrypt(String plainText) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH_BITS, iv));
            // A null plainText throws NullPointerException, not DeploymentCenterCryptoException.
            byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // The bytes are IV, then cipher text with tag. "secret" gives 12 + 6 + 16 = 34 bytes,
            // which is 48 Base64 characters ending in "==".
            return Base64.getEncoder().encodeToString(
                    ByteBuffer.allocate(iv.length + cipherText.length).put(iv).put(cipherText).array());
        } catch (GeneralSecurityException e) {
            throw new DeploymentCenterCryptoException("Unable to encrypt the given text.", e);
        }
    }

    /**
     * @param encryptedText - Text produced by {@link #encrypt(String)}.
     * @return the plain text.
     * @throws DeploymentCenterCryptoException if the text is not a valid encrypted text.
     */
    public String decrypt(String encryptedText) {
        try {
            // Text that is not Base64 throws IllegalArgumentException here, caught below.
            byte[] data = Base64.getDecoder().decode(encryptedText);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Data shorter than the 12-byte IV makes GCMParameterSpec throw
            // IllegalArgumentException.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH_BITS, data, 0, IV_LENGTH));
            // The tag is checked here. A changed byte, or data too short to hold a tag, throws a
            // GeneralSecurityException.
            byte[] plainText = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plainText, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new DeploymentCenterCryptoException("Unable to decrypt the given text.", e);
        }
    }

    private static class EncryptionUtilHelper {
        /**
         * Built on the first getInstance call. Class initialisation makes that thread-safe.
         */
        public static final DeploymentCenterEncryptionUtil INSTANCE = new DeploymentCenterEncryptionUtil();
    }
}
