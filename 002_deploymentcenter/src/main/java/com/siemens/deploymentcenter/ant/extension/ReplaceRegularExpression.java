package com.siemens.deploymentcenter.ant.extension;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.UserPrincipal;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * This task replaces Regular expression matches with text.
 *
 * ATTRIBUTES
 *
 * file
 * match 	(used as a regular expression)
 * replace 	(replacement text)
 * flags	(Optional, "g" replaces all matches in the whole file; otherwise whole matching lines are replaced)
 */

public class ReplaceRegularExpression extends Task {

	/**
	 * Regular expression of string to be replaced.
	 */
	private String match = null;
	/**
	 * Replacement expression or string of regular expression based replacement.
	 */
	private String replace = null;
	/**
	 * Source file for regular expression based replacement.
	 */
	private File file = null;

	/**
	 * Regular expression g flag refer global for replacement
	 */
	private String flags = null;

    /**
     * Does the actual work of match and replace.
     * @throws BuildException if the required parameters match, source file and replace not provided.
     */
    public void execute() throws BuildException {

        if (getMatch() == null) {
            throw new BuildException("No expression to match.");
        }
        if (getReplace() == null) {
            throw new BuildException("Nothing to replace expression with.");
        }
        if (getFile() == null) {
            throw new BuildException("No file to look for");
        }

        // A missing file is silently skipped: no error, no log, and the file is not created.
        if (getFile() != null && getFile().exists()) {
            try {
				// Any flags value other than "g" (ignoring case and surrounding spaces), including
				// null, selects line mode.
				if (getFlags() != null && getFlags().trim().equalsIgnoreCase("g")) {
					doReplaceGlobally();
				} else {
					doReplace();
				}
            } catch (Exception e) {
                log("An error occurred processing file: '" + file.getAbsolutePath() + "': " + e.toString());
                throw new BuildException(e);
            }
        }

    }

	/**
	 * Replaces each line that matches the expression as a whole.
	 * @throws IOException in case of any IOException.
	 */
    private void doReplace()
        throws IOException {
        String replacedPattern = null;
        BufferedReader bufferedReader =
            new BufferedReader(new FileReader(getFile()));
        String line = null;
        StringBuilder replacedContent = new StringBuilder();
        // The pattern is compiled once before the loop. A bad expression throws
        // PatternSyntaxException, which execute wraps in a BuildException.
        Pattern patternToMatch = Pattern.compile(getMatch());
        while ((line = bufferedReader.readLine()) != null) {
            Matcher matcher = patternToMatch.matcher(line);
            // matches() needs the whole line to match, so a pattern that fits only part of a line
            // leaves that line unchanged. When it does match, the whole line becomes the literal
            // replace text, with no group substitution.
            if (matcher.matches()) {
                line = getReplace();
                // Only the last matching line is kept, so the log below reports at most one
                // occurrence even when several lines were replaced.
                replacedPattern = matcher.group();
            }
            // Every line, including the last one, is followed by the platform line separator. A
            // file without a final newline gains one, and CRLF files rewritten on Unix end up with
            // LF.
            replacedContent.append(line);
            replacedContent.append(System.lineSeparator());
        }
        bufferedReader.close();
        updateFile(replacedContent.toString());
        if (replacedPattern != null) {
            // Lines that look like passwords are not logged
            if(!replacedPattern.toLowerCase().contains("pass")) {
            	log("Successfully replaced occurrence of " + replacedPattern + " with " + replace + " in " +file.getAbsolutePath());
            }
        } else {
            log("Unable to replace occurrence. No match found for the given pattern " + getMatch() + " in " +file.getAbsolutePath());
        }
    }

	/**
	 * Replacing globally based on regular expression.
	 * @throws IOException  in case of any IOException.
	 */
	public void doReplaceGlobally() throws IOException {
		// Reads with the platform charset, as line mode does with FileReader and as updateFile
		// writes.
		String originalData = new String(Files.readAllBytes(getFile().toPath()), Charset.defaultCharset());
		String reference = new String(originalData);
		// Here replace is a regex replacement string, so "$1" refers to a group and a literal "$"
		// or "\" must be escaped. In line mode the same text is inserted literally.
		reference = reference.replaceAll(getMatch(), getReplace());
		// The file is always rewritten, even when nothing matched.
		updateFile(reference);
		if (originalData.equals(reference)) {
			log("Unable to replace occurrence. No match found for the given pattern " + getMatch() + " in "
					+ file.getAbsolutePath());
		} else if (!getMatch().toLowerCase().contains("pass")) {
			// Patterns that look like passwords are not logged
			log("Successfully replaced occurrence of " + getMatch() + " with " + replace + " in "
					+ file.getAbsolutePath());
		}
	}

	/**
	 * Writes the content to a temporary file and moves it over the source file,
	 * keeping permissions and owner on non-Windows systems.
	 * @throws IOException in case of any IOException.
	 */
    private void updateFile(String updatedFileContent) throws IOException {
		File temporaryFilePath = new File(System.getProperty("java.io.tmpdir"));
		// A random UUID name keeps concurrent runs from colliding in the shared temp directory.
		File temporaryFile = new File(temporaryFilePath, UUID.randomUUID().toString());
		if (temporaryFilePath.canWrite()) {
			// FileWriter uses the platform default charset, as both modes use when reading.
			BufferedWriter temporaryFileWriter = new BufferedWriter(new FileWriter(temporaryFile));
			temporaryFileWriter.write(updatedFileContent.toString());
			temporaryFileWriter.close();
			try {
				if (isWindows()) {
					Files.move(temporaryFile.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				} else {
					Path orgPath = file.toPath();
					// Permissions and owner are captured before the move, because the moved temp
					// file carries its own and replaces the original's.
					Set<PosixFilePermission> filePerm = Files.getPosixFilePermissions(orgPath);
					UserPrincipal owner = Files.getOwner(orgPath, LinkOption.NOFOLLOW_LINKS);
					// If the temp directory is on another file system, this is a copy followed by
					// a delete, and is not atomic.
					Files.move(temporaryFile.toPath(), orgPath, StandardCopyOption.REPLACE_EXISTING);
					Files.setPosixFilePermissions(orgPath, filePerm);
					Files.setOwner(orgPath, owner);
				}
			} catch (Exception e) {
				log(e.getMessage());
				throw new BuildException(e);
			}

		} else {
			String errorMessage = "Cannot write to temporary file " + temporaryFile.getAbsolutePath()
					+ ". Verify if user have appropriate permissions in " + temporaryFilePath;
			log(errorMessage);
			throw new BuildException(errorMessage);
		}
	}

	/**
	 * Operating System based validation
	 * @return true if running on Windows
	 */
	private boolean isWindows() {
		// Any os.name containing "win" counts as Windows. For example, "Darwin" lowercased
		// contains "win" as well.
		String osName = (System.getProperty("os.name")).toLowerCase();
		if (osName.indexOf("win") >= 0) {
			return true;
		}
		return false;
	}
	  /**
    * @return The regular expression to match
    */
    public String getMatch() {
        return match;
    }

    /**
     * Regular expression to match
     * @param match 	The regular expression
     */
    public void setMatch(String match) {
        this.match = match;
    }

    /**
     * @return The expression used to replace matches
     */
    public String getReplace() {
        return replace;
    }

    /**
     * Expression used to replace matches
     * @param replace 	A regular expression which is used to substitute results of the regular expression
     */
    public void setReplace(String replace) {
        this.replace = replace;

    }

    /**
     * @return The file to process
     */
    public File getFile() {
        return file;
    }

    /**
     * The file to process
     * @param file 		A valid file object which points to an existing file for match and Replace
     */
    public void setFile(File file) {
        this.file = file;
    }

	/**
	 * @return The flags for processing
	 */
	public String getFlags() {
		return flags;
	}

	/**
	 * The flag to process. g = global
	 * @param flags 	The flags for processing
	 */
	public void setFlags(String flags) {
		this.flags = flags;
	}
}
