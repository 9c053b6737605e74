package com.samsung.android.bixby.agent.coreservice.listener;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the List<String> type for Gson deserialization.
class StringListTypeToken extends TypeToken<List<String>>{
    /**
     * Instantiating this subclass keeps List<String> available to Gson despite type erasure.
     */
    public StringListTypeToken() {}
}
