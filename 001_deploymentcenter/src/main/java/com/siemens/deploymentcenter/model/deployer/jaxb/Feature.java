package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java Klasse fuer anonymous complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="featureId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="displayName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="guid" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="installed" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="impactedOnResume" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="dataModelImpacted" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="impactedArtifacts" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * <feature xsi:type="pstringIn" featureId="hpsm.core.installer.feature.pstring.in.7.50.01">
 *   The response to installing hpsm.core.installer.feature.pstring.in.7.50.01 feature in stage UPGRADE
 *   is file or directory not found
 * </feature>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "feature")
public class Feature implements Serializable{
	// Changing this value breaks Java deserialization of stored Feature instances.
	private static final long serialVersionUID = 4720275254430946473L;
	
	// Holds the element's text content, such as the installer response message in the class
	// example; XmlValue requires that no other field maps to a child element.
	@XmlValue
    protected String value;
    @XmlAttribute(name = "featureId")
    protected String featureId;
    @XmlAttribute(name = "displayName")
    protected String displayName;
    // Boxed Long so that a missing id attribute stays null instead of becoming zero.
    @XmlAttribute(name = "id")
    protected Long id;
    @XmlAttribute(name = "guid")
    protected String guid;
    // Primitive boolean with default false, so a missing attribute reads as false and cannot be
    // told apart from an explicit false.
    @XmlAttribute(name = "impactedOnResume")
    protected boolean impactedOnResume = false;
    @XmlAttribute(name = "dataModelImpacted")
    protected boolean dataModelImpacted = false;
    // Same rule as the other flags: absent in XML means false.
    @XmlAttribute(name = "installed")
    protected boolean installed = false;
    // required = false is the default for attributes, so this annotation behaves the same as the
    // others.
    @XmlAttribute(name = "impactedArtifacts", required = false)
    protected String impactedArtifacts;

   
    // Returns the element text, or null for an element with no content.
    public String getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Ruft den Wert der featureId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFeatureId() {
        return featureId;
    }

    /**
     * Legt den Wert der featureId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFeatureId(String value) {
        this.featureId = value;
    }

    /**
     * Ruft den Wert der displayName-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Legt den Wert der displayName-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * Ruft den Wert der id-Eigenschaft ab.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getId() {
        return id;
    }

    /**
     * Legt den Wert der id-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setId(Long value) {
        this.id = value;
    }

    /**
     * Ruft den Wert der guid-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGuid() {
        return guid;
    }

    /**
     * Legt den Wert der guid-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGuid(String value) {
        this.guid = value;
    }

    /**
     * Ruft den Wert der impactedOnResume-Eigenschaft ab.
     * 
     */
    public boolean isImpactedOnResume() {
        return impactedOnResume;
    }

    /**
     * Legt den Wert der impactedOnResume-Eigenschaft fest.
     * 
     */
    public void setImpactedOnResume(boolean value) {
        this.impactedOnResume = value;
    }

    /**
     * Ruft den Wert der dataModelImpacted-Eigenschaft ab.
     * 
     */
    public boolean isDataModelImpacted() {
        return dataModelImpacted;
    }

    /**
     * Legt den Wert der dataModelImpacted-Eigenschaft fest.
     * 
     */
    public void setDataModelImpacted(boolean dataModelImpacted) {
        this.dataModelImpacted = dataModelImpacted;
    }

    public boolean isInstalled() {
	return installed;
    }

    public void setInstalled(boolean installed) {
	this.installed = installed;
    }

    /**
     * Ruft den Wert der impactedArtifacts-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getImpactedArtifacts() {
        return impactedArtifacts;
    }

    /**
     * Legt den Wert der impactedArtifacts-Eigenschaft fest.
     * 
     * @param impactedArtifacts
     *            allowed object is {@link String }
     * 
     */
    public void setImpactedArtifacts(String impactedArtifacts) {
        this.impactedArtifacts = impactedArtifacts;
    }

    @Override
    public String toString() {
        // The text content in value is left out of this output, so log lines show attributes only.
        StringBuilder builder = new StringBuilder();
        builder.append("Feature [featureId=");
        builder.append(featureId);
        builder.append(", displayName=");
        builder.append(displayName);
        builder.append(", id=");
        builder.append(id);
        builder.append(", guid=");
        builder.append(guid);
        builder.append(", impactedOnResume=");
        builder.append(impactedOnResume);
        builder.append(", dataModelImpacted=");
        builder.append(dataModelImpacted);
        builder.append(", installed=");
        builder.append(installed);
        builder.append(", impactedArtifacts=");
        builder.append(impactedArtifacts);
        builder.append("]");
        return builder.toString();
    }

    
}
