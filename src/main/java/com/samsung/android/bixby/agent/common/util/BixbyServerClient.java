/*
 * Helpers for a media endpoint: a JSON request body made of a method name and an argument array,
 * parsing of JSON object replies, and file URLs under a fixed host. The port is picked once when
 * the class loads and is shared by SERVER_URI and every URL from getFileUrl.
 */
package com.samsung.android.bixby.agent.common.util;

import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

public class BixbyServerClient {
    public static final Uri SERVER_URI = Uri.parse("http://media-client.example:" + randomPort());

    private static final String TAG = BixbyServerClient.class.getSimpleName();
    private static final JsonParser parser = new JsonParser();

    public static InputStream emptyStream() {
        return new ByteArrayInputStream("".getBytes(StandardCharsets.UTF_8));
    }

    public static String buildRequestBody(String command, List args) {
        JsonObject jsonPayload = new JsonObject();
        jsonPayload.addProperty("method", command);
        jsonPayload.add("args", toJsonArray(args));
        return jsonPayload.toString();
    }

    /**
     * The generator is seeded from the clock, and nextInt(35000) yields 0 to 34999, so the port
     * falls between 30000 and 64999.
     */
    private static int randomPort() {
        final Random random = new Random(System.currentTimeMillis());
        return 30000 + random.nextInt(35000);
    }

    public static String getFileUrl(File file) {
        return SERVER_URI.toString() + "/" + file.getName();
    }

    public static JsonObject parseJson(String responseJson) {
        JsonElement root = parser.parse(responseJson);
        // Gson throws when the text is not valid JSON or when its root is not an object.
        return root.getAsJsonObject();
    }

    private static JsonArray toJsonArray(List list) {
        JsonArray jsonArray = new JsonArray();
        // Elements of any other type are logged and skipped, so the array can be shorter than the
        // list; a null element becomes JSON null.
        for (Object arg : list) {
            if (arg instanceof JsonElement) {
                jsonArray.add((JsonElement) arg);

            } else if (arg instanceof String) {
                jsonArray.add((String) arg);

            } else if (arg instanceof Number) {
                jsonArray.add((Number) arg);

            } else if (arg instanceof Boolean) {
                jsonArray.add((Boolean) arg);

            } else if (arg == null) {
                jsonArray.add((JsonElement) null);

            } else {
                LogModule.Common.error(TAG, "Invalid command argument : " + arg);
            }
        }
        return jsonArray;
    }
}
