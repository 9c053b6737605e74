/*
 * Reference-counts visible UI clients and broadcasts a view-state change only at the edges. The
 * first show sends state 1 and the hide that brings the count below one sends state 0. The single
 * instance comes from the lazy holder, and the count methods are synchronized on it so concurrent
 * shows and hides keep one consistent counter.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.content.Context;
import android.content.Intent;

public class ClientViewStateBroadcastHelper {

    public int mSentCount = 0;

    public static ClientViewStateBroadcastHelper getInstance() {
        return LazyHolder.mInstance;
    }

    /**
     * Send show broadcast which shows VIEW_STATE is VISIBLE
     */
    public synchronized void sendShowBroadcast(Context context) {
        // Example: show, show, hide sends state 1 once and leaves the count at 1 with no hide
        // broadcast.
        if (mSentCount == 0) {
            sendBroadcast(context, 1);
        }
        mSentCount++;
    }

    /**
     * Send hide broadcast which shows VIEW_STATE is HIDDEN
     */
    public synchronized void sendHideBroadcast(Context context) {
        // An extra hide at count 0 drops to -1, still broadcasts 0 and resets to 0, so unmatched
        // hides repeat the hidden state.
        if (--mSentCount < 1) {
            sendBroadcast(context, 0);
            mSentCount = 0;
        }
    }

    public final void sendBroadcast(Context context, int viewState) {
        Intent intent = new Intent("com.samsung.android.bixby.intent.action.CLIENT_VIEW_STATE_UPDATED");
        intent.putExtra("com.samsung.android.bixby.intent.extra.VIEW_STATE", viewState);
        // Only receivers holding this permission get the view-state broadcast.
        context.sendBroadcast(intent, "com.samsung.android.bixby.agent.permission.RECEIVE_BIXBY_VIEW_STATE");
    }

    /**
     * Created on the first getInstance call; JVM class initialization makes that single creation
     * thread-safe.
     */
    public static class LazyHolder {
        public static final ClientViewStateBroadcastHelper mInstance = new ClientViewStateBroadcastHelper();
    }
}
