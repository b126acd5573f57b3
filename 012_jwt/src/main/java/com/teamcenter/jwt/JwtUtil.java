package com.teamcenter.jwt;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.Jwt;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.JwtParser;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Base64;
import java.util.Date;
import java.util.Properties;

import org.eclipse.jetty.util.security.Password;

/**
 * This class aids in the generation of signed JSON web tokens (JWT). It deals with the mechanics
 * of JSON web signatures as implemented by the jjwt library. In particular, it allows the
 * specification of keys in java keystore files, as well as configuration of key names,
 * passwords, and signature algorithm. It also adds some basic capabilities for dealing with
 * JWT's such as specification of token lifetime and issuer. Some support for deprecated unsigned
 * tokens is included as well.
 */
public class JwtUtil
{
    /**
     * Used only when the system property named by PROPFILE_PROPERTY is not set.
     */
    public static final String DEFAULT_PROPFILE = "tc_micro_security.properties";
    /**
     * This is in seconds. getTokenString multiplies it by 1000, so 7200 becomes an expiry
     * 7,200,000 ms after the current time.
     */
    public static final long DEFAULT_LIFETIME = 2*60*60; // Default token lifetime is 2 hours
    public static final String DEFAULT_ALIAS = "tc.micro.signer";
    /**
     * This is in seconds and is passed to setAllowedClockSkewSeconds. A token whose expiry passed
     * up to 10 seconds ago is still accepted.
     */
    public static final long DEFAULT_CLOCKSKEW = 10; 
    public static final SignatureAlgorithm DEFAULT_SIGNATURE_ALGORITHM = SignatureAlgorithm.RS256;

    /**
     * These are the property keys read by loadConfiguration(File). Boolean keys accept only "true"
     * (case-insensitive) as true.
     */
    public static final String PROPFILE_PROPERTY = "tc.micro.security.properties";    
    public static final String KEYSTORE_PATH = "tc.micro.keystore.path";
    public static final String KEYSTORE_TYPE = "tc.micro.keystore.type";
    public static final String KEYSTORE_PASSWORD = "tc.micro.keystore.password";
    public static final String SIGNER_SIGN = "tc.micro.signer.sign";
    public static final String SIGNER_ALIAS = "tc.micro.signer.alias";
    public static final String SIGNER_PASSWORD = "tc.micro.signer.password";
    public static final String SIGNER_LIFETIME = "tc.micro.signer.lifetime";
    public static final String SIGNER_ISSUER = "tc.micro.signer.issuer";
    public static final String SIGNER_ALGORITHM = "tc.micro.signer.algorithm";
    public static final String VALIDATOR_VALIDATE = "tc.micro.validator.validate";
    public static final String VALIDATOR_ALIAS = "tc.micro.validator.alias";
    
    /**
     * Both locations stay empty strings until a config file or key store has been found and
     * opened.
     */
    private String configLocation = "";
    private String keystoreLocation = "";
    /**
     * When this is null, getKeyStore guesses the type from the extension and stores the guess
     * here. The guess then applies to every later key store load unless useKeyStoreType replaces
     * it.
     */
    private String keystoreType = null;
    private SignatureAlgorithm algo = DEFAULT_SIGNATURE_ALGORITHM;
    private KeyStore keyStore = null;
    private boolean requireSignedTokens = true;
    private boolean generateSignedTokens = false;
    private long lifetime = DEFAULT_LIFETIME;
    private long clockSkew = DEFAULT_CLOCKSKEW;
    private String issuer = null;
    /**
     * Both keys are reset to null whenever a key store is loaded, so they always come from the
     * current keyStore.
     */
    private Key signingKey = null;
    private Key validationKey = null;


    /**
     * Create a JwtUtil helper object. A typical use would be to assign the result to a static variable
     * for later use.
     * @return
     *   A configurable JwtUtil object.
     */
    public static JwtUtil create()
    {
        return new JwtUtil();        
    }

    /**
     * Populate this object using configuration information from the properties file specified by the
     * "tc.micro.security.properties" system property. If the property is not defined, then the
     * default properties filename will be tc_micro_security.properties.
     * @return
     * @throws IOException
     * @throws GeneralSecurityException
     */
    public JwtUtil loadConfiguration() throws IOException, GeneralSecurityException
    {
        // Default file name can be overridden via system properties
        String fileName = System.getProperty(PROPFILE_PROPERTY, DEFAULT_PROPFILE);
        return loadConfiguration(fileName);
    }

    public JwtUtil loadConfiguration(String fileName) throws IOException, GeneralSecurityException
    {
        File file = new File(fileName);
        return loadConfiguration(file);
    }

    /**
     * The order of steps matters. The type must be set before the key store is opened, and the key
     * store before any key is read. Each boolean flag is read before the key that depends on it.
     * The algorithm is applied last and does not affect key loading.
     */
    public JwtUtil loadConfiguration(File file) throws IOException, GeneralSecurityException
    {
        Properties config = new Properties();

        // Load properties file, either from disk or from resources
        try (FileInputStream fis = new FileInputStream(file)) {
            // The location is recorded before the properties are parsed, so a load that fails
            // still leaves the new location here.
            configLocation = file.getCanonicalPath();
            config.load(fis);
        }
        catch (FileNotFoundException fnfe) {
            // Can't find file on disk. Try loading from inside the resources.

            // Add a leading slash to path. Currently, keystores must be located right in the
            // root of the resources
            String resourcePath = file.getPath();
            // Without the leading slash, Class.getResourceAsStream would resolve the name relative
            // to this class's package instead of the classpath root.
            if (!resourcePath.startsWith("/"))
                resourcePath = "/" + resourcePath;

            try (InputStream is = getClass().getResourceAsStream(resourcePath)) {
                // A null stream means the name is missing from the classpath too. The original
                // path is reported, not the slash-prefixed one.
                if (is == null) throw new FileNotFoundException("File not found: " + file.getPath());
                // For a resource this is a URL string, not a canonical file path.
                configLocation = getClass().getResource(resourcePath).toExternalForm();
                config.load(is);
            }
        }

        // Extract configuration items for use with a key store
        String keystorePath = config.getProperty(KEYSTORE_PATH);
        String type = config.getProperty(KEYSTORE_TYPE);
        String ksPassword = config.getProperty(KEYSTORE_PASSWORD);

        // Keystore type is optional. If not specified, the useKeyStore* methods will go by file extension.
        if (type != null)
            useKeyStoreType(type);

        // If keystore path property is configured, password has to be specified
        if (keystorePath != null) {
            // The password is required only when a path is given. Without a path no key store is
            // loaded, and any later key lookup throws IllegalStateException.
            if (ksPassword == null)
                throw new IllegalArgumentException("Property " + KEYSTORE_PASSWORD + " must be configured.");

            // Handle obfuscation
            char[] ksPasswordChars = null;
            ksPasswordChars = deobfuscatePassword(ksPassword).toCharArray();
            
            useKeyStore(keystorePath, ksPasswordChars);
        }

        // Extract configuration items for use with validation keys
        String validate = config.getProperty(VALIDATOR_VALIDATE);
        // Boolean.valueOf treats any value but "true" as false, so "yes" or "1" turns validation
        // off.
        if (validate != null)
            requireSignedTokens(Boolean.valueOf(validate));

        String validatorAlias = config.getProperty(VALIDATOR_ALIAS);
        // An explicit alias is loaded even when validation is off. With the default
        // requireSignedTokens of true and no alias, the default alias must exist, or loading
        // throws.
        if (validatorAlias != null)
            useValidationKey(validatorAlias);
        else if (requireSignedTokens)
            useDefaultValidationKey();

        // Extract configuration items for use with signing
        String sign = config.getProperty(SIGNER_SIGN);
        if (sign != null)
            generateSignedTokens(Boolean.valueOf(sign));

        String signerAlias = config.getProperty(SIGNER_ALIAS);
        String signerPassword = config.getProperty(SIGNER_PASSWORD);

        // Handle obfuscation
        char[] signerPasswordChars = null;
        // The signer password is mandatory only for signing with a "jks" store, a type that may
        // have been guessed in getKeyStore. For other types a null password is passed on to
        // KeyStore.PasswordProtection.
        if(signerPassword != null){
        	signerPasswordChars = deobfuscatePassword(signerPassword).toCharArray();        	
        }else if (generateSignedTokens && "jks".equals(keystoreType))
        	throw new IllegalArgumentException("Property " + SIGNER_PASSWORD + " must be configured.");

        // A signer alias or password is ignored unless signing is enabled.
        if (generateSignedTokens) {
            if (signerAlias != null)
                useSigningKey(signerAlias, signerPasswordChars);
            else
                useDefaultSigningKey(signerPasswordChars);
        }

        String signerLifetime = config.getProperty(SIGNER_LIFETIME);
        if (signerLifetime != null) {
            // A non-numeric value throws NumberFormatException. The value is in seconds, and the
            // local variable only shadows the field.
            long lifetime = Long.valueOf(signerLifetime);
            useLifetime(lifetime);
        }

        // This assignment runs even when the property is absent, so it resets any issuer set
        // earlier through useIssuer to null.
        issuer = config.getProperty(SIGNER_ISSUER);

        // Finally handle algorithm specification
        String signerAlgorithm = config.getProperty(SIGNER_ALGORITHM);
        // The name must be one SignatureAlgorithm.forName recognises and must suit the signing
        // key. The default RS256 expects an RSA key.
        if (signerAlgorithm != null)
            useSignatureAlgorithm(signerAlgorithm);

        return this;
    }
    
    /**
     * A value with the "OB2:" prefix is plain Base64 after the prefix, so "OB2:YWJj" yields "abc".
     * Invalid Base64 makes the decoder throw IllegalArgumentException.
     */
    private String deobfuscatePassword(String obfuscatedPassword)
    {
    	String deobfuscatedPassword = null;
    	
    	if(obfuscatedPassword.startsWith("OB2:")){
    		//Ob2 deobfuscation is a Base64 decode only
    		String actualPass = obfuscatedPassword.substring(4);
    		byte[] decodedPassword = Base64.getDecoder().decode( actualPass );    		
    		deobfuscatedPassword = new String(decodedPassword);
    	}else{
    		//If the OB2: prefix is not present, try the jetty "obfuscation".
    		//If it fails, deobfuscated is same as pw
    		deobfuscatedPassword = Password.deobfuscate(obfuscatedPassword);    		
    	}
    	
    	return deobfuscatedPassword;
    }


    /**
     * Returns the canonical path of the config file that was last loaded, or an empty string
     * if no config file has been loaded.
     * 
     * @return Canonical path of last loaded config file.
     */
    public String getConfigLocation()
    {
    	return configLocation;
    }
    
    /**
     * Returns the canonical path of the keystore file that was last loaded, or an empty string
     * if no keystore file has been loaded.
     * 
     * @return Canonical path of keystore file.
     */
    public String getKeystoreLocation()
    {
    	return keystoreLocation;
    }

    /**
     * Use this method to determine key store type. Passing a null type makes the type be guessed
     * from the file extension in method useKeyStore(String, char[]).
     *
     * @param type
     *     type of key store
     * @return
     * @throws IOException
     * @throws GeneralSecurityException
     */
    public JwtUtil useKeyStoreType(String type) throws IOException, GeneralSecurityException
    {
        // This affects only key stores loaded after the call. An already loaded keyStore keeps its
        // type.
        keystoreType = type;
        return this;
    }

    /**
     * Establish the location of a key store file to use. A key store of the configured type
     * will be opened with the given password. If no type is configured, the type will be
     * guessed based on file extension.
     *
     * @param path
     *     Relative or absolute path to a key store file. It will be resolved against the file
     *     system and searched for inside the jar in that order.
     * @param storePw
     *     Key store password.
     * @return
     *     This object.
     * @throws IOException
     *     Thrown if the key file cannot be found.
     * @throws GeneralSecurityException
     *     Thrown if the key store cannot be opened. This is usually because of an invalid password.
     */
    public JwtUtil useKeyStore(String path, char[] storePw) throws IOException, GeneralSecurityException
    {
        // Loading a new store clears both cached keys. The signing and validation keys must be
        // selected again after every call.
        keyStore = getKeyStore(path, storePw);
        return this;
    }

    /**
     * Establish the location of a key store file to use. A key store of the configured type
     * will be opened with the given password. If no type is configured, the type will be
     * guessed based on file extension.
     *
     * @param file
     *     A File object. This can be an absolute or relative path.
     * @param storePw
     *     Key store password.
     * @return
     *     This object.
     * @throws IOException
     *     Thrown if the key file cannot be found.
     * @throws GeneralSecurityException
     *     Thrown if the key store cannot be opened. This is usually because of an invalid password.
     */
    public JwtUtil useKeyStore(File file, char[] storePw) throws IOException, GeneralSecurityException
    {
        keyStore = getKeyStore(file, storePw);
        return this;
    }

    /**
     * Specify the alias of the signing key to use when generating signed tokens. The signing key
     * will be case sensitive. Notice that public keys cannot be used for signing, but the same
     * public/private key pair must be used for validating.
     *
     * @param alias
     * @param keyPw
     * @return
     * @throws IOException
     * @throws GeneralSecurityException
     */
    public JwtUtil useSigningKey(String alias, char[] keyPw) throws IOException, GeneralSecurityException
    {
        return loadSigningKey(alias, keyPw);
    }

    /**
     * The same as calling useSigningKey, but for a standard alias.
     *
     * @param keyPw
     * @return
     * @throws IOException
     * @throws GeneralSecurityException
     */
    public JwtUtil useDefaultSigningKey(char[] keyPw) throws IOException, GeneralSecurityException
    {
        return useSigningKey(DEFAULT_ALIAS, keyPw);
    }

    private JwtUtil loadSigningKey(String alias, char[] keyPw) throws GeneralSecurityException
    {
        if (keyStore == null)
            throw new IllegalStateException("No key store has been set.");

        // Get PrivateKey
        KeyStore.ProtectionParameter protParam = new KeyStore.PasswordProtection(keyPw);
        // The cast requires the alias to hold a private key entry. A trusted-certificate or
        // secret-key entry under that alias throws ClassCastException.
        KeyStore.PrivateKeyEntry pkEntry = (KeyStore.PrivateKeyEntry)keyStore.getEntry(alias, protParam);

        // getEntry returns null when the alias does not exist.
        if (pkEntry != null)
            signingKey = pkEntry.getPrivateKey();
        else
            throw new IllegalArgumentException("No key found for alias: " + alias);

        return this;
    }

    /**
     * Specify the alias of the validation key to use with {@link #requireSignedTokens requireSignedTokens} true.
     * The signing public key will be requested from the embedded certificate.
     * 
     * @param alias
     * @return
     * @throws IOException
     * @throws GeneralSecurityException
     */
    public JwtUtil useValidationKey(String alias) throws IOException, GeneralSecurityException
    {
        return loadValidationKey(alias);
    }

    /**
     * The same as calling useValidationKey, but for a standard alias.
     *
     * @return
     * @throws IOException
     * @throws GeneralSecurityException
     */
    public JwtUtil useDefaultValidationKey() throws IOException, GeneralSecurityException
    {
        return loadValidationKey(DEFAULT_ALIAS);
    }

    private JwtUtil loadValidationKey(String alias) throws KeyStoreException
    {
        if (keyStore == null)
            throw new IllegalStateException("No key store has been set.");

        // Get certificate
        Certificate cert = keyStore.getCertificate(alias);

        if (cert != null)
            validationKey = cert.getPublicKey();
        else
            throw new IllegalArgumentException("No key found for alias: " + alias);
        
        return this;
    }

    private KeyStore getKeyStore(File file, char[] storePw) throws IOException, GeneralSecurityException
    {
    	return getKeyStore(file.getPath(), storePw);
    }
    
    private KeyStore getKeyStore(String path, char[] storePw) throws IOException, GeneralSecurityException
    {
    	if (path == null) throw new IllegalArgumentException("path may not be null");
    	
        // The check is case-sensitive and covers only ".p12". "keys.p12" gives pkcs12, while
        // "keys.P12" or "keys.pfx" gives jks.
        if (keystoreType == null) {
            if (path.endsWith(".p12"))
                keystoreType = "pkcs12";
            else
                keystoreType = "jks";
        }
        
        // The file system is tried first and the classpath second.
        try(FileInputStream fis = new FileInputStream(path))
        {
        	// This is set before the store is parsed, so a wrong password still updates the
        	// location.
        	keystoreLocation = new File(path).getCanonicalPath();
        	return loadKeyStore(fis, storePw);
        }
        catch (FileNotFoundException fnfe) {
            // Can't find file on disk. Try loading from inside the resources.
        	String absPath = path;
            // Add a leading slash to path. Currently, keystores must be located right in the
            // root of the resources
            if (!absPath.startsWith("/"))
            	absPath = "/" + absPath;

            try (InputStream is = getClass().getResourceAsStream(absPath)) {
                // A null stream means the store exists neither on disk nor on the classpath.
                if (is == null) throw new FileNotFoundException("File not found: " + path);
                keystoreLocation = getClass().getResource(absPath).toExternalForm();
                return loadKeyStore(is, storePw);
            }
        }   	
    }

    /**
     * Configure whether or not signed tokens are required. The default is "true".
     *
     * @param require
     *     If true, only tokens with valid digital signatures will be acceptable. If false, any
     *     signature is stripped and the token is parsed as an unsigned token.
     * @return
     *     This object.
     */
    public JwtUtil requireSignedTokens(boolean require)
    {
        // Changing this after configuration loads no key. getToken then uses whatever
        // validationKey currently holds.
        requireSignedTokens = require;
        return this;
    }

    /**
     * Configure whether or not to generate signed tokens. The default is "false".
     *
     * @param generate
     * @return
     *     This object.
     */
    public JwtUtil generateSignedTokens(boolean generate)
    {
        generateSignedTokens = generate;
        return this;
    }

    /**
     * Specify the default token lifetime (in seconds). The default value is 7200 (two hours)
     *
     * @param life
     *     The lifetime in seconds.
     * @return
     *     This object.
     */
    public JwtUtil useLifetime(long life)
    {
        // No range check is made. A lifetime of 0 yields expiry equal to now, which the 10 second
        // skew still accepts briefly.
        lifetime = life;
        return this;
    }

    /**
     * Specify the JWT issuer.
     *
     * @param issuer
     * @return
     */
    public JwtUtil useIssuer(String issuer)
    {
        this.issuer = issuer;
        return this;
    }

    /**
     * Configure the signing/validating algorithm to be used. The default is SignatureAlgorithm.RS256.
     * 
     * @param name
     * @return
     */
    public JwtUtil useSignatureAlgorithm(String name)
    {
        // This can be changed after the signing key is chosen. The algorithm is only combined with
        // the key in getTokenString.
        algo = SignatureAlgorithm.forName(name);
        return this;
    }
    
    /**
     * Get a JSON web token. The token will be generated using the subject, configured lifetime,
     * issuer, and signing key. Depending on the "generate-signed-tokens" config option, it will
     * generate the token with or without a digital signature. Generating a signed token
     * without a signing key will throw an exception.
     *
     * @param subject
     *     The JWT "sub" property.
     * @return
     *     The JWT in compact string form.
     */
    public String getTokenString(String subject)
    {
        return getTokenString(subject, lifetime);
    }

    /**
     * Get a JSON web token. The token will be generated using the subject, specified lifetime,
     * issuer, and signing key. Depending on the "generate-signed-tokens" config option, it will
     * generate the token with or without a digital signature. Generating a signed token
     * without a signing key will throw an exception.
     *
     * @param subject
     *     The JWT "sub" property.
     * @param life
     *     The desired lifetime in seconds.
     * @return
     *     The JWT in compact string form.
     */
    public String getTokenString(String subject, long life)
    {
        return getTokenString(subject, issuer, life);
    }

    /**
     * Get a JSON web token. The token will be generated using the subject, specified lifetime,
     * issuer, and signing key. Depending on the "generate-signed-tokens" config option, it will
     * generate the token with or without a digital signature. Generating a signed token
     * without a signing key will throw an exception.
     *
     * @param subject
     *     The JWT "sub" property.
     * @param issuer
     *     The JWT "iss" property.
     * @param life
     *     The desired lifetime in seconds.
     * @return
     *     The JWT in compact string form.
     */
    public String getTokenString(String subject, String issuer, long life)
    {        
        // The lifetime in seconds is converted to milliseconds, so life=60 expires 60,000 ms after
        // the current time.
        JwtBuilder builder = Jwts.builder()
                .setExpiration(new Date(System.currentTimeMillis() + life*1000))
                .setSubject(subject)
                .setIssuer(issuer);

        // Only sign the token if generate-signed-tokens is true
        if (generateSignedTokens) {
            // The key is checked only when signing, so unsigned tokens need no key store at all.
            if (signingKey == null)
                throw new IllegalStateException("Must configure signing key before requesting a signed token.");
            
            builder.signWith(algo, signingKey);
        }

        // Generate compact string
        String jwtString = builder.compact();

        return jwtString;
    }

    /**
     * Deconstruct a JWT in compact string form, validate it (depending on config options), and
     * return a Token object containing all the information. If signed tokens are required, the
     * digital signature is checked against the validation key. Otherwise any signature is
     * stripped and the token is parsed as an unsigned token.
     *
     * @param compactJwt
     *     A JWT in compact string form.
     * @return
     *     A Token object.
     * @throws ValidationException
     *     Thrown if the token cannot be parsed or validated.
     */
    public Token getToken(String compactJwt) throws ValidationException
    {
        // A new parser is built on each call so the configured key and skew apply to this token
        // only.
        JwtParser parser = Jwts.parser().setAllowedClockSkewSeconds(clockSkew);

        try {
            if (requireSignedTokens) {
                // parseClaimsJws rejects tokens that are unsigned or whose signature does not
                // match validationKey.
                parser.setSigningKey(validationKey);
                Jws<Claims> jws = parser.parseClaimsJws(compactJwt);
                
                Token token = new Token(jws);
                return token;
            }

            // The signature is dropped because parseClaimsJwt accepts only unsigned tokens. On
            // this path no signature is checked.
            String unsignedJwt = stripSignature(compactJwt);
            Jwt<?, Claims> jwt = parser.parseClaimsJwt(unsignedJwt);
            
            Token token = new Token(jwt);
            return token;
        }
        catch (Exception e) {
            // Every failure, including expiry, malformed input and null input, surfaces as
            // ValidationException with the cause attached.
            throw new ValidationException("Error validating JWT", e);
        }
    }

    private String stripSignature(String compactJwt)
    {
        // Everything after the second dot is cut off, so "aaa.bbb.ccc" becomes "aaa.bbb.". A
        // string with fewer than two dots is returned unchanged.
        String result = compactJwt;

        // Keep header and body up to and including the second dot, so it parses as an unsigned token
        int firstSep = compactJwt.indexOf('.');
        if (firstSep >= 0) {
            int secondSep = compactJwt.indexOf('.', firstSep + 1);
            if (secondSep > 0 && secondSep < compactJwt.length())
                result = compactJwt.substring(0, secondSep + 1);
        }

        return result;
    }

    private KeyStore loadKeyStore(InputStream fis, char[] storePw) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException
    {
        // Make sure keys cached from old key store are no longer in use
        signingKey = null;
        validationKey = null;

        // Load keystore whether on disk or in resources
        KeyStore keyStore = KeyStore.getInstance(keystoreType);
        keyStore.load(fis, storePw);

        return keyStore;
    }

}
