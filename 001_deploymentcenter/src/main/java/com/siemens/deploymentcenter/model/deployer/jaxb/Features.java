package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java Klasse fuer anonymous complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}feature" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 * <features>
 *   <feature xsi:type="pstringIn" featureId="hpsm.core.installer.feature.pstring.in.7.50.01">
 *   The response to installing hpsm.core.installer.feature.pstring.in.7.50.01 feature in stage UPGRADE
 *   is file or directory not found
 *   </feature>
 * </features>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "feature"
})
@XmlRootElement(name = "features")
public class Features implements Serializable{

	// Changing this value breaks Java deserialization of stored Features instances.
	private static final long serialVersionUID = -8413911606098856746L;
	
	// No annotation, so with FIELD access each list entry maps to a repeated feature child
	// element.
	protected List<Feature> feature;

    /**
     * Gets the value of the feature property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the feature property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getFeature().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Feature }
     * 
     * 
     */
    public List<Feature> getFeature() {
        // Lazy creation guarantees a non-null, live list; additions made through it are written
        // out on marshalling.
        if (feature == null) {
            feature = new ArrayList<Feature>();
        }
        return this.feature;
    }

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Features [feature=");
		// Guard needed because the field stays null until getFeature is called or JAXB fills it.
		if (feature != null) {
			for (Feature f : feature) {
				// Every feature, including the last, is followed by the platform line separator,
				// so the closing bracket starts a new line.
				builder.append(f + System.lineSeparator());
			}
		}
		builder.append("]");
		return builder.toString();
	}
    
}
