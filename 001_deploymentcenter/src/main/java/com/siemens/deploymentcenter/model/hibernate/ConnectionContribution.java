package com.siemens.deploymentcenter.model.hibernate;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * Represents the relation between a Component and another Component, referenced by name.
 * 
 */
@Entity
@Table(name = "connection_contribution", catalog = "deploy_center")
public class ConnectionContribution extends AbstractBean {
	/**
	 * Reference count used by setCardinalityValue; "*" is stored as Integer.MAX_VALUE.
	 */
	private static final long serialVersionUID = -4968235437933426632L;

	/**
	 * db surrogate ID. [mandatory]
	 */
	private Long refComponentId;
	/**
	 * Target component. [mandatory]
	 */
	private Component component;
	/**
	 * Connecting to name. [mandatory]
	 */
	private String connectingToComponent;
	/**
	 * Cardinality; either positive integer or "*".mapped to maximum integer (Integer.MAX_VALUE) [optional]
	 */
	private Integer cardinality;
	/**
	 * Connection properties.
	 */
	private Set<ConnectionProperty> connectionProperties = new HashSet<ConnectionProperty>(0);
	/**
	 * Condition.
	 */
	private Condition condition;
	/**
	 * Indicates whether this relation is modifiable after installation.
	 */
	private Boolean isModifiableAfterInstall;
	/**
	 * Indicates whether new relations can be added after installation.
	 */
	private Boolean addNewAfterInstall;
	/**
	 * To indicate the relationship object
	 */
	private String relationshipObject;

	/**
	 * Constructor.
	 */
	public ConnectionContribution() {
	}

	/**
	 * Constructor.
	 * 
	 * @param component
	 *            target component
	 * @param connectingToComponent
	 *            connecting to component
	 * @param cardinality
	 *            cardinality
	 * @param connectionProperties
	 *            connection properties
	 */
	public ConnectionContribution(Component component, String connectingToComponent,
			Integer cardinality, Set<ConnectionProperty> connectionProperties) {
		this.component = component;
		this.connectingToComponent = connectingToComponent;
		this.cardinality = cardinality;
		this.connectionProperties = connectionProperties;
	}

	/**
	 * Copy constructor for attaching the relation to another component. Each connection property
	 * is recreated pointing to this new instance. The ID, condition, install flags and
	 * relationshipObject are not copied and stay null.
	 */
	public ConnectionContribution(ConnectionContribution copyFromConnectionContribution, Component component) {
		this.component = component;
		this.connectingToComponent = copyFromConnectionContribution.connectingToComponent;
		this.cardinality = copyFromConnectionContribution.cardinality;
		// Builds a new set through Collectors.toSet. If the source properties are not loaded, this
		// reads the lazy collection and needs an open session.
		this.setConnectionProperties(copyFromConnectionContribution.getConnectionProperties().stream().map(connectionProperty -> new ConnectionProperty(connectionProperty, this)).collect(Collectors.toSet()));
	}

	/**
	 * @return refComponentId - db surrogate ID.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "REF_COMPONENT_ID", unique = true, nullable = false)
	public Long getRefComponentId() {
		return this.refComponentId;
	}

	/**
	 * @param refComponentId
	 *            db surrogate ID.
	 */
	public void setRefComponentId(Long refComponentId) {
		this.refComponentId = refComponentId;
	}

	/**
	 * @return component - Target component.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TARGET_COMPONENT", nullable = false)
	public Component getComponent() {
		return component;
	}

	/**
	 * @param component
	 *            Target component.
	 */
	public void setComponent(Component component) {
		this.component = component;
	}

	/**
	 * @return connectingToComponent - Connecting to component's name.
	 */
	@Column(name = "CONNECTING_TO_COMPONENT", nullable = false, length = 128)
	public String getConnectingToComponent() {
		return connectingToComponent;
	}

	/**
	 * @param connectingToComponent
	 *            Connecting to component's name.
	 */
	public void setConnectingToComponent(String connectingToComponent) {
		this.connectingToComponent = connectingToComponent;
	}

	/**
	 * @return isModifiableAfterInstall - Indicates whether this relation is modifiable after installation.
	 */
	@Column(name = "MODIFIABLE_AFTER_INSTALL")
	public Boolean getIsModifiableAfterInstall() {
		return isModifiableAfterInstall;
	}

	/**
	 * @param isModifiableAfterInstall
	 *            Indicates whether this relation is modifiable after installation.
	 */
	public void setIsModifiableAfterInstall(Boolean isModifiableAfterInstall) {
		this.isModifiableAfterInstall = isModifiableAfterInstall;
	}

	/**
	 * @return addNewAfterInstall - Indicates whether new relations can be added after installation.
	 */
	@Column(name = "ADD_NEW_AFTER_INSTALL")
	public Boolean getAddNewAfterInstall() {
		return addNewAfterInstall;
	}

	/**
	 * @param addNewAfterInstall
	 *            Indicates whether new relations can be added after installation.
	 */
	public void setAddNewAfterInstall(Boolean addNewAfterInstall) {
		this.addNewAfterInstall = addNewAfterInstall;
	}

	/**
	 * @return cardinality - Cardinality; either positive integer or "*".
	 */
	@Column(name = "CARDINALITY")
	public Integer getCardinality() {
		return cardinality;
	}

	/**
	 * @param cardinality
	 *            Cardinality; either positive integer or "*".
	 */
	public void setCardinality(Integer cardinality) {
		this.cardinality = cardinality;
	}

	/**
	 * Set the cardinality value from a string; either positive integer value or "*".<br>
	 * If input is not parseable and its not "*", {@code NumberFormatException} will be thrown.
	 * 
	 * @param cardinality
	 *            {@code "*"} or positive integer value.
	 * @throws NumberFormatException
	 *             to be thrown when input is not parseable.
	 */
	public void setCardinalityValue(String cardinality) {
		// "*" means unbounded, e.g. "*" gives 2147483647 and "3" gives 3. Null or any other text
		// throws NumberFormatException from Integer.valueOf; a negative or zero number is accepted
		// as given.
		if ("*".equals(cardinality)) {
			this.cardinality = Integer.MAX_VALUE;
		} else {
			this.cardinality = Integer.valueOf(cardinality);
		}
	}

	/**
	 * @return connectionProperties - Connection properties.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "connectionContribution", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<ConnectionProperty> getConnectionProperties() {
		return connectionProperties;
	}

	/**
	 * @param connectionProperties
	 *            Connection properties.
	 */
	public void setConnectionProperties(Set<ConnectionProperty> connectionProperties) {
		this.connectionProperties = connectionProperties;
	}

	/**
	 * @return Condition
	 */
	@OneToOne(fetch = FetchType.LAZY, orphanRemoval = true)
	@Cascade({CascadeType.ALL})
	public Condition getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 *            The condition to set.
	 */
	public void setCondition(Condition condition) {
		this.condition = condition;
	}

	/**
	 * @return relationshipObject - the relationship object.
	 */
	@Column(name = "RELATIONSHIP_OBJECT", nullable = true, length = 128)
	public String getRelationshipObject() {
		return relationshipObject;
	}

	public void setRelationshipObject(String relationshipObject) {
		this.relationshipObject = relationshipObject;
	}

	/**
	 * Uses only the name, while equals also compares component. Equal objects still share a hash;
	 * contributions differing only by component collide. Changing the name while the object is in
	 * a HashSet makes it impossible to find there.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((connectingToComponent == null) ? 0 : connectingToComponent.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a proxy subclass of this entity never equals a real instance.
		if (getClass() != obj.getClass())
			return false;
		ConnectionContribution other = (ConnectionContribution) obj;
		if (connectingToComponent == null) {
			if (other.connectingToComponent != null)
				return false;
		} else if (!connectingToComponent.equals(other.connectingToComponent))
			return false;

		// Two contributions are equal only when both the target name and the owning component
		// match, null matching null.
		if(this.component == null && other.component != null)
			return false;
		if(this.component != null && other.component == null)
			return false;
		if(this.component != null && other.component != null && !this.component.equals(other.component))
			return false;

		return true;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ConnectionContribution :{refComponentId:").append(refComponentId).append(", connectingToComponent:").append(connectingToComponent).append(", cardinality:").append(cardinality).append(", isModifiableAfterInstall:").append(isModifiableAfterInstall).append(", addNewAfterInstall:").append(addNewAfterInstall).append(", relationshipObject:").append(relationshipObject).append("}");
		return builder.toString();
	}
}
