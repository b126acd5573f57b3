/*
 * Runs CertificatesGenerator with its temporary directory redirected into a JUnit folder, then
 * checks the signer and validator config directories it writes: a PEM file on each side, the alias
 * and stored password in the signer properties file, and a PKCS12 keystore on each side. A
 * signature made with the signer's private key must verify against the certificate found in the
 * validator's keystore.
 */
package com.siemens.deploymentcenter.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CertificatesGeneratorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Opens a PKCS12 keystore file with the given password; load throws if the password does not
     * match.
     */
    private static KeyStore open(File file, char[] pw) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("pkcs12");
        try (FileInputStream in = new FileInputStream(file)) {
            keyStore.load(in, pw);
        }
        return keyStore;
    }

    @Test
    public void writesSignerAndValidatorConfigsWhoseKeystoresMatch() throws Exception {
        char[] pw = "changeit".toCharArray();
        // The generator's output is found under java.io.tmpdir, so the property is pointed at the
        // JUnit folder and restored in finally, even when createConfigs throws, so that other
        // tests in this JVM keep the real temp directory.
        String tmpDir = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", tmp.getRoot().getAbsolutePath());
        try {
            // The same password opens both keystores below, and "signer" reappears as the key
            // alias and in the alias property.
            new CertificatesGenerator(pw).createConfigs("signer", pw, "RSA", 2048);
        } finally {
            System.setProperty("java.io.tmpdir", tmpDir);
        }
        File signerDir = new File(tmp.getRoot(), "signer_config");
        File validatorDir = new File(tmp.getRoot(), "validator_config");
        assertTrue(new File(signerDir, "signer_keystore.pem").isFile());
        assertTrue(new File(validatorDir, "validator_keystore.pem").isFile());
        Properties signerProperties = new Properties();
        try (FileReader reader = new FileReader(new File(signerDir, "tc_micro_security.properties"))) {
            signerProperties.load(reader);
        }
        assertEquals("signer", signerProperties.getProperty("tc.micro.signer.alias"));
        // The stored password is compared in its exact written form, prefix included.
        assertEquals("OB2:Y2hhbmdlaXQ=", signerProperties.getProperty("tc.micro.keystore.password"));

        // The private key comes from the signer keystore and the certificate from the validator
        // keystore, both under the alias signer.
        PrivateKey key = (PrivateKey) open(new File(signerDir, "signer_keystore.p12"), pw).getKey("signer", pw);
        Certificate certificate = open(new File(validatorDir, "validator_keystore.p12"), pw).getCertificate("signer");
        byte[] data = "token".getBytes(StandardCharsets.UTF_8);
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(key);
        signer.update(data);
        Signature validator = Signature.getInstance("SHA256withRSA");
        validator.initVerify(certificate);
        validator.update(data);
        // Verification succeeds only if the validator's certificate holds the public key that
        // matches the signer's private key, so this ties the two keystores together.
        assertTrue(validator.verify(signer.sign()));
    }
}
