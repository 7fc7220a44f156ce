/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) with in-memory state seeded from stubs/server/data.json.
 * The app posts two form fields, "action" and "json"; each action does its work on the state
 * and answers with respCode (0 = success) and respMsg. Tests and StartApp start it in-process;
 * `java -cp ... stubserver.StubServer` runs it on its own.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    /** The port of base_url in src/main/res/values/strings.xml, where the app looks for its server. */
    public static final int PORT = basePort();
    public static final String BASE_URL = "http://localhost:" + PORT + "/";
    private static final String KEY = "stubserver.running";

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** The server's whole state: the data file as loaded, changed by the actions. */
    public final JsonObject data;
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer http;
    public LoginActions loginActions;

    private static int basePort() {
        try {
            String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"base_url\"[^>]*>http://localhost:(\\d+)/").matcher(strings);
            if (!m.find()) throw new IllegalStateException("no base_url on localhost in strings.xml");
            return Integer.parseInt(m.group(1));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Action {
        JsonObject handle(JsonObject request);
    }

    public StubServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.data", "stubs/server/data.json")), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        new LoginActions(this);
        new ContentActions(this);
        new MineActions(this);
        new ChatActions(this);
        new SettingActions(this);
        new HomeActions(this);
        new PushActions(this);
        new ProfileActions(this);
        new PatientActions(this);
        new OrderActions(this);
    }

    /** Starts a server with fresh state, stopping one that an earlier start left running. */
    public static synchronized StubServer start() throws IOException {
        Object running = System.getProperties().get(KEY);
        if (running instanceof HttpServer) ((HttpServer) running).stop(0);
        StubServer server = new StubServer();
        server.http = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        System.getProperties().put(KEY, server.http);
        return server;
    }

    public void stop() {
        http.stop(0);
        System.getProperties().remove(KEY);
    }

    public void on(String action, Action handler) {
        actions.put(action, handler);
    }

    /** Serves bytes at BASE_URL + path (pictures, downloads); returns the full URL. */
    public String putFile(String path, byte[] content) {
        files.put("/" + path, content);
        return BASE_URL + path;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        String path = exchange.getRequestURI().getPath();
        if (files.containsKey(path)) {
            body = files.get(path);
            type = "application/octet-stream";
        } else if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            Action action = actions.get(form.get("action"));
            JsonObject reply;
            if (action == null) {
                reply = fail("unknown action " + form.get("action"));
            } else {
                String json = form.get("json");
                JsonElement request = json == null || json.isEmpty() ? new JsonObject() : JsonParser.parseString(json);
                reply = action.handle(request.isJsonObject() ? request.getAsJsonObject() : new JsonObject());
            }
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(byte[] body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    public static JsonObject ok(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("respCode", 0);
        reply.addProperty("respMsg", message);
        return reply;
    }

    public static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("respCode", 1);
        reply.addProperty("respMsg", message);
        return reply;
    }

    /** A string field of a request, "" when absent. */
    public static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stub server on " + BASE_URL);
    }
}
