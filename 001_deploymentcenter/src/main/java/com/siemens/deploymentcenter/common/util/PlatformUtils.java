package com.siemens.deploymentcenter.common.util;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.hibernate.Machine;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Date;

/**
 * Utility class for the platform and network details of the local host.
 */
public class PlatformUtils {

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(PlatformUtils.class.getName());

    private static final String WINDOWS_PLATFORM_32_STRING = "wntx32";

    /** Milliseconds to wait for a remote port to answer. */
    private static final int REMOTE_PORT_TIMEOUT = 5000;

    private PlatformUtils() {
    }

    /**
     * @return the operating system name of the local host, as the JVM reports it
     */
    public static String getLocalHostPlatform() {
        return System.getProperty("os.name");
    }

    public static boolean isWindows(String platform) {
        // A null platform counts as not Windows. Only the start of the name is checked, ignoring
        // case, so "Windows 10" and "Windows Server 2019" both match.
        return platform != null && platform.toLowerCase().startsWith("windows");
    }

    /**
     * @return the architecture of the local host, e.g. "amd64"
     */
    public static String getLocalHostSystemArchitecture() {
        return System.getProperty("os.arch");
    }

    /**
     * @return the platform code of the local host: wntx64 or wntx32 on Windows, lnx64 elsewhere
     */
    public static String getMappedLocalHostPlatform() {
        if (isWindows(getLocalHostPlatform())) {
            // os.arch is the architecture of the JVM, so a 32-bit JVM on 64-bit Windows reports
            // "x86" and gives wntx32. Any value containing "64", such as "amd64", gives wntx64.
            return getLocalHostSystemArchitecture().contains("64") ? DCConstants.WINDOWS_PLATFORM_64_STRING
                    : WINDOWS_PLATFORM_32_STRING;
        }
        // Every system that is not Windows maps to the 64-bit Linux code, including other
        // operating systems and 32-bit Linux.
        return DCConstants.LINUX_PLATFORM_64_STRING;
    }

    /**
     * @return the host name of the local host, or "localhost" when it cannot be resolved
     */
    public static String getLocalHostMachineName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            LOGGER.warn("Unable to resolve the local host name", e);
            return DCConstants.LOCALHOST;
        }
    }

    /**
     * @return the fully qualified domain name of the local host, or "localhost" when it cannot be
     *         resolved
     */
    public static String getFullyQualifiedDomainName() {
        try {
            return InetAddress.getLocalHost().getCanonicalHostName();
        } catch (UnknownHostException e) {
            LOGGER.warn("Unable to resolve the local host name", e);
            return DCConstants.LOCALHOST;
        }
    }

    /**
     * @return a new Machine for the local host: host name, its id, platform code, OS version and the
     *         current time as last report time
     */
    public static Machine getLocalHostDetails() {
        Machine machine = new Machine();
        machine.setHostName(getLocalHostMachineName());
        // The host name must be set before this line because the id is derived from it. The id
        // ignores case, so hosts whose names differ only in case get the same id.
        machine.setMachineId(UniqueIdGenerator.getMachineId(machine.getHostName()));
        machine.setOs(getMappedLocalHostPlatform());
        machine.setOsVersion(System.getProperty("os.version"));
        machine.setLastReportTime(new Date());
        return machine;
    }

    /**
     * @return true if the text is an integer number
     */
    public static boolean isNumber(String text) {
        try {
            // An optional leading sign is accepted. Null, empty text, decimals, surrounding spaces
            // and values outside the int range all give false.
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * @return true if the local port is free, i.e. it can be bound; false if it is in use or out of
     *         range
     */
    public static boolean isPortAvailable(int port) {
        // Port 0 binds any free port, so it always gives true. Ports outside 0 to 65535 make the
        // constructor throw IllegalArgumentException, which gives false. The port can be taken by
        // another process as soon as the socket closes.
        try (ServerSocket serverSocket = new ServerSocket(port)) {
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * @return true if something listens on the port of the given host
     */
    public static boolean isRemotePortAlive(String host, int port) {
        try (Socket socket = new Socket()) {
            // The timeout bounds only the connection attempt. The name lookup inside
            // InetSocketAddress is not bounded by it. An unresolved host, a refused connection or
            // a timeout gives false.
            socket.connect(new InetSocketAddress(host, port), REMOTE_PORT_TIMEOUT);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}
