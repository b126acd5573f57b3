/*
 * Copies the FSC server ID and machine name from the data-component properties into a component's
 * fscId and hostName properties. The constructor fills a per-instance map from component property
 * name to data-component key. populateAttributes first finds, for each map entry, the first
 * component property whose name matches ignoring case. It then sets each found property to the
 * value read through the map.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Volume extends DataComponent {

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
            .getLogger(Volume.class.getName());
    public static final String HOST_NAME = "hostName";
    public static final String FND0_MACHINE_NAME = "fnd0_corporateserver.dc0_machine_name";
    public static final String FSC_ID = "fscId";
    public static final String FND0_FSC_SERVER_ID = "fnd0_fscServerID";

    /**
     * Keys are component property names, values are keys into dcProperties.
     */
    private Map<String, String> temDcPropertiesToModifyMap = new HashMap<>();

    public Volume() {
        temDcPropertiesToModifyMap.put(FSC_ID, FND0_FSC_SERVER_ID);
        temDcPropertiesToModifyMap.put(HOST_NAME, FND0_MACHINE_NAME);
    }

    @Override
    public void populateAttributes(final Map<String, String> dcProperties,
            final Map<String, String> dcRefProperties, final Component component) {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);
        final List<Property> componentPropertyToModifyList = new ArrayList<>();
        temDcPropertiesToModifyMap.entrySet().forEach(propertyEntry -> {
            // Only the first matching property per entry is collected, so a duplicate name later
            // in the list is left untouched.
            component.getProperty().stream()
                    .filter(property -> propertyEntry.getKey().equalsIgnoreCase(property.getName())).findFirst()
                    .ifPresent(componentPropertyToModifyList::add);
        });
        componentPropertyToModifyList.forEach(
                property -> property.setValue(dcProperties.get(temDcPropertiesToModifyMap.get(property.getName()))));
        LOGGER.exit(methodName, component);
    }
}
