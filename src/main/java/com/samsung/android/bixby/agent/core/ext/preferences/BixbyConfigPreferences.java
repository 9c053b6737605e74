/*
 * Reads configuration and debug switches from a PreferenceStore's shared preferences, each getter
 * returning a fixed default when its key has never been written; all three constructors end in the
 * one that takes the store.
 */
package com.samsung.android.bixby.agent.core.ext.preferences;

import prefs.PreferenceStore;

import android.content.Context;

import environment.AppEnvironment;

public class BixbyConfigPreferences {

    public final PreferenceStore preferences;

    public BixbyConfigPreferences() {
        // Uses the context held by AppEnvironment, so that environment must be set up before this
        // constructor runs.
        this(PreferenceStore.create(AppEnvironment.getInstance().getContext()));
    }

    public BixbyConfigPreferences(Context context) {
        this(PreferenceStore.create(context));
    }

    public BixbyConfigPreferences(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    /**
     * Each getter reads the preference on every call, so values written later are seen without
     * rebuilding this object.
     */
    public final String getGrpcServer() {
        return preferences.sharedPreferences.getString("config_grpc_server", "grpc-server.example");
    }

    public final String getSpeechCodec() {
        return preferences.sharedPreferences.getString("config_speech_codec", "OPUS");
    }

    public final boolean isPerformanceLoggingEnabled() {
        return preferences.sharedPreferences.getBoolean("config_performance_logging_enable", false);
    }

    public final boolean isSqeTestEnabled() {
        return preferences.sharedPreferences.getBoolean("debug_sqe_test", false);
    }

    public final boolean isUnhandledProcessingPerfectDown() {
        return preferences.sharedPreferences.getBoolean("unhandled_processing_perfect_down", false);
    }

    public final boolean isBixby2Endpoints() {
        return preferences.sharedPreferences.getBoolean("config_is_bixby2_endpoints", false);
    }
}
