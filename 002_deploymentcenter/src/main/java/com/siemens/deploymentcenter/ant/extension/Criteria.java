package com.siemens.deploymentcenter.ant.extension;

import java.util.ArrayList;
import java.util.List;

/**
 * One criteria element of the reverse proxy configuration: an optional form action and its headers.
 */
public class Criteria
{

    /**
     * May stay null, since the form action is optional.
     */
    private String formaction;
    /**
     * Never null. With no setter, callers add headers to the returned list.
     */
    private List<Header> headers = new ArrayList<>();

    public String getFormaction()
    {
        return formaction;
    }

    public void setFormaction(String formaction)
    {
        this.formaction = formaction;
    }

    public List<Header> getHeaders()
    {
        return headers;
    }
}
