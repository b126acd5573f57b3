/*
 * Checks that encrypt gives a single Base64 line that PasswordFileUtil stores and reads back as
 * the original password. It also checks that decrypt rejects non-Base64 text and altered cipher
 * text with DeploymentCenterCryptoException that carries a cause.
 */
package com.siemens.deploymentcenter.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.siemens.deploymentcenter.crypto.util.PasswordFileUtil;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeploymentCenterEncryptionUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final DeploymentCenterEncryptionUtil util = DeploymentCenterEncryptionUtil.getInstance();

    @Test
    public void encryptedTextIsOneBase64LineThatAPasswordFileGivesBack() throws Exception {
        // The '=' and the 'ä' have to come back unchanged through both the cipher and the password
        // file.
        String encrypted = util.encrypt("s3cr=t pässword");
        assertTrue(encrypted, encrypted.matches("[A-Za-z0-9+/]+=*"));

        File passwordFile = folder.newFile("dc.pwf");
        PasswordFileUtil.writePasswordInPasswordFile(encrypted, passwordFile);
        assertEquals("s3cr=t pässword", new String(PasswordFileUtil.getPasswordFromPasswordFile(passwordFile.getPath())));
    }

    @Test
    public void textThatDoesNotDecryptThrows() {
        String encrypted = util.encrypt("secret");
        // Character 20 encodes part of byte 15, past the 12-byte IV, so the cipher text changes
        // and the GCM tag check fails.
        String tampered = encrypted.substring(0, 20) + (encrypted.charAt(20) == 'A' ? 'B' : 'A') + encrypted.substring(21);
        // "plain text" fails Base64 decoding because of its space. "notencrypted" decodes to 9
        // bytes, fewer than the IV needs.
        for (String text : new String[] { "plain text", "notencrypted", tampered }) {
            try {
                util.decrypt(text);
                fail("decrypted " + text);
            } catch (DeploymentCenterCryptoException e) {
                assertTrue(e.getCause() != null);
            }
        }
    }
}
