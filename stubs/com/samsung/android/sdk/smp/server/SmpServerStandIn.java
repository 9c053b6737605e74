// Stand-in for the push SDK's own server, which is outside: a small local HTTP server (start(port)) holding
// the server's client configuration, the status of the marketing messages it sent and their resources, text
// and images (SmpServerStandIn.json beside it). It issues a push id and a web id to each app install that
// asks, takes each issued client's upload (answering its first-upload time and the configuration), answers a
// marketing's status once a client is issued and serves each message's resource package (a zip of its text
// and images) by name. The SDK reaches it through this machine's server setting (the system property
// smp.server_url, http://localhost:<port>), never its fixed host.
package com.samsung.android.sdk.smp.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class SmpServerStandIn {

    /** Each issued push id with the last client upload it took (empty until the first). */
    public static final Map<String, String> CLIENTS = new ConcurrentHashMap<>();

    private SmpServerStandIn() {
    }

    public static HttpServer start(int port) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                "stubs/com/samsung/android/sdk/smp/server/SmpServerStandIn.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        AtomicInteger issued = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v3/applications/", exchange -> {
            // /v3/applications/{appId}/smpid/issue, /{appId}/clients/{smpId}, /{appId}/marketings/{mid}
            String[] path = exchange.getRequestURI().getPath().split("/");
            String body = read(exchange);
            if (path.length == 6 && "smpid".equals(path[4]) && "issue".equals(path[5])) {
                // A request that names an issued push id asks for that client's web id.
                JsonObject request = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
                String smpId = request.has("smpid") && CLIENTS.containsKey(request.get("smpid").getAsString())
                        ? request.get("smpid").getAsString() : path[3] + "-" + issued.incrementAndGet();
                CLIENTS.putIfAbsent(smpId, "");
                answer(exchange, 200, "{\"smpid\":\"" + smpId + "\",\"webid\":\"web-" + smpId + "\"}");
            } else if (path.length == 6 && "clients".equals(path[4]) && CLIENTS.containsKey(path[5])) {
                CLIENTS.put(path[5], body);
                answer(exchange, 200, "{\"initsts\":" + System.currentTimeMillis() + ",\"config\":" + data.get("config") + "}");
            } else if (path.length == 6 && "marketings".equals(path[4]) && data.getAsJsonObject("marketings").has(path[5])
                    && !CLIENTS.isEmpty()) {
                // The SDK reads the server's time and the answer's valid period from one unnamed field: the
                // server's time in seconds.
                answer(exchange, 200, "{\"status\":" + data.getAsJsonObject("marketings").get(path[5]).getAsInt()
                        + ",\"\":" + System.currentTimeMillis() / 1000 + "}");
            } else {
                answer(exchange, 404, "{}");
            }
        });
        // A message's resource package: its text (txt/text.txt) and its images (img/).
        server.createContext("/res/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/res/".length());
            JsonObject resources = data.getAsJsonObject("resources");
            if (!resources.has(name)) {
                answer(exchange, 404, "{}");
                return;
            }
            JsonObject resource = resources.getAsJsonObject(name);
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry("txt/text.txt"));
                out.write(resource.get("text").toString().getBytes(StandardCharsets.UTF_8));
                for (Map.Entry<String, JsonElement> image : resource.getAsJsonObject("images").entrySet()) {
                    out.putNextEntry(new ZipEntry("img/" + image.getKey()));
                    out.write(Base64.getDecoder().decode(image.getValue().getAsString()));
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream out = exchange.getResponseBody()) {
                zip.writeTo(out);
            }
        });
        server.start();
        return server;
    }

    private static String read(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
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
