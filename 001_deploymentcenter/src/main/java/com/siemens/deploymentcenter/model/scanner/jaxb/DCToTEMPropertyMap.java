/*
 * Holds a map from a String key to a list of TEMProperty entries, which callers fill through the
 * live map that getMapping returns; toString prints the same map.
 */
package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DCToTEMPropertyMap implements ScannableComponent {

    private static final long serialVersionUID = -7220602744248803263L;

    private Map<String, List<TEMProperty>> mapping = null;

    /**
     * Gets the value of the mapping property.
     *
     * @return possible object is {@link Map<String, List<TEMProperty>> }
     *
     */
    public Map<String, List<TEMProperty>> getMapping() {
        // The map is built on first access, so getMapping never returns null and later calls share
        // that one HashMap.
        if (mapping == null) {
            mapping = new HashMap<>();
        }
        return mapping;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("TEMPropertyToDCPropertyMap [mapping=");
        builder.append(mapping);
        builder.append("]");
        return builder.toString();
    }


}
