package com.siemens.deploymentcenter.ant.extension;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

/**
 *
 * This class is a custom ANT task that should be called for each template that needs to be installed. This adds/sets
 * system properties that determines which templates will be installed.
 *
 */
public class TemplateDeploy extends Task {

	/*
	 * name property of a custom ANT task. It should be one of the template names.
	 */
	private String name;

	/**
	 * Adds the template to the comma separated list of templates to be installed.
	 */
	@Override
	public void execute() throws BuildException {
		// The system property is JVM-wide, so the list builds up across every invocation in the
		// same JVM.
		String val = System.getProperty("_DC_templates_to_be_installed");
		StringBuilder newval = new StringBuilder();

		/*
		 * The templates will be added to the newval separated by comma.
		 */
		log("Input template: " + name, Project.MSG_DEBUG);
		// A null or blank name adds nothing, but the property is still set below, and an unset
		// property becomes the empty string.
		if (name != null && !name.trim().isEmpty()) {
			boolean templateValueAlreadyExists = false;
			if (val != null) {
				/*
				 * Input name is a template name and it is not null. Check if the template is already set for install
				 * operation into _DC_templates_to_be_installed. If not, append it.
				 */
				log("_DC_templates_to_be_installed Current value: " + val, Project.MSG_DEBUG);
				newval.append(val);
				/*
				 * Check if the input name (template) matches one of the template names already added.
				 */
				String[] templateValues = val.split("\\,");
				for (String value : templateValues) {
					// Exact, case-sensitive match against untrimmed entries; a name with extra
					// spaces is added again.
					if (value.equals(name)) {
						templateValueAlreadyExists = true;
						break;
					}
				}

				if (!templateValueAlreadyExists) {
					/*
					 * add to the new value.
					 */
					newval.append(",");
					newval.append(name);
				}
			} else {
				/*
				 * Set it to a new value because input name is a template name and it is not null and currently
				 * template_to_be_installed variable also has not been initialized.
				 */
				newval.append(name);
			}
		}

		/*
		 * set the new value and log.
		 */
		System.setProperty("_DC_templates_to_be_installed", newval.toString());
		log("_DC_templates_to_be_installed New value: "
				+ System.getProperty("_DC_templates_to_be_installed"), Project.MSG_DEBUG);
		log("Adding " + name + " template for install operation.", Project.MSG_VERBOSE);
	}

	/**
	 * Get the name property of a custom ANT task
	 *
	 * @return name of the request template
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name name of the template
	 */
	public void setName(final String name) {
		this.name = name;
	}
}
