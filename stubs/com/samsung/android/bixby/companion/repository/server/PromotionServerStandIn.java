// Stand-in for the promotion server, which is outside (the server the provisioned server list names "SMCS"): a
// small local HTTP server (start(port)) answering the calls of the app's mobile service SDK and promotion service
// (sign-in, the notification configuration and the banners of a slot) from each request and the promotions of the
// catalogue beside it (catalogue.json). It signs a device in only with an account token, and gives banners only for a
// token it signed in. The app reaches it through the provisioned server list ("SMCS"). Catalogue addresses that
// start with "/" are this server's own.
package com.samsung.android.bixby.companion.repository.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PromotionServerStandIn {

    private static final String CATALOGUE = "stubs/com/samsung/android/bixby/companion/repository/server/catalogue.json";
    /** How long a signed-in token holds, in seconds. */
    private static final long TOKEN_SECONDS = 3600;
    /** The hours after which the app is to ask for the configuration again. */
    private static final String RECALL_HOURS = "24";

    private final JsonArray promotions;
    /** The tokens this server signed in, with their expiry in seconds. */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();

    private PromotionServerStandIn(JsonArray promotions) {
        this.promotions = promotions;
    }

    public static HttpServer start(int port) throws IOException {
        PromotionServerStandIn stand = new PromotionServerStandIn(JsonParser.parseString(Files.readString(Paths.get(CATALOGUE)))
                .getAsJsonObject().getAsJsonArray("promotions"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/contents/v1.0/users/signin", stand::signIn);
        server.createContext("/contents/v1.0/noti/notifications", stand::notifications);
        server.createContext("/contents/v1.0/cmn/banners", stand::banners);
        server.start();
        return server;
    }

    /** POST (form): signs the service device in with the account's token and gives this server's token for it. */
    private void signIn(HttpExchange exchange) throws IOException {
        Map<String, String> form;
        try (InputStream in = exchange.getRequestBody()) {
            form = query(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        if (isEmpty(form.get("saAccessToken")) || isEmpty(form.get("serviceDeviceId"))) {
            answer(exchange, 401, result("CMN2N2001", "No account token"));
            return;
        }
        long expiry = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", form.get("serviceDeviceId"));
        claims.addProperty("exp", expiry);
        String token = segment("{\"alg\":\"none\"}") + "." + segment(claims.toString()) + "." + UUID.randomUUID();
        tokens.put(token, expiry);
        JsonObject answer = result("0", "Success");
        answer.addProperty("accessToken", token);
        answer.addProperty("masterId", "mid-" + Math.abs(String.valueOf(form.get("saGuId")).hashCode()));
        answer.addProperty("deviceMasterId", "dmid-" + form.get("deviceId"));
        answer.addProperty("partnerAccessToken", UUID.randomUUID().toString());
        JsonObject keys = new JsonObject();
        keys.addProperty("push", UUID.randomUUID().toString());
        JsonArray pubKeys = new JsonArray();
        pubKeys.add(keys);
        answer.add("pubKeys", pubKeys);
        answer(exchange, 200, answer);
    }

    /**
     * GET: the configuration for the asking country (promotions served there or not) and, as slots, its promotions
     * that began after the asked time.
     */
    private void notifications(HttpExchange exchange) throws IOException {
        String country = exchange.getRequestHeaders().getFirst("x-smcs-cc2");
        long since = Long.parseLong(query(exchange.getRequestURI().getRawQuery()).getOrDefault("requestTime", "0"));
        JsonArray slots = new JsonArray();
        boolean served = false;
        for (JsonElement each : promotions) {
            JsonObject promotion = each.getAsJsonObject();
            if (promotion.get("country").getAsString().equals(country)) {
                served = true;
                if (promotion.get("startTime").getAsLong() > since) {
                    JsonObject slot = new JsonObject();
                    slot.add("id", promotion.get("id"));
                    slot.add("title", promotion.get("title"));
                    slot.addProperty("thumbnail", host(exchange) + promotion.get("imageUrl").getAsString());
                    slot.addProperty("link", link(exchange, promotion));
                    slot.addProperty("startDate", promotion.get("startTime").getAsString());
                    slot.addProperty("endDate", promotion.get("endTime").getAsString());
                    slot.addProperty("displayYN", "Y");
                    slots.add(slot);
                }
            }
        }
        JsonObject config = new JsonObject();
        config.addProperty("serviceYN", served ? "Y" : "N");
        config.addProperty("recallTime", RECALL_HOURS);
        JsonObject answer = result("0", "Success");
        answer.add("slotConfig", config);
        answer.add("slotData", slots);
        answer(exchange, 200, answer);
    }

    /** GET, with a token this server signed in: the asking country's promotions of the asked slot. */
    private void banners(HttpExchange exchange) throws IOException {
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        Long expiry = tokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (expiry == null || expiry < System.currentTimeMillis() / 1000) {
            answer(exchange, 401, result("CSIF1N1017", "Token not valid"));
            return;
        }
        String country = exchange.getRequestHeaders().getFirst("x-smcs-cc2");
        String slot = query(exchange.getRequestURI().getRawQuery()).get("slotId");
        JsonArray banners = new JsonArray();
        for (JsonElement each : promotions) {
            JsonObject promotion = each.getAsJsonObject();
            if (promotion.get("country").getAsString().equals(country) && promotion.get("slot").getAsString().equals(slot)) {
                JsonObject banner = new JsonObject();
                banner.add("id", promotion.get("id"));
                banner.add("title", promotion.get("title"));
                banner.addProperty("imgUrl", host(exchange) + promotion.get("imageUrl").getAsString());
                banner.addProperty("link", link(exchange, promotion));
                banner.addProperty("startDate", String.valueOf(promotion.get("startTime").getAsLong() * 1000));
                banner.addProperty("endDate", String.valueOf(promotion.get("endTime").getAsLong() * 1000));
                banners.add(banner);
            }
        }
        JsonObject domain = new JsonObject();
        domain.add("banners", banners);
        JsonArray list = new JsonArray();
        list.add(domain);
        JsonObject answer = result("0", "Success");
        answer.add("resultList", list);
        answer(exchange, 200, answer);
    }

    /** The app's link that opens a promotion's page on this server. */
    private static String link(HttpExchange exchange, JsonObject promotion) {
        String page = host(exchange) + promotion.get("pageUrl").getAsString() + "?promotionId=" + promotion.get("id").getAsString();
        return "bixbyvoice://com.samsung.android.bixby.agent/promotion/launch?action=each_event&url="
                + URLEncoder.encode(page, StandardCharsets.UTF_8);
    }

    private static String host(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host");
    }

    private static String segment(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static JsonObject result(String code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("resultCode", code);
        result.addProperty("resultMessage", message);
        return result;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
