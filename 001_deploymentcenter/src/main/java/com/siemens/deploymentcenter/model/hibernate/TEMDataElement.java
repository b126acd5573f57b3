/*
 * Maps one row of tem_data_element in the deploy_center catalog to a property name, its value and
 * a target machine string, all owned by an Environment. The mapping annotations sit on the
 * getters, so the persistence provider reads and writes state through the getter and setter pairs
 * rather than the fields. Identity for equals and hashCode comes from environment, targetMachine
 * and temPropertyName together, while the generated id and the property value stay out of it.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "tem_data_element", catalog = "deploy_center")
public class TEMDataElement extends AbstractBean {

    private static final long serialVersionUID = 3934828749992198149L;

    private Long temDataElementId;
    private Environment environment;
    private String targetMachine;
    private String temPropertyValue;
    private String temPropertyName;

    public TEMDataElement() {
    }

    /**
     * Leaves environment null; since ENV_ID is mapped not-null, setEnvironment must be called
     * before the row is persisted.
     */
    public TEMDataElement(final String temPropertyValue, final String temPropertyName,
	    final String targetMachine) {
	this.temPropertyValue = temPropertyValue;
	this.temPropertyName = temPropertyName;
	this.targetMachine = targetMachine;
    }

    public TEMDataElement(final Environment environment,
	    final String temPropertyValue, final String temPropertyName,
	    final String targetMachine) {
	this.environment = environment;
	this.temPropertyValue = temPropertyValue;
	this.temPropertyName = temPropertyName;
	this.targetMachine = targetMachine;
    }

    /**
     * IDENTITY generation has the database assign the key on insert, so the id stays null on a new
     * instance until it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "TEM_DATA_ELEMENT_ID", unique = true, nullable = false)
    public Long getTemDataElementId() {
	return this.temDataElementId;
    }

    public void setTemDataElementId(final Long temDataElementId) {
	this.temDataElementId = temDataElementId;
    }

    /**
     * With lazy fetch the Environment may be a proxy that loads only on first use, which needs an
     * open session at that point.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ENV_ID", nullable = false, foreignKey = @ForeignKey(name = "fk__tem_data_element__environment__env_id"))
    public Environment getEnvironment() {
	return this.environment;
    }

    public void setEnvironment(final Environment environment) {
	this.environment = environment;
    }

    public String getTemPropertyValue() {
	return this.temPropertyValue;
    }

    public void setTemPropertyValue(final String temPropertyValue) {
	this.temPropertyValue = temPropertyValue;
    }

    public String getTemPropertyName() {
	return this.temPropertyName;
    }

    public void setTemPropertyName(final String temPropertyName) {
	this.temPropertyName = temPropertyName;
    }

    public String getTargetMachine() {
	return this.targetMachine;
    }

    public void setTargetMachine(final String targetMachine) {
	this.targetMachine = targetMachine;
    }

    /**
     * Combines the same three fields that equals compares, so equal elements hash alike; with all
     * three null the result is 31*(31*(31*1+0)+0)+0 = 29791. Changing any of them while the
     * element sits in a hash-based set leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	result = prime * result
		+ (this.environment == null ? 0 : this.environment.hashCode());
	result = prime
		* result
		+ (this.targetMachine == null ? 0 : this.targetMachine.hashCode());
	result = prime
		* result
		+ (this.temPropertyName == null ? 0 : this.temPropertyName
			.hashCode());
	return result;
    }

    /**
     * Two elements that differ only in temPropertyValue or id count as equal, so adding both to a
     * set keeps only the first.
     */
    @Override
    public boolean equals(final Object obj) {
	if (this == obj) {
	    return true;
	}
	if (obj == null) {
	    return false;
	}
	if (this.getClass() != obj.getClass()) {
	    return false;
	}
	final TEMDataElement other = (TEMDataElement) obj;
	if (this.environment == null) {
	    if (other.environment != null) {
		return false;
	    }
	} else if (!this.environment.equals(other.environment)) {
	    return false;
	}
	if (this.targetMachine == null) {
	    if (other.targetMachine != null) {
		return false;
	    }
	} else if (!this.targetMachine.equals(other.targetMachine)) {
	    return false;
	}
	if (this.temPropertyName == null) {
	    if (other.temPropertyName != null) {
		return false;
	    }
	} else if (!this.temPropertyName.equals(other.temPropertyName)) {
	    return false;
	}
	return true;
    }

    @Override
    public String toString() {
	final StringBuilder builder = new StringBuilder();
	// Environment is appended through its own toString, so logging this object reads the lazy
	// association.
	builder.append("TEMDataElement :{temDataElementId:");
	builder.append(this.temDataElementId);
	builder.append(", environment:");
	builder.append(this.environment);
	builder.append(", targetMachine:");
	builder.append(this.targetMachine);
	builder.append(", temPropertyValue:");
	builder.append(this.temPropertyValue);
	builder.append(", temPropertyName:");
	builder.append(this.temPropertyName);
	builder.append("}");
	return builder.toString();
    }

}
