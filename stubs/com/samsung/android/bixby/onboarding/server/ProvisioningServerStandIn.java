// Stand-in for the assistant's provisioning and member server, which is outside: a small local HTTP
// server (start(port)) answering the calls the first-run set-up and the settings make, from what each
// request carries and the data beside it (ProvisioningServerStandIn.json: the onboarding configuration, the
// language super set, the restricted packages and the package list, the account's other devices and each
// device's settings; settings the app posts are kept while it runs).
// The app reaches it through its debug endpoint setting ("provisioning@<url>").
package com.samsung.android.bixby.onboarding.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProvisioningServerStandIn {

    private static final Pattern LAST_TIMESTAMP = Pattern.compile("(?:^|&)clientLastTimestamp=(\\d+)");
    private static final Pattern DESTINATION = Pattern.compile("(?:^|&)destination=([^&]*)");
    private static final Pattern SERVICE_ID = Pattern.compile("(?:^|&)serviceId=([^&]*)");

    private ProvisioningServerStandIn() {
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                "stubs/com/samsung/android/bixby/onboarding/server/ProvisioningServerStandIn.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // The configuration, or "not modified" when the client's copy is as new as it.
        server.createContext("/provisioning/api/v1/onboarding", exchange -> {
            JsonObject onboarding = data.getAsJsonObject("onboarding");
            Matcher last = LAST_TIMESTAMP.matcher(String.valueOf(exchange.getRequestURI().getRawQuery()));
            long clientTime = last.find() ? Long.parseLong(last.group(1)) : 0;
            JsonObject response = new JsonObject();
            response.add("result", new JsonObject());
            if (clientTime >= onboarding.get("lastUpdateTime").getAsLong()) {
                response.getAsJsonObject("result").addProperty("resultCode", "API.BXB_0005.304");
                JsonObject detail = new JsonObject();
                detail.add("lastUpdateTime", onboarding.get("lastUpdateTime"));
                detail.add("nextCallableTime", onboarding.get("nextCallableTime"));
                response.add("detail", detail);
            } else {
                response.add("detail", onboarding);
            }
            answer(exchange, 200, response.toString());
        });
        // The languages and voices the server serves, by user type (the client keeps those of its own type).
        server.createContext("/provisioning/api/v1/language/superset", exchange -> {
            JsonObject detail = new JsonObject();
            detail.add("superSet", data.get("languageSuperSet"));
            answer(exchange, 200, "{\"result\":{\"resultCode\":\"API.BXB_0000.200\"},\"detail\":" + detail + "}");
        });
        // The packages restricted, and the packages of each type (navigation, safety ...), in the asked destination.
        server.createContext("/provisioning/api/v1/restrict/package", exchange -> answer(exchange, 200,
                packages(exchange, data.getAsJsonObject("restrictPackage"), "restrictPackage")));
        server.createContext("/provisioning/api/v2/package-list", exchange -> answer(exchange, 200,
                packages(exchange, data.getAsJsonObject("packageList"), "packageList")));
        // Each device's settings, by service id; what the app posts replaces the items of the same name.
        Map<String, JsonArray> settings = new ConcurrentHashMap<>();
        data.getAsJsonObject("settings").entrySet().forEach(e -> settings.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy()));
        server.createContext("/member/api/v1/setting/", exchange -> {
            String asking = exchange.getRequestHeaders().getFirst("x-bixby-service-id");
            if (asking != null) {
                settings.computeIfAbsent(asking, id -> new JsonArray());
            }
            JsonArray list = new JsonArray();
            settings.forEach((serviceId, items) -> {
                JsonObject deviceSetting = new JsonObject();
                deviceSetting.addProperty("serviceId", serviceId);
                deviceSetting.add("setting", items);
                list.add(deviceSetting);
            });
            JsonObject detail = new JsonObject();
            detail.add("settingList", list);
            answer(exchange, 200, "{\"detail\":" + detail + "}");
        });
        server.createContext("/member/api/v2/setting/", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonObject posted = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonArray items = settings.computeIfAbsent(posted.get("serviceId").getAsString(), id -> new JsonArray());
                for (JsonElement item : posted.getAsJsonArray("setting")) {
                    String name = item.getAsJsonObject().get("name").getAsString();
                    items.asList().removeIf(old -> name.equals(old.getAsJsonObject().get("name").getAsString()));
                    items.add(item);
                }
                answer(exchange, 200, "{}");
            } else {
                Matcher serviceId = SERVICE_ID.matcher(String.valueOf(exchange.getRequestURI().getRawQuery()));
                JsonArray items = serviceId.find() ? settings.get(serviceId.group(1)) : null;
                answer(exchange, 200, "{\"detail\":{\"setting\":" + (items == null ? "[]" : items) + "}}");
            }
        });
        SetUpApi setUp = SetUpApi.addTo(server);
        // The account's devices: the one asking once it has a service id, as its headers describe it (its language
        // where they carry one), and those in the data.
        server.createContext("/member/api/v1/users/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/device-list")) {
                String asking = exchange.getRequestHeaders().getFirst("x-bixby-service-id");
                JsonArray devices = asking == null || setUp.isUnlinked(asking) ? new JsonArray()
                        : JsonParser.parseString("[{\"serviceId\":" + header(exchange, "x-bixby-service-id")
                        + ",\"deviceId\":" + header(exchange, "x-deviceid") + ",\"bixbyDeviceType\":" + header(exchange, "x-device-subtype")
                        + ",\"bixbyDeviceSubtype\":" + header(exchange, "x-device-type")
                        + "}]").getAsJsonArray();
                devices.forEach(device -> device.getAsJsonObject().addProperty("deviceName",
                        setUp.deviceName(asking, exchange.getRequestHeaders().getFirst("x-device-model-name"))));
                devices.forEach(device -> device.getAsJsonObject().add("capabilities", data.get("askingDeviceCapabilities")));
                String language = exchange.getRequestHeaders().getFirst("x-bixby-language-code");
                if (language != null) {
                    devices.forEach(device -> device.getAsJsonObject().addProperty("bixbyLocale", language));
                }
                data.getAsJsonArray("devices").forEach(device -> {
                    if (!setUp.isUnlinked(device.getAsJsonObject().get("serviceId").getAsString())) {
                        devices.add(device);
                    }
                });
                answer(exchange, 200, "{\"detail\":{\"deviceList\":" + devices + "}}");
            } else {
                setUp.userCall(exchange);
            }
        });
        QuickCommandServerStandIn.register(server);
        server.start();
        return server;
    }

    /**
     * The list's packages that hold in the request's destination (a country code, or a user type such as COMMERCIAL),
     * or "not modified" when the client's timestamp is as new as the list.
     */
    private static String packages(HttpExchange exchange, JsonObject list, String field) {
        String query = String.valueOf(exchange.getRequestURI().getRawQuery());
        Matcher last = LAST_TIMESTAMP.matcher(query);
        Matcher destination = DESTINATION.matcher(query);
        String asked = destination.find() ? destination.group(1) : "";
        JsonObject detail = new JsonObject();
        detail.add("nextCallableTime", list.get("nextCallableTime"));
        if (last.find() && Long.parseLong(last.group(1)) >= list.get("lastTimestamp").getAsLong()) {
            return "{\"result\":{\"resultCode\":\"API.BXB_0005.304\"},\"detail\":" + detail + "}";
        }
        JsonArray packages = new JsonArray();
        for (JsonElement item : list.getAsJsonArray("packages")) {
            JsonObject entry = item.getAsJsonObject().deepCopy();
            JsonElement destinations = entry.remove("destinations");
            if (destinations == null || destinations.getAsJsonArray().contains(new JsonPrimitive(asked))) {
                // The restrict list holds package names; the package list, each package with its type.
                packages.add("restrictPackage".equals(field) ? entry.get("packageName") : entry);
            }
        }
        detail.add("lastTimestamp", list.get("lastTimestamp"));
        detail.add(field, packages);
        return "{\"result\":{\"resultCode\":\"API.BXB_0000.200\"},\"detail\":" + detail + "}";
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
