// Stand-in for the music recognition server, which is outside: a small local HTTP server (start(port))
// answering the XML queries the recognizer posts. It registers each client that asks (the users live while
// it runs) and looks a registered user's fingerprint up in the albums beside it
// (MusicRecognitionServerStandIn.json); a fingerprint it does not hold is no match.
// The app reaches it through its debug endpoint setting ("musicRecognition@<url>").
package com.samsung.android.bixby.feature.musicrecognition.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

public final class MusicRecognitionServerStandIn {

    private MusicRecognitionServerStandIn() {
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                "stubs/com/samsung/android/bixby/feature/musicrecognition/server/MusicRecognitionServerStandIn.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Registered user ids, with the client each one belongs to.
        Map<String, String> users = new ConcurrentHashMap<>();
        server.createContext("/", exchange -> {
            Element queries;
            try {
                Document request = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(exchange.getRequestBody());
                queries = request.getDocumentElement();
            } catch (Exception e) {
                answer(exchange, "<RESPONSES><RESPONSE STATUS=\"ERROR\"/></RESPONSES>");
                return;
            }
            Element query = (Element) queries.getElementsByTagName("QUERY").item(0);
            String command = query == null ? "" : query.getAttribute("CMD");
            if ("REGISTER".equals(command)) {
                String client = text(query, "CLIENT");
                String user = (users.size() + 1) + "-" + Integer.toHexString(client.hashCode());
                users.put(user, client);
                answer(exchange, "<RESPONSES><RESPONSE STATUS=\"OK\"><USER>" + user + "</USER></RESPONSE></RESPONSES>");
            } else if ("ALBUM_FINGERPRINT".equals(command) && text(queries, "CLIENT").equals(users.get(text(queries, "USER")))) {
                String fingerprint = text(query, "DATA");
                for (JsonElement album : data.getAsJsonArray("albums")) {
                    JsonObject found = album.getAsJsonObject();
                    if (fingerprint.equals(found.get("fingerprint").getAsString())) {
                        JsonObject track = found.getAsJsonObject("track");
                        answer(exchange, "<RESPONSES><RESPONSE STATUS=\"OK\"><ALBUM>"
                                + "<ARTIST>" + found.get("artist").getAsString() + "</ARTIST>"
                                + "<TITLE>" + found.get("title").getAsString() + "</TITLE>"
                                + "<URL>" + found.get("url").getAsString() + "</URL>"
                                + "<TRACK><TITLE>" + track.get("title").getAsString() + "</TITLE>"
                                + "<ARTIST>" + track.get("artist").getAsString() + "</ARTIST></TRACK>"
                                + "</ALBUM></RESPONSE></RESPONSES>");
                        return;
                    }
                }
                answer(exchange, "<RESPONSES><RESPONSE STATUS=\"NO_MATCH\"/></RESPONSES>");
            } else {
                // An unknown command, or a user this server did not register.
                answer(exchange, "<RESPONSES><RESPONSE STATUS=\"ERROR\"/></RESPONSES>");
            }
        });
        server.start();
        return server;
    }

    private static String text(Element parent, String tag) {
        org.w3c.dom.Node node = parent.getElementsByTagName(tag).item(0);
        return node == null ? "" : node.getTextContent().trim();
    }

    private static void answer(HttpExchange exchange, String xml) throws IOException {
        byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
