package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.Description;
import com.siemens.deploymentcenter.model.scanner.jaxb.DisplayName;
import com.siemens.deploymentcenter.model.scanner.jaxb.Icon;
import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * QuickDeploy configuration to XML schema definitions
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quickDeployConfig", propOrder = {
  "displayName",
  "description",
  "icon",
  "deploymentTier",
  "archType",
  "containerDeployment",
  "quickDeploySoftware",
  "quickDeployApplications",
  "quickDeployClients",
  "quickDeployComponents",
  "mediaPath",
  "filename",
  "quickDeployOptionalComponents",
  "quickDeployProperties",
})
@XmlRootElement(name = "quickDeployConfig")
public class QuickDeployXmlConfiguration implements ScannableComponent {

  private static final long serialVersionUID = 8230605598769755537L;

  // Attributes are not ordered by propOrder, so configName and version do not appear there.
  @XmlAttribute(name = "configName")
  protected String configName;

  @XmlAttribute(name = "version")
  protected String version;

  @XmlElement(required = false)
  protected DisplayName displayName;

  @XmlElement(required = false)
  protected Description description;

  @XmlElement(required = false)
  protected Icon icon;

  @XmlElement(required = false)
  protected DeploymentTier deploymentTier;

  @XmlElement(required = false)
  protected QuickDeploySoftware quickDeploySoftware;

  @XmlElement(required = false)
  protected QuickDeployApplications quickDeployApplications;

  @XmlElement(required = false)
  protected QuickDeployClient quickDeployClients;

  @XmlElement(required = false)
  protected QuickDeployOptionalComponent quickDeployOptionalComponents;

  @XmlElement(required = false)
  protected QuickDeployComponent quickDeployComponents;

  @XmlElement(required = false)
  protected ArchType archType;
  
  @XmlElement(required = false)
  protected ContainerDeployment containerDeployment;

  // The only element marked required, so schema validation fails when quickDeployProperties is
  // missing. Without validation it can still be null.
  @XmlElement(required = true)
  protected QuickDeployProperties quickDeployProperties;

  // The Java name is mediaPath, but the XML element is media_path. Both the propOrder entry and
  // the getter use the Java field name.
  @XmlElement(name = "media_path")
  protected String mediaPath;

  @XmlElement(name = "filename")
  protected String filename;

  /**
   * Gets the value of the configName property.

   * @return possible object is {@link String }
   */
  public String getConfigName() {
    return this.configName;
  }

  /**
   * Sets the value of the version property.
   *
   * @param version allowed object is {@link String }
   *
   */
  public void setVersion(String version) {
    this.version = version;
  }

  /**
   * Gets the value of the version property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getVersion() {
    return this.version;
  }

  /**
   * Sets the value of the configName property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setConfigName(String value) {
    this.configName = value;
  }

  /**
   * Gets the value of the displayName property.
   *
   * @return possible object is {@link DisplayName }
   *
   */
  public DisplayName getDisplayName() {
    return this.displayName;
  }

  /**
   * Sets the value of the displayName property.
   *
   * @param value allowed object is {@link DisplayName }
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
    return this.description;
  }

  /**
   * Sets the value of the description property.
   *
   * @param value allowed object is {@link Description }
   *
   */
  public void setDescription(Description value) {
    this.description = value;
  }

  /**
   * Gets the value of the icon property.
   *
   * @return possible object is {@link Icon }
   *
   */
  public Icon getIcon() {
    return this.icon;
  }

  /**
   * Sets the value of the icon property.
   *
   * @param value allowed object is {@link Icon }
   *
   */
  public void setIcon(Icon value) {
    this.icon = value;
  }

  /**
   * Gets the value of the deploymentTier property.
   *
   * @return possible object is {@link DeploymentTier }
   *
   */
  public DeploymentTier getDeploymentTier() {
    return this.deploymentTier;
  }

  /**
   * Gets the value of the quickDeploySoftware property.
   *
   * @return possible object is {@link QuickDeploySoftware }
   *
   */
  public QuickDeploySoftware getQuickDeploySoftware() {
    return quickDeploySoftware;
  }

  /**
   * Sets the value of the quickDeploySoftware.
   *
   * @param quickDeploySoftware allowed object is {@link QuickDeploySoftware }
   *
   */
  public void setQuickDeploySoftware(QuickDeploySoftware quickDeploySoftware) {
    this.quickDeploySoftware = quickDeploySoftware;
  }

  /**
   * Gets the value of the Applications property.
   *
   * @return possible object is {@link QuickDeployApplications}
   *
   */
  public QuickDeployApplications getQuickDeployApplications() {
    return quickDeployApplications;
  }

  /**
   * Sets the value of the Applications property.
   *
   * @param quickDeployApplications allowed object is {@link QuickDeployApplications }
   *
   */
  public void setQuickDeployApplications(QuickDeployApplications quickDeployApplications) {
    this.quickDeployApplications = quickDeployApplications;
  }

  /**
   * Gets the value of the quickDeployClients property.
   *
   * @return possible object is {@link QuickDeployClient}
   *
   */
  public QuickDeployClient getQuickDeployClients() {
    return quickDeployClients;
  }

  /**
   * Sets the value of the quickDeployClients property.
   *
   * @param quickDeployClients allowed object is {@link QuickDeployClient }
   *
   */
  public void setQuickDeployClients(QuickDeployClient quickDeployClients) {
    this.quickDeployClients = quickDeployClients;
  }

  /**
   * Gets the value of the quickDeployOptionalComponents property.
   *
   * @return possible object is {@link QuickDeployOptionalComponent}
   *
   */
  public QuickDeployOptionalComponent getQuickDeployOptionalComponents() {
    return quickDeployOptionalComponents;
  }

  /**
   * Sets the value of the quickDeployOptionalComponents property.
   *
   * @param quickDeployOptionalComponents allowed object is {@link QuickDeployOptionalComponent }
   *
   */
  public void setQuickDeployOptionalComponents(QuickDeployOptionalComponent quickDeployOptionalComponents) {
    this.quickDeployOptionalComponents = quickDeployOptionalComponents;
  }

  /**
   * Gets the value of the Arch Types.
   *
   * @return possible object is {@link ArchType}
   *
   */
  public ArchType getArchType() {
    return archType;
  }

  /**
   * Sets the value of the Arch Type.
   *
   * @param archType allowed object is {@link ArchType }
   *
   */
  public void setArchType(ArchType archType) {
    this.archType = archType;
  }
  
  /**
   * Gets the value of the Container Deployment.
   *
   * @return possible object is {@link ContainerDeployment}
   *
   */
  public ContainerDeployment getContainerDeployment() {
    return containerDeployment;
  }

  /**
   * Sets the value of the Container Deployment.
   *
   * @param containerDeployment allowed object is {@link ContainerDeployment }
   *
   */
  public void setContainerDeployment(ContainerDeployment containerDeployment) {
    this.containerDeployment = containerDeployment;
  }

  /**
   * Gets the value of the quickDeployProperties property.
   *
   * @return possible object is {@link QuickDeployProperties}
   *
   */
  public QuickDeployProperties getQuickDeployProperties() {
    return quickDeployProperties;
  }

  /**
   * Sets the value of the quickDeployProperties property.
   *
   * @param quickDeployProperties allowed object is {@link QuickDeployProperties }
   *
   */
  public void setQuickDeployProperties(QuickDeployProperties quickDeployProperties) {
    this.quickDeployProperties = quickDeployProperties;
  }

  /**
   * Gets the media path value
   *
   * @return The media path
   */
  public String getMediaPath() {
    return this.mediaPath;
  }

  /**
   * Sets the media path
   *
   * @param mediaPath The media path
   */
  public void setMediaPath(String mediaPath) {
    this.mediaPath = mediaPath;
  }

  /**
   * Gets the filename
   *
   * @return filename The filename
   */
  public String getFilename() {
    return this.filename;
  }

  /**
   * Sets the filename
   *
   * @param filename The filename
   */
  public void setFilename(String filename) {
    this.filename = filename;
  }

  // The only setter placed away from its getter. It replaces the whole DeploymentTier object.
  public void setDeploymentTier(DeploymentTier deploymentTier) {
    this.deploymentTier = deploymentTier;
  }

  /**
   * Gets the quickDeployComponents value
   *
   * @return quickDeployComponents The quickDeployComponents
   */
  public QuickDeployComponent getQuickDeployComponents() {
    return quickDeployComponents;
  }

  /**
   * Sets the quickDeployComponents
   *
   * @param quickDeployComponents The quickDeployComponents
   */
  public void setQuickDeployComponents(QuickDeployComponent quickDeployComponents) {
    this.quickDeployComponents = quickDeployComponents;
  }

  // Output prints the header "quickDeployConfig [" twice, and leaves out containerDeployment and
  // quickDeployOptionalComponents. Log parsers reading this string depend on the exact layout.
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("quickDeployConfig");
    builder.append(" ");
    builder.append("[");
    // No separator follows configName, so the next header runs directly after its value.
    builder.append("configName").append("=").append(this.configName);
    builder.append("quickDeployConfig");
    builder.append(" ");
    builder.append("[");
    builder.append("version").append("=").append(this.version);
    builder.append(", ");
    builder.append("displayName").append("=").append(this.displayName);
    builder.append(", ");
    builder.append("description").append("=").append(this.description);
    builder.append(", ");
    builder.append("icon").append("=").append(this.icon);    builder.append(", ");
    builder.append("deploymentTier").append("=").append(this.deploymentTier);
    builder.append(", ");
    builder.append("quickDeploySoftware").append("=").append(this.quickDeploySoftware);
    builder.append(", ");
    builder.append("quickDeployApplications").append("=").append(this.quickDeployApplications);
    builder.append(", ");
    builder.append("quickDeployClients").append("=").append(this.quickDeployClients);
    builder.append(", ");
    builder.append("archType").append("=").append(this.archType);
    builder.append(", ");
    builder.append("quickDeployProperties").append("=").append(this.quickDeployProperties);
    builder.append(", ");
    builder.append("quickDeployComponents").append("=").append(this.quickDeployComponents);
    builder.append(", ");
    builder.append("mediaPath").append("=").append(this.mediaPath);
    builder.append(", ");
    builder.append("filename").append("=").append(this.filename);

    builder.append("]");
    return builder.toString();
  }

}
