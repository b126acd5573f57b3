package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.crypto.DeploymentCenterEncryptionUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.LocalFileHeader;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Expand;

/**
* This class extracts a password protected zip file. The password is given
* encrypted and is decrypted before use.
* @see Expand
*/

public class SecureUnzip extends Expand {
	/**
	 * Absolute path of Zip file.
	 */
	private String zipFile;
	/**
	 * Password of Zip file.
	 */
	private String password;
	/**
	 * Destination where the compressed file will be extracted.
	 */
	private String destination;

	public SecureUnzip() {
		super("UTF8");
	}

	/**
	 * Does the actual work of decompressing a zip folder
	 **/
	@Override
	public void execute() {
		try {

			log("Zip file path is "+zipFile, Project.MSG_VERBOSE);
			log("Destination path is "+destination, Project.MSG_VERBOSE);

			byte[] readBuffer = new byte[4096];
			int readLen = -1;

			// Initiate the ZipInputStream
			try (FileInputStream fileInputStream = new FileInputStream(zipFile);
					ZipInputStream zipInputStream = new ZipInputStream(fileInputStream, DeploymentCenterEncryptionUtil.getInstance().decrypt(password).toCharArray())) {
						
				LocalFileHeader localFileHeader;

				while ((localFileHeader = zipInputStream.getNextEntry()) != null) {
					// Runs before anything is written, so a path-traversal entry aborts
					// extraction. Entries processed earlier stay on disk.
					checkEntryInsideDestination(localFileHeader.getFileName());
					if (localFileHeader.isDirectory()) {
						File extractedFile = new File(destination + File.separator + localFileHeader.getFileName());
						extractedFile.mkdirs();
						continue;
					}

					// Parent directories are created here, so a file entry may come before its
					// directory entry.
					new File(destination + File.separator + localFileHeader.getFileName()).getParentFile().mkdirs();
					try (OutputStream outputStream = new FileOutputStream(
							destination + File.separator + localFileHeader.getFileName())) {
						// read returns -1 at the end of the current entry, not the end of the
						// archive.
						while ((readLen = zipInputStream.read(readBuffer)) != -1) {
							outputStream.write(readBuffer, 0, readLen);
						}
					}

				}
				zipInputStream.close();
				fileInputStream.close();
			}
			catch (FileNotFoundException e) {
		         log("Failed while unzipping secured zip "+e.getLocalizedMessage());
		         throw e;
		    } catch (IOException e) {
		    	log("Failed while unzipping secured zip "+e.getLocalizedMessage());
		    	throw e;
		    }
		} catch (Exception ex) {
			log("Failed while unzipping secured zip "+ex.getLocalizedMessage());
			throw new BuildException("Failed while unzipping secured zip " + ex.getLocalizedMessage(), ex);
		}

	}  // execute

	/**
	 * Rejects entries whose path would leave the destination directory.
	 */
	private void checkEntryInsideDestination(String fileName) throws IOException {
		// The trailing separator stops a sibling such as "/out2" from passing a prefix check
		// against "/out".
		String destinationPath = new File(destination).getCanonicalPath() + File.separator;
		if (!new File(destination + File.separator + fileName).getCanonicalPath().startsWith(destinationPath)) {
			throw new IOException("Zip entry is outside of the destination directory: " + fileName);
		}
	}

	/**
	 * Password of Zip file.
	 * @return
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Encrypted password of Zip file.
	 *
	 * @param password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Absolute path of Zip file.
	 *
	 * @return
	 */
	public String getZipFile() {
		return zipFile;
	}


	/**
	 * Extract specified Zip file.
	 *
	 * @param zipFile
	 */
	public void setZipFile(String zipFile) {
		this.zipFile = zipFile;
	}

	/**
	 * Destination where the compressed file will be extracted.
	 *
	 * @return
	 */
	public String getDestination() {
		return destination;
	}

	/**
	 * Compressed file will be extracted at destination specified.
	 *
	 * @param destination
	 */
	public void setDestination(String destination) {
		this.destination = destination;
	}
}
