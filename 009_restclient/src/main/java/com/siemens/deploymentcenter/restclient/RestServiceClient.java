package com.siemens.deploymentcenter.restclient;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.common.BaseRequest;
import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.response.AuthenticateUserResponse;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;
import com.siemens.deploymentcenter.restclient.utils.RestServiceClientConstants;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client of the Deployment Center REST services. Requests and responses travel as serialized Java
 * objects; each call first logs in (HTTP Basic, then the login check) and sends the session cookie
 * and the XSRF token it got with the call.
 */
public class RestServiceClient {

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(RestServiceClient.class.getName());

    private static final String SERIALIZED_OBJECT = "application/x-java-serialized-object";

    /** A response may hold only JDK classes and the model classes. */
    private static final ObjectInputFilter RESPONSE_FILTER = ObjectInputFilter.Config
            .createFilter("java.**;com.siemens.deploymentcenter.model.**;!*");

    /** Connection settings under the RestServiceClientConstants keys; the password only as the Basic token. */
    private final Map<String, String> connectionSettings = new HashMap<>();

    /** HTTP status of the last answer, 0 before any. */
    private int lastStatus = 0;

    /**
     * The context root may come with or without its leading slash ("deploymentcenter" or
     * "/deploymentcenter").
     */
    public RestServiceClient(String host, int port, String contextRoot, String userName, char[] password) {
        connectionSettings.put(RestServiceClientConstants.WEB_SERVER, host);
        connectionSettings.put(RestServiceClientConstants.SERVER_PORT, String.valueOf(port));
        // The slash is added so that getServerUrl can append the root directly after the port.
        connectionSettings.put(RestServiceClientConstants.CONTEXT_ROOT,
                contextRoot.startsWith("/") ? contextRoot : "/" + contextRoot);
        connectionSettings.put(RestServiceClientConstants.USER_NAME, userName);
        // This is Base64 of "user:password"; for example, "u:p" becomes "dTpw".
        connectionSettings.put(RestServiceClientConstants.HASHED_PASSWORD, Base64.getEncoder()
                .encodeToString((userName + ":" + new String(password)).getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Posts the request to the service path below the context root and returns the server's
     * response; any failure (connection, HTTP status other than 200, unreadable answer) is thrown
     * with its cause.
     */
    public BaseResponse postRequest(String serviceUrl, BaseRequest request) throws DeploymentCenterRestClientException {
        final String method = "postRequest()";
        LOGGER.entry(method, serviceUrl, request);
        try {
            BaseResponse response = (BaseResponse) send(serviceUrl, request);
            LOGGER.exit(method, response);
            return response;
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new DeploymentCenterRestClientException("Request to the service '" + serviceUrl + "' of "
                    + getServerUrl() + " failed: " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * True when a server answers the URL within the time, false on any error.
     */
    public static boolean isDcServerStarted(String url, int timeoutMillis) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            // Any HTTP status counts as an answer, 404 or 500 included. getResponseCode gives -1
            // only for a reply that is not valid HTTP.
            return connection.getResponseCode() > 0;
        } catch (IOException | RuntimeException e) {
            LOGGER.debug("No server answers at " + url + ": " + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Calls the authentication service with the credentials. Response code 0 when the server
     * accepts them; otherwise the HTTP status (or -1 when no server answered) and the reason.
     */
    public AuthenticateUserResponse authenticateUser(String serviceUrl) {
        try {
            return (AuthenticateUserResponse) send(serviceUrl, null);
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            LOGGER.debug("Authentication of the user '" + connectionSettings.get(RestServiceClientConstants.USER_NAME)
                    + "' at " + getServerUrl() + " failed", e);
            AuthenticateUserResponse response = new AuthenticateUserResponse();
            // lastStatus holds the status of the failing login or call. -1 stands for no recorded
            // status.
            response.setResponseCode(lastStatus > 0 ? lastStatus : -1);
            response.setResponseMessage("Authentication of the user '"
                    + connectionSettings.get(RestServiceClientConstants.USER_NAME) + "' at " + getServerUrl()
                    + " failed: " + e.getLocalizedMessage());
            return response;
        }
    }

    /**
     * Logs in, posts the body (none when null) with the session cookie and the XSRF token, and
     * reads the answer.
     */
    private Object send(String serviceUrl, Object body) throws IOException, ClassNotFoundException {
        // Every call logs in again first, so each request costs two round trips.
        HttpURLConnection login = open(DCConstants.LOGIN_API);
        checkStatus(login);
        List<String> cookies = new ArrayList<>();
        // The token stays empty when the login sets no XSRF cookie.
        String xsrfToken = "";
        for (Map.Entry<String, List<String>> header : login.getHeaderFields().entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                for (String setCookie : header.getValue()) {
                    // "NAME=value; Path=/" -> "NAME=value"
                    String cookie = setCookie.split(";")[0].trim();
                    cookies.add(cookie);
                    if (cookie.startsWith(DCConstants.XSRF_TOKEN + "=")) {
                        // The token is the cookie value after "NAME=".
                        xsrfToken = cookie.substring(DCConstants.XSRF_TOKEN.length() + 1);
                    }
                }
            }
        }

        HttpURLConnection connection = open(serviceUrl);
        connection.setRequestMethod("POST");
        // The cookies are sent back as "a=1; b=2".
        connection.setRequestProperty("Cookie", String.join("; ", cookies));
        connection.setRequestProperty(DCConstants.X_XSRF_TOKEN, xsrfToken);
        connection.setRequestProperty("Content-Type", SERIALIZED_OBJECT);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // With a null body nothing is written, so the POST goes out empty.
            if (body != null) {
                ObjectOutputStream objectOut = new ObjectOutputStream(out);
                objectOut.writeObject(body);
                // flush moves the object stream's buffered data into out before the try block
                // closes it.
                objectOut.flush();
            }
        }
        // getResponseCode sends the request and waits for the answer.
        checkStatus(connection);
        try (ObjectInputStream in = new ObjectInputStream(connection.getInputStream())) {
            // The filter has to be in place before readObject.
            in.setObjectInputFilter(RESPONSE_FILTER);
            return in.readObject();
        }
    }

    private HttpURLConnection open(String serviceUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(getServerUrl() + serviceUrl).openConnection();
        connection.setRequestProperty("Authorization",
                "Basic " + connectionSettings.get(RestServiceClientConstants.HASHED_PASSWORD));
        connection.setRequestProperty("Accept", SERIALIZED_OBJECT);
        return connection;
    }

    private void checkStatus(HttpURLConnection connection) throws IOException {
        // This records every status, the login's included, and authenticateUser reports it.
        lastStatus = connection.getResponseCode();
        if (lastStatus != HttpURLConnection.HTTP_OK) {
            throw new IOException("The server answered " + lastStatus + " " + connection.getResponseMessage() + " to "
                    + connection.getRequestMethod() + " " + connection.getURL());
        }
    }

    private String getServerUrl() {
        return new StringBuilder(DCConstants.HTTP_PROTOCOL).append("://")
                .append(connectionSettings.get(RestServiceClientConstants.WEB_SERVER)).append(':')
                .append(connectionSettings.get(RestServiceClientConstants.SERVER_PORT))
                .append(connectionSettings.get(RestServiceClientConstants.CONTEXT_ROOT)).toString();
    }
}
