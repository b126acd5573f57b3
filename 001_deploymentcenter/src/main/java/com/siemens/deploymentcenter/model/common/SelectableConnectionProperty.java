package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Model to support all possible connection for the configuration element
 *
 */
public class SelectableConnectionProperty implements Serializable, Comparable<SelectableConnectionProperty> {

    /**
     * This is the serialized form's version id. Changing it makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = -42770988353820728L;
    /**
     * Holds the connection id of the connection property.
     */
    private long connectionId;
    /**
     * Holds the priority of the connection property.
     */
    private int priority;
    /**
     * Holds the connection object properties with overridden values.
     */
    private List<BOModel> connectionProperties;
    /**
     * Holds the reference of connection object type for which the connection property is added.
     */
    private BOModel referencedDeployedComponent;

    /**
     * Constructor to initialise the SelectableConnectionProperty with the referenced deployed component and initialises the connection details.
     */
    public SelectableConnectionProperty(BOModel referencedDeployedComponent, long connectionId, int priority) {
        // connectionId, priority and the referenced component are fixed here and have no setters.
        super();
        this.referencedDeployedComponent = referencedDeployedComponent;
        this.connectionId = connectionId;
        this.priority = priority;
        // Always non-null from construction. There is no setter, so connection properties are
        // added to the returned list.
        connectionProperties = new ArrayList<>();
    }

    /**
     * @return the connectionId
     */
    public long getConnectionId() {
        return connectionId;
    }

    /**
     * returns the priority of the connection property.
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Method returns the referenced connection type properties list.
     */
    public List<BOModel> getConnectionProperties() {
        return connectionProperties;
    }

    /**
     * Method returns the referenced type for this connection.
     */

    public BOModel getReferencedDeployedComponent() {
        return referencedDeployedComponent;
    }

    @Override
    public int compareTo(SelectableConnectionProperty secondObject) {
        // The operands are reversed to give descending priority. Priority 5 sorts before priority
        // 2, and equal priorities compare as 0.
        return (Integer.valueOf(secondObject.getPriority())).compareTo(Integer.valueOf(getPriority()));

    }

    @Override
    public String toString() {
        return "SelectableReferencedProperty [referencedDeployedComponent=" + referencedDeployedComponent + ", connectionId=" + connectionId + ", priority=" + priority
            + ", connectionProperties=" + connectionProperties + "]";
    }

}
