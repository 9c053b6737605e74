/*
 * Gives Gson the generic list-of-string-maps type that BixbyChatUtil parses hint files into.
 */
package com.samsung.android.bixby.agent.hint.engine.chat;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class HintListTypeToken extends TypeToken<ArrayList<HashMap<String, String>>> {
    HintListTypeToken() {
    }
}
