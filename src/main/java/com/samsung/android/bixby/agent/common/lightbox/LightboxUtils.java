/*
 * Packs a current item index and a raw JSON list of lightbox items into a launch Bundle, and reads
 * them back out on the receiving side. The JSON is stored as a string and is parsed only when
 * getItems is called.
 */
package com.samsung.android.bixby.agent.common.lightbox;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.ArrayList;
import java.util.List;

public class LightboxUtils {
    private static List<LightboxItem> parseItems(String jsonPayload) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures the generic List type for Gson. Malformed JSON
        // throws a JsonSyntaxException from here.
        List<LightboxItem> lightboxItems = gson.fromJson(jsonPayload, new TypeToken<List<LightboxItem>>() {}.getType());
        // Gson gives null for null or empty input, so callers always receive a list that may be
        // empty.
        if (lightboxItems == null) {
            lightboxItems = new ArrayList<>();
        }
        return lightboxItems;
    }

    public static Bundle createBundle(int imageIdx, String jsonPayload) {
        LogModule.Common.debug("LightboxUtils", "imageIdx = " + imageIdx);
        LogModule.Common.debug("LightboxUtils", "jsonPayload = " + jsonPayload);
        Bundle launchBundle = new Bundle();
        launchBundle.putInt("current_item_index", imageIdx);
        launchBundle.putString("json_payload", jsonPayload);
        return launchBundle;
    }

    public static int getCurrentItemIndex(Bundle launchBundle) {
        // Returns -1 when the bundle has no index, which lies outside any valid position.
        return launchBundle.getInt("current_item_index", -1);
    }

    public static List<LightboxItem> getItems(Bundle launchBundle) {
        String jsonPayload = launchBundle.getString("json_payload");
        return parseItems(jsonPayload);
    }
}
