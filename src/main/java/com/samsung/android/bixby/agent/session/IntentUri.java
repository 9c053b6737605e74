/*
 * Event that wraps a Uri and exposes its BixbyIntent query parameter.
 */
package com.samsung.android.bixby.agent.session;

import android.net.Uri;

import com.samsung.android.bixby.agent.event.Event;

public class IntentUri implements Event {

    private final Uri uri;

    public IntentUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Uri.getQueryParameter returns null when the parameter is absent and throws for an opaque
     * Uri.
     */
    public String getBixbyIntent() {
        return uri.getQueryParameter("BixbyIntent");
    }
}
