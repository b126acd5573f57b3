/*
 * Generates one key pair and a self-signed certificate, then writes two matching configuration
 * directories: a signer set holding the private key and a validator set holding only the
 * certificate. createConfigs drives the flow, passing the same key material, password and encoded
 * password to configureSigner and configureValidator. Each of those builds an in-memory PKCS#12
 * keystore, merges settings into any existing properties file, and hands both to writeConfig,
 * which writes the keystore, the properties file and a PEM file. main supplies the password,
 * alias, algorithm and key size.
 */
package com.teamcenter.jwt.tools;

import java.io.Console;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Properties;

import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.jce.X509Principal;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemWriter;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * Utility to build consistent JWT configurations for both signers and validators.
 */
public class JwtConfigTool {

    /**
     * Directory and keystore names are relative, so all output lands under the process's working
     * directory, and the PEM file name is derived from the keystore name.
     */
    public static final String SIGNER_CONFIG_DIR = "signer_config";
    public static final String SIGNER_KEYSTORE = "signer_keystore.p12";
    public static final String VALIDATOR_CONFIG_DIR = "validator_config";
    public static final String VALIDATOR_KEYSTORE = "validator_keystore.p12";

    /**
     * A single key pair feeds both sides, so a token signed with the signer's private key verifies
     * against the validator's certificate.
     */
    public void createConfigs(String alias, char[] password, String algo, int keysize) throws GeneralSecurityException, IOException {
        // Create the key pair and self-signed certificate
        KeyPairGenerator gen = KeyPairGenerator.getInstance(algo);
        gen.initialize(keysize);
        KeyPair keyPair = gen.genKeyPair();
        PrivateKey privateKey = keyPair.getPrivate();
        PublicKey publicKey = keyPair.getPublic();
        X509Certificate[] chain = new X509Certificate[]{
                createSelfCert(privateKey, publicKey)
        };
        // The encoded form is written into both properties files, while the raw char array
        // protects the keystores themselves.
        String obfuscated = obfuscatePassword(new String(password));

        // configure the signer
        configureSigner(alias, privateKey, password, obfuscated, chain);

        // configure the validator
        configureValidator(alias, password, obfuscated, chain, publicKey);
    }

    /**
     * Prefixes "OB2:" to the Base64 of the password's default-charset bytes, for example "abc"
     * becomes "OB2:YWJj".
     */
    private String obfuscatePassword(String password) {
        Base64.Encoder encoder = Base64.getEncoder();
        String obfuscatedPassword = "OB2:" + encoder.encodeToString(password.getBytes());
        return obfuscatedPassword;
    }

    /**
     * Prompts twice and throws if either read is null or empty, or if the two entries differ; no
     * console, as with redirected input, also throws.
     */
    private char[] getPassword() {
        Console console = System.console();
        if (console == null) {
            throw new IllegalStateException("I/O console required when running JwtConfigTool main program.");
        }
        char[] pw1 = console.readPassword("Password: ");
        if (pw1 == null || pw1.length < 1) {
            throw new IllegalStateException("Password not entered.");
        }
        char[] pw2 = console.readPassword("Confirm password: ");
        if (pw2 == null || pw2.length < 1) {
            throw new IllegalStateException("Password not entered.");
        }
        if (!Arrays.equals(pw1, pw2)) {
            throw new IllegalStateException("Entered passwords differ");
        }
        return pw1;
    }

    /**
     * Issuer and subject are the same name and the key signs its own certificate, so the
     * certificate is self-signed.
     */
    private X509Certificate createSelfCert(PrivateKey priv, PublicKey pub) throws GeneralSecurityException {
        String name = "C=US, O=Example Org, OU=Service Framework, CN=Microservice Caller";
        long timeStamp = System.currentTimeMillis();
        X509V3CertificateGenerator certGen = new X509V3CertificateGenerator();
        certGen.setSerialNumber(BigInteger.valueOf(timeStamp));
        certGen.setIssuerDN(new X509Principal(name));
        certGen.setSubjectDN(new X509Principal(name));
        certGen.setNotBefore(new Date(timeStamp - 3600000));        // valid from 1 hour ago
        certGen.setNotAfter(new Date(timeStamp + 315360000000L));   // valid for 1 decade
        certGen.setPublicKey(pub);
        // The signature is SHA-256 with RSA, so certificate generation needs an RSA private key,
        // which the default algorithm in main provides.
        certGen.setSignatureAlgorithm("SHA256WithRSAEncryption");
        // Add extensions
        JcaX509ExtensionUtils extUtils = new JcaX509ExtensionUtils();
        // Both key identifiers come from the same public key because the certificate is its own
        // authority.
        certGen.addExtension(Extension.subjectKeyIdentifier, false,
                extUtils.createSubjectKeyIdentifier(pub));
        certGen.addExtension(Extension.authorityKeyIdentifier, false,
                extUtils.createAuthorityKeyIdentifier(pub));
        certGen.addExtension(Extension.basicConstraints, true,
                new BasicConstraints(0)); // CA with path length 0
        X509Certificate cert = certGen.generateX509Certificate(priv);
        // Throws if the validity window excludes now or the signature does not verify against the
        // public key, so a bad certificate is never written.
        cert.checkValidity(new Date());
        cert.verify(pub);
        return cert;
    }

    private void configureSigner(String alias, PrivateKey privateKey, char[] pw, String obfuscated, X509Certificate[] chain)
            throws GeneralSecurityException, IOException {
        // build keystore
        KeyStore signerKeyStore = KeyStore.getInstance("pkcs12");
        // Loading with a null stream initializes an empty keystore, which must happen before any
        // entry is set.
        signerKeyStore.load(null, pw);
        // The key entry uses the same password as the keystore, and the certificate chain is
        // stored with it.
        signerKeyStore.setKeyEntry(alias, privateKey, pw, chain);

        // build properties
        Properties signerProperties = loadProperties(SIGNER_CONFIG_DIR);
        // Passwords are always overwritten so they match the new keystore, while the remaining
        // keys are set only if absent, keeping existing edits.
        signerProperties.setProperty("tc.micro.keystore.password", obfuscated);
        signerProperties.setProperty("tc.micro.signer.password", obfuscated);
        setIfUndefined(signerProperties, "tc.micro.signer.sign", "true");
        setIfUndefined(signerProperties, "tc.micro.keystore.path", SIGNER_KEYSTORE);
        setIfUndefined(signerProperties, "tc.micro.signer.alias", alias);

        // persist changes to the signer config
        writeConfig(SIGNER_CONFIG_DIR, SIGNER_KEYSTORE, signerKeyStore, pw, signerProperties,
                privateKey, alias, "PRIVATE KEY");
    }

    /**
     * The validator keystore receives only a trusted certificate entry, never the private key.
     */
    private void configureValidator(String alias, char[] pw, String obfuscated, X509Certificate[] chain, PublicKey publicKey)
            throws GeneralSecurityException, IOException {
        // build keystore
        KeyStore validatorKeyStore = KeyStore.getInstance("pkcs12");
        validatorKeyStore.load(null, pw);
        validatorKeyStore.setCertificateEntry(alias, chain[0]);

        // build properties
        Properties validatorProperties = loadProperties(VALIDATOR_CONFIG_DIR);
        validatorProperties.setProperty("tc.micro.keystore.password", obfuscated);
        setIfUndefined(validatorProperties, "tc.micro.validator.validate", "true");
        setIfUndefined(validatorProperties, "tc.micro.keystore.path", VALIDATOR_KEYSTORE);
        setIfUndefined(validatorProperties, "tc.micro.validator.alias", alias);

        // persist changes to the validator config
        writeConfig(VALIDATOR_CONFIG_DIR, VALIDATOR_KEYSTORE, validatorKeyStore, pw, validatorProperties,
                publicKey, alias, "PUBLIC KEY");
    }

    /**
     * An existing key counts as defined even if its value is an empty string.
     */
    private void setIfUndefined(Properties properties, String key, String value) {
        String oldValue = properties.getProperty(key);
        if (oldValue == null) properties.setProperty( key, value );
    }

    /**
     * Any IOException while reading, including a missing file, is ignored, so the caller receives
     * whatever was loaded, possibly nothing.
     */
    private Properties loadProperties(String dir) {
        Properties properties = new Properties();
        File propFile = new File (dir, "tc_micro_security.properties");
        try (FileInputStream stream = new FileInputStream(propFile)) {
            properties.load(stream);
        } catch (IOException ioe) {
            // no property file.  this is ok.
        }
        return properties;
    }

    /**
     * Overwrites the keystore, properties and PEM files in the directory on every run.
     */
    private void writeConfig(String dir, String ksFile, KeyStore keyStore, char[] pw, Properties properties, Key key, String alias, String keyType)
            throws GeneralSecurityException, IOException {
        File configDir = new File(dir);
        // mkdir creates a single level, which suffices for the single-segment directory names used
        // here.
        configDir.mkdir();
        File keyStoreFile = new File( configDir, ksFile );
        File propFile = new File( configDir, "tc_micro_security.properties" );
        try (FileOutputStream stream = new FileOutputStream(keyStoreFile)) {
            keyStore.store(stream, pw);
        }
        try (FileOutputStream stream = new FileOutputStream(propFile)){
            properties.store(stream, null);
        }
        if(key != null){
            PemObject keyPemObject = new PemObject(keyType, key.getEncoded());
            // For the signer this is the first certificate of the stored chain, and for the
            // validator the trusted entry; either way the PEM holds the key followed by the
            // certificate.
            PemObject certsPemObject = new PemObject("CERTIFICATE", keyStore.getCertificate(alias).getEncoded());
            PemWriter pemWriter = new PemWriter(new FileWriter(new File(configDir, getPemFileName(ksFile))));
            pemWriter.writeObject(keyPemObject);
            pemWriter.writeObject(certsPemObject);
            pemWriter.close();
        }

    }

    /**
     * Keeps the text before the first dot, so "signer_keystore.p12" yields "signer_keystore.pem".
     */
    private String getPemFileName(String p12FileName){
        return String.format("%s.pem", p12FileName.split("\\.")[0]);
    }

    public static void main(String[] args) throws Exception {
        // The provider is registered before any key or certificate work so the Bouncy Castle
        // certificate generator can find its algorithms.
        Security.addProvider(new BouncyCastleProvider());
        JwtConfigTool tool = new JwtConfigTool();
        char[] pw = null;
        // A password given as the first argument skips the console prompts.
        if (args.length > 0) {
            pw = args[0].toCharArray();
        } else {
            pw = tool.getPassword();
        }
        String alias = System.getProperty("alias", "tc.micro.signer");
        String algo = System.getProperty("algo", "RSA");
        // A non-numeric keysize property makes parseInt throw NumberFormatException before
        // anything is generated.
        int keysize = Integer.parseInt(System.getProperty("keysize", "2048"));
        tool.createConfigs(alias, pw, algo, keysize);
    }
}
