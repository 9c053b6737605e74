/*
 * Carries view-switch requests over a LocalBroadcastManager broadcast. sendViewChange packs a
 * ViewId's number and an optional Bundle into an intent with the view-change action. onReceive, on
 * a receiver built around a ViewController, unpacks them and calls setView.
 */
package com.samsung.android.bixby.agent.mainui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class ViewChangeReceiver extends BroadcastReceiver {
    private static final String ACTION_BIXBY_VIEW_CHANGE = "action_bixby_view_change";
    private static final String VIEW_NAME = "view_name";
    private static final String BUNDLE = "bundle";

    private final ViewController viewControl;

    public ViewChangeReceiver(final ViewController viewControl) {
        this.viewControl = viewControl;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        LogModule.MainUi.info("ViewChangeReceiver", "onReceive(): + " + action);

        if (ACTION_BIXBY_VIEW_CHANGE.equals(action)) {
            handleViewChange(intent);
        } else {
            LogModule.MainUi.error("ViewChangeReceiver", "Invalid Intent: " + action);
        }
    }

    private void handleViewChange(final Intent intent) {
        // A missing view_name extra defaults to 0, which fromViewNum maps to NONE. Any number
        // without a matching ViewId also gives NONE, so such intents are logged and dropped here.
        int viewNum = intent.getIntExtra(VIEW_NAME, 0);
        ViewId viewId = ViewId.fromViewNum(viewNum);
        if (viewId == ViewId.NONE) {
            LogModule.MainUi.error("ViewChangeReceiver", "Invalid View Id!");
            return;
        }

        // getBundleExtra returns null when no bundle was attached, and setView then receives that
        // null.
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        viewControl.setView(viewId, bundle);
    }

    public static void sendViewChange(final Context context, final ViewId viewId, final Bundle bundle) {
        Intent intent = new Intent(ACTION_BIXBY_VIEW_CHANGE);
        // Only the integer view number travels in the intent, and the receiving side turns it back
        // with fromViewNum. For example, APP_INSTALLATION goes out as 1 and comes back as
        // APP_INSTALLATION.
        intent.putExtra(VIEW_NAME, viewId.getViewNum());
        intent.putExtra(BUNDLE, bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
