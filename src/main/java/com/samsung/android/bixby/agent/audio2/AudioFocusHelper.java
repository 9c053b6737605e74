/*
 * Wraps audio focus changes so that each acquire or release on AudioFocusHolder is followed by a
 * matching notification to MediaStateManager, true after acquiring and false after releasing. Both
 * methods are static and keep no state of their own.
 */
package com.samsung.android.bixby.agent.audio2;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.manager.MediaStateManager;
import com.samsung.phoebus.utils.AudioFocusHolder;

public class AudioFocusHelper {
    public static void acquire() {
        LogModule.CoreSvc.info("AudioFocusWrapper", "audio focus acquire...");
        AudioFocusHolder.acquire();
        setFocus(true);
    }

    public static void release() {
        LogModule.CoreSvc.info("AudioFocusWrapper", "audio focus release...");
        AudioFocusHolder.release();
        setFocus(false);
    }
    private static void setFocus(boolean value) {
        MediaStateManager.onAudioFocusChanged(value);
    }
}
