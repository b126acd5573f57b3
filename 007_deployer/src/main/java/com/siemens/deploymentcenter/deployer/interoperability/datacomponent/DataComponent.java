package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;

import java.util.Map;

/**
 * This abstract class should be extended for handling particular datacomponent
 */
public abstract class DataComponent {
    /**
     * Implementations change the given component's properties in place and return nothing;
     * dcProperties hold this component's values and dcRefProperties hold those of referenced
     * components.
     */
    public abstract void populateAttributes(final Map<String, String> dcProperties,
                                            final Map<String, String> dcRefProperties, final Component component);
}
