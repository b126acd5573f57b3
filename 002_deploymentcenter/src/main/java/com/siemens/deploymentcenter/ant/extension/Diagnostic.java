/*
 * Ant exec task that runs a diagnostic command, takes its exit code and records the outcome in the
 * diagnostics XML file at AntTaskConstants.DC_DIAGNOSTICS_XML. execute validates the attributes,
 * honours skipIf, splits check into executable and arguments and lets ExecTask run it; the
 * overridden maybeSetResultPropertyValue stores the exit code in executionResult. getDiagnostic
 * then keeps only the nested return codes whose code equals that exit code, filling their ${n}
 * placeholders from the comma-separated first line of outputFile. setDiagnosticDeltaFile merges
 * the entry into the XML file by name, and failure on error is always turned off.
 */
package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.model.deployer.jaxb.Diagnostics;
import com.siemens.deploymentcenter.model.deployer.jaxb.Returncode;
import com.siemens.deploymentcenter.utils.AntTaskConstants;
import com.siemens.deploymentcenter.utils.XMLUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.xml.bind.JAXBException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.taskdefs.ExecTask;

/**
 * Custom task class for diagnostics
 * 
 * How to use this class from ANT script e.g. 
 * <target name="test-diagnostics">
 * 
 * 	<Diagnostic check="cmd /c dir" description="CHECKING PLE_BIN" name="DB2 Diagnostic task" skipif="db2_skip_diagnostics" outputFile="runutil.check.properties">
 * 		<returncode code="0" type="PASSED" message="9.7.0.0 (or higher) found." />
 * 		<returncode code="1" type="FAILED" message="2 (or higher) found." />
 * 	</Diagnostic>
 * </target>
 * 
 * 
 *
 */
public class Diagnostic extends ExecTask {
	
	private String description;
	private String name;
	private String check;
	private String outputFile;
	/**
	 * Exit code as text, set only through maybeSetResultPropertyValue; while it is null no return
	 * code matches.
	 */
	private String executionResult = null;
	/**
	 * Filled by addReturnCode from the nested returncode elements, in declaration order.
	 */
	private Vector<ReturnCode> returncode = new Vector<ReturnCode>();
	private String skipIf = null;
	
	@Override
	public void execute() throws BuildException {
		// When the ExecTask os attributes exclude this host, nothing runs and no entry is written.
		if (isValidOs()) {
			/* validate the input parameters */
			validate();
			if (getSkipIf() != null && !getSkipIf().trim().isEmpty()) {

				
				// Boolean.valueOf is true only for a case-insensitive "true", so an unset property
				// lets the check run.
				if (Boolean.TRUE.equals(Boolean.valueOf(getProject().getProperty(getSkipIf())))) {
					log("The Dignostic is being skipped because " + getProject().getProperty(getSkipIf()) + " property is true.");
					
						return;
				}
			}
			
			// check is split on single whitespace characters, so quoted arguments containing
			// spaces are broken apart. Without an executable attribute, its first word is the
			// executable, as in the example above.
			String[] words = check.split("\\s");
			if (cmdl.getExecutable() == null) {
				setExecutable(words[0]);
				words = Arrays.copyOfRange(words, 1, words.length);
			}
			cmdl.addArguments(words);
			super.execute(); 
			// Built after super.execute so that executionResult already holds this run's exit
			// code.
			setDiagnosticDeltaFile(getDiagnostic());
		}
	}
	
	private void setDiagnosticDeltaFile(com.siemens.deploymentcenter.model.deployer.jaxb.Diagnostic diagnosticJaxb) {
		try {
			Diagnostics diagnosticsJaxb = null;
			Path deltaFile = Paths.get(AntTaskConstants.DC_DIAGNOSTICS_XML);
			// On the first run the file is created holding just this entry.
			if(!deltaFile.toFile().exists()) {
				diagnosticsJaxb = new Diagnostics();
				diagnosticsJaxb.getDiagnostic().add(diagnosticJaxb);
			} else {
				diagnosticsJaxb = XMLUtil.readXMLConfiguration(deltaFile.toFile(), Diagnostics.class);
				Set<com.siemens.deploymentcenter.model.deployer.jaxb.Diagnostic> diagnosticResults = new HashSet<com.siemens.deploymentcenter.model.deployer.jaxb.Diagnostic>();
				// The stored entries of other names are kept, and the new entry replaces one of
				// the same name.
				for (com.siemens.deploymentcenter.model.deployer.jaxb.Diagnostic diagnostic : diagnosticsJaxb.getDiagnostic()) {
					if(!diagnostic.getName().equalsIgnoreCase(diagnosticJaxb.getName())) {
						diagnosticResults.add(diagnostic);
					}
				}
				// The HashSet does not keep the file's order, so entries may be written back in a
				// different sequence.
				diagnosticResults.add(diagnosticJaxb);
				diagnosticsJaxb.getDiagnostic().clear();
				diagnosticsJaxb.getDiagnostic().addAll(diagnosticResults);
			}
			XMLUtil.createXMLFile(diagnosticsJaxb, deltaFile.toFile());
		} catch (JAXBException | IllegalArgumentException | IOException e) {
			System.out.println("Error: " + e.getMessage());
		}
	}
	
	private com.siemens.deploymentcenter.model.deployer.jaxb.Diagnostic getDiagnostic() {
		com.siemens.deploymentcenter.model.deployer.jaxb.Diagnostic diagnosticJaxb = new com.siemens.deploymentcenter.model.deployer.jaxb.Diagnostic();
		diagnosticJaxb.setCheck(getCheck());
		diagnosticJaxb.setDescription(getDescription());
		diagnosticJaxb.setName(getName());
		diagnosticJaxb.getReturncode().addAll(getReturnCode());
		return diagnosticJaxb;
	}
	
	private List<Returncode> getReturnCode() {
		String[] returnValues = getReturnValues();
		List<Returncode> returnCodes = new ArrayList<Returncode>();
		for (ReturnCode returnCode : returncode) {
			// Example: exit code 1 matches only code="1" elements; several elements with the same
			// code each produce an entry.
			if(returnCode.getCode().equalsIgnoreCase(this.executionResult)) {
				Returncode returnCodeJaxb = new Returncode();
				returnCodeJaxb.setCode(returnCode.getCode());
				String message = getUpdatedMessage(returnValues, returnCode);
				returnCodeJaxb.setMessage(message);
				returnCodeJaxb.setType(returnCode.getType());
				returnCodes.add(returnCodeJaxb);
			}
		}
		return returnCodes;
	}

	private String getUpdatedMessage(String[] returnValues, ReturnCode returnCode) {
		String message = returnCode.getMessage();
		for (int index = 0; index < returnValues.length; index ++) {
			message = message.replace("${" + index + "}", returnValues[index]);
		}
		return message;
	}
	
	private String[] getReturnValues() {
		String result = "";
		if(this.outputFile != null && !this.outputFile.trim().isEmpty()) {
			File output = new File(this.outputFile);
			try (BufferedReader br = new BufferedReader(new InputStreamReader(
					new FileInputStream(output)))) {

				String line = null;

				// Only the first line is used. The file is deleted after reading, but not when
				// opening or reading it fails.
				while ((line = br.readLine()) != null) {
					result = line;
					break;
				}

				output.delete();

			} catch (IOException e) {
				System.out.println("Error: " + e.getMessage());
			}
		}
		return result.trim().split("\\,");
	}
	
	private void validate() throws BuildException {
		if ((this.check == null) || (this.check.trim().isEmpty())) {
			throw new BuildException("you must specify check attribute");
		}
		if ((this.name == null) || (this.name.trim().isEmpty())) {
			throw new BuildException("you must specify name attribute");
		}
		
	}
	
	@Override
	public void maybeSetResultPropertyValue(int result) {
		super.maybeSetResultPropertyValue(result);
		this.executionResult = Integer.toString(result);
	}

	@Override
	public void setFailonerror(boolean fail) {
		System.out.println("Ignoring failOnError attribute value as its not supported");
		super.setFailonerror(false);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCheck() {
		return check;
	}

	public void setCheck(String check) {
		this.check = check;
	}

	public String getOutputFile() {
		return outputFile;
	}

	public void setOutputFile(String outputFile) {
		this.outputFile = outputFile;
	}
	
	public void addReturnCode(ReturnCode rc) {
		this.returncode.add(rc);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSkipIf() {
		return skipIf;
	}

	public void setSkipIf(String skipIf) {
		this.skipIf = skipIf;
	}

}
