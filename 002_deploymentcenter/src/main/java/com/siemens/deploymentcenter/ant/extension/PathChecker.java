package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.common.util.FileUtils;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Ant task for validating the syntax of the specified path.
 */
public class PathChecker extends Task
{
    
    /** The path. */
    private String path = null;
    

    /** The output. */
    private String output = null;

    /** The validation type. */
    private String validationType = null;
    
    /* (non-Javadoc)
     * @see org.apache.tools.ant.Task#execute()
     */
    public void execute()
    {
        // Output codes are: 0 = the syntax is valid, 1 = the syntax is invalid, 2 = empty path
        // with "exist", 3 = empty path with "notexist".
        String propertyTobeSet = getOutput();
        String value = getPath();
        
        // After this call, validationType is guaranteed to be one of the three accepted values, so
        // the final else branch means "notexist".
        validateInput();
        if ("platformmatch".equalsIgnoreCase(getValidationType()))
        {
            //Check if the value contains invalid syntax
            getSyntaxValidated(propertyTobeSet, value);
        }
        else if ("exist".equalsIgnoreCase(getValidationType()))
        {
            //get syntax validated also check if the path is not empty
            if ((null == value) || (value.trim().equals("")))
            {
                getProject().setProperty(propertyTobeSet, "2");
                return;
            }
            getSyntaxValidated(propertyTobeSet, value);
        }
        else
        {
            //validationType is notexist
            if ((null == value) || (value.trim().equals("")))
            {
                getProject().setProperty(propertyTobeSet, "3");
                return;
            }
            getSyntaxValidated(propertyTobeSet, value);
        }
    }


    /**
     * Method to validate all the input given
     */
    private void validateInput() {
        
        if(isInputMissing(validationType))
            throw new BuildException("'validationType' attribute for the <pathchecker> task cannot be null or empty.");
        // Only platformmatch requires a path. For exist and notexist, an empty path is reported
        // through the output codes instead.
        if("platformmatch".equalsIgnoreCase(validationType) && isInputMissing(getPath()))
            throw new BuildException( " The 'path' attribute is mandatory to check platform consistency and cannot be left blank");
        
        if(!isCommandValid())
            throw new BuildException("invalid value '" + validationType + "' for 'validationType' attribute. Only 'platformmatch', 'exist' and 'notexist' are permitted.");
        
    }

    /**
     * Validates command.
     *
     * @return true, if command valid
     */
    private boolean isCommandValid() {
        return "exist".equalsIgnoreCase(validationType) || "notexist".equalsIgnoreCase(validationType) || "platformmatch".equalsIgnoreCase(validationType);
    }


    /**
     * Checks if the given input is present or not
     *
     * @param validationType the input to check
     * @return true, if input missing
     */
    private boolean isInputMissing(String validationType) {
        // A null or blank argument counts as missing.
        return (validationType == null || validationType.trim().isEmpty());
    }

    /**
     * Sets the output property depending on the path syntax validation.
     * 
     * @param propertyTobeSet
     *            the property tobe set
     * @param value
     *            the value
     */
    public void getSyntaxValidated(String propertyTobeSet, String value)
    {
        // Only the syntax of the path is checked. Despite the exist and notexist names, the file
        // system is not consulted here.
        if (FileUtils.isPlatformPathSyntaxValid(value))
        {
            getProject().setProperty(propertyTobeSet, "0");
        }
        else
        {
            getProject().setProperty(propertyTobeSet, "1");
        }
    }

    /**
     * Gets the path.
     *
     * @return the path
     */
    public String getPath() {
        return path;
    }
    
    /**
     * Sets the path.
     *
     * @param path the path to set
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Gets the output.
     *
     * @return the output
     */
    public String getOutput() {
        return output;
    }
    /**
     * Sets the output.
     *
     * @param output the output to set
     */
    public void setOutput(String output) {
        this.output = output;
    }

    /**
     * @return the validationType
     */
    public String getValidationType() {
        return validationType;
    }

    /**
     * @param validationType the validationType to set
     */
    public void setValidationType(String validationType) {
        this.validationType = validationType;
    }

}
