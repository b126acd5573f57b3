package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element of the component identification rules file of a kit.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "rule" })
@XmlRootElement(name = "ruleSet")
public class RuleSet implements Serializable {

    private static final long serialVersionUID = 890384924822515221L;

    // An empty list is never returned here, so callers must check for null before iterating; the
    // bindings test pins this for <ruleSet/>.
    protected List<Rule> rule;

    // Not created on demand: null when the file has no rule element.
    public List<Rule> getRule() {
        return rule;
    }

    @Override
    public String toString() {
        return "RuleSet [rule=" + rule + "]";
    }

}
