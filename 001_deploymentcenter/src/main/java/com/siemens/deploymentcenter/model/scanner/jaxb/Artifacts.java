/*
 * JAXB root element artifacts that holds a list of artifact children and optional application and
 * product attributes; it implements ScannableComponent alongside Artifact and Component.
 */
package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "artifact"
})
@XmlRootElement(name = "artifacts")
public class Artifacts implements ScannableComponent {

    private static final long serialVersionUID = -8918000048264028331L;

    // Each artifact child element becomes one Artifact, in document order; null until
    // unmarshalling or the getter creates it.
    protected List<Artifact> artifact;
    @XmlAttribute
    protected String application;
    @XmlAttribute
    protected String product;

    // Returns the live list, created empty on first call; with no setter, callers change the
    // contents through this list.
    public List<Artifact> getArtifact() {
        if (artifact == null) {
            artifact = new ArrayList<Artifact>();
        }
        return this.artifact;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String value) {
        this.application = value;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String value) {
        this.product = value;
    }

    // Shows null for the list when it was never created, otherwise nests each Artifact's full
    // toString.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Artifacts [artifact=");
        builder.append(artifact);
        builder.append(", application=");
        builder.append(application);
        builder.append(", product=");
        builder.append(product);
        builder.append("]");
        return builder.toString();
    }

}
