/*
 * Generates a key pair and a self-signed certificate, then writes two configuration directories
 * under the system temp directory, one for signing and one for validating. createConfigs drives
 * the flow: it creates the keys, builds and checks the certificate, and encodes the password once.
 * It then passes everything to configureSigner and configureValidator, which each fill a PKCS12
 * keystore and a property set and hand them to writeConfig. writeConfig creates the directory,
 * restricts it to its owner where POSIX permissions exist, and writes the keystore, the properties
 * file and a PEM file. The fields only hold defaults, and createConfigs reads none of them.
 */
package com.siemens.deploymentcenter.model.common;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.X509Certificate;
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

public class CertificatesGenerator
{

    private String alias;
    private String algo;

    private int keysize;
    /**
     * Holds the caller's array itself, not a copy, so changes to that array show up here.
     */
    private char[] pw;

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(CertificatesGenerator.class
            .getName());

    /**
     * Leaves alias and algo null, keysize 0 and pw null, and does not register the Bouncy Castle
     * provider.
     */
    public CertificatesGenerator()
    {

    }

    public CertificatesGenerator(char[] password)
    {
        // Registers the Bouncy Castle provider for the JVM; Security.addProvider ignores a repeat
        // registration made by another instance.
        Security.addProvider(new BouncyCastleProvider());
        pw = password;
        // The system properties alias, algo and keysize override the defaults; a non-numeric
        // keysize makes parseInt throw NumberFormatException.
        alias = System.getProperty("alias", "tc.micro.signer");
        algo = System.getProperty("algo", "RSA");
        keysize = Integer.parseInt(System.getProperty("keysize", "2048"));

    }

    public String getAlias()
    {
        return alias;
    }

    public void setAlias(String alias)
    {
        this.alias = alias;
    }

    public String getAlgo()
    {
        return algo;
    }

    public void setAlgo(String algo)
    {
        this.algo = algo;
    }

    public int getKeysize()
    {
        return keysize;
    }

    public void setKeysize(int keysize)
    {
        this.keysize = keysize;
    }

    public char[] getPw()
    {
        return pw;
    }

    public void setPw(char[] pw)
    {
        this.pw = pw;
    }

    /**
     * Works only from its arguments, so a caller who wants the constructor's defaults must pass
     * the getter values; both directories get the same key pair, certificate and password.
     */
    public void createConfigs(String alias, char[] pw, String algo, int keysize)
            throws GeneralSecurityException, IOException
    {
        String methodName = "createConfigs()";
        LOGGER.debugEntry(methodName);
        // getInstance throws NoSuchAlgorithmException for an unknown name, and initialize rejects
        // a key size the algorithm cannot use.
        KeyPairGenerator gen = KeyPairGenerator.getInstance(algo);
        gen.initialize(keysize);

        KeyPair keyPair = gen.genKeyPair();
        PrivateKey privateKey = keyPair.getPrivate();
        PublicKey publicKey = keyPair.getPublic();

        // A one-element chain is enough because the certificate signs itself and is its own
        // issuer.
        X509Certificate[] chain = new X509Certificate[1];
        chain[0] = createSelfCert(privateKey, publicKey);
        // Encoded once here and written into both property files.
        String obfuscated = obfuscatePassword(new String(pw));
        configureSigner(alias, privateKey, pw, obfuscated, chain);
        configureValidator(alias, pw, obfuscated, chain, publicKey);
        LOGGER.debugExit(methodName, void.class);
    }

    /**
     * Returns OB2: followed by the Base64 of the password bytes in the platform default charset;
     * for example, abc becomes OB2:YWJj.
     */
    private String obfuscatePassword(String password)
    {
        Base64.Encoder encoder = Base64.getEncoder();
        String obfuscatedPassword = "OB2:" + encoder.encodeToString(password.getBytes());
        return obfuscatedPassword;

    }

    private X509Certificate createSelfCert(PrivateKey privateKey, PublicKey publicKey)
            throws GeneralSecurityException
    {
        String methodName = "createSelfCert()";
        LOGGER.debugEntry(methodName);

        // Issuer and subject use the same distinguished name, so the certificate names itself as
        // its issuer.
        String name = "C=US, O=Example Vendor, OU=Service Framework, CN=Microservice Caller";
        long timeStamp = System.currentTimeMillis();

        // create certificate with some date & CN
        X509V3CertificateGenerator certGen = new X509V3CertificateGenerator();
        // Uses the creation time in milliseconds as the serial number, so two certificates made in
        // the same millisecond share a serial.
        certGen.setSerialNumber(BigInteger.valueOf(timeStamp));
        certGen.setIssuerDN(new X509Principal(name));
        certGen.setSubjectDN(new X509Principal(name));
        // Starts validity one hour in the past; 1000*60*60 is 3,600,000 ms, which still fits in an
        // int.
        certGen.setNotBefore(new Date(timeStamp - 1000 * 60 * 60));
        // The 1000L makes the product a long, because 315,360,000,000 ms would overflow int; the
        // years are counted as 365 days each.
        certGen.setNotAfter(new Date(timeStamp + (1000L * 60 * 60 * 24 * 365 * 10))); // 10 years
        certGen.setPublicKey(publicKey);
        // The signature algorithm is fixed to SHA-256 with RSA, so signing needs algo to have
        // produced an RSA key.
        certGen.setSignatureAlgorithm("SHA256WithRSAEncryption");

        // Both key-identifier extensions come from the same public key because the certificate
        // signs itself, and the critical BasicConstraints(0) marks it as a CA with path length 0.
        JcaX509ExtensionUtils extUtils = new JcaX509ExtensionUtils();
        // add id key for that public key
        certGen.addExtension(Extension.subjectKeyIdentifier, false,
                extUtils.createSubjectKeyIdentifier(publicKey));

        // add id key for that signing key
        certGen.addExtension(Extension.authorityKeyIdentifier, false,
                extUtils.createAuthorityKeyIdentifier(publicKey));

        // add basic contraints
        certGen.addExtension(Extension.basicConstraints, true, new BasicConstraints(0));

        // Signs with the private key that matches the public key set above.
        X509Certificate cert = certGen.generateX509Certificate(privateKey);
        // checkValidity throws if the current time is outside the validity window, and verify
        // throws if the signature does not match the public key, so no failing certificate is
        // returned.
        cert.checkValidity(new Date());
        cert.verify(publicKey);

        LOGGER.debugExit(methodName, void.class);
        return cert;
    }

    private void configureSigner(String alias, PrivateKey privateKey, char[] pw, String obfuscated,
            X509Certificate[] chain) throws GeneralSecurityException, IOException
    {
        String methodName = "configureSigner()";
        LOGGER.debugEntry(methodName);
        // load(null, pw) initializes an empty in-memory PKCS12 store; KeyStore refuses entries
        // until a load call has been made.
        KeyStore signerKeyStore = KeyStore.getInstance("pkcs12");
        signerKeyStore.load(null, pw);
        // The private key is protected by the same password as the store and is stored together
        // with the one-element chain.
        signerKeyStore.setKeyEntry(alias, privateKey, pw, chain);

        Properties signerProperties = new Properties();
        // Both password properties hold the same encoded value, matching the single password used
        // for both the store and the key.
        signerProperties.setProperty("tc.micro.keystore.password", obfuscated);
        signerProperties.setProperty("tc.micro.signer.password", obfuscated);
        signerProperties.setProperty("tc.micro.signer.sign", "true");
        // The path is a bare file name, the same name that writeConfig gives the keystore inside
        // the config directory.
        signerProperties.setProperty("tc.micro.keystore.path", "signer_keystore.p12");
        signerProperties.setProperty("tc.micro.signer.alias", alias);
        // The signer PEM file holds the private key followed by the certificate.
        writeConfig("signer_config", "signer_keystore.p12", signerKeyStore, pw, signerProperties, privateKey, alias,
                "PRIVATE KEY");
        LOGGER.debugExit(methodName, void.class);
    }

    private void configureValidator(String alias, char[] pw, String obfuscated, X509Certificate[] chain,
            PublicKey publicKey) throws GeneralSecurityException, IOException
    {
        String methodName = "configureValidator()";
        LOGGER.debugEntry(methodName);

        KeyStore validatorKeyStore = KeyStore.getInstance("pkcs12");
        validatorKeyStore.load(null, pw);
        // The validator store holds only the certificate as a trusted entry and no private key.
        validatorKeyStore.setCertificateEntry(alias, chain[0]);

        Properties validatorProperties = new Properties();
        validatorProperties.setProperty("tc.micro.keystore.password", obfuscated);
        validatorProperties.setProperty("tc.micro.validator.validate", "true");
        validatorProperties.setProperty("tc.micro.keystore.path", "validator_keystore.p12");
        validatorProperties.setProperty("tc.micro.validator.alias", alias);
        // The validator PEM file holds the public key followed by the certificate.
        writeConfig("validator_config", "validator_keystore.p12", validatorKeyStore, pw, validatorProperties, publicKey,
                alias, "PUBLIC KEY");
        LOGGER.debugExit(methodName, void.class);
    }

    private void writeConfig(String dir, String ksFile, KeyStore keyStore, char[] pw, Properties properties, Key key,
            String alias, String keyType) throws GeneralSecurityException, IOException
    {
        String methodName = "writeConfig()";
        LOGGER.debugEntry(methodName);
        // Both directory names are fixed and sit directly under java.io.tmpdir, so each run
        // overwrites the files left by the previous run.
        Path tempConfigDirPath = Paths.get(System.getProperty("java.io.tmpdir"), dir);
        File configDir = tempConfigDirPath.toFile();
        // The return value is ignored; if the directory already exists or cannot be made, the
        // permission change and stream opens below show whether writing is possible.
        configDir.mkdir();
        // Limits the directory to its owner; this throws if the directory belongs to another user.
        if (tempConfigDirPath.getFileSystem().supportedFileAttributeViews().contains("posix"))
        {
            // rwx------ gives the owner read, write and traverse rights and gives group and others
            // nothing.
            Files.setPosixFilePermissions(tempConfigDirPath, PosixFilePermissions.fromString("rwx------"));
        }

        // The properties file name is the same in both directories; only the directory tells
        // signer and validator apart.
        File keyStoreFile = new File(configDir, ksFile);
        File propFile = new File(configDir, "tc_micro_security.properties");

        try (FileOutputStream keyStoreStream = new FileOutputStream(keyStoreFile);)
        {
            // The keystore file is written under the raw password, while the properties carry only
            // the encoded form.
            keyStore.store(keyStoreStream, pw);
        }
        try (FileOutputStream propStream = new FileOutputStream(propFile);)
        {
            // Properties.store writes a timestamp comment line even when the comment argument is
            // null.
            properties.store(propStream, null);
        }
        // Both callers here pass a non-null key, so a PEM file is written for the signer and the
        // validator alike.
        if (key != null)
        {
            PemObject keyPemObject = new PemObject(keyType, key.getEncoded());
            // getCertificate returns the first chain certificate for a key entry and the stored
            // certificate for a certificate entry, so both stores yield the self-signed
            // certificate.
            PemObject certsPemObject = new PemObject("CERTIFICATE", keyStore.getCertificate(alias).getEncoded());
            PemWriter pemWriter = new PemWriter(new FileWriter(new File(configDir, getPemFileName(ksFile))));
            pemWriter.writeObject(keyPemObject);
            pemWriter.writeObject(certsPemObject);
            pemWriter.close();
        }
        LOGGER.debugExit(methodName, void.class);
    }

    private String getPemFileName(String p12FileName)
    {
        // Keeps the text before the first dot, so signer_keystore.p12 becomes signer_keystore.pem;
        // a name without a dot is kept whole.
        return String.format("%s.pem", p12FileName.split("\\.")[0]);
    }

}
