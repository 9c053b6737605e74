/*
 * Supplies helpers for a renderer WebView. The class sets up a loopback base URI on a port chosen
 * once when the class initializes, builds per-directory URIs from it, and provides an empty input
 * stream. It also builds and parses Gson JSON for a JavaScript interface: getCommandMessage wraps
 * a method name and the arguments converted by toJsonArray into one JSON object string, and
 * parseJsonObject turns a string back into an object.
 */
package com.samsung.android.bixby.agent.common.util;

import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.common.log.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

public class WebViewHelpers {

    /**Constants*/

    public static final Uri RENDERER_WEBVIEW_BASE_URI =
            Uri.parse("http://127.0.0.1:" + getRandomPort());

    /**Parser*/
    public static final JsonParser parser = new JsonParser();

    /**Random port for RENDERER_WEBVIEW_BASE_URI*/
    public static int getRandomPort() {
        // Seeds with the current time and returns a port from 30000 to 64999: nextInt(35000) gives
        // 0 through 34999, and 30000 is added.
        return new Random(System.currentTimeMillis()).nextInt(35000) + 30000;
    }

    /**RENDERER WEBVIEW*/
    public static InputStream createBlankInputStream() {
        return new ByteArrayInputStream("".getBytes(StandardCharsets.UTF_8));
    }

    public static String getRendererBaseUri(File htmlParent) {
        return RENDERER_WEBVIEW_BASE_URI.toString() + "/" + htmlParent.getName();
    }



    /**Js interface*/
    public static String getCommandMessage(String methodName, List args) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("method", methodName);
        // args must not be null, because toJsonArray iterates it directly.
        messageObject.add("args", toJsonArray(args));
        return messageObject.toString();
    }

    public static JsonArray toJsonArray(List args) {
        JsonArray jsonArray = new JsonArray();
        for (Object arg : args) {
            if (arg instanceof JsonElement) {
                jsonArray.add((JsonElement) arg);
            } else if (arg instanceof String) {
                jsonArray.add((String) arg);
            } else if (arg instanceof Number) {
                jsonArray.add((Number) arg);
            } else if (arg instanceof Boolean) {
                jsonArray.add((Boolean) arg);
            } else if (arg == null) {
                // gson stores a null element as JsonNull
                jsonArray.add((JsonElement) null);
            } else {
                // An argument of any other type is logged and left out, so the array can be
                // shorter than the list.
                Log.Common.e("WebViewHelpers", "Invalid command argument : " + arg);
            }
        }
        return jsonArray;
    }

    public static JsonObject parseJsonObject(String viewDataString) {
        // Throws if the text is not valid JSON or if its top level is not an object.
        return parser.parse(viewDataString).getAsJsonObject();
    }
}
