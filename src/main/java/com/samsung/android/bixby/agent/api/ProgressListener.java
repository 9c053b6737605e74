package com.samsung.android.bixby.agent.api;

public interface ProgressListener {
    void cancel();

    /**
     * progress is a double; this interface sets no range for it.
     */
    void onProgress(double progress, f.d.g0.a callback);
}
