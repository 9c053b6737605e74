// Stand-in for the renderer content server, which is outside: a small local HTTP server (start(port)) serving
// the renderer page and its locale file beside it (renderer.html, renderer-locale.js). Each file is served under
// the name the app checks: its base name, the first eight hex digits of its SHA-256 and its extension. The
// manifest lists them for every device and locale. The app reaches it through its debug endpoint setting
// ("renderer@http://localhost:<port>").
package com.samsung.android.bixby.agent.renderer2.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public final class RendererServerStandIn {
    private static final Path FILES = Paths.get("stubs/com/samsung/android/bixby/agent/renderer2/server");

    private RendererServerStandIn() {
    }

    public static HttpServer start(int port) throws IOException {
        Map<String, byte[]> files = new HashMap<>();
        String index = add(files, "renderer.html");
        String locale = add(files, "renderer-locale.js");
        JsonObject device = new JsonObject();
        device.addProperty("index.html", index);
        JsonObject devices = new JsonObject();
        devices.add("default", device);
        JsonObject locales = new JsonObject();
        locales.addProperty("default", locale);
        JsonObject listed = new JsonObject();
        listed.add("devices", devices);
        listed.add("locales", locales);
        JsonObject manifest = new JsonObject();
        manifest.add("files", listed);

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.equals("manifest.json")) {
                answer(exchange, 200, manifest.toString().getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(name)) {
                answer(exchange, 200, files.get(name));
            } else {
                answer(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    /** Keeps the file under its served name (name.hash.extension) and returns that name. */
    private static String add(Map<String, byte[]> files, String fileName) throws IOException {
        byte[] content = Files.readAllBytes(FILES.resolve(fileName));
        StringBuilder hash = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("SHA-256").digest(content)) {
                hash.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        int dot = fileName.lastIndexOf('.');
        String served = fileName.substring(0, dot) + "." + hash.substring(0, 8) + fileName.substring(dot);
        files.put(served, content);
        return served;
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
