/*
 * Holds the one ASR stream used by a voice request; the stream reference is fixed when the holder
 * is built.
 */
package com.samsung.android.bixby.agent.connection;

public class AsrRequestContext {

    public final IBixbyAsrStream mAsrStream;

    public AsrRequestContext(final IBixbyAsrStream asrStream) {
        this.mAsrStream = asrStream;
    }

    public IBixbyAsrStream getAsrStream() {
        return mAsrStream;
    }
}
