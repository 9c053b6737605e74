/*
 * Gets an auth code by launching a sign-in screen and waiting for a ResultReceiver callback.
 * requestAuthCode records the listener and, when no request is in flight, posts launchSignIn to
 * the main looper, while later callers only join the pending list. The receiver's result goes to
 * notifyListeners, which reads the code SaSignInActivity stored and empties the list so the next
 * request launches again.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.AuthCodeListener;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;

import java.util.ArrayList;
import java.util.List;

public class SaAuthTask {

    private static final String TAG = "SaAuthTask";

    private List<AuthCodeListener> pendingListeners;

    public static SaAuthTask getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The intent comes from SaHelper.getLogoutIntent, and NEW_TASK is added because the context
     * need not be an Activity. The receiver uses the extra key that SaSignInActivity reads, and
     * its Handler takes the main looper because this runs from the posted task.
     */
    private void launchSignIn(Context context) {
        Intent intent = SaHelper.getLogoutIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("sign_in_result_receiver", new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                LogModule.Common.info(TAG, "onReceiveResult, resultCode : " + resultCode);
                SaAuthTask.this.notifyListeners(resultCode == Activity.RESULT_OK);
            }
        });
        context.startActivity(intent);
    }

    /**
     * Any result other than RESULT_OK, e.g. RESULT_CANCELED or -1000, becomes onError(-1005); on
     * success every listener gets the code from SamsungAccountStore.
     */
    private synchronized void notifyListeners(boolean success) {
        if (pendingListeners == null || pendingListeners.isEmpty()) {
            return;
        }

        String authCode = SamsungAccountStore.getAuthCode();
        pendingListeners.forEach(
                listener -> {
                    try {
                        if(success) {
                            listener.onAuthCode(authCode);
                        } else {
                            listener.onError(-1005);
                        }
                    } catch (Exception e) {
                        LogModule.Common.error(TAG, "Exception happens, " + e);
                    }
                });

        // Nulling the list marks no request in flight, so the next requestAuthCode launches
        // sign-in again.
        pendingListeners.clear();
        pendingListeners = null;
    }

    public synchronized void requestAuthCode(
            Context context,
            AuthCodeListener listener) {
        LogModule.Common.info(TAG, "request");
        if (pendingListeners == null || pendingListeners.isEmpty()) {
            pendingListeners = new ArrayList<>();
            pendingListeners.add(listener);
            new Handler(Looper.getMainLooper()).post(() -> launchSignIn(context));
        } else {
            LogModule.Common.info(TAG, "Auth code is already requested");
            if (!pendingListeners.contains(listener)) {
                pendingListeners.add(listener);
            }
        }
    }

    private static class SingletonHolder {
        private static final SaAuthTask INSTANCE = new SaAuthTask();
    }
}
