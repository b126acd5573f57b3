package com.siemens.deploymentcenter.common.util;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import org.eclipse.jetty.util.security.Password;

/**
 * This class holds the common utility methods which is required to leverage Jetty API's
 */
public class DCJettyUtil {

    private static final String JETTY_LOG_ANNOUNCE = "org.eclipse.jetty.util.log.announce";

    private static DeploymentCenterLogger LOGGER;

    static {
        LOGGER = DeploymentCenterLogger.getLogger(DCJettyUtil.class.getName());
    }

    private DCJettyUtil() {
        //Declare a private constructor, so that other objects cannot access the instance of the class
    }

    /**
     * This method obfuscates the given password
     * @param password password bytes to be obfuscated
     * @return byte[] - obfuscated password byte array
     * @see org.eclipse.jetty.util.security.Password#obfuscate(String)
     */
    public static byte[] getJettyObfuscatedPassword(byte[] password) {
        final String METHOD = "getJettyObfuscatedPassword()";
        LOGGER.entry(METHOD);

        // Jetty's announce property is set to false before the call so Password does not log its
        // banner; it is set on every call and stays set for the whole JVM.
        System.setProperty(JETTY_LOG_ANNOUNCE, String.valueOf(false));
        // The input bytes are decoded and the result encoded with the platform default charset, so
        // non-ASCII passwords depend on that charset. The result is trimmed before encoding.
        byte[] obfuscatedPassword = Password.obfuscate(new String(password)).trim().getBytes();

        LOGGER.exit(METHOD, obfuscatedPassword);
        return obfuscatedPassword;
    }

}
