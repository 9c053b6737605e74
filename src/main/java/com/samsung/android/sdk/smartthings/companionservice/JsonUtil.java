package com.samsung.android.sdk.smartthings.companionservice;

import d.c.e.f_2;
import d.c.e.g_2;

import java.lang.reflect.Type;

/**
 * One shared serializer for all requests, replies and debug dumps.
 */
final class JsonUtil {
  private static final f_2 GSON = new g_2().g().c();

  static <T> T fromJson(String json, Type typeOfT) {
    return gson().m(json, typeOfT);
  }

  static f_2 gson() {
    return GSON;
  }

  static String toJson(Object src, Type type) {
    return gson().v(src, type);
  }
}
