package com.siemens.deploymentcenter.utils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Scanner;

/**
 * This utility class acts as a wrapper on java.lang.ProcessBuilder which will
 * create the required ProcessBuilder instance and will handle the execution and
 * return the desired response.
 * 
 */
public class ProcessBuilderUtil {

    /** Flag to include header in the response. */
    private boolean headerIncluded = true;

    /** The current process instance. */
    private Process currentProcessInstance;

    /**
     * Gets a process builder instance.
     *
     * @param commandList
     *            the command list
     * @return the process builder
     */
    public ProcessBuilder getProcessBuilder(List<String> commandList) {
        ProcessBuilder processBuilder = new ProcessBuilder();
        processBuilder.command(commandList);
        // This call only reads the setting and changes nothing, so stderr stays separate and is
        // read on its own below.
        processBuilder.redirectErrorStream();
        return processBuilder;
    }

    /**
     * This method will execute the process builder task by starting the process
     * and will return back the beautified response in {@link String} format.
     *
     * @param processBuilder
     *            the process builder required for execution
     * @return the execution in a {@link String} format.
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     * @throws InterruptedException
     *             the interrupted exception
     */
    public String executeProcess(ProcessBuilder processBuilder) throws IOException, InterruptedException {
        String responseMessage = null;
        Process process = processBuilder.start(); /* Start the respective process */
        setCurrentProcessInstance(process); /* Cache the current process instance for possible future use */
        // Output and error streams are drained while the process runs, so a full pipe buffer
        // cannot block it.
        final String[] errorResponse = new String[1];
        Thread errorReader = new Thread(() -> errorResponse[0] = getProcessResponseAsString(process.getErrorStream()));
        errorReader.start();
        responseMessage = getProcessResponseAsString(process.getInputStream()); /* Get Process Response */
        errorReader.join();
        int responseCode = process.waitFor(); /* Wait till the process is completed execution */
        // getErrorStream is never null for a started process, so ", " plus stderr is always
        // appended, even when empty.
        if (process.getErrorStream() != null) { /* Get Error Stream Response */
            responseMessage = String.join(AntTaskConstants.COMMA, responseMessage, errorResponse[0]);
        }
        if ((responseMessage != null) && (!responseMessage.trim().isEmpty())) {
            if (responseCode == 0) { /* Successful exit code */
                // A SUCCESS header is added only when the output does not already contain SUCCESS
                // in any case. Output "ok" gives "SUCCESS|ok,".
                if (!(responseMessage.toUpperCase().contains(AntTaskConstants.SUCCESS)) && isHeaderIncluded()) {
                    responseMessage = String.join(AntTaskConstants.PIPE, AntTaskConstants.SUCCESS, responseMessage); /* Add SUCCESS header */
                }
            } else { /* Non-zero exit code */
                if (isHeaderIncluded()) {
                    // Non-zero exits always get a FAILED header when headers are on, even if the
                    // output already contains FAILED.
                    responseMessage = String.join(AntTaskConstants.PIPE, AntTaskConstants.FAILED, responseMessage); /* Add Failed header */
                }
            }
        }
        return responseMessage;
    }

    /**
     * Gets the current process builder instance process id.
     *
     * @return the process id.
     * @throws NoSuchFieldException
     *             the no such field exception
     * @throws SecurityException
     *             the security exception
     * @throws IllegalArgumentException
     *             the illegal argument exception
     * @throws IllegalAccessException
     *             the illegal access exception
     */
    public int getProcessIdForCurrentProcessBuilder() throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
        // Stays 0 when the process is not a java.lang.UNIXProcess, for example on Windows or newer
        // JVMs.
        int pid = 0;
        // Throws NullPointerException if executeProcess has not run yet.
        Process process = getCurrentProcessInstance();
        if (process.getClass().getName().equals("java.lang.UNIXProcess")) {
            // Reflection into a private JDK field; may fail with IllegalAccessException or an
            // inaccessible-object error on runtimes that block this.
            Field f = process.getClass().getDeclaredField("pid");
            f.setAccessible(true);
            pid = f.getInt(process);
        }
        return pid;
    }

    /**
     * Gets the complete response from the input stream as String.
     *
     * @param inputStream
     *            the input stream
     * @return the process response as string
     */
    private String getProcessResponseAsString(InputStream inputStream) {
        // Closing the Scanner also closes the process stream.
        try (Scanner token = new Scanner(inputStream)) {
            // An empty stream gives "" instead of throwing NoSuchElementException.
            return token.useDelimiter(AntTaskConstants.READ_ALL_AT_ONCE_DELIMITER).hasNext() ? token.next() : AntTaskConstants.EMPTY_STRING;
        }
    }

    /**
     * Checks if is header included in the response or not.
     *
     * @return true, if is header included in the response, else false.
     */
    public boolean isHeaderIncluded() {
        return headerIncluded;
    }

    /**
     * Sets the flag to include or exclude header in response.
     *
     * @param headerIncluded
     *            the new header included in response
     */
    public void setHeaderIncluded(boolean headerIncluded) {
        this.headerIncluded = headerIncluded;
    }

    /**
     * Gets the current process instance.
     *
     * @return the current process instance
     */
    public Process getCurrentProcessInstance() {
        return currentProcessInstance;
    }

    /**
     * Sets the current process instance.
     *
     * @param currentProcessInstance
     *            the new current process instance
     */
    private void setCurrentProcessInstance(Process currentProcessInstance) {
        this.currentProcessInstance = currentProcessInstance;
    }

}
