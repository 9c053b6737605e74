/*
 * Wraps a client function call, reading its ids and classifying its uri argument as a
 * screen-capture or night-theme request when constructed. execute hands the completion callback to
 * the supplied executor at most once per instance; because the callback field is read when the
 * queued task runs, a setCallback made after execute but before that task starts is still used.
 */
package com.samsung.android.bixby.agent.capsule;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.tellerix.protos.viv.ClientFunctionCall;

import java.util.concurrent.ExecutorService;

public final class ClientFunctionCallInfo {
    public final String serviceCallId;
    public final String actionId;
    private boolean executed;
    private ExecutorService executor;
    private Runnable completionCallback = null;
    private final boolean nightTheme;
    private boolean screenCapture;

    public ClientFunctionCallInfo(final ClientFunctionCall cif,
            final ExecutorService executor) {
        this.actionId = cif.getActionId();
        this.serviceCallId = cif.getServiceCallId();
        this.executed = false;
        this.executor = executor;
        // parseUri never returns null, so the contains checks need no null guard; on a failed
        // parse both flags end false.
        String uri = parseUri(cif);
        screenCapture = uri.contains("bixby://com.android.systemui/CaptureScreen") ||
                uri.contains("bixby://com.android.systemui/ShareScreenshot");
        nightTheme = !TextUtils.isEmpty(uri) && uri.contains("SetOnOff_NightTheme");
    }

    private String parseUri(final ClientFunctionCall cif) {
        // Any failure, including malformed JSON, a non-object root or a missing uri key, is logged
        // and yields an empty string.
        try {
            JsonObject parsed = new JsonParser().parse(cif.getArgumentsJson()).getAsJsonObject();
            return parsed.get("uri").getAsString();
        } catch (Exception e) {
            LogModule.CoreSvc.error("ClientFunctionCallInfo", "Error on getting uri: " + e.getMessage());
        }
        return "";
    }

    private void runCallback() {
        if (completionCallback != null) {
            completionCallback.run();
        }
    }

    public void execute() {
        if (executed) {
            return;
        }

        executor.execute(() -> runCallback());
        executed = true;
    }

    public boolean isScreenCapture() {
        return screenCapture;
    }

    public boolean isNightTheme() {
        return nightTheme;
    }

    public void setCallback(final Runnable callback) {
        this.completionCallback = callback;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
