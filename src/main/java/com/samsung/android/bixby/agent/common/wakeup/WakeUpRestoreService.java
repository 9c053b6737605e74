/*
 * Restores wake-up voice data as a background job: onHandleWork prepares the manager, checks
 * whether a restore is possible, runs it if so, then blocks on a latch for the asynchronous
 * outcome. The callbacks from checkAvailability and startRestore count the latch down, and a
 * 10-second timeout bounds the wait. Afterwards the manager is finished and an in-process
 * broadcast tells receivers whether to show the voice registration card, based on whether wake-up
 * is available at that point.
 */
package com.samsung.android.bixby.agent.common.wakeup;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.WakeupPhraseHelper;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.framework.manager.WakeUpBnRManager;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class WakeUpRestoreService extends JobIntentService {

    private WakeUpBnRManager bixbyManager;

    /**
     * Single-count latch released by whichever callback ends the flow; replaced for each work
     * item.
     */
    private CountDownLatch restoreLatch;

    private void checkAvailability() {
        LogModule.Common.info(WakeUpRestoreService.class.getSimpleName(), "checkAvailable");
        // On success a hide-card flag goes out before the restore starts; on failure the flow ends
        // here without restoring anything.
        bixbyManager.checkRestoreAvailable(new WakeUpBnRManager.BnRCallback() {
            @Override
            public void onSuccess() {
                LogModule.Common.info(WakeUpRestoreService.class.getSimpleName(), "Succeed to check");
                sendCardFlag(false);
                startRestore();
            }

            @Override
            public void onFail(int code) {
                LogModule.Common.info(WakeUpRestoreService.class.getSimpleName(), "Failed to check");
                restoreLatch.countDown();
            }
        });
    }

    /**
     * Uses LocalBroadcastManager, so only receivers in this process get the intent; synchronized
     * on the class so broadcasts from different threads go out one at a time.
     */
    private static synchronized void sendShowCardBroadcast(Context context, boolean value) {
        LogModule.Common.info(WakeUpRestoreService.class.getSimpleName(), "Send broadcast with flag, " + value);

        Intent intent = new Intent("com.samsung.android.bixby.agent.common.wakeup.action.SHOW_VOICE_REGISTRATION_CARD");
        intent.putExtra("show_card", value);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    private void restorePhrase() {
        // Runs only when the headless feature flag is on; otherwise the stored phrase is left
        // untouched.
        if (!FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return;
        }

        SettingsDataManager.setStringValue("wakeup_phrase", WakeupPhraseHelper.getCurrentWakeupPhrase());
        LogModule.Common.info(WakeUpRestoreService.class.getSimpleName(), "Succeed to restore:" + SettingsDataManager.getStringPreference("wakeup_phrase"));
    }

    private void sendCardFlag(boolean value) {
        WakeUpRestoreService.sendShowCardBroadcast(this.getApplicationContext(), value);
    }

    private void startRestore() {
        LogModule.Common.info(WakeUpRestoreService.class.getSimpleName(), "startRestore");
        bixbyManager.startRestore(new WakeUpBnRManager.BnRCallback() {
            @Override
            public void onSuccess() {
                LogModule.Common.info(WakeUpRestoreService.class.getSimpleName(), "Succeed to restore");
                // Success and failure both end the wait and copy the current phrase into settings,
                // so a failed restore still refreshes the stored phrase.
                restoreLatch.countDown();
                restorePhrase();
            }

            @Override
            public void onFail(int code) {
                LogModule.Common.info(WakeUpRestoreService.class.getSimpleName(), "Failed to restore");
                restoreLatch.countDown();
                restorePhrase();
            }
        });
    }

    @Override
    protected void onHandleWork(Intent intent) {
        LogModule.Common.info(WakeUpRestoreService.class.getSimpleName(), "onHandleWork");
        // A fresh latch per work item, because a latch left by an earlier item may already be at
        // zero and would not block.
        restoreLatch = new CountDownLatch(1);
        bixbyManager.prepare();
        checkAvailability();
        try {
            // The boolean result is ignored: a timeout after 10 seconds continues exactly like a
            // finished restore.
            restoreLatch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LogModule.Common.error(WakeUpRestoreService.class.getSimpleName(), "Failed to wait until the latch has counted down");
        }

        LogModule.Common.info(WakeUpRestoreService.class.getSimpleName(), "Completed");
        bixbyManager.finish();

        // show_card is the inverse of availability: isWakeUpAvailable returning false sends true,
        // asking for the registration card.
        sendCardFlag(!WakeUpSettingUtil.isWakeUpAvailable(getApplicationContext()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bixbyManager = new WakeUpBnRManager(getApplicationContext());
        // Initial latch so the field is non-null before any work arrives; onHandleWork replaces
        // it.
        restoreLatch = new CountDownLatch(1);
    }
}
