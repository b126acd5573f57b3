/*
 * An Ant task that picks dispatcher and registry URLs for machines from six comma-separated
 * project properties and stores them as comma-joined lists in two project properties. The names of
 * those two output properties come from the task's attributes. execute first checks those names,
 * then splits each input with splitTheString and walks the microservice type list by index. The
 * same index in every list describes the same machine. After the walk it trims the trailing commas
 * and sets both properties; any exception along the way is logged and rethrown as a
 * BuildException.
 */
package com.siemens.deploymentcenter.ant.extension;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

public class UpdateRegistryAndDispatcherURLs extends Task
{
    /**
     * This holds the name of the project property that receives the selected registry URLs, not
     * the URLs themselves, and it must not be blank.
     */
    private String serviceRegistryURLs;
    /**
     * This holds the name of the project property that receives the selected dispatcher URLs;
     * validateInputs rejects it when blank.
     */
    private String serviceDispatcherURLs;

    @Override
    public void execute()
    {
        try
        {
            // This runs before any property is read, so a blank output name fails the build at
            // once.
            validateInputs();

            Project project = getProject();
            String serviceRegistryURLInputs = project.getProperty("fnd0_msfServiceRegistryURLS");
            String serviceDispatcherURLInputs = project.getProperty("alias_fnd0_microservice_url");
            String runRegistryChecks = project.getProperty("fnd0_msfRunServiceRegistryS");
            String runDispatcherChecks = project.getProperty("fnd0_msfRunDispatcherS");
            String msTypes = project.getProperty("fnd0_msTypeS");
            String platforms = project.getProperty("dc0_machine_common_platform");

            log("The serviceRegistryURLInputs are " + serviceRegistryURLInputs);
            log("The serviceDispatcherURLInputs are " + serviceDispatcherURLInputs);
            log("The runRegistryChecks are " + runRegistryChecks);
            log("The runDispatcherChecks are " + runDispatcherChecks);
            log("The msTypes are " + msTypes);
            log("The platforms are " + platforms);

            // An absent property gives an empty array, so every index guard on that list fails and
            // the list contributes nothing.
            String[] serviceRegistrySplitOnComma = splitTheString(serviceRegistryURLInputs);
            String[] serviceDispatcherSplitOnComma = splitTheString(serviceDispatcherURLInputs);
            String[] runRegistry = splitTheString(runRegistryChecks);
            String[] runDispatcher = splitTheString(runDispatcherChecks);
            String[] msTypeSplitOnComma = splitTheString(msTypes);
            String[] machinePlatforms = splitTheString(platforms);

            String serviceDispatcherURLsFinal = "";
            String serviceRegistryURLsFinal = "";
            // The type list drives the loop, and every other list is bounds-checked before use.
            // Example: types "master,worker", platforms "wntx64,wntx64", dispatcher "d1,d2",
            // runDispatcher "x,runDispatcherSettings", registry "r1,r2" and runRegistry
            // "runServiceRegistrySettings,no" give dispatcher "d1,d2," and registry "r1," before
            // trimming.
            for (int i = 0; i < msTypeSplitOnComma.length; i++)
            {
                // A master on lnx64 adds only its dispatcher URL, and a master on wntx64 adds both
                // URLs, each only if present at that index. A master on any other platform adds
                // nothing.
                if (i < machinePlatforms.length && "master".equalsIgnoreCase(msTypeSplitOnComma[i]))
                {
                    if (i < serviceDispatcherSplitOnComma.length && "lnx64".equalsIgnoreCase(machinePlatforms[i]))
                    {
                        serviceDispatcherURLsFinal = serviceDispatcherURLsFinal + serviceDispatcherSplitOnComma[i] + ",";
                    }
                    else if ("wntx64".equalsIgnoreCase(machinePlatforms[i]))
                    {
                        if (i < serviceDispatcherSplitOnComma.length)
                            serviceDispatcherURLsFinal = serviceDispatcherURLsFinal + serviceDispatcherSplitOnComma[i] + ",";
                        if (i < serviceRegistrySplitOnComma.length)
                            serviceRegistryURLsFinal = serviceRegistryURLsFinal + serviceRegistrySplitOnComma[i] + ",";
                    }
                }

                else if (i < machinePlatforms.length && "worker".equalsIgnoreCase(msTypeSplitOnComma[i]) && "wntx64".equalsIgnoreCase(machinePlatforms[i]))
                {
                    // Only a wntx64 worker counts, and each of its URLs is taken only when that
                    // URL's own flag at the same index matches, ignoring case.
                    if (i < runDispatcher.length && i < serviceDispatcherSplitOnComma.length && "runDispatcherSettings".equalsIgnoreCase(runDispatcher[i]))
                        serviceDispatcherURLsFinal = serviceDispatcherURLsFinal + serviceDispatcherSplitOnComma[i] + ",";
                    if (i < runRegistry.length && i < serviceRegistrySplitOnComma.length && "runServiceRegistrySettings".equalsIgnoreCase(runRegistry[i]))
                        serviceRegistryURLsFinal = serviceRegistryURLsFinal + serviceRegistrySplitOnComma[i] + ",";
                }
            }
            // This drops the single trailing comma, so "d1,d2," becomes "d1,d2"; an empty result
            // stays empty and is still written.
            if (0 < serviceDispatcherURLsFinal.length())
                serviceDispatcherURLsFinal = serviceDispatcherURLsFinal.substring(0, serviceDispatcherURLsFinal.length() - 1);
            if (0 < serviceRegistryURLsFinal.length())
                serviceRegistryURLsFinal = serviceRegistryURLsFinal.substring(0, serviceRegistryURLsFinal.length() - 1);

            project.setProperty(getServiceDispatcherURLs(), serviceDispatcherURLsFinal);

            project.setProperty(getServiceRegistryURLs(), serviceRegistryURLsFinal);
            log("The serviceDispatcherURLsFinal are " + serviceDispatcherURLsFinal);
            log("The serviceRegistryURLsFinal are " + serviceRegistryURLsFinal);
        }
        catch (Exception ex)
        {
            log("Failed while updating service registry or dispatcher URLs - " + ex.getLocalizedMessage());
            throw new BuildException("Failed while updating service registry or dispatcher URLs - " + ex.getLocalizedMessage());
        }
    }

    /**
     * split does not trim, so "master, worker" yields " worker", which fails the equalsIgnoreCase
     * tests; trailing empty fields are dropped.
     */
    private String[] splitTheString(String inputString)
    {
        String[] stringSplitOnComma = new String[0];
        if (inputString != null)
            stringSplitOnComma = inputString.split(",");
        return stringSplitOnComma;
    }

    private void validateInputs()
    {
        // Only the output property names are checked here; the six input properties may be absent.
        if ((getServiceRegistryURLs() == null) || (getServiceRegistryURLs().trim().isEmpty()))
        {
            throw new BuildException("Attribute 'serviceRegistryURLs' cannot be null or empty.");
        }
        if ((getServiceDispatcherURLs() == null) || (getServiceDispatcherURLs().trim().isEmpty()))
        {
            throw new BuildException("Attribute 'serviceDispatcherURLs' cannot be null or empty.");
        }
    }

    /*
     * Accessors to class attributes.
     */

    public String getServiceRegistryURLs()
    {
        return serviceRegistryURLs;
    }

    public void setServiceRegistryURLs(String serviceRegistryURLs)
    {
        this.serviceRegistryURLs = serviceRegistryURLs;
    }

    public String getServiceDispatcherURLs()
    {
        return serviceDispatcherURLs;
    }

    public void setServiceDispatcherURLs(String serviceDispatcherURLs)
    {
        this.serviceDispatcherURLs = serviceDispatcherURLs;
    }

}
