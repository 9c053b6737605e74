/*
 * Handles an unlock platform event in one of two ways, depending on whether the device is locked
 * right now. If it is locked, or no application context is available, it registers the unlock
 * receiver, gives the event's display text to capsule listeners through onUnlock and marks the
 * current history item. If it is already unlocked, it records a launch-method tracking event and
 * submits a fixed intent whose goal is UnlockResponse(true), and shows no UI prompt. Both paths
 * stop the server timeout checker first.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import android.content.Context;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IUnlockReceiver;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.viv.Unlock;

public class UnlockSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {
    public final IntentRequestable mIntentRequest;
    public final IUnlockReceiver mUnlockReceiver;
    public final BixbyHistory mBixbyHistory;

    public UnlockSubscriber(ICoreServiceInternal service,
                            IntentRequestable intentRequest,
                            IUnlockReceiver unlockReceiver,
                            BixbyHistory bixbyHistory) {
        super(service);
        mIntentRequest = intentRequest;
        mUnlockReceiver = unlockReceiver;
        mBixbyHistory = bixbyHistory;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        Log.CoreSvc.i("UnlockSubscriber", "handleEvent");
        handleUnlockEvent(event);
    }

    public final void handleUnlockEvent(BixbyEvent event) {
        Log.CoreSvc.i("UnlockSubscriber", "handleUnlockEvent");
        cancelServerTimeoutChecker();

        // Starts as true, so a null application context falls back to the prompt path. Only a
        // check through DeviceInfoUtils that reports the device as unlocked sets it to false.
        boolean isDeviceLocked = true;
        final Context context = CommonContextHolder.getApplicationContext();

        if (null != context) {
            if (!DeviceInfoUtils.isDeviceLocked(context)) {
                isDeviceLocked = false;
                Log.CoreSvc.d("UnlockSubscriber","Screen is not locked");
            }
        }

        if (isDeviceLocked) {
            notifyUnlockEventToUi(event.getPlatformEvent().getUnlock());

            HistoryItem item = mBixbyHistory.peekCurrent();
            if (item != null) {
                item.setMarked(true);
            }
        } else {
            try {
                // If either call throws NotInitializedException, the exception is logged and
                // dropped. An exception from the tracking call also skips the intent submit below
                // it.
                BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "UNLOCK");
                mIntentRequest.submit("intent { goal { viv.core.UnlockResponse(true) } }", null);
            } catch (NotInitializedException ex) {
                Log.CoreSvc.d("UnlockSubscriber", ex + " can be ignored");
            }

            Log.CoreSvc.w("UnlockSubscriber", "Don't need to send notification to UI");
        }
    }

    /**
     * Called only from the locked branch of handleUnlockEvent. The receiver is registered before
     * notifyUiEvent is called, and the display text is passed to onUnlock with false as its second
     * argument.
     */
    public final void notifyUnlockEventToUi(Unlock unlock) {
        // Stored in a final local so the listener lambda below can capture it.
        final String ttsText = unlock.getText().getDisplay();
        Log.CoreSvc.i("UnlockSubscriber", "TYPE_UNLOCK - " + ttsText);

        mUnlockReceiver.registerUnlockReceiver();

        notifyUiEvent(
                capsuleListener -> capsuleListener.onUnlock(ttsText, false)
        );
    }
}
