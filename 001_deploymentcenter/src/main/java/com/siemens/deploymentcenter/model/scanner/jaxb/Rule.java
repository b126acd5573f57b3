package com.siemens.deploymentcenter.model.scanner.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the rule element, one component identification rule of a rule set. No content or attribute
 * of it is read by the project, so none is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "rule")
public class Rule implements ScannableComponent {

    private static final long serialVersionUID = -7726325267544877694L;

    /**
     * With no bound field every rule prints the same, so RuleSet output only shows how many rules
     * were read.
     */
    @Override
    public String toString() {
        return "Rule []";
    }

}
