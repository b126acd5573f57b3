package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * Base of every request sent to the server; carries the request context.
 */
public abstract class BaseRequest implements Serializable {

    private static final long serialVersionUID = 7730286149825123057L;

    /**
     * This field is null until setContext is called, since no default context is created.
     */
    private DCContext context;

    public DCContext getContext() {
        return context;
    }

    public void setContext(DCContext context) {
        this.context = context;
    }
}
