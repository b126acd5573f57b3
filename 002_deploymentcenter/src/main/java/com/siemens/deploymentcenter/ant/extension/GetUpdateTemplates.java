package com.siemens.deploymentcenter.ant.extension;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

/**
 * Ant task to fetch the value of system property that contains names of the templates for which update flow will be started.
 */
public class GetUpdateTemplates extends Task {
    
    /** The name of the property where the value will be stored. */
    private String property = null;

    /**
     * @see org.apache.tools.ant.Task#execute()
     */
    @Override
    public void execute() throws BuildException
    {
        // The value comes from a JVM system property. If it is unset, val is null.
        String val = System.getProperty("_DC_templates_to_be_updated");
        log("_DC_templates_to_be_updated: " + val, Project.MSG_DEBUG);
        Project project = this.getProject ();
        
        //write the value to the property specified by the user
        log("Setting " + property + " to: " + val, Project.MSG_DEBUG);
        // Project.setProperty does not overwrite an existing user property. The property name must
        // be set, because a null name is passed straight through.
        project.setProperty(property, val);
    }
    
    /**
     * Sets the property.
     * 
     * @param property the property to set
     */
    public void setProperty(String property)
    {
        this.property = property;
    }
    
    /**
     * Gets the property.
     * 
     * @return the property
     */
    public String getProperty()
    {
        return property;
    }
}
