/*
 * Reacts to the outcome of token polling during activation. Success stores the token, sets the
 * state to ENABLED and schedules a refresh; failure resets the state to NONE. Both paths call the
 * repository provider's requestRegistrationCompanion method, show a toast and send an
 * ODT_ACTIVATED broadcast carrying the result.
 */
package com.samsung.android.bixby.agent.odt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.contract.RepositoryProviderContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.odt.model.Token;

public class TokenReceiveListener {
    private OnDeviceTestingPreferences preferences;

    TokenReceiveListener(OnDeviceTestingPreferences preferences2) {
        this.preferences = preferences2;
    }

    private void sendActivatedBroadcast(Context context, boolean activating) {
        LogModule.CoreSvc.info("TokenReceiveListener", "sendBroadcastToUi : " + activating);
        Intent intent = new Intent();
        intent.setAction("com.samsung.android.bixby.agent.common.action.ODT_ACTIVATED");
        intent.putExtra("activated", activating);
        // LocalBroadcastManager keeps the broadcast inside this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void showToast(Context context, String message) {
        // Posting to the main looper lets callers on threads without a Looper show the toast.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }

    private void saveStateAndNotify(Context context, String setState) {
        this.preferences.setState(setState);
        notifyCompanionRegistration(context);
    }

    private void notifyCompanionRegistration(Context context) {
        context.getContentResolver().call(Uri.parse(RepositoryProviderContract.localProviderUri), "requestRegistrationCompanion", null, null);
    }

    void onTokenError(Context context, Throwable ignored) {
        saveStateAndNotify(context, "NONE");
        showToast(context, context.getString(R.string.authorization_toast_failed));
        sendActivatedBroadcast(context, false);
    }

    void onTokenReceived(Context context, Token token) {
        // saveToken must run first, because scheduleNextRefresh reads the tokenRefreshTime it
        // writes. apply() makes that value visible at once to the new TokenRefresher's preferences
        // on the same file.
        this.preferences.saveToken(token);
        saveStateAndNotify(context, "ENABLED");
        new TokenRefresher(context).scheduleNextRefresh();
        showToast(context, context.getString(R.string.authorization_toast_success));
        sendActivatedBroadcast(context, true);
    }
}
