// Stand-in for the personal data sync server, which is outside: a small local HTTP server (start(port))
// answering the upload client's sync calls. It keeps the documents each device (x-deviceid) posts to
// /api/v1/sync/data while it runs, each under a new revision (deleted ones it drops), and answers with an
// upload track id and each document's revision; /done closes the upload and /wipe (DELETE) drops the
// device's documents. The sync service reaches it through the server its start names (extras ip
// "http://localhost" and port); the app's own senders name their debug endpoint setting ("pdssSync@http://
// localhost:<port>/"), to which the client appends its fixed port and the API path, so the calls are
// answered under any path that ends in /api/v1/sync/<call>. answerDoneWith(status) makes it fail each /done
// call with that status, as a server in trouble answers 500.
package com.samsung.svoice.sync.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SyncServerStandIn {

    private final HttpServer server;
    // Each device's documents by id.
    private final Map<String, Map<String, JsonObject>> devices = new ConcurrentHashMap<>();
    private volatile int doneStatus = 200;

    private SyncServerStandIn(HttpServer server) {
        this.server = server;
    }

    public static SyncServerStandIn start(int port) throws IOException {
        SyncServerStandIn sync = new SyncServerStandIn(
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        sync.server.createContext("/", sync::handle);
        sync.server.start();
        return sync;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The documents a device has uploaded, as the server holds them now. */
    public List<JsonObject> documents(String deviceId) {
        return new ArrayList<>(devices.getOrDefault(deviceId, Map.of()).values());
    }

    public void answerDoneWith(int status) {
        doneStatus = status;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, JsonObject> documents = devices.computeIfAbsent(
                String.valueOf(exchange.getRequestHeaders().getFirst("x-deviceid")), device -> new ConcurrentHashMap<>());
        String posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject answer = new JsonObject();
        answer.addProperty("trackId", UUID.randomUUID().toString());
        if (path.endsWith("/api/v1/sync/data")) {
            JsonArray status = new JsonArray();
            for (JsonElement each : JsonParser.parseString(posted).getAsJsonObject().getAsJsonArray("docs")) {
                JsonObject document = each.getAsJsonObject();
                String id = document.get("_id").getAsString();
                JsonObject stored = documents.remove(id);
                int revision = stored == null ? 1 : Integer.parseInt(stored.get("_rev").getAsString().split("-")[0]) + 1;
                JsonObject result = new JsonObject();
                result.addProperty("id", id);
                document.addProperty("_rev", revision + "-" + Integer.toHexString(document.hashCode()));
                result.add("rev", document.get("_rev"));
                if (!document.has("_deleted")) {
                    documents.put(id, document);
                }
                status.add(result);
            }
            answer.add("status", status);
        } else if (path.endsWith("/api/v1/sync/wipe")) {
            documents.clear();
        } else if (!path.endsWith("/api/v1/sync/done")) {
            respond(exchange, 404, new JsonObject());
            return;
        } else if (doneStatus != 200) {
            respond(exchange, doneStatus, new JsonObject());
            return;
        }
        respond(exchange, 200, answer);
    }

    private static void respond(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
