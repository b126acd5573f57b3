/*
 * JAXB bean for the diagnostics root element, filled through its fields directly; its only content
 * is a set of diagnostic entries, so equal entries are kept once.
 */
package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This bean class will hold all the diagnostic details of the
 * diagnostics XML root element.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"diagnostic"})
@XmlRootElement(name = "diagnostics")
public class Diagnostics implements Serializable {

	private static final long serialVersionUID = 5663801240768755727L;
	
	protected Set<Diagnostic> diagnostic;

	
	public Set<Diagnostic> getDiagnostic() {
        // The set is created on first access, so callers can add to the returned live set even
        // when unmarshalling found no entries; toString still prints null before this.
        if (diagnostic == null) {
            diagnostic = new HashSet<Diagnostic>();
        }
        return this.diagnostic;
    }

    
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Diagnostics [diagnostic=");
		builder.append(diagnostic);
		builder.append("]");
		return builder.toString();
	}
	
}
