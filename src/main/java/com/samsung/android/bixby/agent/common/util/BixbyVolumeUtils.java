/*
 * Routes hardware volume keys to the stream reported by the vendor media control, and stores the
 * resulting level in core preferences. onVolumeKeyEvent decides whether to take a key.
 * adjustVolume changes the stream with the system volume UI shown, then reads the level back
 * through getCurrentVolume.
 */
package com.samsung.android.bixby.agent.common.util;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.CorePreferenceFacade;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class BixbyVolumeUtils {

    private static void adjustVolume(Context context, int direction) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.adjustStreamVolume(getStreamType(),
                direction, AudioManager.FLAG_SHOW_UI);

        // Reading the level after the change keeps the stored preference equal to what the stream
        // now holds, even when it was already at its limit.
        CorePreferenceFacade.setBixbyVolume(getCurrentVolume(context));
    }


    public static boolean onVolumeKeyEvent(Context context, KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Returns false, leaving the key to the system, while the phone rings, a call is active or
        // music is playing. Only key-down events for volume up or down are consumed; key-up events
        // also return false.
        if (EdgeCaseUtils.isRinging(context)
                || EdgeCaseUtils.isInCall(context)
                || isMusicPlaying(context)) {
            return false;
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                BixbyVolumeUtils.increaseVolume(context);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                BixbyVolumeUtils.decreaseVolume(context);
                return true;
            }
        }
        return false;
    }

    public static int getStreamType() {
        return Vendor.getMediaControl().getStreamType();
    }

    public static int getCurrentVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(getStreamType());
    }

    private static boolean isMusicPlaying(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }

        if (audioManager.isMusicActive()) {
            LogModule.Common.info("BixbyVolumeUtils", "Music tracks are active");
            return true;
        }
        return false;
    }

    private static void decreaseVolume(Context context) {
        adjustVolume(context, AudioManager.ADJUST_LOWER);
    }

    private static void increaseVolume(Context context) {
        adjustVolume(context, AudioManager.ADJUST_RAISE);
    }
}
