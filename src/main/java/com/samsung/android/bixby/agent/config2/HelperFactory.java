/*
 * Returns a new, empty Gson JsonObject on each call.
 */
package com.samsung.android.bixby.agent.config2;

import com.google.gson.JsonObject;

public class HelperFactory {

    public static JsonObject createHelper() {
        return new JsonObject();
    }
}
