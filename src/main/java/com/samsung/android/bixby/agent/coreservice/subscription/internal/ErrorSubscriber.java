/*
 * Records client errors for tracking when the notification asks for it, then hands every error
 * notification to one error listener.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.internal;

import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.middleware.IBixbyErrorListener;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;

public class ErrorSubscriber implements EventSubscriber<BixbyErrorNotification> {
    private static final String TAG = "ErrorSubscriber";

    /**
     * Receives every notification, tracked or not, and is supplied once through the constructor.
     */
    public final IBixbyErrorListener mErrorListener;

    public ErrorSubscriber(IBixbyErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    @Override
    public void handleEvent(BixbyErrorNotification bixbyErrorNotification) {
        // Tracking sends the error code's enum name as the value. Untracked errors are only logged
        // as a warning, but both paths still reach the listener.
        if (bixbyErrorNotification.trackError) {
            BixbyTracker.trackEvent(TrackingEvent.CLIENT_ERROR, bixbyErrorNotification.bixbyErrorCode.name());
        } else {
            Log.CoreSvc.w(TAG, "Do not track: " + bixbyErrorNotification);
        }
        mErrorListener.onBixbyError(bixbyErrorNotification);
    }
}
