/*
 * Mutable holder for what a component's properties view shows: descriptive fields, flags, several
 * lists and a property-to-value map. The property-group and condition lists are created on first
 * read, so callers can add to the returned list directly. The machine and table lists stay null
 * until they are set. A new section defaults to quick view, to not being a mass client, and to an
 * empty mutable value map.
 */
package com.siemens.deploymentcenter.model.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentPropertiesViewSection extends AbstractViewSection
{

    private static final long serialVersionUID = 1L;

    private String icon = null;
    /**
     * Starts true, so a new section shows the quick view unless it is set to false.
     */
    private boolean quickView = true;
    private String viewToggleIcon = null;
    private String componentName = null;
    private boolean massClient = false;

    private String deploymentStatus = null;
    private List<MachineObject> machinesList = null;
    /**
     * Has no setter, so content is added only through the list returned by getPropertyGroups.
     */
    private List<PropertyGroup> propertyGroups = null;
    private List<Table> tableSection = null;
    private List<VisibleCondition> visibleConditions = null;
    private List<ConditionEnabler> enableConditions = null;
    /**
     * Created up front, unlike the lists, so the getter returns an empty map before any set; after
     * setPropertyValueMap(null) the getter returns null.
     */
    private Map<String, String> propertyValueMap = new HashMap<>();

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public boolean isQuickView()
    {
        return quickView;
    }

    public void setQuickView(boolean quickView)
    {
        this.quickView = quickView;
    }

    public String getViewToggleIcon()
    {
        return viewToggleIcon;
    }

    public void setViewToggleIcon(String viewToggleIcon)
    {
        this.viewToggleIcon = viewToggleIcon;
    }

    public String getComponentName()
    {
        return componentName;
    }

    public void setComponentName(String componentName)
    {
        this.componentName = componentName;
    }

    /**
     * Creates and keeps an empty list on the first call, so items added to the returned list stay
     * in this section.
     */
    public List<PropertyGroup> getPropertyGroups()
    {
        if (propertyGroups == null)
        {
            propertyGroups = new ArrayList<>();
        }
        return propertyGroups;
    }

    public List<Table> getTableSection()
    {
        // Returns null until setTableSection is called; unlike the property groups, there is no
        // default list.
        return tableSection;
    }

    public void setTableSection(List<Table> tableSection)
    {
        this.tableSection = tableSection;
    }

    public List<MachineObject> getMachinesList()
    {
        // Returns null until setMachinesList is called.
        return machinesList;
    }

    public void setMachinesList(List<MachineObject> machinesList)
    {
        this.machinesList = machinesList;
    }

    public String getDeploymentStatus()
    {
        return deploymentStatus;
    }

    public void setDeploymentStatus(String deploymentStatus)
    {
        this.deploymentStatus = deploymentStatus;
    }

    public boolean isMassClient()
    {
        return massClient;
    }

    public void setMassClient(boolean massClient)
    {
        this.massClient = massClient;
    }

    public List<VisibleCondition> getVisibleConditions()
    {
        // Same lazy creation as the property groups, so callers may add conditions to the returned
        // list directly.
        if (visibleConditions == null)
        {
            visibleConditions = new ArrayList<>();
        }
        return visibleConditions;
    }

    /**
     * Setting null is undone by the next getVisibleConditions call, which puts a fresh empty list
     * in its place.
     */
    public void setVisibleConditions(List<VisibleCondition> visibleConditions)
    {
        this.visibleConditions = visibleConditions;
    }

    public List<ConditionEnabler> getEnableConditions()
    {
        if (enableConditions == null)
        {
            enableConditions = new ArrayList<>();
        }
        return enableConditions;
    }

    /**
     * Setting null is undone by the next getEnableConditions call, which puts a fresh empty list
     * in its place.
     */
    public void setEnableConditions(List<ConditionEnabler> enableConditions)
    {
        this.enableConditions = enableConditions;
    }

    public Map<String, String> getPropertyValueMap()
    {
        return propertyValueMap;
    }

    public void setPropertyValueMap(Map<String, String> propertyValueMap)
    {
        // Stores the caller's map itself, so later changes the caller makes show up here.
        this.propertyValueMap = propertyValueMap;
    }

    /**
     * Reads the fields directly, so the lazily created lists print as null if their getters were
     * never called.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("ComponentPropertiesViewSection [propertyGroups=");
        builder.append(propertyGroups);
        builder.append(", componentName=");
        builder.append(componentName);
        builder.append(", deploymentStatus=");
        builder.append(deploymentStatus);
        builder.append(", viewToggleIcon=");
        builder.append(", massClient=");
        builder.append(massClient);
        builder.append(viewToggleIcon);
        builder.append(", quickView=");
        builder.append(quickView);
        builder.append(", icon=");
        builder.append(icon);
        builder.append(", visibleConditions=");
        builder.append(visibleConditions);
        builder.append(", enableConditions=");
        builder.append(enableConditions);
        builder.append(", propertyValueMap=");
        builder.append(propertyValueMap);
        builder.append(", icon=");
        builder.append(icon);
        builder.append("]");
        return builder.toString();
    }

}
