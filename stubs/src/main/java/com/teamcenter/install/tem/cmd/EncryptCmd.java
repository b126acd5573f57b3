/*
 * Stand-in for the installer host's -encrypt command, which the deployer's interoperability runs
 * through the installer utility (dc.sh) to encrypt password values for the installation's
 * configuration. The installer host is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.cmd;

import com.teamcenter.install.tem.struct.Tem;
import com.teamcenter.install.util.args.ArgumentParser;
import com.teamcenter.install.util.args.ArgumentSet;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * -encrypt=&lt;value&gt; prints the value encrypted, as one line of Base64. The installer's own
 * cipher is not known here: this stand-in uses AES/GCM under a key kept in encrypt.key of the folder
 * it runs from (&lt;root&gt;/install of an installation), made on first use.
 */
public class EncryptCmd extends AbstractCmd
{
	private static final String ARG_ENCRYPT = "encrypt";

	private static ArgumentSet arglist = new ArgumentSet("Encrypt a value", new ArgumentSet.ArgumentEntry[] { new ArgumentSet.Arg(ARG_ENCRYPT) });

	public boolean process(ArgumentParser ap) throws Exception
	{
		File keyFile = new File(Tem.getCurrentDirectory(), "encrypt.key");
		if (!keyFile.exists())
		{
			KeyGenerator generator = KeyGenerator.getInstance("AES");
			generator.init(256);
			Files.write(keyFile.toPath(), generator.generateKey().getEncoded());
		}
		byte[] iv = new byte[12];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Files.readAllBytes(keyFile.toPath()), "AES"), new GCMParameterSpec(128, iv));
		byte[] encrypted = cipher.doFinal(ap.getRequiredValue(ARG_ENCRYPT).getBytes(StandardCharsets.UTF_8));
		System.out.println(Base64.getEncoder().encodeToString(ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array()));
		return true;
	}

	public ArgumentSet signature()
	{
		return arglist;
	}
}
