/*
 * An activity with no UI that handles the profile action: it asks SaHelper for an auth code, then
 * finishes at once. When the code arrives asynchronously, it opens the account profile page in a
 * browser with that code, using the application context because the activity may already be gone.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.AuthCodeListener;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;

import java.util.Random;
import java.util.function.Consumer;

/**
 * Handles the profile intent: requests an auth code and opens the account profile page with it.
 */
public class SaTrampolineActivity extends Activity {
    /**
     * One Random per activity instance, used only to give each auth code request its id.
     */
    private final Random random = new Random();

    private void requestProfileCode(Consumer<String> callback) {
        SaHelper.requestAuthCode(new AuthCodeListener() {
            // Both values are fixed when the listener is created, so getRequestId and getClientId
            // return the same values however often they are read.
            final int requestId = random.nextInt();
            final String clientId = SaHelper.getClientId();

            @Override
            public void onAuthCode(String code) {
                callback.accept(code);
            }

            @Override
            public void onError(int errorCode) {
                // On error only a log line is written; the page is not opened and nothing else is
                // told.
                LogModule.Common.error("SaTrampolineActivity", "error - " + errorCode);
            }

            @Override
            public int getRequestId() {
                return requestId;
            }

            @Override
            public String getClientId() {
                return clientId;
            }

            @Override
            public String getRedirectUri() {
                return null;
            }
        });
    }

    private void handleIntent(Intent intent) {
        // Any other action is ignored, and onCreate still finishes the activity.
        if ("com.samsung.android.bixby.common.SAMSUNGACCOUNT_PROFILE".equals(intent.getAction())) {
            requestProfileCode(this::onProfileCode);
        }
    }

    private void onProfileCode(String code) {
        // Application context is used because this callback can arrive after finish() has run.
        launchAuthPage(getApplicationContext(), SaHelper.getClientId(), code);
    }

    void launchAuthPage(Context context, String clientId, String code) {
        // The type is fixed to profile; the client id and auth code are placed into the query
        // string as given.
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(
                Uri.parse(String.format("https://account.samsung.com/mbr-svc/auth/serviceAuthentication?type=%s&api_server_url=us-auth2.samsungosp.com&source_client_id=%s&code=%s",
                        "profile", clientId, code)));
        LaunchUtils.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogModule.Common.info("SaTrampolineActivity", "onCreate");
        Intent intent = getIntent();
        // This path returns before finish(), so nothing is requested.
        if (intent == null) {
            LogModule.Common.info("SaTrampolineActivity", "Intent is null");
            return;
        }

        handleIntent(intent);
        // finish runs right after the code request is sent, not after the code arrives.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogModule.Common.info("SaTrampolineActivity", "onDestroy");
    }
}
