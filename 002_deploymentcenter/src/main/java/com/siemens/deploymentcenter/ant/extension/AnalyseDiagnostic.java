package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.model.deployer.jaxb.Diagnostics;
import com.siemens.deploymentcenter.model.deployer.jaxb.Returncode;
import com.siemens.deploymentcenter.utils.AntTaskConstants;
import com.siemens.deploymentcenter.utils.XMLUtil;

import java.io.File;
import java.io.IOException;

import javax.xml.bind.JAXBException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Custom task that analyses the results the Diagnostic tasks recorded in dc_diagnostics.xml (in the
 * JVM working directory). It logs every recorded result and fails the build when a check failed,
 * unless the ignoreDiagnostics property is true. The file is deleted once read, so the next run
 * starts from fresh results.
 * 
 * e.g. <analyseDiagnostic/>
 */
public class AnalyseDiagnostic extends Task {

	@Override
	public void execute() throws BuildException {
		// The path is relative, so it resolves against the JVM working directory and not the Ant
		// basedir. The Diagnostic tasks must write the file to the same place.
		File diagnosticsFile = new File(AntTaskConstants.DC_DIAGNOSTICS_XML);
		// No file means no check was recorded. That is not a failure, so the build goes on.
		if (!diagnosticsFile.exists()) {
			log("No diagnostic results found in " + diagnosticsFile.getAbsolutePath());
			return;
		}
		Diagnostics diagnostics = null;
		try {
			diagnostics = XMLUtil.readXMLConfiguration(diagnosticsFile, Diagnostics.class);
		} catch (IOException | JAXBException e) {
			// The message ends with the file path and the cause, so callers can match on
			// "dc_diagnostics.xml: ".
			throw new BuildException("Unable to read " + diagnosticsFile.getAbsolutePath() + ": " + e.getMessage());
		}
		// The file is deleted before any result is judged. A failing build therefore leaves no
		// stale results for the next run.
		diagnosticsFile.delete();

		StringBuilder failedChecks = new StringBuilder();
		log("Diagnostic Checks Details");
		for (com.siemens.deploymentcenter.model.deployer.jaxb.Diagnostic diagnostic : diagnostics.getDiagnostic()) {
			for (Returncode returncode : diagnostic.getReturncode()) {
				// Only a FAILED type, in any case, counts as a failure. A null or unknown type
				// counts as passed.
				boolean failed = AntTaskConstants.FAILED.equalsIgnoreCase(returncode.getType());
				log(diagnostic.getName() + " (" + diagnostic.getDescription() + ") Diagnostic Result: " + returncode.getType()
						+ (failed ? ", Corrective action: " : ", ") + returncode.getMessage());
				if (failed) {
					// Names are joined with ", ", e.g. "Database, FSC". A diagnostic with two
					// FAILED codes is listed twice.
					failedChecks.append(failedChecks.length() == 0 ? "" : ", ").append(diagnostic.getName());
				}
			}
		}
		if (failedChecks.length() > 0) {
			// An unset property parses as false, so by default failed checks fail the build. Only
			// "true", in any case, downgrades them to a log line.
			if (Boolean.parseBoolean(getProject().getProperty("ignoreDiagnostics"))) {
				log("Ignoring failed diagnostic checks: " + failedChecks);
			} else {
				throw new BuildException("Diagnostic checks failed: " + failedChecks);
			}
		}
	}
}
