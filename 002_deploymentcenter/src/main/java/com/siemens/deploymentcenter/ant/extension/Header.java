package com.siemens.deploymentcenter.ant.extension;

/**
 * One header name and value of a reverse proxy criteria element.
 */
public class Header
{

    private String name;
    private String value;

    /**
     * No setters, so a header keeps its name and value once it is built.
     */
    public Header(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }
}
