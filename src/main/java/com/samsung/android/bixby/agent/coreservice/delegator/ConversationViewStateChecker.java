package com.samsung.android.bixby.agent.coreservice.delegator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * This class keeps track of ConversationView visibility
 * Listens to the conversation view visibility local broadcast and accordingly
 * sets the {@code mIsConversationViewShowing} value.
 * <p>
 * Also this class contains a timer that resets the visibility state
 * if no further visibility broadcast arrives while the view is showing.
 */
public class ConversationViewStateChecker implements CoreServiceLifeCycleObserver {

    private static String TAG = "ConversationViewStateChecker";

    Disposable disposable;
    private boolean mIsConversationViewShowing = false;
    private Context mContext;
    /**
     * After this timeout the ConversationView is treated as hidden, even if no
     * broadcast saying so was received.
     */
    final Observable<Long> conversationShowingTimer = Observable.timer(10000, TimeUnit.MILLISECONDS)
            .doOnComplete(() -> {
                Log.CoreSvc.i(TAG, "conversationShowingTimer TImeout");
                mIsConversationViewShowing = false;
            });

    public ConversationViewStateChecker(Context context) {
        mContext = context;

    }

    public boolean isShowing() {
        return mIsConversationViewShowing;
    }

    private BroadcastReceiver mConversationViewVisibilityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without the visibility extra are ignored. Any value other than "show",
            // compared ignoring case, counts as hidden.
            Optional.ofNullable(intent.getStringExtra("extra_key_window_visibility")).ifPresent(state -> {
                Log.CoreSvc.i(TAG, "onReceive(), Conversation View Visibility: " + state);
                mIsConversationViewShowing = state.equalsIgnoreCase("show");
                // The previous countdown is cancelled first, so a stale timeout cannot clear a
                // newer "show". A hidden state also cancels it.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }

                if (mIsConversationViewShowing) {
                    // Since ConversationView is showing, start the timer that
                    // marks it as hidden if no broadcast arrives in time
                    disposable = conversationShowingTimer.subscribe();
                }
            });
        }
    };

    @Override
    public void onCreate() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.android.bixby.agent.intent.action.CONVERSATION_VIEW_VISIBILITY_CHANGED");
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this process are
        // received.
        LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(mConversationViewVisibilityReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled so it cannot change the state after teardown.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mConversationViewVisibilityReceiver);
    }
}
