package com.siemens.deploymentcenter.common.util;

import com.siemens.deploymentcenter.model.hibernate.ConnectionProperty;
import com.siemens.deploymentcenter.model.hibernate.DeployedComponent;

/**
 * Utility class for checks on deployed components.
 */
public class ComponentUtils {

    private ComponentUtils() {
    }

    /**
     * A connection to the referenced component qualifies when one of its active properties is named
     * as the connection's unique instance identifier attribute and holds the expected value.
     *
     * @param referencedComponent the deployed component the connection points to
     * @param connectionProperty  the connection property naming attribute and value
     * @return true if the referenced component holds the attribute with that value
     */
    public static boolean isConnectionCriteriaMet(DeployedComponent referencedComponent,
            ConnectionProperty connectionProperty) {
        // Properties without a component property are skipped, and an empty list gives false. The
        // connection's attribute name and value are the receivers of equals, so either being null
        // can throw NullPointerException. A null property value never matches.
        return referencedComponent.getActiveDeployedCompProperties().stream()
                .filter(property -> property.getComponentProperty() != null && connectionProperty
                        .getUniqueInstanceIdentifierAttribute().equals(property.getComponentProperty().getName()))
                .anyMatch(property -> connectionProperty.getUniqueInstanceIdentifierAttributeValue()
                        .equals(property.getPropertyValue()));
    }
}
