// Stand-in for the briefing server (the assistant's extension server), which is outside: a small local HTTP
// server (start(port)) answering the alarm briefing (/v2/briefing) and the alarm weather (/v2/celeb) calls
// from each request and the places beside it (BriefingServerStandIn.json: towns with their coordinates and
// today's weather). The weather is that of the place nearest the request's location; the briefing's sentence
// is composed from the request's alarm time, that weather and the news the app sends, and its audio is 100 ms
// of 16 kHz mono silence a word (no codec here: the app's opus decoder passes audio through).
// The app reaches it through its debug endpoint setting ("bixbyExtention@http://localhost:<port>").
package com.samsung.android.bixby.agent.briefing.server;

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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

public final class BriefingServerStandIn {

    private static final int SAMPLE_RATE = 16000;

    private final JsonObject data;

    private BriefingServerStandIn(JsonObject data) {
        this.data = data;
    }

    public static HttpServer start(int port) throws IOException {
        BriefingServerStandIn briefing = new BriefingServerStandIn(JsonParser.parseString(Files.readString(Paths.get(
                "stubs/com/samsung/android/bixby/agent/briefing/server/BriefingServerStandIn.json"))).getAsJsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", briefing::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
        JsonObject location = body.getAsJsonObject("location");
        JsonObject place = location.has("latitude")
                ? nearest(location.get("latitude").getAsDouble(), location.get("longitude").getAsDouble()) : null;
        JsonObject result = new JsonObject();
        if (place != null) {
            JsonObject weather = new JsonObject();
            weather.add("weatherCode", place.get("weatherCode"));
            weather.addProperty("isDayTime", isDayTime(body));
            result.add("weatherInfo", weather);
        }
        if (path.equals("/v2/briefing")) {
            result.add("ttsInfo", speech(sentence(body, place)));
        } else if (!path.equals("/v2/celeb")) {
            answer(exchange, 404, new JsonObject());
            return;
        }
        JsonObject response = new JsonObject();
        response.addProperty("resultCode", "SUCCESS");
        response.add("resultData", result);
        answer(exchange, 200, response);
    }

    private JsonObject nearest(double latitude, double longitude) {
        JsonObject nearest = null;
        double shortest = Double.MAX_VALUE;
        for (JsonElement each : data.getAsJsonArray("places")) {
            JsonObject place = each.getAsJsonObject();
            double distance = Math.hypot(place.get("latitude").getAsDouble() - latitude,
                    place.get("longitude").getAsDouble() - longitude);
            if (distance < shortest) {
                shortest = distance;
                nearest = place;
            }
        }
        return nearest;
    }

    // Day from six to six by the request's local time ("yyyy-MM-dd HH:mm:ss.SSS XXX").
    private static boolean isDayTime(JsonObject body) {
        JsonObject time = body.getAsJsonObject("time");
        int hour = time == null ? 12 : Integer.parseInt(time.get("localTime").getAsString().substring(11, 13));
        return hour >= 6 && hour < 18;
    }

    private static String sentence(JsonObject body, JsonObject place) {
        StringBuilder text = new StringBuilder("Good morning.");
        JsonObject time = body.getAsJsonObject("time");
        if (time != null && time.has("alarmTime")) {
            text.append(" It's ").append(time.get("alarmTime").getAsString()).append('.');
        }
        if (place != null) {
            text.append(" In ").append(place.get("name").getAsString()).append(" it is ")
                    .append(place.get("weather").getAsString()).append(" and ").append(place.get("temperature").getAsInt())
                    .append(" degrees, with a high of ").append(place.get("high").getAsInt())
                    .append(" and a low of ").append(place.get("low").getAsInt()).append('.');
        }
        JsonObject contents = body.getAsJsonObject("contents");
        if (contents != null && contents.has("news")) {
            text.append(" In the news: ").append(contents.get("news").getAsString());
        }
        return text.toString();
    }

    private static JsonObject speech(String sentence) {
        byte[] audio = new byte[sentence.split("\\s+").length * SAMPLE_RATE / 10 * 2];
        JsonObject tts = new JsonObject();
        tts.addProperty("sentence", sentence);
        tts.addProperty("audioData", Base64.getEncoder().encodeToString(audio));
        tts.addProperty("sampleRate", SAMPLE_RATE);
        tts.addProperty("channel", "MONO");
        return tts;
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
