/*
 * Mutable holder for a component header's name and four icon values inside a view section; every
 * field starts null and changes only through its setter.
 */
package com.siemens.deploymentcenter.model.common;

public class ComponentHeaderViewSection extends AbstractViewSection
{

    private static final long serialVersionUID = 1L;
    private String componentName;
    private String icon;
    /**
     * The toggle icon is stored separately from the quick-view and full-view icons, and nothing
     * here chooses between them.
     */
    private String viewToggleIcon;
    private String quickViewIcon;
    private String fullViewIcon;

    public String getComponentName()
    {
        return componentName;
    }

    public void setComponentName(String componentName)
    {
        this.componentName = componentName;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public String getViewToggleIcon()
    {
        return viewToggleIcon;
    }

    public void setViewToggleIcon(String viewToggleIcon)
    {
        this.viewToggleIcon = viewToggleIcon;
    }

    public String getQuickViewIcon()
    {
        return quickViewIcon;
    }

    public void setQuickViewIcon(String quickViewIcon)
    {
        this.quickViewIcon = quickViewIcon;
    }

    public String getFullViewIcon()
    {
        return fullViewIcon;
    }

    public void setFullViewIcon(String fullViewIcon)
    {
        this.fullViewIcon = fullViewIcon;
    }

    /**
     * Prints all five fields, showing unset ones as the text null.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("ComponentHeaderViewSection [ componentName=");
        builder.append(componentName);
        builder.append(", viewToggleIcon=");
        builder.append(viewToggleIcon);
        builder.append(", icon=");
        builder.append(icon);
        builder.append(", quickViewIcon=");
        builder.append(quickViewIcon);
        builder.append(", fullViewIcon=");
        builder.append(fullViewIcon);
        builder.append("]");
        return builder.toString();
    }

}
