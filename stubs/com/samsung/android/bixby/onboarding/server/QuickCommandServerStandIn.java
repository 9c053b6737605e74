// Stand-in for the member server's quick-command calls (an outside service), on the provisioning
// stand-in's server: register(server) adds them there. Each user's commands are kept for the life of
// the server, as they are posted; the recommended ones are the data beside it (QuickCommandServerStandIn.json).
package com.samsung.android.bixby.onboarding.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST stores the posted quick command once for each device type it names, under a new id, and
 * answers those ids; GET lists a user's commands of the asked locale (and device type, when asked);
 * DELETE removes the ids it is sent. GET .../recommendation lists the recommended commands in the
 * asked locale.
 */
public final class QuickCommandServerStandIn {

    private static final String PATH = "/member/api/v2/quickcmd/";

    /** The commands of each user, by id: {"id", "deviceType", "quickCmd"}, as the app reads them. */
    private final Map<String, Map<String, JsonObject>> users = new HashMap<>();

    private final JsonObject recommendations;

    private int lastId;

    private QuickCommandServerStandIn(JsonObject recommendations) {
        this.recommendations = recommendations;
    }

    public static void register(HttpServer server) throws IOException {
        QuickCommandServerStandIn standIn = new QuickCommandServerStandIn(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                "stubs/com/samsung/android/bixby/onboarding/server/QuickCommandServerStandIn.json")), StandardCharsets.UTF_8)).getAsJsonObject());
        server.createContext(PATH, exchange -> {
            synchronized (standIn) {
                standIn.handle(exchange);
            }
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        String user = exchange.getRequestURI().getPath().substring(PATH.length());
        if (user.endsWith("/recommendation")) {
            answer(exchange, recommended(query(exchange.getRequestURI().getRawQuery()).get("bixbyLocale")));
            return;
        }
        Map<String, JsonObject> commands = users.computeIfAbsent(user, key -> new LinkedHashMap<>());
        switch (exchange.getRequestMethod()) {
            case "POST": {
                JsonObject body = readBody(exchange);
                JsonArray ids = new JsonArray();
                for (JsonElement deviceType : body.getAsJsonArray("bixbyDeviceTypes")) {
                    JsonObject command = new JsonObject();
                    command.addProperty("id", "qc-" + ++lastId);
                    command.add("deviceType", deviceType);
                    command.add("quickCmd", body.get("quickCmd"));
                    commands.put(command.get("id").getAsString(), command);
                    ids.add(command.get("id"));
                }
                JsonObject idList = new JsonObject();
                idList.add("idList", ids);
                JsonObject detail = new JsonObject();
                detail.add("idList", idList);
                answer(exchange, detail);
                break;
            }
            case "GET": {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                JsonArray list = new JsonArray();
                for (JsonObject command : commands.values()) {
                    JsonObject quickCmd = command.getAsJsonObject("quickCmd");
                    boolean ofLocale = String.valueOf(query.get("bixbyLocale")).equals(
                            quickCmd.has("bixbyLocale") ? quickCmd.get("bixbyLocale").getAsString() : null);
                    String deviceType = query.get("bixbyDeviceType");
                    if (ofLocale && (deviceType == null || deviceType.equalsIgnoreCase(command.get("deviceType").getAsString()))) {
                        list.add(command);
                    }
                }
                JsonObject detail = new JsonObject();
                detail.add("quickCmdList", list);
                answer(exchange, detail);
                break;
            }
            case "DELETE":
                for (JsonElement id : readBody(exchange).getAsJsonArray("quickCmdIdList")) {
                    commands.remove(id.getAsString());
                }
                answer(exchange, new JsonObject());
                break;
            default:
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
        }
    }

    /** The categories, and the recommended commands with their wording in that locale only. */
    private JsonObject recommended(String bixbyLocale) {
        JsonArray quickCommands = new JsonArray();
        for (JsonElement element : recommendations.getAsJsonArray("quickCommands")) {
            JsonObject quickCommand = element.getAsJsonObject().deepCopy();
            JsonArray groups = new JsonArray();
            for (JsonElement group : quickCommand.getAsJsonArray("utteranceGroups")) {
                if (group.getAsJsonObject().get("languageCode").getAsString().equals(bixbyLocale)) {
                    groups.add(group);
                }
            }
            if (groups.size() > 0) {
                quickCommand.add("utteranceGroups", groups);
                quickCommands.add(quickCommand);
            }
        }
        JsonObject detail = new JsonObject();
        detail.add("categories", recommendations.get("categories"));
        detail.add("quickCommands", quickCommands);
        return detail;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void answer(HttpExchange exchange, JsonObject detail) throws IOException {
        JsonObject response = new JsonObject();
        response.add("detail", detail);
        byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
