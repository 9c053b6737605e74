/*
 * Tracks whether the conversation view is showing, based on local broadcasts, and copies each
 * change into MdwStateManager's session-active flag. onStart registers the receiver and onStop
 * disposes any timer and unregisters it, so each onStop needs an earlier onStart. Every "show"
 * starts a 10-second timer that sets the state back to hidden unless another broadcast comes
 * first. Any other visibility value marks the view hidden and cancels the pending timer.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mdw.MdwStateManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class ConversationViewStateChecker implements LifecycleCallback {

    private static String TAG = "ConversationViewStateChecker";

    private final Context context;
    private boolean conversationVisible = false;
    /**
     * Each subscribe starts a new 10000 ms timer, and onTimeout runs when it completes, on the
     * timer's scheduler rather than on the broadcast thread.
     */
    private final Observable<Long> timeoutObservable =
            Observable.timer(10000L, TimeUnit.MILLISECONDS)
                    .doOnComplete(() -> onTimeout());

    private Disposable timerSubscription;

    private final BroadcastReceiver visibilityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without the visibility extra are ignored and leave the state as it was.
            Optional.ofNullable((intent.getStringExtra(
                    "extra_key_window_visibility")))
                    .ifPresent(visibility -> updateVisibility(visibility));
        }

        private void updateVisibility(String visibility) {
            LogModule.CoreSvc.info(TAG, "onReceive(), Conversation View Visibility: " + visibility);
            // Matched without case, so "SHOW" counts as visible and every other value, such as
            // "hide", counts as hidden.
            conversationVisible = visibility.equalsIgnoreCase("show");
            MdwStateManager.getInstance().setSessionActive(conversationVisible);

            // Any running timer is dropped first, so only the latest "show" can time out and a
            // "hide" cancels a pending timeout.
            if (timerSubscription != null && !timerSubscription.isDisposed()) {
                timerSubscription.dispose();
            }

            if (conversationVisible == true) {
                timerSubscription = timeoutObservable.subscribe();
            }
        }
    };

    public ConversationViewStateChecker(Context context) {
        this.context = context;
    }

    private void onTimeout() {
        LogModule.CoreSvc.info(TAG, "conversationShowingTimer TImeout");
        conversationVisible = false;
        MdwStateManager.getInstance().setSessionActive(false);
    }

    @Override
    public void onStart() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.android.bixby.agent.intent.action.CONVERSATION_VIEW_VISIBILITY_CHANGED");
        LocalBroadcastManager.getInstance(context).registerReceiver(visibilityReceiver, filter);
    }

    @Override
    public void onStop() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }

        LocalBroadcastManager.getInstance(context).unregisterReceiver(visibilityReceiver);
    }

    public boolean isConversationVisible() {
        return conversationVisible;
    }

}
