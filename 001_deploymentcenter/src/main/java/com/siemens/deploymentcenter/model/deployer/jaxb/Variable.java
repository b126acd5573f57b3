/*
 * Maps the JAXB root element variable, which holds a name/value pair as the attributes varName and
 * varValue rather than as child elements. The fields are bound directly, and toString prints both
 * for logging.
 */
package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "")
@XmlRootElement (name = "variable")
public class Variable implements Serializable {

    private static final long serialVersionUID = -197784452186498178L;

    // When this field is null, the attribute is left out on marshalling. When the attribute is
    // absent in the input, the field stays null after unmarshalling.
    @XmlAttribute (name = "varName")
    protected String varName;

    @XmlAttribute (name = "varValue")
    protected String varValue;

    public Variable() {
        super();
    }

    public String getVarName() {
        return varName;
    }

    public void setVarName(final String value) {
        this.varName = value;
    }

    public String getVarValue() {
        return varValue;
    }

    public void setVarValue(final String value) {
        this.varValue = value;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Variable [varName=");
        sb.append(varName);
        sb.append(", varValue=");
        sb.append(varValue);
        sb.append("]");
        return sb.toString();
    }

}
