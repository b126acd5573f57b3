/*
 * JAXB bean for an artifact element: an optional deploymentActions child plus attributes for type,
 * install scope, guid, display name, description and a configureComponent flag. It is the list
 * entry of Artifacts and, like Artifacts and Component, implements ScannableComponent. The install
 * scope falls back to GLOBAL the first time it is read while unset, and the guid passes through
 * UpperCaseAdapter on both marshalling and unmarshalling.
 */
package com.siemens.deploymentcenter.model.scanner.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "deploymentActions"
})
@XmlRootElement(name = "artifact")
public class Artifact implements ScannableComponent {

    private static final long serialVersionUID = 6401141501509212715L;

    // No annotation, so it maps to a child element named deploymentActions and is null when that
    // element is absent.
    protected DeploymentActions deploymentActions;
    @XmlAttribute
    protected String artifactType;
    @XmlAttribute(name = "installScope")
    protected Scope installScope;
    @XmlAttribute
    @XmlJavaTypeAdapter(UpperCaseAdapter.class)
    protected String guid;
    @XmlAttribute
    protected String displayName;
    @XmlAttribute
    protected String desc;
    // Boxed Boolean, so an absent attribute stays null rather than false; callers must handle
    // null.
    @XmlAttribute
    protected Boolean configureComponent;

    public Boolean getConfigureComponent() {
        return configureComponent;
    }

    public void setConfigureComponent(Boolean configureComponent) {
        this.configureComponent = configureComponent;
    }

    public DeploymentActions getDeploymentActions() {
        return deploymentActions;
    }

    public void setDeploymentActions(DeploymentActions value) {
        this.deploymentActions = value;
    }


    public String getArtifactType() {
        return artifactType;
    }

    public void setArtifactType(String value) {
        this.artifactType = value;
    }

    // Writes GLOBAL into the field when it is null, so after this call the object marshals with an
    // explicit installScope attribute and toString shows that scope instead of null.
    public Scope getInstallScope() {
        if (installScope == null) {
            this.installScope = Scope.GLOBAL;
        }
        return installScope;
    }

    public void setInstallScope(Scope value) {
        this.installScope = value;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String value) {
        this.guid = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String value) {
        this.desc = value;
    }

    // Reads fields directly, so installScope prints null until getInstallScope has stored the
    // default, otherwise its value() text; null fields print as null.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Artifact [deploymentActions=");
        builder.append(deploymentActions);
        builder.append(", artifactType=");
        builder.append(artifactType);
        builder.append(", guid=");
        builder.append(guid);
        builder.append(", installScope=");
        builder.append(installScope != null ? installScope.value() : null);
        builder.append(", displayName=");
        builder.append(displayName);
        builder.append(", desc=");
        builder.append(desc);
        builder.append(", configureComponent=");
        builder.append(configureComponent);
        builder.append("]");
        return builder.toString();
    }

}
