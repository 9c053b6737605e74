/*
 * Wraps one shared Gson instance that converts requests to JSON and replies back from it.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

final class JsonUtil {
  /**
   * serializeNulls keeps null entries of the request map as JSON null instead of dropping them.
   */
  private static final Gson GSON = new GsonBuilder().serializeNulls().create();

  static <T> T fromJson(String json, Type typeOfT) {
    return gson().fromJson(json, typeOfT);
  }

  static Gson gson() {
    return GSON;
  }

  static String toJson(Object src, Type type) {
    return gson().toJson(src, type);
  }
}
