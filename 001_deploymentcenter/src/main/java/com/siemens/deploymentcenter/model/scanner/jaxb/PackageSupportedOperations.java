package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper element whose only content is the repeated packageSupportedOperation children, in
 * document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "packageSupportedOperation" })
@XmlRootElement(name = "packageSupportedOperations")
public class PackageSupportedOperations implements ScannableComponent {
	
	// Serial form version for Java serialization of this class.
	private static final long serialVersionUID = 3561981786774698944L;

	// Null until first access or until unmarshalling finds at least one child element.
	protected List<PackageSupportedOperation> packageSupportedOperation;

    /**
     * Gets the value of the packageSupportedOperation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the packageSupportedOperation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPackageSupportedOperation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PackageSupportedOperation }
     * 
     * 
     */
    public List<PackageSupportedOperation> getPackageSupportedOperation() {
        // Creating the list on demand means callers always get a non-null, live list; items added
        // to it are marshalled.
        if (packageSupportedOperation == null) {
            packageSupportedOperation = new ArrayList<PackageSupportedOperation>();
        }
        return this.packageSupportedOperation;
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PackageSupportedOperations [packageSupportedOperation=");
		builder.append(packageSupportedOperation);
		builder.append("]");
		return builder.toString();
	}

}
