/*
 * Stand-in for the central server: the server that the command-line tools report to and that
 * commands the target machines. It is not part of this project; this class only serves the calls
 * that the project's clients make (009's RestServiceClient for the repository tool and the
 * deployer, 008's quick-deploy client) and answers them from what it received.
 */
package com.siemens.deploymentcenter.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.siemens.deploymentcenter.model.common.BaseRequest;
import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.response.AuthenticateUserResponse;
import com.siemens.deploymentcenter.model.response.QuickDeployResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plain HTTP server on a loopback port. Usage: {@code PORT CONTEXT_ROOT USER PASSWORD FOLDER}.
 * <p>
 * Every call needs HTTP Basic credentials equal to USER and PASSWORD (401 otherwise). GET
 * {@code <context>/rest/isLoggedIn} opens a session (cookies JSESSIONID and XSRF-TOKEN); every POST
 * must carry the session cookie and the token of that session in the X-XSRF-TOKEN header (403
 * otherwise). Each request is written, in readable form, to FOLDER/requests.
 */
public class CentralServerStandIn {

    /** Service paths, below the context root. */
    private static final String LOGIN_SERVICE = "/rest/isLoggedIn";
    private static final String AUTHENTICATION_SERVICE = "/rest/authenticateUser";
    private static final String DEPLOYMENT_STATUS_SERVICE = "/rest/updateDeploymentStatus";
    private static final String SCANNER_CREATE_SERVICE = "/rest/saveApplicationDetails";
    private static final String QUICK_DEPLOY_IMPORT_SERVICE = "/rest/quickDeploy/import";
    private static final String QUICK_DEPLOY_EXPORT_SERVICE = "/rest/quickDeploy/export";

    private static final String SERIALIZED_OBJECT = "application/x-java-serialized-object";
    private static final String SESSION_COOKIE = "JSESSIONID";

    /** Serialized requests may hold only JDK classes and the project's model classes. */
    private static final ObjectInputFilter REQUEST_FILTER = ObjectInputFilter.Config
            .createFilter("java.**;com.siemens.deploymentcenter.model.**;!*");

    private final String contextRoot;
    private final String userName;
    private final String authorization;
    private final Path folder;
    private final Map<String, String> sessionTokens = new ConcurrentHashMap<>();
    private final AtomicInteger requestCount = new AtomicInteger();

    private CentralServerStandIn(String contextRoot, String userName, String password, Path folder) {
        this.contextRoot = contextRoot.startsWith("/") ? contextRoot : "/" + contextRoot;
        this.userName = userName;
        this.authorization = "Basic " + Base64.getEncoder()
                .encodeToString((userName + ":" + password).getBytes(StandardCharsets.UTF_8));
        this.folder = folder;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 5) {
            System.out.println("Usage: " + CentralServerStandIn.class.getName()
                    + " PORT CONTEXT_ROOT USER PASSWORD FOLDER");
            System.exit(1);
        }
        CentralServerStandIn standIn = new CentralServerStandIn(args[1], args[2], args[3], Paths.get(args[4]));
        Files.createDirectories(standIn.folder.resolve("requests"));
        Files.createDirectories(standIn.folder.resolve("environments"));
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", standIn::handle);
        server.start();
        System.out.println("Central server stand-in listening on http://"
                + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort()
                + standIn.contextRoot + ", keeping what it receives in " + standIn.folder.toAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String service = path.startsWith(contextRoot) ? path.substring(contextRoot.length()) : path;
        StringBuilder record = new StringBuilder(exchange.getRequestMethod()).append(' ').append(path).append('\n');
        int status;
        try {
            status = serve(exchange, service, record);
        } catch (IOException | ReflectiveOperationException | RuntimeException e) {
            record.append("failed: ").append(e).append('\n');
            status = answer(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        record.insert(0, "answered " + status + '\n');
        int number = requestCount.incrementAndGet();
        String name = String.format("%04d-%s.txt", number,
                service.isEmpty() ? "context-root" : service.substring(service.lastIndexOf('/') + 1));
        Files.write(folder.resolve("requests").resolve(name), record.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println(exchange.getRequestMethod() + " " + path + " -> " + status);
        exchange.close();
    }

    private int serve(HttpExchange exchange, String service, StringBuilder record)
            throws IOException, ReflectiveOperationException {
        if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"central server\"");
            return answer(exchange, 401, "text/plain", "Invalid credentials".getBytes(StandardCharsets.UTF_8));
        }
        if ("GET".equals(exchange.getRequestMethod()) && LOGIN_SERVICE.equals(service)) {
            String session = UUID.randomUUID().toString();
            String token = UUID.randomUUID().toString();
            sessionTokens.put(session, token);
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=" + contextRoot);
            exchange.getResponseHeaders().add("Set-Cookie", "XSRF-TOKEN=" + token + "; Path=/");
            return answer(exchange, 200, "text/plain", "true".getBytes(StandardCharsets.UTF_8));
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            return answer(exchange, 404, "text/plain", new byte[0]);
        }
        String session = cookie(exchange.getRequestHeaders().getFirst("Cookie"), SESSION_COOKIE);
        String token = session == null ? null : sessionTokens.get(session);
        if (token == null || !token.equals(exchange.getRequestHeaders().getFirst("X-XSRF-TOKEN"))) {
            return answer(exchange, 403, "text/plain", "Missing or wrong XSRF token".getBytes(StandardCharsets.UTF_8));
        }
        switch (service) {
        case AUTHENTICATION_SERVICE:
            AuthenticateUserResponse authentication = new AuthenticateUserResponse();
            authentication.setResponseCode(0);
            authentication.setResponseMessage("User '" + userName + "' authenticated");
            return answer(exchange, 200, SERIALIZED_OBJECT, serialize(authentication));
        case DEPLOYMENT_STATUS_SERVICE:
        case SCANNER_CREATE_SERVICE:
            return acknowledge(exchange, record);
        case QUICK_DEPLOY_IMPORT_SERVICE:
            return importConfiguration(exchange, record);
        case QUICK_DEPLOY_EXPORT_SERVICE:
            return exportConfiguration(exchange, record);
        default:
            return answer(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /**
     * Reads a serialized request, records it and acknowledges it with status 000.
     */
    private int acknowledge(HttpExchange exchange, StringBuilder record)
            throws IOException, ReflectiveOperationException {
        Object request;
        try (ObjectInputStream in = new ObjectInputStream(exchange.getRequestBody())) {
            in.setObjectInputFilter(REQUEST_FILTER);
            request = in.readObject();
        }
        render(request, 0, new IdentityHashMap<>(), record);
        if (!(request instanceof BaseRequest)) {
            return answer(exchange, 400, "text/plain", "Not a request".getBytes(StandardCharsets.UTF_8));
        }
        BaseResponse response = new BaseResponse();
        response.getHeader().setStatus("000");
        return answer(exchange, 200, SERIALIZED_OBJECT, serialize(response));
    }

    /**
     * Stores the uploaded quick-deploy file under its environment and answers where the scripts
     * for the machine go: the given scripts directory (or FOLDER/scripts), in a folder named by the
     * given script directory name (or the time).
     */
    private int importConfiguration(HttpExchange exchange, StringBuilder record) throws IOException {
        Map<String, byte[]> parts = readMultipart(exchange, record);
        if (!parts.containsKey("environment") || !parts.containsKey("inputFile")) {
            return answer(exchange, 400, "text/plain", "environment and inputFile are required".getBytes(StandardCharsets.UTF_8));
        }
        Files.write(environmentFile(text(parts, "environment")), parts.get("inputFile"));
        String scriptsDir = text(parts, "scriptDirectoryPath");
        String scriptDirectoryName = text(parts, "scriptDirectoryName");
        Path scripts = Paths.get(scriptsDir == null ? folder.resolve("scripts").toString() : scriptsDir,
                scriptDirectoryName == null
                        ? LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))
                        : scriptDirectoryName);
        QuickDeployResponse response = new QuickDeployResponse();
        response.getHeader().setStatus("000");
        response.setMachineName(text(parts, "machine"));
        response.setResponseBody(scripts.toString());
        return answer(exchange, 200, "application/json", new ObjectMapper().writeValueAsBytes(response));
    }

    /**
     * Answers the file last imported for the environment, or 404 with an error_messages header.
     */
    private int exportConfiguration(HttpExchange exchange, StringBuilder record) throws IOException {
        Map<String, byte[]> parts = readMultipart(exchange, record);
        Path stored = environmentFile(String.valueOf(text(parts, "environment")));
        if (!Files.isRegularFile(stored)) {
            exchange.getResponseHeaders().add("error_messages",
                    "No quick deploy configuration was imported for the environment '" + text(parts, "environment") + "'");
            return answer(exchange, 404, "text/plain", new byte[0]);
        }
        return answer(exchange, 200, "application/octet-stream", Files.readAllBytes(stored));
    }

    private Path environmentFile(String environment) {
        return folder.resolve("environments").resolve(environment.replaceAll("[^\\w.-]", "_") + ".xml");
    }

    /**
     * Splits a multipart/form-data body into its parts by name and records them (a file part by its
     * name and size).
     */
    private static Map<String, byte[]> readMultipart(HttpExchange exchange, StringBuilder record) throws IOException {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)")
                .matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        if (!boundary.find()) {
            throw new IOException("Not a multipart/form-data request");
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher partName = name.matcher(part);
            if (headerEnd < 0 || !partName.find() || partName.start() > headerEnd) {
                continue;
            }
            byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            parts.put(partName.group(1), content);
            Matcher partFile = fileName.matcher(part.substring(0, headerEnd));
            record.append(partName.group(1)).append(": ").append(partFile.find()
                    ? "file " + partFile.group(1) + " (" + content.length + " bytes)"
                    : new String(content, StandardCharsets.UTF_8)).append('\n');
        }
        return parts;
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        return value == null || value.length == 0 ? null : new String(value, StandardCharsets.UTF_8);
    }

    private static String cookie(String header, String name) {
        if (header != null) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && name.equals(pair[0])) {
                    return pair[1];
                }
            }
        }
        return null;
    }

    private static byte[] serialize(Object response) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(response);
        }
        return bytes.toByteArray();
    }

    private static int answer(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return status;
    }

    /**
     * Writes an object graph as indented text: fields of project classes one per line, JDK values as
     * text, and an object met again as a reference to its first appearance (entity graphs have back
     * references).
     */
    private static void render(Object value, int depth, Map<Object, Integer> seen, StringBuilder out)
            throws ReflectiveOperationException {
        boolean collection = value instanceof Collection || value instanceof Map
                || (value != null && value.getClass().isArray());
        if (value == null || value instanceof Enum || (!collection && value.getClass().getName().startsWith("java."))) {
            out.append(value).append('\n');
            return;
        }
        if (seen.containsKey(value)) {
            out.append("(see #").append(seen.get(value)).append(")\n");
            return;
        }
        seen.put(value, seen.size() + 1);
        String indent = "  ".repeat(depth + 1);
        out.append(value.getClass().getSimpleName()).append(" #").append(seen.get(value)).append('\n');
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(indent).append(entry.getKey()).append(": ");
                render(entry.getValue(), depth + 1, seen, out);
            }
        } else if (collection) {
            Object[] items = value instanceof Collection ? ((Collection<?>) value).toArray() : null;
            int length = items == null ? Array.getLength(value) : items.length;
            for (int i = 0; i < length; i++) {
                out.append(indent).append("- ");
                render(items == null ? Array.get(value, i) : items[i], depth + 1, seen, out);
            }
        } else {
            for (Class<?> type = value.getClass(); type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        out.append(indent).append(field.getName()).append(": ");
                        render(field.get(value), depth + 1, seen, out);
                    }
                }
            }
        }
    }
}
