// Stand-in for the maker's on-device NLU engine client (action analyzer), which no registry serves: only the members this app calls.
// No engine is on this host: it reports itself unavailable and analyzes nothing.
package com.samsung.android.bixby.action.analyzer;

import android.content.Context;

import com.samsung.android.nlu.action.data.request.Request;
import com.samsung.android.nlu.action.data.response.Response;

import java.util.Locale;

public class ActionAnalyzer {
    public ActionAnalyzer(Context context, Locale locale) {
    }

    public boolean isAvailable() {
        return false;
    }

    /** The engine's answer to a request; null when there is no engine to answer. */
    public Response analyze(Request request) {
        return null;
    }

    public void release() {
    }
}
