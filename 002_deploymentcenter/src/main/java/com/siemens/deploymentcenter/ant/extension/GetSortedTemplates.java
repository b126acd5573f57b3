package com.siemens.deploymentcenter.ant.extension;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * This class is used to detect sorted templates.
 *
 */
public class GetSortedTemplates extends Task {

    private String output = null;

    private String input = null;

    /**
     * This method reads the sorted packages from the 'sortedPackageList' property
     * and sorts the input templates according to it.
     * Templates not found in that list are appended at the end.
     * Sets 'output' attribute with sorted templates name.
     */
    public void execute() {

        String remaingTemplates = "";
        // The order comes from the project property sortedPackageList, not from a task attribute,
        // so it must be set before this task runs.
        String commaSeperatedsortedPackage = getProject().getProperty("sortedPackageList");

        validateInput(commaSeperatedsortedPackage, input);

        List<String> sortedTemplateList = new ArrayList<String>();

        // Splitting on commas with surrounding whitespace trims each entry. For example, "a , b"
        // gives [a, b].
        List<String> sortedPackageList = Arrays.asList(commaSeperatedsortedPackage.split("\\s*,\\s*"));
        List<String> inputTemplateList = Arrays.asList(input.split("\\s*,\\s*"));

        // Keeps the order of sortedPackageList but only the entries that also appear in the input.
        // For input "c,a" and sorted list "a,b,c", the result is [a, c].
        sortedTemplateList = sortedPackageList.stream().filter(pkg -> inputTemplateList.contains(pkg)).collect(Collectors.toList());

        // Input templates not found in the sorted list keep their input order and are appended
        // after the sorted ones.
        if (sortedTemplateList.size() < inputTemplateList.size()) {
            List<String> finalSortedTemplateList = sortedTemplateList;
            remaingTemplates = inputTemplateList.stream()
                    .filter(template -> !finalSortedTemplateList.contains(template))
                    .collect(Collectors.joining(","));
        }

        // With sorted [a, c] and remaining "x", the result is "a,c,x". The comma is added only
        // when something remains.
        String finalTemaplteList = remaingTemplates.length()>0? String.join(",", sortedTemplateList)+","+remaingTemplates:String.join(",", sortedTemplateList);
        // Store results in output variable.
        getProject().setProperty(getOutput(), finalTemaplteList);

    }

    private void validateInput(String commaSeperatedsortedPackage, String commaSeperatedInputtemplateList) {

        if ((null == commaSeperatedsortedPackage) || "".equalsIgnoreCase(commaSeperatedsortedPackage))
            throw new BuildException("'commaSeperatedsortedPackage' can not be null or empty.");

        if ((null == commaSeperatedInputtemplateList) || "".equalsIgnoreCase(commaSeperatedInputtemplateList))
            throw new BuildException("'commaSeperatedtemplateList' can not be null or empty.");

    }

    /**
     * @return Variable name which stores result
     */
    public String getOutput() {
        return output;
    }

    /**
     * @param output Variable name which stores result
     */
    public void setOutput(String output) {
        this.output = output;
    }


    /**
     * Comma separated list of the input templates
     */
    public String getInput() {
        return input;
    }

    /**
     * Comma separated list of the input templates
     */
    public void setInput(String input) {
        this.input = input;
    }
}
