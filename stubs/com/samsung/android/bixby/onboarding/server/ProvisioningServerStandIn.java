// Stand-in for the assistant's provisioning and member server, which is outside: a small local HTTP
// server (start(port)) answering the calls the first-run set-up and the settings make, from what each
// request carries. The app reaches it through its debug endpoint setting ("provisioning@<url>").
package com.samsung.android.bixby.onboarding.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProvisioningServerStandIn {

    private static final Pattern LAST_TIMESTAMP = Pattern.compile("(?:^|&)clientLastTimestamp=(\\d+)");

    private ProvisioningServerStandIn() {
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // This server holds no configuration newer than the client's: "not modified" since the time it sends.
        server.createContext("/provisioning/api/v1/onboarding", exchange -> {
            Matcher last = LAST_TIMESTAMP.matcher(String.valueOf(exchange.getRequestURI().getRawQuery()));
            answer(exchange, 200, "{\"result\":{\"resultCode\":\"API.BXB_0005.304\"},\"detail\":{\"lastUpdateTime\":"
                    + (last.find() ? last.group(1) : "0") + ",\"nextCallableTime\":0}}");
        });
        // The only device this server knows of is the one asking, as its headers describe it.
        server.createContext("/member/api/v1/users/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/device-list")) {
                answer(exchange, 200, "{\"detail\":{\"deviceList\":[{\"serviceId\":" + header(exchange, "x-bixby-service-id")
                        + ",\"deviceId\":" + header(exchange, "x-deviceid") + ",\"bixbyDeviceType\":" + header(exchange, "x-device-type")
                        + ",\"deviceName\":" + header(exchange, "x-device-model-name") + "}]}}");
            } else {
                answer(exchange, 404, "{}");
            }
        });
        server.start();
        return server;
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
