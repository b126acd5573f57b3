package com.siemens.deploymentcenter.model.dto;

import com.siemens.deploymentcenter.model.common.Message;
import com.siemens.deploymentcenter.model.common.jaxb.DCLocaleMapper;
import com.siemens.deploymentcenter.model.common.jaxb.DisplayStyle;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifacts;
import com.siemens.deploymentcenter.model.scanner.jaxb.Component;
import com.siemens.deploymentcenter.model.scanner.jaxb.DCToTEMPropertyMap;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.model.scanner.jaxb.MigrationRule;
import com.siemens.deploymentcenter.model.scanner.jaxb.Package;
import com.siemens.deploymentcenter.model.scanner.jaxb.Rule;
import com.siemens.deploymentcenter.model.scanner.jaxb.SoftwareOption;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * A Product Data transfer Object, holding the information of a specific Product.
 * 
 */
public class ProductDTO implements Serializable {

    private static final long serialVersionUID = -6436016936634328126L;

    /** Original Media contained in Product. */
    private Media media = null;

    /** Location if Media is extracted. */
    private String mediaPath = null;

    /** All packages contained in the product. */
    private Set<Package> packages = null;

    /** All deployable Components available. */
    private Set<Component> deployableComponents = null;

    /** Migration Version Management rule */
    private MigrationRule migrationRule = null;

    /** Component Display Styles for the Deplyables contained in the product. */
    private Set<DisplayStyle> componentDisplayStyles = null;

    /** Software Display Style for the Deplyables contained in the product. */
    private DisplayStyle softwareDisplayStyle = null;

    /** All available Software Options available. */
    private Set<SoftwareOption> deployableSoftwareOptions = null;

    /** Available {@link Artifacts} information contained in the Product. */
    private Artifacts artifactTypes = null;

    /**
     * Component Artifact type to TEM deployable feature mapping.
     */
    private DCToTEMPropertyMap dcToTEMPropertyMap = null;

    /**
     * Component identification rules.
     */
    private Set<Rule> componentIdentificationRules = null;

    /** Messages to be displayed in the front-end. */
    private Message message = null;

    /** Locale related information. */
    private DCLocaleMapper dcLocaleMapper = null;
    
    /**Quick Deployment properties**/
    private Properties quickDeployProperties = null;    

    /**
     * @return the quickDeployProperties
     */
    public Properties getQuickDeployProperties() {
        return quickDeployProperties;
    }

    /**
     * @param quickDeployProperties the quickDeployProperties to set
     */
    public void setQuickDeployProperties(Properties quickDeployProperties) {
        this.quickDeployProperties = quickDeployProperties;
    }

    /**
     * @return the media
     */
    public Media getMedia() {
        return media;
    }

    /**
     * @param media the media to set
     */
    public void setMedia(final Media media) {
        this.media = media;
    }

    /**
     * @return the mediaPath
     */
    public String getMediaPath() {
        return mediaPath;
    }

    /**
     * @param mediaPath the mediaPath to set
     */
    public void setMediaPath(final String mediaPath) {
        this.mediaPath = mediaPath;
    }

    /**
     * @return the packages
     */
    public Set<Package> getPackages() {
        // This and the other set getters create an empty set on first call and return the live
        // set, so callers add to it directly; they never return null.
        if (null == packages) {
            packages = new HashSet<Package>();
        }
        return packages;
    }

    /**
     * @return the deployableComponents
     */
    public Set<Component> getDeployableComponents() {
        if (null == deployableComponents) {
            deployableComponents = new HashSet<Component>();
        }
        return deployableComponents;
    }

    /**
     * @return the deployableSoftwareOptions
     */
    public Set<SoftwareOption> getDeployableSoftwareOptions() {
        if (null == deployableSoftwareOptions) {
            deployableSoftwareOptions = new HashSet<SoftwareOption>();
        }
        return deployableSoftwareOptions;
    }

    /**
     * @return the artifactTypes
     */
    public Artifacts getArtifactTypes() {
        return artifactTypes;
    }

    /**
     * @param artifactTypes the artifactTypes to set
     */
    public void setArtifactTypes(final Artifacts artifactTypes) {
        this.artifactTypes = artifactTypes;
    }

    /**
     * @return the dcToTEMPropertyMap
     */
    public DCToTEMPropertyMap getDcToTEMPropertyMap() {
        return dcToTEMPropertyMap;
    }

    /**
     * @param dcToTEMPropertyMap the dcToTEMPropertyMap to set
     */
    public void setDcToTEMPropertyMap(final DCToTEMPropertyMap dcToTEMPropertyMap) {
        this.dcToTEMPropertyMap = dcToTEMPropertyMap;
    }

    /**
     * Gets the Component {@link DisplayStyle}s, creating an empty set if none exists.
     * 
     * @return the componenentDisplayStyles
     */
    public Set<DisplayStyle> getComponenentDisplayStyles() {
        // The getter name is spelled differently from the setter, so bean tools will not treat the
        // two as one property.
        if (null == componentDisplayStyles) {
            componentDisplayStyles = new HashSet<DisplayStyle>();
        }
        return componentDisplayStyles;
    }

    /**
     * Sets the Component {@link DisplayStyle}s.
     * 
     * @param displayStyles Display styles to be set.
     */
    public void setComponentDisplayStyles(final Set<DisplayStyle> displayStyles) {
        componentDisplayStyles = displayStyles;
    }

    /**
     * Gets the Software {@link DisplayStyle}, creating an empty one if none exists.
     * 
     * @return the DisplayStyle for Software Options.
     */
    public DisplayStyle getSoftwareDisplayStyle() {
        // Creates a default DisplayStyle on first access, so toString prints null until this
        // getter or the setter has run.
        if (null == softwareDisplayStyle) {
            softwareDisplayStyle = new DisplayStyle();
        }
        return softwareDisplayStyle;
    }

    /**
     * Sets the {@link DisplayStyle} for Software Options.
     * 
     * @param softwareDisplayStyle for the Software Options.
     */
    public void setSoftwareDisplayStyles(final DisplayStyle softwareDisplayStyle) {
        // The setter name ends in Styles, which does not match the getter, so bean introspection
        // sees no writable softwareDisplayStyle property.
        this.softwareDisplayStyle = softwareDisplayStyle;
    }

    /**
     * Gets the Component Identification Rules
     * 
     * @return the componentIdentificationRules
     */
    public Set<Rule> getComponentIdentificationRules() {
        if (null == componentIdentificationRules) {
            componentIdentificationRules = new HashSet<Rule>();
        }
        return componentIdentificationRules;
    }

    /**
     * Gets the message object to be displayed in the front-end
     * 
     * @return the message
     */
    public Message getMessage() {
        return message;
    }

    /**
     * sets the message object to be displayed in front-end.
     * 
     * @param message the message to set
     */
    public void setMessage(final Message message) {
        this.message = message;
    }

    /**
     * @return the dcLocaleMapper
     */
    public DCLocaleMapper getDcLocaleMapper() {
        return dcLocaleMapper;
    }

    /**
     * @param dcLocaleMapper the dcLocaleMapper to set
     */
    public void setDcLocaleMapper(final DCLocaleMapper dcLocaleMapper) {
        this.dcLocaleMapper = dcLocaleMapper;
    }


    /**
     * @return migrationRule.
     */
    public MigrationRule getMigrationRule() {
        return migrationRule;
    }

    /**
     * @param migrationRule rule to be set
     */
    public void setMigrationRule(MigrationRule migrationRule) {
        this.migrationRule = migrationRule;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so collections that were never requested print as null rather
        // than as empty.
        final StringBuilder builder = new StringBuilder();
        builder.append("ProductDTO [media=");
        builder.append(media);
        builder.append(", mediaPath=");
        builder.append(mediaPath);
        builder.append(", packages=");
        builder.append(packages);
        builder.append(", deployableComponents=");
        builder.append(this.deployableComponents);
        builder.append(", deployableSoftwareOptions=");
        builder.append(this.deployableSoftwareOptions);
        builder.append(", artifactTypes=");
        builder.append(artifactTypes);
        builder.append(", dcToTEMPropertyMap=");
        builder.append(dcToTEMPropertyMap);
        builder.append(", dcToTEMFeatures=");
        // The label says dcToTEMFeatures, but the value printed is componentIdentificationRules.
        builder.append(componentIdentificationRules);
        builder.append(", softwareDisplayStyle=");
        builder.append(softwareDisplayStyle);
        builder.append(", componentDisplayStyles=");
        builder.append(componentDisplayStyles);
        builder.append(", dcLocaleMapper=");
        builder.append(dcLocaleMapper);
        builder.append(", Message=");
        builder.append(message);
        builder.append(", migrationRule=");
        builder.append(migrationRule);
        builder.append("]");
        return builder.toString();
    }
}
