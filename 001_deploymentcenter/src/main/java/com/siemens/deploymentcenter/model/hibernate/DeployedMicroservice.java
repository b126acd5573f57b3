/*
 * Maps one row of the deploy_center.deployed_microservice table. Each row links a Microservice to
 * the DeployedComponent it was deployed under and records per-deployment details: status,
 * selection flag, instance text and software name, version and application. The JPA annotations
 * sit on the getters, so the persistence provider reads and writes state through the getter and
 * setter pairs rather than the fields. Equality and hashing come only from the two linked
 * entities, while the row key is generated by the database on insert. The copy constructor
 * duplicates every value except that key, so a caller can build a fresh row from an existing one.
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

/**
 * DeployedMicroservice
 * 
 * An entity used to represent the Deployed Microservice.
 *
 */

@Entity
@Table(name = "deployed_microservice", catalog = "deploy_center")
public class DeployedMicroservice extends AbstractBean {
    private static final long serialVersionUID = 448515646110625508L;
    /**
     * Stays null until the row is inserted, when the database assigns it through an identity
     * column.
     */
    private Long deployedMicroserviceId;
    private Microservice microservice;
    private DeployedComponent deployedComponent;
    private String deploymentStatus;
    private Boolean selected;
    /**
     * Kept as free text rather than a number and stored in the column named INSTANCE, not
     * INSTANCES.
     */
    private String instances;
    private String serviceName;
    private String softwareName;
    private String softwareVersion;
    private String application;
    
    /**
     * Initializes an instance of DelpoyedMicroservice
     */
    public DeployedMicroservice() {
    }

    /**
     * Parameterised Constructor
     * Initilizes an instance of DeployedMicroservice class with values passed as arguments
     * @param microservice - To set microservice value
     * @param deployedComponent - To set DeployedComponent value, A DeployedComponent instance to link this DeployMicroservice to.
     * @param deploymentStatus - To set deploymentStatus value
     * @param selected - To set selected value
     * @param instances - To set instances value
     * @param serviceName - To set serviceName value
     * @param softwareName - To set softwareName value
     * @param softwareVersion - To set softwareVersion value
     * @param application - To set application value
     */
    public DeployedMicroservice(Microservice microservice, DeployedComponent deployedComponent, String deploymentStatus, 
    		Boolean selected, String instances, String serviceName, String softwareName, String softwareVersion, String application) {
        // The key is left unset here. Set microservice, deployedComponent and serviceName to
        // non-null values before the row is flushed, because their columns are declared not
        // nullable.
        this.microservice = microservice;
        this.deployedComponent = deployedComponent;
        this.deploymentStatus = deploymentStatus;
        this.selected = selected;
        this.instances = instances;
        this.serviceName = serviceName;
        this.softwareName = softwareName;
        this.softwareVersion = softwareVersion;
        this.application = application;
    }
    
    /**
     * Shallow Copy Constructor
     * @param deployedMicroservice - existing instance is copied to a new instance
     */
    public DeployedMicroservice(DeployedMicroservice deployedMicroservice) {
	    // Copies references, so the copy and the source share the same Microservice and
	    // DeployedComponent objects. deployedMicroserviceId stays null, so the copy has no
	    // database identity of its own yet.
	    this.serviceName = deployedMicroservice.serviceName;
	    this.microservice = deployedMicroservice.microservice;
	    this.deployedComponent = deployedMicroservice.deployedComponent;
	    this.deploymentStatus = deployedMicroservice.deploymentStatus;
	    this.selected = deployedMicroservice.selected;
	    this.instances = deployedMicroservice.instances;
	    this.softwareName = deployedMicroservice.softwareName;
	    this.application = deployedMicroservice.application;
	    this.softwareVersion = deployedMicroservice.softwareVersion;
    }

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "DEPLOYED_MICROSERVICE_ID", unique = true, nullable = false)
    public Long getDeployedMicroserviceId() {
        return this.deployedMicroserviceId;
    }

    public void setDeployedMicroserviceId(Long deployedMicroserviceId) {
        this.deployedMicroserviceId = deployedMicroserviceId;
    }

    /**
     * With lazy fetching the Microservice need not be loaded together with this row. It is fetched
     * when first used, which needs an open persistence session at that moment.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "MICROSERVICE_ID", nullable = false, foreignKey = @ForeignKey(name = "fk__deployed_microservice__microservice_id"))
    public Microservice getMicroservice() {
        return this.microservice;
    }

    public void setMicroservice(Microservice microservice) {
        this.microservice = microservice;
    }

    @Column(name = "DEPLOYMENT_STATUS", length = 128)
    public String getDeploymentStatus() {
        return this.deploymentStatus;
    }

    public void setDeploymentStatus(String deploymentStatus) {
        this.deploymentStatus = deploymentStatus;
    }
    
    @Column(name = "INSTANCE")
    public String getInstances() {
        return this.instances;
    }

    public void setInstances(String instances) {
        this.instances = instances;
    }

    @Column(name = "SELECTED")
	public Boolean getSelected() {
		return selected;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}
    
    /**
     * Unlike the MICROSERVICE_ID mapping, this join column names no foreign key, so the provider
     * chooses the constraint name when it generates the schema.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DEPLOYED_COMPONENT", nullable = false)
    public DeployedComponent getDeployedComponent() {
        return this.deployedComponent;
    }

    public void setDeployedComponent(DeployedComponent deployedComponent) {
        this.deployedComponent = deployedComponent;
    }
    
    /**
     * Declared not nullable, so a row without a service name cannot be stored, even though the
     * linked Microservice has a service name of its own.
     */
    @Column(name = "SERVICE_NAME", nullable = false)
    public String getServiceName() {
        return this.serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
    
    @Column(name = "SOFTWARE_NAME")
    public String getSoftwareName() {
        return this.softwareName;
    }

    public void setSoftwareName(String softwareName) {
        this.softwareName = softwareName;
    }
    
    @Column(name = "SOFTWARE_VERSION")
    public String getSoftwareVersion() {
        return this.softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
    
    @Column(name = "APPLICATION")
    public String getApplication() {
        return this.application;
    }

    public void setApplication(String application) {
        this.application = application;
    }
    
    @Override
    public int hashCode() {
	    // Combines only the two linked entities, matching equals. With both links null the result
	    // is 31 * (31 * 1 + 0) + 0 = 961. Changing either link after the object is placed in a
	    // hash-based set leaves it under its old hash.
	    final int prime = 31;
	    int result = 1;
	    result = prime * result
	            + ((microservice == null) ? 0 : microservice.hashCode());
	    result = prime
	            * result
	            + ((deployedComponent == null) ? 0 : deployedComponent
	                    .hashCode());
	    return result;
    }

    @Override
    public boolean equals(Object obj) {
	    if (this == obj)
	        return true;
	    if (obj == null)
	        return false;
	    // Two instances are equal when they point to equal Microservice and DeployedComponent
	    // values, whatever their status, names, flags or database keys. A null link matches only
	    // another null link.
	    DeployedMicroservice other = (DeployedMicroservice) obj;
	    if (microservice == null) {
	        if (other.microservice != null)
	            return false;
	    } else if (!microservice.equals(other.microservice))
	        return false;
	    if (deployedComponent == null) {
	        if (other.deployedComponent != null)
	            return false;
	    } else if (!deployedComponent.equals(other.deployedComponent))
	        return false;
	    return true;
    }
    
    @Override
    public String toString() {
    	StringBuilder builder = new StringBuilder();
	    builder.append("DeployedMicroservice");
	    builder.append(" :{");
	    builder.append("deployedMicroserviceId");
	    builder.append(":");
	    // Prints null for a row that has not been inserted yet.
	    builder.append(deployedMicroserviceId);
	    builder.append(", ");
	    builder.append("microservice");
	    builder.append(":");
	    // Only the microservice's service name is printed, or null when no microservice is set.
	    // The deployed component, two lines below, is appended through its own toString.
	    builder.append(microservice == null ? null : microservice.getServiceName());
	    builder.append(", ");
	    builder.append("deployedComponent");
	    builder.append(":");
	    builder.append(deployedComponent);
	    builder.append(", ");
	    builder.append("deploymentStatus");
	    builder.append(":");
	    builder.append(deploymentStatus);
	    builder.append(", ");
	    builder.append("selected");
	    builder.append(":");
	    builder.append(selected);
	    builder.append(", ");
	    builder.append("instances");
	    builder.append(":");
	    builder.append(instances);
	    builder.append(", ");
	    builder.append("serviceName");
	    builder.append(":");
	    builder.append(serviceName);
	    builder.append(", ");
	    builder.append("softwareName");
	    builder.append(":");
	    builder.append(softwareName);
	    builder.append(", ");
	    builder.append("softwareVersion");
	    builder.append(":");
	    builder.append(softwareVersion);
	    builder.append(", ");
	    builder.append("application");
	    builder.append(":");
	    builder.append(application);
	    builder.append("}");
	    return builder.toString();
    }
}
