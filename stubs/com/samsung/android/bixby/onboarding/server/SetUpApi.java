// Part of ProvisioningServerStandIn (the provisioning and member server, which is outside): the calls the first-run
// set-up makes for an account: endpoints, terms, registration, companion, unlink and reset. It answers each from the request and
// SetUpApi.json beside it (the countries the server serves, each with its mobile country code and terms, and the
// accounts registered before, each with its country); the registrations and consents made while it runs are kept.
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
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class SetUpApi {

    private final JsonArray countries;
    /** Each account's registration, by user id. */
    private final Map<String, JsonObject> registrations = new ConcurrentHashMap<>();
    private final AtomicInteger serviceIds = new AtomicInteger();
    /** The name each device (by service id) last registered under, and the devices unlinked. */
    private final Map<String, String> deviceNames = new ConcurrentHashMap<>();
    private final Set<String> unlinked = ConcurrentHashMap.newKeySet();

    private SetUpApi() throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                "stubs/com/samsung/android/bixby/onboarding/server/SetUpApi.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        countries = data.getAsJsonArray("countries");
        // Accounts whose service was registered before (on another device), with the country it was registered in.
        data.getAsJsonObject("registrations").entrySet().forEach(e -> registrations.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy()));
    }

    /** Adds the set-up calls to the server; the account calls under /member/api/v1/users/ come through userCall. */
    static SetUpApi addTo(HttpServer server) throws IOException {
        SetUpApi api = new SetUpApi();
        server.createContext("/provisioning/api/v3/endpoints", api::endpoints);
        server.createContext("/member/api/v3/users/", api::retrieve);
        server.createContext("/member/api/v2/users/", api::registration);
        return api;
    }

    /** The country the request asks for, else the one its mobile country code names. */
    private JsonObject country(HttpExchange exchange, String countryCode) {
        String mcc = exchange.getRequestHeaders().getFirst("x-mcc");
        for (JsonElement country : countries) {
            if (countryCode != null && countryCode.equalsIgnoreCase(country.getAsJsonObject().get("countryCode").getAsString())) {
                return country.getAsJsonObject();
            }
        }
        for (JsonElement country : countries) {
            if (country.getAsJsonObject().get("mobileCountryCode").getAsString().equals(mcc)) {
                return country.getAsJsonObject();
            }
        }
        return null;
    }

    private void endpoints(HttpExchange exchange) throws IOException {
        JsonObject country = country(exchange, null);
        JsonObject detail = new JsonObject();
        // A country the server does not serve is blocked.
        detail.addProperty("blocked", country == null);
        if (country != null) {
            detail.add("decidedCountryCode", country.get("countryCode"));
        }
        detail.add("endpointUrlList", new JsonArray());
        detail.add("bixbyEngineUrlList", new JsonArray());
        answer(exchange, 200, success(detail));
    }

    /** GET /member/api/v3/users/{userId}/retrieve: the terms of the country, and those the account agreed to. */
    private void retrieve(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonObject country = country(exchange, query.get("countryCode"));
        if (!exchange.getRequestURI().getPath().endsWith("/retrieve") || country == null) {
            answer(exchange, 404, failure("API.BXB_1004.400", "No country"));
            return;
        }
        JsonObject detail = new JsonObject();
        detail.add("decidedCountryCode", country.get("countryCode"));
        detail.add("isGDPRCountry", country.get("gdpr"));
        detail.add("latestTnc", country.get("terms"));
        JsonObject registration = registrations.get(userId(exchange));
        detail.add("userAgreedTnc", registration != null && registration.has("tncList") ? withTypes(registration.getAsJsonArray("tncList")) : new JsonArray());
        answer(exchange, 200, success(detail));
    }

    /**
     * POST /member/api/v2/users/{userId}/registration: registers the device once every mandatory term of the country
     * is agreed to, and gives its service id.
     */
    private void registration(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/registration")) {
            answer(exchange, 404, failure("API.BXB_0404.404", "Not found"));
            return;
        }
        JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject country = country(exchange, body.has("decidedCountryCode") && !body.get("decidedCountryCode").isJsonNull()
                ? body.get("decidedCountryCode").getAsString() : null);
        if (country == null) {
            answer(exchange, 400, failure("API.BXB_1004.400", "No country"));
            return;
        }
        JsonArray agreed = body.getAsJsonArray("tncList");
        for (JsonElement term : country.getAsJsonArray("terms")) {
            JsonObject tnc = term.getAsJsonObject();
            if (!tnc.get("isOptional").getAsBoolean() && !isAgreed(agreed, tnc)) {
                answer(exchange, 400, failure("API.BXB_1003.400", "Not agreed: " + tnc.get("type").getAsString()));
                return;
            }
        }
        String userId = userId(exchange);
        JsonObject registration = registrations.computeIfAbsent(userId, id -> new JsonObject());
        if (!registration.has("svcId")) {
            registration.addProperty("svcId", "svc-" + serviceIds.incrementAndGet());
            registration.addProperty("svcIdCreatedDt", System.currentTimeMillis());
        }
        registration.add("countryCode", country.get("countryCode"));
        registration.add("mobileCountryCode", country.get("mobileCountryCode"));
        registration.add("languageCode", body.get("languageCode"));
        registration.add("tncList", agreed);
        JsonObject detail = new JsonObject();
        detail.add("svcId", registration.get("svcId"));
        detail.add("svcIdCreatedDt", registration.get("svcIdCreatedDt"));
        JsonObject registered = new JsonObject();
        registered.add("countryCode", country.get("countryCode"));
        registered.add("mobileCountryCode", country.get("mobileCountryCode"));
        detail.add("registeredCountry", registered);
        answer(exchange, 200, success(detail));
    }

    /** The account calls under /member/api/v1/users/{userId}/: the country its service was registered in. */
    void userCall(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject registration = registrations.get(userId(exchange));
        if (path.endsWith("/retrieve/companion")) {
            JsonObject detail = new JsonObject();
            if (registration != null) {
                detail.add("companionCountry", registration.get("countryCode"));
                detail.add("mobileCountryCode", registration.get("mobileCountryCode"));
            }
            detail.addProperty("countryChangeAllowed", true);
            answer(exchange, 200, success(detail));
        } else if (path.endsWith("/registration/companion") && registration != null) {
            JsonObject device = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            String serviceId = exchange.getRequestHeaders().getFirst("x-bixby-service-id");
            if (serviceId != null && device.has("deviceName")) {
                deviceNames.put(serviceId, device.get("deviceName").getAsString());
            }
            answer(exchange, 200, success(new JsonObject()));
        } else if (path.endsWith("/unlink") && "DELETE".equals(exchange.getRequestMethod())) {
            unlinked.add(query(exchange).get("unlinkServiceId"));
            answer(exchange, 200, success(new JsonObject()));
        } else if (path.endsWith("/reset/url") && registration != null) {
            // Resets are taken by this same server.
            JsonObject detail = new JsonObject();
            detail.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
            answer(exchange, 200, success(detail));
        } else if (path.endsWith("/reset") && "DELETE".equals(exchange.getRequestMethod()) && registration != null) {
            // The account's service is gone: what was kept for it is dropped.
            registrations.remove(userId(exchange));
            answer(exchange, 200, success(new JsonObject()));
        } else if (path.endsWith("/tnc/optional") && registration != null) {
            // The optional consents, kept with the registration.
            registration.add("optionalTncList", JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8)).getAsJsonObject().get("optionalTncList"));
            answer(exchange, 200, success(new JsonObject()));
        } else {
            answer(exchange, 404, failure("API.BXB_0404.404", "Not found"));
        }
    }

    /** The terms an account agreed to, each with the type of the served term of its code, as the server keeps them. */
    private JsonArray withTypes(JsonArray agreed) {
        JsonArray terms = new JsonArray();
        for (JsonElement item : agreed) {
            JsonObject tnc = item.getAsJsonObject().deepCopy();
            for (JsonElement country : countries) {
                for (JsonElement term : country.getAsJsonObject().getAsJsonArray("terms")) {
                    if (term.getAsJsonObject().get("code").equals(tnc.get("code"))) {
                        tnc.add("type", term.getAsJsonObject().get("type"));
                    }
                }
            }
            terms.add(tnc);
        }
        return terms;
    }

    /** The name the device last registered under, else the given one. */
    String deviceName(String serviceId, String otherwise) {
        return deviceNames.getOrDefault(serviceId, otherwise);
    }

    boolean isUnlinked(String serviceId) {
        return unlinked.contains(serviceId);
    }

    private static boolean isAgreed(JsonArray agreed, JsonObject term) {
        if (agreed == null) {
            return false;
        }
        for (JsonElement item : agreed) {
            JsonObject tnc = item.getAsJsonObject();
            if (term.get("code").equals(tnc.get("code")) && term.get("version").equals(tnc.get("version"))
                    && "true".equals(tnc.get("isAgreed").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The user id of /member/api/vN/users/{userId}/... */
    private static String userId(HttpExchange exchange) {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        return parts.length > 5 ? parts[5] : "";
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static String success(JsonObject detail) {
        JsonObject response = new JsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("resultCode", "API.BXB_0000.200");
        response.add("result", result);
        response.add("detail", detail);
        return response.toString();
    }

    private static String failure(String code, String message) {
        JsonObject response = new JsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("resultCode", code);
        result.addProperty("resultMessage", message);
        response.add("result", result);
        return response.toString();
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
