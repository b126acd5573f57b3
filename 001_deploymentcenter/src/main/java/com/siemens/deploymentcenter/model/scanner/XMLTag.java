/*
 * Holds an in-memory XML element tree: each node keeps a name fixed at construction, optional
 * text, attributes keyed by name and an ordered child list. Trees are built with addAttribute and
 * addChild and read back with getAttribute and the name-filtered getChildren; nothing here parses
 * or writes XML text.
 */
package com.siemens.deploymentcenter.model.scanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A generic XML element: its name, attributes, text and child elements.
 */
public class XMLTag implements Serializable {

    private static final long serialVersionUID = -7311453630930262958L;

    private final String name;

    private String value;

    /**
     * A LinkedHashMap keeps attributes in the order first added; adding the same name again
     * replaces the value but keeps its original position.
     */
    private final Map<String, XMLAttribute> attributes = new LinkedHashMap<>();

    /**
     * Children may share a name; getChildren returns all of them.
     */
    private final List<XMLTag> children = new ArrayList<>();

    public XMLTag(String name) {
        this.name = name;
    }

    /**
     * @return the text of the element
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return the attribute, or null when the element has none of that name
     */
    public XMLAttribute getAttribute(String attributeName) {
        return attributes.get(attributeName);
    }

    public void addAttribute(String attributeName, String attributeValue) {
        attributes.put(attributeName, new XMLAttribute(attributeName, attributeValue));
    }

    /**
     * @return the direct children with the given element name, in document order
     */
    public Iterator<XMLTag> getChildren(String tagName) {
        // Filters lazily over the live list, so children added before iteration ends may show up
        // or fail the iterator; a null tagName matches nothing.
        return children.stream().filter(child -> child.name.equals(tagName)).iterator();
    }

    /**
     * Appends at the end, which keeps document order for getChildren.
     */
    public void addChild(XMLTag child) {
        children.add(child);
    }

    /**
     * Recurses through the whole subtree; for example a tag a with attribute x=1 and no children
     * prints XMLTag [name=a, attributes=[x=1], value=null, children=[]].
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XMLTag [name=");
        builder.append(name);
        builder.append(", attributes=");
        builder.append(attributes.values());
        builder.append(", value=");
        builder.append(value);
        builder.append(", children=");
        builder.append(children);
        builder.append("]");
        return builder.toString();
    }

    /**
     * An attribute of an element.
     */
    public static class XMLAttribute implements Serializable {

        private static final long serialVersionUID = 2265187342187356021L;

        private final String name;

        private final String value;

        public XMLAttribute(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Gives name=value, the form shown inside the parent's attribute list.
            return name + "=" + value;
        }
    }
}
