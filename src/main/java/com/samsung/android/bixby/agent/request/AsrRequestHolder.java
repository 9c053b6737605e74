/*
 * Wraps one CloudByteCall so callers can pass and null-check a single reference to it.
 */
package com.samsung.android.bixby.agent.request;

public class AsrRequestHolder {

    private final CloudByteCall context;

    public AsrRequestHolder(CloudByteCall context) {
        this.context = context;
    }

    public CloudByteCall getContext() {
        return context;
    }
}
