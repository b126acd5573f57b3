/*
 * Serializable response message with four text fields. The two- and three-argument constructors
 * fill type and code, and the three-argument one also fills the description. The key is set only
 * through setKey.
 */
package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * A message of a response: its type (e.g. "Success", "Error"), code, description and the key of the
 * item it concerns.
 */
public class Message implements Serializable {

    private static final long serialVersionUID = -3385128815262760918L;

    private String type;
    private String code;
    private String description;
    private String key;

    /**
     * Leaves all four fields null, to be filled through the setters.
     */
    public Message() {
    }

    /**
     * Description and key stay null here, so toString shows description=null and key=null.
     */
    public Message(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public Message(String type, String code, String description) {
        this.type = type;
        this.code = code;
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Prints the four fields in declaration order, with unset ones as the text null; for example,
     * new Message("Error", "E1") prints Message [type=Error, code=E1, description=null, key=null].
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Message [type=");
        builder.append(type);
        builder.append(", code=");
        builder.append(code);
        builder.append(", description=");
        builder.append(description);
        builder.append(", key=");
        builder.append(key);
        builder.append("]");
        return builder.toString();
    }
}
