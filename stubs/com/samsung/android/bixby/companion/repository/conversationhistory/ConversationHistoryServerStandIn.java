// Stand-in for the assistant's conversation-history server, which is outside: a small local HTTP server
// (start(port)) holding the account's past requests (ConversationHistoryServerStandIn.json beside it),
// answering the history screen's page requests from them and deleting those the app asks it to delete.
// The app reaches it through its debug endpoint setting ("conversationHistory@<url>").
package com.samsung.android.bixby.companion.repository.conversationhistory;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ConversationHistoryServerStandIn {

    private ConversationHistoryServerStandIn() {
    }

    public static HttpServer start(int port) throws IOException {
        JsonArray histories = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                "stubs/com/samsung/android/bixby/companion/repository/conversationhistory/ConversationHistoryServerStandIn.json")),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("histories");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A page: the service's (or the listed services') requests older than startTimeOffset (and, when
        // set, newer than endTimeOffset), newest first, at most count of them.
        server.createContext("/conversation/v1/histories", exchange -> {
            String svcId = null;
            Set<String> filter = new HashSet<>();
            long start = Long.MAX_VALUE;
            long end = 0;
            int count = Integer.MAX_VALUE;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                switch (name) {
                    case "svcId": svcId = value; break;
                    case "filterSvcId": filter.add(value); break;
                    case "startTimeOffset": start = Long.parseLong(value); break;
                    case "endTimeOffset": end = Long.parseLong(value); break;
                    case "count": count = Integer.parseInt(value); break;
                    default: break;
                }
            }
            List<JsonObject> page = new ArrayList<>();
            synchronized (histories) {
                for (JsonElement element : histories) {
                    JsonObject history = element.getAsJsonObject();
                    long ts = history.get("ts").getAsLong();
                    String owner = history.get("svcId").getAsString();
                    boolean ownersMatch = svcId != null ? svcId.equals(owner) : filter.contains(owner);
                    if (ownersMatch && ts < start && (end <= 0 || ts > end)) {
                        page.add(history);
                    }
                }
            }
            page.sort(Comparator.comparingLong((JsonObject history) -> history.get("ts").getAsLong()).reversed());
            JsonArray answer = new JsonArray();
            page.stream().limit(count).forEach(answer::add);
            JsonObject detail = new JsonObject();
            detail.add("histories", answer);
            answer(exchange, "{\"result\":{\"resultCode\":\"API.BCH_0000.200\"},\"detail\":" + detail + "}");
        });
        // Deletes the service's requests at the listed times, or all of them.
        server.createContext("/conversation/v1/history/delete", exchange -> {
            JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            String svcId = body.has("svcId") && !body.get("svcId").isJsonNull() ? body.get("svcId").getAsString() : null;
            boolean all = body.has("deleteAll") && body.get("deleteAll").getAsBoolean();
            Set<Long> times = new HashSet<>();
            if (body.has("delTsList") && body.get("delTsList").isJsonArray()) {
                body.getAsJsonArray("delTsList").forEach(ts -> times.add(ts.getAsLong()));
            }
            synchronized (histories) {
                histories.asList().removeIf(element -> {
                    JsonObject history = element.getAsJsonObject();
                    return (svcId == null || svcId.equals(history.get("svcId").getAsString()))
                            && (all || times.contains(history.get("ts").getAsLong()));
                });
            }
            answer(exchange, "{\"result\":{\"resultCode\":\"API.BCH_0000.200\"}}");
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
