/*
 * Serializable validation error that pairs a title with a list of message strings; ResponseHeader
 * keeps a list of these.
 */
package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A validation error of a response: a title and its messages.
 */
public class ValidationResult implements Serializable {

    private static final long serialVersionUID = 5148733472015925860L;

    private String title;
    /**
     * Starts as an empty list, and getMessages returns the list itself, so messages can be added
     * without the setter; setMessages(null) leaves it null.
     */
    private List<String> messages = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ValidationResult [title=");
        builder.append(title);
        builder.append(", messages=");
        builder.append(messages);
        builder.append("]");
        return builder.toString();
    }
}
