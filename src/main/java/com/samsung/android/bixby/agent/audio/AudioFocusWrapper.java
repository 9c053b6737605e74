/*
 * Logs the release under the CoreSvc tag, then hands audio focus release to AudioFocusHolder.
 */
package com.samsung.android.bixby.agent.audio;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.phoebus.utils.AudioFocusHolder;

public class AudioFocusWrapper {
    public static void release() {
        Log.CoreSvc.i("AudioFocusWrapper", "audio focus release...");
        AudioFocusHolder.release();
    }
}
