package com.siemens.deploymentcenter.ant.extension;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

/**
 * Ant task that adds an XInclude of includefile to destfile, unless the same include is already
 * present.
 */
public class XInclude extends Task {

	/**
	 * The XML file the include is added to
	 */
	private String destfile = null;

	/**
	 * the file that should be appended to the destfile
	 */
	private String includefile = null;

	/**
	 * Adds the include to the destfile.
	 */
	@Override
	public void execute() throws BuildException {
		log("destfile: " + this.destfile, Project.MSG_DEBUG);
		log("includefile: " + this.includefile, Project.MSG_DEBUG);
		try {

			// The file is parsed immediately and written back only if an include was added.
			XmlIncluder x = new XmlIncluder(destfile);
			x.add(this.includefile);
			x.save();
		} catch (Exception e) {
			log(e.getLocalizedMessage());
			// Any parse, XPath or write error is logged and then rethrown as a BuildException.
			throw new BuildException(e);
		}
		log("Including " + this.includefile + " in " + this.destfile, Project.MSG_VERBOSE);
	}

	/**
	 * Sets the the path, where the to patched XML file is located
	 * 
	 * @param destfile
	 *            Absolute file path, where the to be patched file is located
	 *            (f.e. c:\foo\textservice.xml)
	 */
	public void setDestfile(String destfile) {
		this.destfile = destfile;
	}

	public String getDestfile() {
		return destfile;
	}

	/**
	 * Sets the file to be included in the destfile.
	 * 
	 * @param includefile
	 *            The file name to be included in the destfile.
	 */
	public void setIncludefile(String includefile) {
		this.includefile = includefile;

	}

	public String getIncludefile() {
		return includefile;
	}

}
