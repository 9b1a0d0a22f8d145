// Stand-in for the app's backend: a loopback HTTP server (JDK HttpServer + Gson) whose state is a JSON
// object loaded at start and changed by the calls the app makes.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BackendServer {
    public final JsonObject data;
    private final HttpServer server;

    private BackendServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static BackendServer start(int port, String json) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, JsonParser.parseString(json).getAsJsonObject());
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.parseInt(args[0]),
                new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        System.out.println("Backend listening on http://127.0.0.1:" + backend.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().substring(1).split("/");
        String method = ex.getRequestMethod();
        JsonElement out = null;
        int code = 200;
        synchronized (data) {
            if (method.equals("GET") && p[0].equals("pin") && p.length == 2) {
                for (JsonElement s : data.getAsJsonArray("staff")) {
                    if (s.getAsJsonObject().get("pin").getAsString().equals(p[1])) out = s;
                }
            } else if (method.equals("GET") && p[0].equals("rooms")) {
                out = data.get("rooms");
            } else if (method.equals("GET") && p[0].equals("reports") && p.length == 2 && p[1].equals("bottles")) {
                out = data.get("reports");
            } else if (method.equals("DELETE") && p[0].equals("bottles") && p.length == 2) {
                for (JsonElement r : data.getAsJsonArray("reports")) {
                    JsonArray bottles = r.getAsJsonObject().getAsJsonArray("bottles");
                    for (int i = 0; bottles != null && i < bottles.size(); i++) {
                        if (bottles.get(i).getAsJsonObject().get("id").getAsString().equals(p[1])) {
                            bottles.remove(i);
                            out = result("deleted");
                            break;
                        }
                    }
                }
            } else if (p[0].equals("medications") && p.length == 2) {
                JsonObject held = data.has("medications") ? data.getAsJsonObject("medications") : new JsonObject();
                JsonObject medication = held.getAsJsonObject(p[1]);
                if (method.equals("GET")) {
                    out = medication;
                } else if (method.equals("POST") && medication == null) {
                    code = 404;
                    out = result("failed");
                } else if (method.equals("POST")) {
                    update(medication, JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(),
                            StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("medication"));
                    out = result("success");
                }
            }
        }
        if (out == null) code = 404;
        byte[] bytes = (out == null ? "{}" : new Gson().toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * A parent's record (it names the Parent) signs the medication; a staff record becomes a new
     * entry of its medicationAdministered. Posted keys are the fields' names capitalised.
     */
    private static void update(JsonObject medication, JsonObject body) {
        boolean parent = body.has("Parent");
        JsonObject record = parent ? medication : new JsonObject();
        String[] keys = parent ? new String[]{"Parent", "ParentSignature"} : new String[]{"DateTime", "Dosage",
                "Method", "StaffName", "StaffSignature", "Witness", "WitnessSignature"};
        for (String key : keys) {
            record.add(Character.toLowerCase(key.charAt(0)) + key.substring(1), body.get(key));
        }
        if (!parent) {
            if (!medication.has("medicationAdministered")) medication.add("medicationAdministered", new JsonArray());
            medication.getAsJsonArray("medicationAdministered").add(record);
        }
    }

    private static JsonObject result(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("result", value);
        return o;
    }
}
