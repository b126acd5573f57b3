package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * This class represents one artifact entry of the deployment task tracker (completed, failed or
 * pending), with the targets of the artifact that the entry is about.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}targets" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="artifactId" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="artifactGuid" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="artifactType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="displayName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="operationType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "targets"
})
@XmlRootElement(name = "artifact")
public class Artifact implements Serializable {

	private static final long serialVersionUID = 6654714990022864860L;

	// Carries no annotation. With FIELD access it still binds to the targets child element, the
	// only name in propOrder.
	protected Targets targets;
	// Boxed Long, so an absent attribute stays null rather than zero.
	@XmlAttribute(name = "artifactId")
	protected Long artifactId;
	@XmlAttribute(name = "artifactGuid")
	protected String artifactGuid;
	@XmlAttribute(name = "artifactType")
	protected String artifactType;
	@XmlAttribute(name = "displayName")
	protected String displayName;
	@XmlAttribute(name = "operationType")
	protected String operationType;

	/**
	 * Gets the value of the targets property.
	 * 
	 * @return possible object is {@link Targets }
	 * 
	 */
	public Targets getTargets() {
		// May return null when the targets element is absent.
		return targets;
	}

	/**
	 * Sets the value of the targets property.
	 * 
	 * @param value
	 *            allowed object is {@link Targets }
	 * 
	 */
	public void setTargets(Targets value) {
		// The targets are not part of equals or hashCode. Replacing them on an artifact held in a
		// HashSet or used as a map key does not lose it.
		this.targets = value;
	}

	/**
	 * Gets the value of the artifactId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getArtifactId() {
		// artifactId is also left out of equals and hashCode. Entries with different ids but the
		// same four key fields count as the same artifact.
		return artifactId;
	}

	/**
	 * Sets the value of the artifactId property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setArtifactId(Long value) {
		this.artifactId = value;
	}

	/**
	 * Gets the value of the artifactGuid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArtifactGuid() {
		return artifactGuid;
	}

	/**
	 * Sets the value of the artifactGuid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setArtifactGuid(String value) {
		// The guid is part of equals and hashCode, and so are the type, displayName and
		// operationType. Changing any of them on an artifact already in a hash set or map leaves
		// it under the old hash, and later lookups miss it.
		this.artifactGuid = value;
	}

	/**
	 * Gets the value of the artifactType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArtifactType() {
		return artifactType;
	}

	/**
	 * Sets the value of the artifactType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setArtifactType(String value) {
		this.artifactType = value;
	}

	/**
	 * Gets the value of the displayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Sets the value of the displayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDisplayName(String value) {
		this.displayName = value;
	}

	/**
	 * Gets the value of the operationType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOperationType() {
		return operationType;
	}

	/**
	 * Sets the value of the operationType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOperationType(String value) {
		this.operationType = value;
	}

	// Two artifacts are equal when type, guid, display name and operation type agree, the same
	// "type|guid|displayName|operationType" key the deployment tracker uses. The id and the
	// targets are not compared, so an entry read back from the tracker matches the entry built
	// for the same artifact in the current run whatever targets either one still lists.
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The instanceof test also returns false for null. It lets a subclass instance compare
		// equal to an Artifact.
		if (!(obj instanceof Artifact)) {
			return false;
		}
		Artifact other = (Artifact) obj;
		// Objects.equals treats two nulls as equal. Two entries whose four attributes are all
		// absent therefore compare equal.
		return Objects.equals(artifactType, other.artifactType) && Objects.equals(artifactGuid, other.artifactGuid)
				&& Objects.equals(displayName, other.displayName) && Objects.equals(operationType, other.operationType);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares. Adding a field to one without the other
		// breaks HashSet and HashMap lookups of tracker entries.
		return Objects.hash(artifactType, artifactGuid, displayName, operationType);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Artifact [artifactId=");
		builder.append(artifactId);
		builder.append(", artifactGuid=");
		builder.append(artifactGuid);
		builder.append(", artifactType=");
		builder.append(artifactType);
		builder.append(", displayName=");
		builder.append(displayName);
		builder.append(", operationType=");
		builder.append(operationType);
		builder.append(", targets=");
		// The full target list is printed, so one entry's log text grows with the number of
		// targets it holds.
		builder.append(targets);
		builder.append("]");
		return builder.toString();
	}
}
