/*
 * Contract for screen capture and entity-URI processing, met by the real and dummy services.
 */
package com.samsung.android.bixby.agent.smartclip;

import android.net.Uri;

public interface MultiModalProcessor {
    void captureScreen();

    String processUri(Uri uri);
}
