package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**

 * 
 * <p>
 * Java class for tableProperties complex type. The following schema fragment
 * specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * <complexType name="tableProperties">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="key" maxOccurs="unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 

 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "key" })
@XmlRootElement(name = "tableProperties")
public class TableProperties implements Serializable {
    // Changing the list's element type without updating this value can break deserialization of
    // older serialized instances.
    private static final long serialVersionUID = 6090677370777306730L;

    // At least one key element is expected by the schema, but an empty or null list is still held
    // and printed without error.
    @XmlElement(required = true)
    protected List<Key> key;

    /**
     * Gets the value of the key property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the key property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getKey().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Key }
     */
    public List<Key> getKey() {
        // Created on first access, so a missing list from unmarshalling and a list never touched
        // both become empty rather than null here.
        if (key == null) {
            key = new ArrayList<Key>();
        }
        return this.key;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The output label is the field name only, with no class name, unlike the other toString
        // methods.
        builder.append("key [");
        // Printing the field directly avoids creating the list; a never-accessed list prints as
        // "null".
        builder.append(key + "]");
        return builder.toString();

    }

}
