/*
 * For an FSC that is not the master, finds the master's URL in the parallel comma-separated lists
 * held in dcRefProperties. It then writes that URL, with any trailing slash removed and "(0)"
 * appended, into the masterList property.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class FSCServiceNonMasterSettings extends DataComponent
{
    public static final String MASTER_LIST = "masterList";
    public static final String FND0_FSC_URL = "fnd0_fscURLs";
    public static final String PRIORITY = "(0)";
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(FSCServiceNonMasterSettings.class.getName());

    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
                                   final Component component)
    {
        final String methodName = "populateAttributes()";

        LOGGER.entry(methodName, new Object[] { dcProperties, dcRefProperties, component });

        String masterFSCURL = "";
        // Only the exact text "false", in any letter case, enters this block. A missing key or any
        // other value leaves the component untouched.
        if (dcProperties.containsKey(FSCMasterSettings.FND0_IS_MASTER)
                && Boolean.FALSE.toString().equalsIgnoreCase(dcProperties.get(FSCMasterSettings.FND0_IS_MASTER)))
        {
            // Both lists are paired by index: entry i of fnd0_fscURLs belongs to entry i of
            // fnd0_isMaster. Both keys must be present in dcRefProperties, and the URL list must
            // be at least as long as the flag list.
            final String[] fscURLs = dcRefProperties.get(FND0_FSC_URL).split(",");
            final String[] isMasterValues = dcRefProperties.get(FSCMasterSettings.FND0_IS_MASTER).split(",");
            for (int i = 0; i < isMasterValues.length; i++)
            {
                // There is no break, so if several entries are "true" the last one wins.
                if (Boolean.TRUE.toString().equalsIgnoreCase(isMasterValues[i]))
                {
                    masterFSCURL = fscURLs[i];
                }
            }
            masterFSCURL = masterFSCURL.endsWith("/") ? masterFSCURL.substring(0, masterFSCURL.lastIndexOf("/")) : masterFSCURL;
            masterFSCURL += PRIORITY;

            for (final Property property : component.getProperty())
            {
                if (MASTER_LIST.equalsIgnoreCase(property.getName()))
                {
                    property.setValue(masterFSCURL);
                    break;
                }
            }
        }

        LOGGER.exit(methodName, component);
    }
}
