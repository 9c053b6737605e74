/*
 * Listens for the system volume-changed broadcast and, off the receiver thread, logs the new
 * volume when the changed stream matches the stream from BixbyVolumeUtils. onReceive filters on
 * the action and hands the intent to a background task. checkVolumeChange then compares stream
 * types and checks the volume value before logging.
 */
package com.samsung.android.bixby.agent.common.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.BixbyVolumeUtils;

import java.util.concurrent.CompletableFuture;

public class VolumeChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Both null checks return early, so a broadcast with no intent or no action does nothing.
        if(intent == null) return;
        String action = intent.getAction();
        if(action == null) return;

        if("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
            // runAsync uses the common ForkJoin pool, so onReceive returns at once; the future is
            // not kept, and any exception in the task goes unobserved.
            CompletableFuture.runAsync(() -> {
                handleIntent(intent);
            });
        }
    }

    private void handleIntent(Intent intent) {
        checkVolumeChange(intent);
    }

    private void checkVolumeChange(Intent intent) {
        int bixbyStreamType = BixbyVolumeUtils.getStreamType();
        int intentStreamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
        // A missing stream extra reads as -1 and is skipped, unless getStreamType also returns -1.
        if(bixbyStreamType != intentStreamType) return;

        int volume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1);
        // -1 marks a missing value extra. For example, a matching stream with no value extra
        // returns here without logging.
        if(volume < 0) return;

        LogModule.Common.info("VolumeChangeReceiver", "bixby volume changed - stream type : " + intentStreamType + " | volume : " + volume);
    }
}
