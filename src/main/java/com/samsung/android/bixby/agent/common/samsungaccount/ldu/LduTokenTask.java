/*
 * Fetches an LDU token by starting a job service with an intent that carries a ResultReceiver.
 * Callers that arrive while a request is in flight are added to the same listener list instead of
 * triggering another request. When the result comes back, deliverResult stores the bundle through
 * SaHelper, notifies each listener and resets the list, so the next requestToken sends a new
 * request. Both entry points synchronize on the instance.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.ldu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * Requests an LDU token and notifies the listeners waiting for it
 */
public class LduTokenTask {

    /**
     * Lazily created inside the synchronized getInstance, so concurrent first calls still get a
     * single instance.
     */
    private static LduTokenTask instance;
    /**
     * Null or empty means no request is in flight. A non-empty list means one request is
     * outstanding.
     */
    private List<TokenListener> pendingCallbacks;

    public static synchronized LduTokenTask getInstance() {
        if (instance == null) {
            instance = new LduTokenTask();
        }
        return instance;
    }

    private void sendTokenRequest(Context context) {
        LogModule.Common.info("LduTokenTask", "requestLDUToken");

        // A null handler makes onReceiveResult run on whichever thread delivers the result, not on
        // a looper.
        ResultReceiver resultReceiver = new ResultReceiver(null) {
            @Override
            protected synchronized void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);

                LogModule.Common.info("LduTokenTask", "onReceiveResult, Result code : " + resultCode);

                deliverResult(resultData);
            }
        };

        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.LDU_TOKEN_REQUEST");
        intent.putExtra("ldu_token_result_receiver", resultReceiver);

        // The job service is expected to answer through the receiver put in the extra above, and
        // its result triggers deliverResult.
        LaunchUtils.startJobServiceWithIntent(context, ServiceJobType.LDU_TOKEN_REQUEST, intent);
    }

    /**
     * The bundle is stored even when it is null. A null bundle gives each listener onError(-1005)
     * instead of onResult. An exception from one listener is logged, and the remaining listeners
     * are still notified.
     */
    private synchronized void deliverResult(Bundle bundle) {
        LogModule.Common.info("LduTokenTask", "sendResult");

        SaHelper.storeLoginBundle(bundle);

        if (pendingCallbacks != null && !pendingCallbacks.isEmpty()) {
            pendingCallbacks.forEach(tokenListener -> {
                try {
                    if (bundle != null) {
                        tokenListener.onResult();
                    } else {
                        LogModule.Common.info("LduTokenTask", "Result data is null");
                        tokenListener.onError(-1005);
                    }
                } catch (Exception e) {
                    LogModule.Common.error("LduTokenTask", "Exception happens, " + e);
                }
            });
            pendingCallbacks.clear();
        }
        // Setting the list to null marks the request finished, so the next requestToken starts a
        // fresh request.
        pendingCallbacks = null;
    }

    /**
     * While a request is pending, a new listener is added once and no second request is sent.
     * Otherwise a new list is started and the intent goes out.
     */
    public synchronized void requestToken(Context context, TokenListener tokenListener) {
        if (pendingCallbacks != null && !pendingCallbacks.isEmpty()) {
            LogModule.Common.info("LduTokenTask", "Token is already requested");
            if (!pendingCallbacks.contains(tokenListener)) {
                pendingCallbacks.add(tokenListener);
            }
        } else {
            pendingCallbacks = new ArrayList<>();
            pendingCallbacks.add(tokenListener);

            sendTokenRequest(context);
        }
    }
}
