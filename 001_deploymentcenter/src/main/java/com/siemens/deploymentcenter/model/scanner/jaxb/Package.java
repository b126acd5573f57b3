package com.siemens.deploymentcenter.model.scanner.jaxb;

import com.siemens.deploymentcenter.model.common.jaxb.PropertyDisplayStyle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB binds the fields directly, so getters and setters are never consulted during marshalling;
 * the propOrder list sets the element order on output and must name every non-attribute,
 * non-transient field exactly, or the context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "displayName", "description", "textBundle", "contentType", "group", "supportedOS",
        "minimumSupportedRelease", "defaultSelection", "dependencies", "packageSupportedOperations",
        "propertyContribution", "hasMicroservices", "artifact", "propertyDisplayStyle", "pattern" })
@XmlRootElement(name = "package")
public class Package implements ScannableComponent {
    // Serial form version; change it only when the serialized field layout changes incompatibly.
    private static final long serialVersionUID = 1L;

    // Every element field below stays null when its element is absent from the input; callers must
    // check before dereferencing.
    protected DisplayName displayName;
    protected Description description;
    protected TextBundle textBundle;
    protected ContentType contentType;

    protected Group group;

    protected SupportedOS supportedOS;
    protected MinimumSupportedRelease minimumSupportedRelease;
    protected DefaultSelection defaultSelection;
    protected Dependencies dependencies;
    protected PropertyContribution propertyContribution;
    // Bound to the element named hasMicroservices, since field access uses the field name as the
    // element name.
    protected Microservices hasMicroservices;
    protected PackageSupportedOperations packageSupportedOperations;
    // Left null until getArtifact is called or the unmarshaller fills it; toString prints null in
    // that case.
    protected List<Artifact> artifact;
    // This element lives in the common model namespace, unlike the other children, so input that
    // puts it in the scanner namespace is not bound here.
    @XmlElement(name = "propertyDisplayStyle", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected Set<PropertyDisplayStyle> propertyDisplayStyle;
    // Not bound to XML at all; it only carries state within the running program and is lost on
    // marshal and unmarshal.
    @XmlTransient
    protected Set<String> changeLog;

    // Attributes are optional and arrive as null when absent, which is why wrapper types such as
    // Boolean and Long are used rather than primitives.
    @XmlAttribute
    protected String packageId;
    // The adapter runs on both directions of binding, so the stored guid follows whatever
    // normalisation UpperCaseAdapter applies; compare guids with that in mind.
    @XmlAttribute
    @XmlJavaTypeAdapter(UpperCaseAdapter.class)
    protected String guid;
    @XmlAttribute(required = false)
    protected Boolean notSupported;
    // The XML attribute is named packageAutoid, while the accessors spell it AutoId; renaming the
    // field renames the attribute.
    @XmlAttribute(required = false)
    protected Long packageAutoid;
    @XmlAttribute(name = "impactedOnResume", required = false)
    protected Boolean impactedOnResume;
    @XmlAttribute(name = "installed", required = false)
    protected Boolean installed;
    @XmlAttribute(name = "visible", required = false)
    protected Boolean visible;
    @XmlAttribute(required = false)
    protected Boolean deprecated;
    // Element order comes from propOrder, so pattern is written last despite being declared among
    // the attributes.
    @XmlElement
    protected Set<Pattern> pattern;
    @XmlAttribute
    protected String replacedBy;
    @XmlAttribute
    protected Boolean autoUninstall;
    @XmlAttribute
    protected Boolean uninstallSupported;

    /**
     * @return the replacedBy
     */
    public String getReplacedBy() {
        return replacedBy;
    }

    /**
     * @param replacedBy
     *            the replacedBy to set
     */
    public void setReplacedBy(String replacedBy) {
        this.replacedBy = replacedBy;
    }

    // Returns the live set or null; unlike the list getters it is not created on demand.
    public Set<Pattern> getPattern() {
        return pattern;
    }

    public void setPattern(Set<Pattern> pattern) {
        this.pattern = pattern;
    }

    /**
     * @return the packageAutoid
     */
    public Long getPackageAutoId() {
        // May be null when the attribute was absent.
        return packageAutoid;
    }

    /**
     * @param packageAutoId
     *            the packageAutoId to set
     */
    public void setPackageAutoId(Long packageAutoId) {
        this.packageAutoid = packageAutoId;
    }

    /**
     * Gets the value of the displayName property.
     * 
     * @return possible object is {@link DisplayName }
     * 
     */
    public DisplayName getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     * 
     * @param value
     *            allowed object is {@link DisplayName }
     * 
     */
    public void setDisplayName(DisplayName value) {
        this.displayName = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link Description }
     * 
     */
    public Description getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link Description }
     * 
     */
    public void setDescription(Description value) {
        this.description = value;
    }

    /**
     * Gets the value of the group property.
     * 
     * @return possible object is {@link Group }
     * 
     */
    public Group getGroup() {
        return group;
    }

    /**
     * Sets the value of the group property.
     * 
     * @param value
     *            allowed object is {@link Group }
     * 
     */
    public void setGroup(Group value) {
        this.group = value;
    }

    /**
     * Gets the value of the textBundle property.
     * 
     * @return possible object is {@link TextBundle }
     * 
     */
    public TextBundle getTextBundle() {
        return textBundle;
    }

    /**
     * Sets the value of the textBundle property.
     * 
     * @param value
     *            allowed object is {@link TextBundle }
     * 
     */
    public void setTextBundle(TextBundle value) {
        this.textBundle = value;
    }

    /**
     * Gets the value of the supportedOS property.
     * 
     * @return possible object is {@link SupportedOS }
     * 
     */
    public SupportedOS getSupportedOS() {
        return supportedOS;
    }

    /**
     * Sets the value of the supportedOS property.
     * 
     * @param value
     *            allowed object is {@link SupportedOS }
     * 
     */
    public void setSupportedOS(SupportedOS value) {
        this.supportedOS = value;
    }

    /**
     * Gets the value of the contentType property.
     * 
     * @return possible object is {@link ContentType }
     * 
     */
    public ContentType getContentType() {
        return contentType;
    }

    /**
     * Sets the value of the contentType property.
     * 
     * @param value
     *            allowed object is {@link ContentType }
     * 
     */
    public void setContentType(ContentType value) {
        this.contentType = value;
    }

    /**
     * Gets the value of the propertyContribution property.
     * 
     * @return possible object is {@link PropertyContribution }
     * 
     */
    public PropertyContribution getPropertyContribution() {
        return propertyContribution;
    }

    /**
     * Sets the value of the propertyContribution property.
     * 
     * @param value
     *            allowed object is {@link PropertyContribution }
     * 
     */
    public void setPropertyContribution(PropertyContribution value) {
        this.propertyContribution = value;
    }

    /**
     * Gets the value of the hasMicroservices property.
     * 
     * @return possible object is {@link Microservices}
     * 
     */
    public Microservices getHasMicroservices() {
        return hasMicroservices;
    }

    /**
     * Sets the value of the hasMicroservices property.
     * 
     * @param hasMicroservices
     *            allowed object is {@link Microservices}
     * 
     */
    public void setHasMicroservices(Microservices hasMicroservices) {
        this.hasMicroservices = hasMicroservices;
    }

    /**
     * Gets the value of the dependencies property.
     * 
     * @return possible object is {@link Dependencies }
     * 
     */
    public Dependencies getDependencies() {
        return dependencies;
    }

    /**
     * Sets the value of the dependencies property.
     * 
     * @param value
     *            allowed object is {@link Dependencies }
     * 
     */
    public void setDependencies(Dependencies value) {
        this.dependencies = value;
    }

    public PackageSupportedOperations getPackageSupportedOperations() {
        return packageSupportedOperations;
    }

    public void setPackageSupportedOperations(PackageSupportedOperations packageSupportedOperations) {
        this.packageSupportedOperations = packageSupportedOperations;
    }

    /**
     * Gets the value of the artifact property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the artifact property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getArtifact().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Artifact }
     * 
     * 
     */
    public List<Artifact> getArtifact() {
        // Creating the list lazily means this getter never returns null, and additions through the
        // returned reference are kept and marshalled.
        if (artifact == null) {
            artifact = new ArrayList<Artifact>();
        }
        return this.artifact;
    }

    // May be null; no empty set is created on demand.
    public Set<PropertyDisplayStyle> getPropertyDisplayStyle() {
        return propertyDisplayStyle;
    }

    public void setPropertyDisplayStyle(Set<PropertyDisplayStyle> displayStyles) {
        this.propertyDisplayStyle = displayStyles;
    }

    /**
     * Gets the value of the packageId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPackageId() {
        return packageId;
    }

    /**
     * Sets the value of the packageId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPackageId(String value) {
        this.packageId = value;
    }

    /**
     * Gets the value of the guid property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGuid() {
        return guid;
    }

    /**
     * Sets the value of the guid property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGuid(String value) {
        this.guid = value;
    }

    public Boolean getNotSupported() {
        return notSupported;
    }

    public void setNotSupported(Boolean notSupported) {
        this.notSupported = notSupported;
    }

    /**
     * Gets the value of the minimumSupportedRelease property.
     * 
     * @return possible object is {@link MinimumSupportedRelease }
     * 
     */
    public MinimumSupportedRelease getMinimumSupportedRelease() {
        return minimumSupportedRelease;
    }

    /**
     * Sets the value of the minimumSupportedRelease property.
     * 
     * @param value
     *            allowed object is {@link MinimumSupportedRelease }
     * 
     */
    public void setMinimumSupportedRelease(MinimumSupportedRelease value) {
        this.minimumSupportedRelease = value;
    }

    /**
     * @return the defaultSelection
     */
    public DefaultSelection getDefaultSelection() {
        return defaultSelection;
    }

    /**
     * @param defaultSelection
     *            the defaultSelection to set
     */
    public void setDefaultSelection(DefaultSelection defaultSelection) {
        this.defaultSelection = defaultSelection;
    }

    public Boolean getImpactedOnResume() {
        return impactedOnResume;
    }

    public void setImpactedOnResume(Boolean value) {
        this.impactedOnResume = value;
    }

    public Boolean getInstalled() {
        return installed;
    }

    public void setInstalled(Boolean installed) {
        this.installed = installed;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    // Created on first use so callers can add entries without a null check; being transient, the
    // entries never reach the XML.
    public Set<String> getChangeLog() {
        if (this.changeLog == null) {
            this.changeLog = new HashSet<String>();
        }
        return changeLog;
    }

    /**
     * @return the deprecated
     */
    public Boolean getDeprecated() {
        return deprecated;
    }

    /**
     * @param deprecated
     *            the deprecated to set
     */
    public void setDeprecated(Boolean deprecated) {
        this.deprecated = deprecated;
    }

    /**
     * @return the autoUninstall
     */
    public Boolean getAutoUninstall() {
        return autoUninstall;
    }

    /**
     * @param autoUninstall
     *            the autoUninstall to set
     */
    public void setAutoUninstall(Boolean autoUninstall) {
        this.autoUninstall = autoUninstall;
    }

    /**
     * @return the uninstallSupported
     */
    public Boolean getUninstallSupported() {
        return uninstallSupported;
    }

    /**
     * @param uninstallSupported
     *            the uninstallSupported to set
     */
    public void setUninstallSupported(Boolean uninstallSupported) {
        this.uninstallSupported = uninstallSupported;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Appends fields directly, so lazily created collections show as null until their getters
        // have been called.
        StringBuilder builder = new StringBuilder();
        builder.append("Package [guid=");
        builder.append(guid);
        builder.append(", packageId=");
        builder.append(packageId);
        builder.append(", displayName=");
        builder.append(displayName);
        builder.append(", description=");
        builder.append(description);
        builder.append(", group=");
        builder.append(group);
        builder.append(", notSupported=");
        builder.append(notSupported);
        builder.append(", deprecated=");
        builder.append(deprecated);
        builder.append(", textBundle=");
        builder.append(textBundle);
        builder.append(", supportedOS=");
        builder.append(supportedOS);
        builder.append(", contentType=");
        builder.append(contentType);
        builder.append(", propertyContribution=");
        builder.append(propertyContribution);
        builder.append(", hasMicroservices=");
        builder.append(hasMicroservices);
        builder.append(", dependencies=");
        builder.append(dependencies);
        builder.append(", packageSupportedOperations=");
        builder.append(packageSupportedOperations);
        builder.append(", artifact=");
        builder.append(artifact);
        builder.append(", propertyDisplayStyle=");
        builder.append(propertyDisplayStyle);
        builder.append(", minimumSupportedRelease=");
        builder.append(minimumSupportedRelease);
        builder.append(", defaultSelection=");
        builder.append(defaultSelection);
        builder.append(", impactedOnResume=");
        builder.append(impactedOnResume);
        builder.append(", installed=");
        builder.append(installed);
        builder.append(", visible=");
        builder.append(visible);
        // No equals sign follows this label, so the set is printed straight after the name.
        builder.append(", changeLog");
        builder.append(changeLog);
        builder.append(", pattern=");
        builder.append(pattern);
        builder.append(", replacedBy=");
        builder.append(replacedBy);
        builder.append(", autoUninstall=");
        builder.append(autoUninstall);
        builder.append(", uninstallSupported=");
        builder.append(uninstallSupported);
        builder.append("]");
        return builder.toString();
    }

}
