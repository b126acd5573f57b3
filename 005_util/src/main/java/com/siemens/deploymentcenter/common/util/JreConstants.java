/*
 * Holds the shared literals that JreChecker uses: option names, system property keys, OS name
 * prefixes, and the stream its messages go to.
 */
package com.siemens.deploymentcenter.common.util;

import java.io.PrintStream;

public class JreConstants {
    
    public static final String WINDOWS = "windows";

    public static final String LINUX = "linux";
    
    public static final String PROPERTY_OSNAME = "os.name";
    
    /**
     * All of JreChecker's messages and stack traces go to standard output, not standard error.
     */
    public static final PrintStream OUT = System.out;
    
    public static final String VERSION = "-version";

    public static final String DATAMODEL = "-datamodel";

    public static final String MAIN = "-main";

    public static final String RT_VERSION = "java.version";

    public static final String EMPTY_STRING = "";

    public static final String OS_ARCH = "os.arch";

    /**
     * Matched as a substring against os.arch and -datamodel, but compared whole against
     * sun.arch.data.model.
     */
    public static final String BIT_64 = "64";

    public static final int ZERO_VALUE = 0;

    public static final String JAVA_BIT_PARAMS = "sun.arch.data.model";
    
    public static final String FULL_STOP = ".";
    
    private JreConstants() {
        
    }
}
