/*
 * Rechecks the vendor location controller's state on each global layout pass of a view. The
 * StateListener hears only when the state differs from the last one seen. The stored state starts
 * false, so the first call reports true. With a null view nothing is subscribed, and dispose then
 * does nothing.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.content.Context;
import android.view.View;

import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation.rx.ViewObservables;
import com.samsung.android.bixby.agent.location.util.Vendor;

import io.reactivex.disposables.Disposable;

public class ViewStateObserver {
    private Disposable mSubscription;
    private boolean mLastState = false;

    public ViewStateObserver(Context context, View relativeView, StateListener stateListener) {
        if (relativeView != null) {
            mSubscription = ViewObservables.globalLayoutEvents(relativeView, false)
                    .subscribe(conversationSingleton -> updateState(context, stateListener, conversationSingleton));
        }
    }

    private void updateState(Context context, StateListener stateListener, ConversationSingleton conversationSingleton) {
        boolean state = Vendor.getLocationController().getState(context);

        // Repeated layouts with the same state are dropped, so the listener sees only real
        // changes.
        if (mLastState == state) {
            return;
        }

        mLastState = state;

        stateListener.onStateChanged(state);
    }

    /**
     * Safe to call more than once; an already disposed or absent subscription is left alone.
     */
    public void dispose() {
        if (mSubscription != null && !mSubscription.isDisposed()) {
            mSubscription.dispose();
        }
    }
}
