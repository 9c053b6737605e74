/*
 * Handles a capsule lock-in event. It passes a lock-in notification built from the payload to UI
 * listeners, then sets the service's maximum non-speech duration from the lock-in timeout. The
 * timeout arrives in seconds and is converted to milliseconds; it is halved when the auto-listen
 * setting reads 0 and the current input method is a hands-free type.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.capsule;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyCapsuleLockInNotification;
import com.tellerix.protos.viv.CapsuleLockIn;

public class CapsuleLockInSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {

    private static final String TAG = "CapsuleLockInSubscriber";

    public CapsuleLockInSubscriber(ICoreServiceInternal coreServiceInternal) {
        super(coreServiceInternal);
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        Log.CoreSvc.i(TAG, "Capsule lock in.");
        CapsuleLockIn capsuleLockIn = event.getPlatformEvent().getCapsuleLockIn();
        notifyUiEvent(listener ->
                listener.onBixbyCapsuleLockIn(new BixbyCapsuleLockInNotification(capsuleLockIn)));
        // This runs after the UI notification and uses the same payload.
        setMaxNonSpeechDurationFromCapsuleLockIn(capsuleLockIn);
    }

    public final void setMaxNonSpeechDurationFromCapsuleLockIn(CapsuleLockIn capsuleLockIn) {
        int timeout;
        // Halve the timeout when auto listen is off in hands-free mode
        if (SettingsDataManager.getInt("settings_auto_listen")
                == 0 && mCoreServiceInternal.getCoreInputMethodType()
                .isHandsFreeModeType()) {
            // The multiplication happens before the division, so an odd second count keeps its
            // half: 5 s gives 5000 / 2 = 2500 ms.
            timeout = capsuleLockIn.getTimeoutSec() * 1000 / 2;
        } else {
            // For example, 8 s becomes 8000 ms.
            timeout = capsuleLockIn.getTimeoutSec() * 1000;
        }

        // The value passed here is always in milliseconds.
        mCoreServiceInternal.setMaxNoneSpeechDuration(timeout);
    }
}
