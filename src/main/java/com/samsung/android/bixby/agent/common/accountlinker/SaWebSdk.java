/*
 * Builds the request bundle for an account-linking status check from the current SaInfo and hands
 * it to SaSdkManager, which answers through the supplied listener. When no SaInfo is available,
 * the listener receives the error bundle at once and the SDK is not called.
 */
package com.samsung.android.bixby.agent.common.accountlinker;

import android.app.Activity;
import android.os.Bundle;

import sdk.api.SaSdkManager;
import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;

public class SaWebSdk {

    /**
     * Wrapper for {@link SaSdkManager#requestAccountLinking} (API 109, the linking status check)
     */
    public static void checkAccountLinkingStatus(Activity activity, String partnerClientId,
                                                 ISaSDKResponse listener) {
        SaInfo saInfo = SaHelper.getSaInfo();
        // Without SaInfo there is no token or user id to send, so the caller is answered
        // immediately.
        if (saInfo == null) {
            listener.onResponseReceived(createErrorBundle());
            return;
        }

        // SaInfo data
        String userId = saInfo.getUserId();
        String accessToken = saInfo.getAuthToken();

        Bundle bundle = new Bundle();
        bundle.putString("access_token", accessToken);
        bundle.putString("client_id", SaHelper.getClientId());
        bundle.putString("partner_client_id", partnerClientId);
        bundle.putString("user_id", userId);

        // Both the application context and the activity are passed; the listener gets the result.
        SaSdkManager.getInstance().requestAccountLinking(activity.getApplicationContext(), activity, listener,
                bundle);
    }

    /**
     * Carries a single "result" key with a message string.
     */
    public static Bundle createErrorBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("result", "SA info is null");
        return bundle;
    }
}
