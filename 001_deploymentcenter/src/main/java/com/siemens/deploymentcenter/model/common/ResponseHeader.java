/*
 * Serializable response header with a status and two lists, changed through plain accessors. The
 * getters return the live lists, so messages and validation errors can be appended in place.
 */
package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Header of a response: status ("000" is success), messages and validation errors. The lists are
 * never null on a new header.
 */
public class ResponseHeader implements Serializable {

    private static final long serialVersionUID = -1894426395307181744L;

    /**
     * Has no default, so a new header keeps a null status until setStatus is called.
     */
    private String status;
    private List<Message> messages = new ArrayList<>();
    private List<ValidationResult> validationErrors = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Message> getMessages() {
        return messages;
    }

    /**
     * Stores the given list as is, so passing null undoes the empty default and later getMessages
     * calls return null.
     */
    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public List<ValidationResult> getValidationErrors() {
        return validationErrors;
    }

    /**
     * Works the same as setMessages: a null argument makes getValidationErrors return null.
     */
    public void setValidationErrors(List<ValidationResult> validationErrors) {
        this.validationErrors = validationErrors;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ResponseHeader [status=");
        builder.append(status);
        builder.append(", messages=");
        builder.append(messages);
        builder.append(", validationErrors=");
        builder.append(validationErrors);
        builder.append("]");
        return builder.toString();
    }
}
