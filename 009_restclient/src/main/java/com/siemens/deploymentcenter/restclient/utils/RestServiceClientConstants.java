/*
 * Defines six string key names, each value identical to its constant's name, shared as static
 * fields; the private constructor keeps other classes from creating instances.
 */
package com.siemens.deploymentcenter.restclient.utils;

public class RestServiceClientConstants {

    private RestServiceClientConstants() {
    }

    public static final String WEB_SERVER      = "WEB_SERVER";
    public static final String SERVER_PORT     = "SERVER_PORT";
    public static final String USER_NAME       = "USER_NAME";
    public static final String HASHED_PASSWORD = "HASHED_PASSWORD";
    public static final String LOGOUT_URL      = "LOGOUT_URL";
    public static final String CONTEXT_ROOT    = "CONTEXT_ROOT";
}
