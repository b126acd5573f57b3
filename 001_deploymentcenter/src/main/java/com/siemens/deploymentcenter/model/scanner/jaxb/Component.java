/*
 * JAXB bean for a component element that implements ScannableComponent. Twelve child elements,
 * some required and some optional, then a set of display styles from another namespace and a set
 * of patterns, are written in the order propOrder fixes; the rest sits in string and boolean
 * attributes. Field initializers give dcManaged and visible true and cardinality "1"; these hold
 * when the attribute is absent, because JAXB builds the object through its no-argument constructor
 * before applying what it reads. Each getter returns its field as is, with nothing created lazily,
 * so absent children and both sets come back null.
 */
package com.siemens.deploymentcenter.model.scanner.jaxb;

import com.siemens.deploymentcenter.model.common.jaxb.PropertyDisplayStyle;

import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the marshal order of child elements and must name every element-mapped field; a
 * new field left out of this list makes JAXB fail when the context is created.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "displayName",
        "description",
        "version",
        "icon",
        "componentDependencies",
        "deploymentSequence",
        "conflictingComponents",
        "featureArtifacts",
        "propertyContribution",
        "referencePropertyContribution",
        "referenceContributions",
        "deploymentInstruction",
        "propertyDisplayStyle",
        "pattern"
})
@XmlRootElement(name = "component")
public class Component implements ScannableComponent {

    private static final long serialVersionUID = 2815141062215330084L;

    // Required here only shapes a generated schema; unmarshalling leaves the field null if the
    // element is missing.
    @XmlElement(required = true)
    protected DisplayName displayName;
    @XmlElement(required = true)
    protected Description description;
    @XmlElement(required = true)
    protected Version version;
    @XmlElement(required = true)
    protected Icon icon;
    @XmlElement(required = true)
    protected ComponentDependencies componentDependencies;
    @XmlElement(required = true)
    protected DeploymentSequence deploymentSequence;
    // Marked not required, so a component may omit this element and the getter then returns null.
    @XmlElement(required = false)
    protected ConflictingComponents conflictingComponents;
    @XmlElement(required = true)
    protected FeatureArtifacts featureArtifacts;
    @XmlElement(required = true)
    protected PropertyContribution propertyContribution;
    @XmlElement(required = true)
    protected ReferencePropertyContribution referencePropertyContribution;
    @XmlElement(required = false)
    protected ReferenceContributions referenceContributions;
    // Unannotated yet still mapped, because field access binds every non-static, non-transient
    // field; it becomes a deploymentInstruction child element.
    protected DeploymentInstruction deploymentInstruction;
    // Bound in the common model's namespace, not this package's, so these child elements must
    // carry that namespace to be read; repeated elements fill the set.
    @XmlElement(name = "propertyDisplayStyle", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected Set<PropertyDisplayStyle> propertyDisplayStyle;
    // A Set, so repeated pattern elements that are equal under Pattern's equals are kept once.
    @XmlElement
    protected Set<Pattern> pattern;
    // Attributes without a name take the field name, so this one is read from name and the next
    // from owningProduct.
    @XmlAttribute
    protected String name;
    @XmlAttribute
    protected String owningProduct;
    // Defaults to true: an element with no dcManaged attribute is treated as managed, since the
    // initializer runs before JAXB applies attributes.
    @XmlAttribute
    protected boolean dcManaged = true;
    // No initializer, so this is false unless the attribute is set true.
    @XmlAttribute
    protected boolean optional;
    // Likewise true unless the attribute says otherwise.
    @XmlAttribute
    protected boolean visible = true;
    // Kept as text with a default of "1"; nothing in this class parses it into a number.
    @XmlAttribute
    protected String cardinality = "1";
    @XmlAttribute
    protected String type;
    @XmlAttribute
    protected String archType;
    // Primitive flag: a missing attribute leaves it false, so only an explicit true or 1 turns it
    // on; the flags below behave the same.
    @XmlAttribute
    protected boolean notSupported;
    // Nothing here ties this id to the deploymentInstruction element; the two are set and read
    // independently.
    @XmlAttribute
    protected String deployInstructionId;
    // Plain text; no lookup of the named component happens in this class, for this field or
    // replacedBy.
    @XmlAttribute
    protected String substitute;
    @XmlAttribute
    protected String replacedBy;
    @XmlAttribute
    protected boolean deprecated;
    @XmlAttribute
    protected String deploymentType;
    @XmlAttribute
    protected boolean autoUninstall;
    @XmlAttribute
    protected boolean uninstallSupported;

    public DisplayName getDisplayName() {
        return displayName;
    }

    public void setDisplayName(DisplayName value) {
        this.displayName = value;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description value) {
        this.description = value;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version value) {
        this.version = value;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon value) {
        this.icon = value;
    }

    public DeploymentSequence getDeploymentSequence() {
        return deploymentSequence;
    }

    public void setDeploymentSequence(DeploymentSequence value) {
        this.deploymentSequence = value;
    }

    public ComponentDependencies getComponentDependencies() {
        return componentDependencies;
    }

    public void setComponentDependencies(ComponentDependencies value) {
        this.componentDependencies = value;
    }

    public ConflictingComponents getConflictingComponents() {
        return conflictingComponents;
    }

    public void setConflictingComponents(ConflictingComponents conflictingComponents) {
        this.conflictingComponents = conflictingComponents;
    }

    public FeatureArtifacts getFeatureArtifacts() {
        return featureArtifacts;
    }

    public void setFeatureArtifacts(FeatureArtifacts value) {
        this.featureArtifacts = value;
    }

    public PropertyContribution getPropertyContribution() {
        return propertyContribution;
    }

    public void setPropertyContribution(PropertyContribution value) {
        this.propertyContribution = value;
    }

    public ReferencePropertyContribution getReferencePropertyContribution() {
        return referencePropertyContribution;
    }

    public void setReferencePropertyContribution(ReferencePropertyContribution value) {
        this.referencePropertyContribution = value;
    }

    public ReferenceContributions getReferenceContributions() {
        return referenceContributions;
    }

    public void setReferenceContributions(ReferenceContributions value) {
        this.referenceContributions = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getOwningProduct() {
        return owningProduct;
    }

    public void setOwningProduct(String value) {
        this.owningProduct = value;
    }

    public boolean isDcManaged() {
        return dcManaged;
    }

    public void setDcManaged(boolean dcManaged) {
        this.dcManaged = dcManaged;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getCardinality() {
        return cardinality;
    }

    // Accepts any string, including null, with no check that it is a number.
    public void setCardinality(String cardinality) {
        this.cardinality = cardinality;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getArchType() {
        return archType;
    }

    public void setArchType(String archType) {
        this.archType = archType;
    }

    public boolean isNotSupported() {
        return notSupported;
    }

    public void setNotSupported(boolean notSupported) {
        this.notSupported = notSupported;
    }

    public String getDeployInstructionId() {
        return deployInstructionId;
    }

    public void setDeployInstructionId(String deployInstructionId) {
        this.deployInstructionId = deployInstructionId;
    }

    public String getSubstitute() {
        return substitute;
    }

    public void setSubstitute(String substitute) {
        this.substitute = substitute;
    }

    public DeploymentInstruction getDeploymentInstruction() {
        return deploymentInstruction;
    }

    public void setDeploymentInstruction(DeploymentInstruction value) {
        this.deploymentInstruction = value;
    }

    public String getReplacedBy() {
        return replacedBy;
    }

    public void setReplacedBy(String replacedBy) {
        this.replacedBy = replacedBy;
    }

    // May return null when no such element was read; the set itself is returned, so changes
    // through it alter this object.
    public Set<PropertyDisplayStyle> getPropertyDisplayStyle() {
        return propertyDisplayStyle;
    }

    public void setPropertyDisplayStyle(Set<PropertyDisplayStyle> propertyDisplayStyle) {
        this.propertyDisplayStyle = propertyDisplayStyle;
    }

    // Same as for the style set: null when no pattern element was read.
    public Set<Pattern> getPattern() {
        return pattern;
    }

    public void setPattern(Set<Pattern> pattern) {
        this.pattern = pattern;
    }

    public boolean isDeprecated() {
        return deprecated;
    }

    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }

    public String getDeploymentType() {
        return deploymentType;
    }

    public void setDeploymentType(String deploymentType) {
        this.deploymentType = deploymentType;
    }

    public boolean isAutoUninstall() {
        return autoUninstall;
    }

    public void setAutoUninstall(boolean autoUninstall) {
        this.autoUninstall = autoUninstall;
    }

    public boolean isUninstallSupported() {
        return uninstallSupported;
    }

    public void setUninstallSupported(boolean uninstallSupported) {
        this.uninstallSupported = uninstallSupported;
    }

    // Nested beans print through their own toString and null fields print as null, so the output
    // works on a partly filled object without throwing.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Component [displayName=");
        builder.append(displayName);
        builder.append(", description=");
        builder.append(description);
        builder.append(", version=");
        builder.append(version);
        builder.append(", icon=");
        builder.append(icon);
        builder.append(", componentDependencies=");
        builder.append(componentDependencies);
        builder.append(", deploymentSequence=");
        builder.append(deploymentSequence);
        builder.append(", conflictingComponents=");
        builder.append(conflictingComponents);
        builder.append(", featureArtifacts=");
        builder.append(featureArtifacts);
        builder.append(", propertyContribution=");
        builder.append(propertyContribution);
        builder.append(", referencePropertyContribution=");
        builder.append(referencePropertyContribution);
        builder.append(", referenceContributions=");
        builder.append(referenceContributions);
        builder.append(", deploymentInstruction=");
        builder.append(deploymentInstruction);
        builder.append(", propertyDisplayStyle=");
        builder.append(propertyDisplayStyle);
        builder.append(", pattern=");
        builder.append(pattern);
        builder.append(", name=");
        builder.append(name);
        builder.append(", owningProduct=");
        builder.append(owningProduct);
        builder.append(", dcManaged=");
        builder.append(dcManaged);
        builder.append(", optional=");
        builder.append(optional);
        builder.append(", visible=");
        builder.append(visible);
        builder.append(", cardinality=");
        builder.append(cardinality);
        builder.append(", type=");
        builder.append(type);
        builder.append(", archType=");
        builder.append(archType);
        builder.append(", notSupported=");
        builder.append(notSupported);
        builder.append(", deployInstructionId=");
        builder.append(deployInstructionId);
        builder.append(", substitute=");
        builder.append(substitute);
        builder.append(", replacedBy=");
        builder.append(replacedBy);
        builder.append(", propertyDisplayStyle=");
        builder.append(propertyDisplayStyle);
        builder.append(", pattern=");
        builder.append(pattern);
        builder.append(", deprecated=");
        builder.append(deprecated);
        builder.append(", deploymentType=");
        builder.append(deploymentType);
        builder.append(", autoUninstall=");
        builder.append(autoUninstall);
        builder.append(", uninstallSupported=");
        builder.append(uninstallSupported);
        builder.append("]");
        return builder.toString();
    }

}
