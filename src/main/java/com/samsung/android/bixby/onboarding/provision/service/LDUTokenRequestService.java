/*
 * Job that fetches an LDU token from the provisioning model and hands it back through the
 * ResultReceiver passed in the work intent. Work without a receiver is dropped before any request
 * is made. A successful response with a detail is sent with code -1 and a bundle. A failed
 * request, or a response without a detail, is sent with code -1000 and no bundle.
 */
package com.samsung.android.bixby.onboarding.provision.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.onboarding.model.responsedata.LDUTokenDetail;
import com.samsung.android.bixby.onboarding.model.responsedata.LDUTokenResponseV2;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;

public class LDUTokenRequestService extends JobIntentService {

    private static final String TAG = "LDUTokenRequestService";

    @Override
    protected void onHandleWork(Intent intent) {
        ResultReceiver receiver = intent.getParcelableExtra("ldu_token_result_receiver");
        if (receiver == null) {
            return;
        }

        ModelProvider.getModel().requestLduToken()
                .subscribe(
                        response -> sendTokenResult(receiver, response),
                        error -> {
                            LogModule.OnBoarding.info(TAG, "LDU token request failed, " + error.getMessage());
                            receiver.send(-1000, null);
                        }
                );
    }

    private void sendTokenResult(ResultReceiver receiver, LDUTokenResponseV2 response) {
        if (response == null || response.getDetail() == null) {
            LogModule.OnBoarding.info(TAG, "Response is null");
            receiver.send(-1000, null);
            return;
        }

        LDUTokenDetail detail = response.getDetail();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", detail.getUserId());
        bundle.putString("access_token", detail.getAccessToken());
        bundle.putString("auth_server_url", stripScheme(detail.getAuthServerUrl()));
        bundle.putString("api_server_url", stripScheme(detail.getApiServerUrl()));
        // The issue time is the local clock when the response arrives, not a server value; the
        // receiver can pair it with token_expires_in.
        bundle.putLong("token_issue_time", System.currentTimeMillis());
        bundle.putLong("token_expires_in", detail.getExpiresIn());

        receiver.send(-1, bundle);
    }

    private String stripScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http://")) {
            return url.substring("http://".length());
        }
        if (url.startsWith("https://")) {
            return url.substring("https://".length());
        }
        return url;
    }
}
