/*
 * Gson type token for List<? extends String>, used to read a stored JSON array of strings back
 * into a list.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository.sdk;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class QuickCommandListType extends TypeToken<List<? extends String>> {
    QuickCommandListType() {
        super();
    }
}
