/*
 * Declares four callbacks for an offline command path: reporting a failure, handing over
 * recognized text with a completion callback, and reporting speech-recognition rejection and its
 * end.
 */
package com.samsung.android.bixby.agent.ondevice2;

import android.content.Context;

import java.util.Map;

public interface OfflineCommandListener
{
    void onRequestFailed (int i, String msg);

    void sendNaturalLanguageRequest (Context context, String requestText, String sanitizedText, Map<String, String> extra,
        Runnable resultCallback);

    void onAsrRejectionFinished (Context context, String reason);

    void onAsrRejected (Context context, String reason);
}
