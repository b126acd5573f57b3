/*
 * Stores and retrieves an encrypted password in a text file as a line made of the "dc:" prefix and
 * the ciphertext. Reading takes the first such line, strips the prefix, decrypts it through the
 * shared encryption utility instance and returns the plaintext bytes. Writing expects an already
 * encrypted string. Failures in either direction surface as DeploymentCenterCryptoException.
 */
package com.siemens.deploymentcenter.crypto.util;

import com.siemens.deploymentcenter.crypto.DeploymentCenterCryptoException;
import com.siemens.deploymentcenter.crypto.DeploymentCenterEncryptionUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public class PasswordFileUtil {

    private static final String DC_PASSWORD_PREFIX = "dc:";

    public static byte[] getPasswordFromPasswordFile(final String passwordFile) {
        final Path passwordFilePath = Paths.get(passwordFile);
        byte[] decryptedPassword = null;
        // Checked before opening so a missing file gets its own message instead of the generic
        // parse error below.
        if (!passwordFilePath.toFile().exists()) {
            final String message = "Error while reading the input password file "
                    + passwordFilePath.getFileName()
                    + ". Verify the file exists and the user have read permission on it.";
            final IOException ioException = new IOException(message);
            throw new DeploymentCenterCryptoException(message, ioException);
        }

        try (Stream<String> fileStream = Files.lines(passwordFilePath)) {
            // Lines without the prefix are skipped; if none match, get() throws
            // NoSuchElementException, caught below. For example, "dc:abc" yields "abc".
            final String encryptedDCPassword = fileStream.filter(line -> line.startsWith(DC_PASSWORD_PREFIX))
                    .findFirst().get().substring(DC_PASSWORD_PREFIX.length());
            // getBytes() encodes with the platform default charset.
            decryptedPassword = DeploymentCenterEncryptionUtil.getInstance().decrypt(encryptedDCPassword).getBytes();
        } catch (final NoSuchElementException | IOException | DeploymentCenterCryptoException e) {
            final String message =
                    "Unable to parse and decrypt input password file. Ensure a valid Deployment Center encrypted password file exists at "
                            + passwordFilePath.getFileName();
            throw new DeploymentCenterCryptoException(message, e);
        }
        return decryptedPassword;
    }

    public static void writePasswordInPasswordFile(final String encrypted, final File passwordFile) {
        // Overwrites any existing file content.
        try (FileWriter fileWriter = new FileWriter(passwordFile);) {
            fileWriter.write(DC_PASSWORD_PREFIX + encrypted);
        } catch (final IOException e) {
            final String message =
                    "Unable to create the password file at " + passwordFile + ". Ensure the input is accessible and writable.";
            throw new DeploymentCenterCryptoException(message, e);
        }
    }

}
