/*
 * Reacts to the account sign-out completed broadcast by asking the provisioning model to drop
 * stored tokens and then clearing app data. onReceive filters on the action. deleteSaTokens loads
 * the stored account record through loadSaInfo and starts two requests, and DataClearManager runs
 * after them. Both requests are subscribed and the calls return at once; their outcomes are only
 * logged.
 */
package com.samsung.android.bixby.onboarding.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.dataclear.DataClearManager;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class SamsungAccountSignOutReceiver extends BroadcastReceiver {
    private static final String TAG = "SamsungAccountSignOutReceiver";
    private static final String SA_SIGN_OUT_COMPLETED_ACTION =
            "com.samsung.account.SAMSUNGACCOUNT_SIGNOUT_COMPLETED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored before its action is read.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        LogModule.OnBoarding.info(TAG, "onReceive, Action : " + action);

        // Any other action is only logged.
        if (SA_SIGN_OUT_COMPLETED_ACTION.equals(action)) {
            // The token requests are started before the data clear, while the stored account info
            // and provisioning data are still readable.
            deleteSaTokens();
            DataClearManager.getInstance().clearAndCloseApp();
        }
    }

    private void deleteSaTokens() {
        // With no stored provisioning string there is nothing to clean up, so no request is made.
        if (!ProvisionDataManager.hasProvisionString()) {
            return;
        }

        SaInfo saInfo = loadSaInfo();
        // A missing record, an unreadable record or a record with an empty user id skips both
        // requests.
        if (saInfo == null || TextUtils.isEmpty(saInfo.getUserId())) {
            return;
        }

        ProvisioningRepository model = ModelProvider.getModel();
        // Both requests receive the same SaInfo and run independently; the failure of one does not
        // stop the other, and each error is caught by its own log handler.
        model.requestSaLogin(saInfo).subscribe(
                result -> LogModule.OnBoarding.info(TAG,
                        "Succeeded to delete token from Member"),
                e -> LogModule.OnBoarding.info(TAG,
                        "Failed to delete token from Member, " + e.getMessage()));

        model.requestSaAccount(saInfo).subscribe(
                result -> LogModule.OnBoarding.info(TAG,
                        "Succeeded to delete token from UC"),
                e -> LogModule.OnBoarding.info(TAG,
                        "Failed to delete token from UC, " + e.getMessage()));
    }

    private SaInfo loadSaInfo() {
        String json = SamsungAccountStore.getAccountInfo();
        // An empty or null stored string yields null without invoking Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            Gson jsonSerializer = new Gson();
            return jsonSerializer.fromJson(json, SaInfo.class);
        } catch (JsonParseException e) {
            // A malformed record is logged and turned into null, which makes deleteSaTokens return
            // without requests.
            LogModule.OnBoarding
                    .error(TAG, "Failed to get sa info, " + e.getMessage());
            return null;
        }
    }
}
