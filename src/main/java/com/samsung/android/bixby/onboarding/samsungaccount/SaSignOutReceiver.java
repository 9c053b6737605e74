/*
 * Reacts to the account sign-out-completed broadcast in two steps. It first asks the provisioning
 * repository to delete the stored account token from two back ends, then clears app data and
 * closes the app. The account info is stored in preferences as JSON and parsed with Gson. Deletion
 * is skipped when no service id exists or the parsed info has no user id. Both deletions are
 * subscribed before the clear starts, and their outcomes are only logged.
 */
package com.samsung.android.bixby.onboarding.samsungaccount;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.samsung.android.bixby.agent.common.dataclear.DataClearManager;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.datamanager.SaPreferenceManager;
import com.samsung.android.bixby.onboarding.model.Injection;
import com.samsung.android.bixby.onboarding.model.ProvisioningRepository;

/**
 *  Receiver for receiving broadcast when Sign Out Samsung Account
 */
public class SaSignOutReceiver extends BroadcastReceiver {
    private static final String SA_SIGN_OUT_COMPLETED = "com.samsung.android.wearable.samsungaccount.SAMSUNGACCOUNT_SIGNOUT_COMPLETED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        Log.OnBoarding.i("SaSignOutReceiver", "onReceive, Action : " + action);

        // Other actions are ignored; only this one triggers token deletion and the data clear.
        if (SA_SIGN_OUT_COMPLETED.equals(action)) {
            deleteToken();
            DataClearManager.getInstance().clearAndCloseApp();
        }
    }

    public final void deleteToken() {
        if (!ProvisionDataManager.hasServiceId()) {
            return;
        }

        SaInfo saInfo = getSaInfo();
        // Null covers both an empty stored string and malformed JSON, since getSaInfo returns null
        // for each.
        if (saInfo == null || TextUtils.isEmpty(saInfo.getUserId())) {
            return;
        }

        ProvisioningRepository provisioningRepository = Injection.provideProvisioningRepository();
        // Results are only logged; a failure here stops neither the second delete nor the data
        // clear in onReceive.
        provisioningRepository.deleteToken(saInfo)
                .subscribe(response -> Log.OnBoarding.i("SaSignOutReceiver", "Succeeded to delete token from Member"),
                        throwable -> Log.OnBoarding.i("SaSignOutReceiver", "Failed to delete token from Member, " + throwable.getMessage()));

        provisioningRepository.deleteTokenFromUser(saInfo)
                .subscribe(response -> Log.OnBoarding.i("SaSignOutReceiver", "Succeeded to delete token from UC"),
                        throwable -> Log.OnBoarding.i("SaSignOutReceiver", "Failed to delete token from UC, " + throwable.getMessage()));
    }

    public final SaInfo getSaInfo() {
        String saInfo = SaPreferenceManager.getSamsungAccountInfo();
        // An empty or null stored string yields null without attempting to parse.
        if (TextUtils.isEmpty(saInfo)) {
            return null;
        }

        try {
            return new Gson().fromJson(saInfo, SaInfo.class);
        } catch (JsonParseException jsonParseException) {
            Log.OnBoarding.e("SaSignOutReceiver", "Failed to get sa info, " + jsonParseException.getMessage());
            return null;
        }
    }
}
