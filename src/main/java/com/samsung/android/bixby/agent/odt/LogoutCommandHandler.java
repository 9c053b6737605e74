/*
 * Handles the logout command. It cancels the token refresh alarm, applies the settings passed with
 * the command, revokes the stored refresh token and wipes the preferences, then calls the local
 * repository provider's requestRegistrationCompanion method. Revocation runs in the background, so
 * handleCommand returns before the server answers.
 */
package com.samsung.android.bixby.agent.odt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.contract.RepositoryProviderContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;

public class LogoutCommandHandler implements CommandHandler {
    private final Context context;
    private final OnDeviceTestingPreferences preferences;
    private final OnDeviceTestingService service;

    LogoutCommandHandler(Context context, OnDeviceTestingPreferences preferences, OnDeviceTestingService service) {
        this.context = context;
        this.preferences = preferences;
        this.service = service;
    }

    /**
     * Builds a TokenRefresher on the shared preferences and service only to cancel its alarm.
     */
    private void cancelRefreshAlarm() {
        new TokenRefresher(this.context, this.preferences, this.service).cancelScheduledRefresh();
    }

    private void revokeToken(String authHost, String refreshToken) {
        if (TextUtils.isEmpty(authHost) || TextUtils.isEmpty(refreshToken)) {
            LogModule.CoreSvc.info("LogoutCommandHandler", "Empty authHost or refreshToken");
            return;
        }
        // Fire-and-forget: onErrorComplete turns a logged failure into completion, so the bare
        // subscribe() never receives an error it has no handler for.
        this.service.revokeToken(authHost, refreshToken).doOnComplete(() -> LogModule.CoreSvc.info("LogoutCommandHandler", "complete revoke.")).doOnError(e -> LogModule.CoreSvc.error("LogoutCommandHandler", "failed revoke token : " + e)).onErrorComplete().subscribe();
    }

    private void sendEndpointsChangedBroadcast() {
        Intent intent = new Intent();
        // Limiting the broadcast to this app's package keeps other apps from receiving it.
        intent.setPackage(this.context.getPackageName());
        intent.setAction("com.samsung.android.bixby.agent.common.action.ON_DEVICE_TESTING_ENDPOINTS_CHANGED");
        this.context.sendBroadcast(intent);
    }

    /**
     * settings must be non-null. An empty or missing revisionId or cesHost leaves the stored value
     * alone, and the endpoint broadcast goes out only when cesHost is given.
     */
    private void applySettings(Bundle settings) {
        this.preferences.setState("NONE");
        String revisionId = settings.getString("revisionId");
        if (!TextUtils.isEmpty(revisionId)) {
            this.preferences.setRevisionId(revisionId);
        }
        String cesHost = settings.getString("cesHost");
        if (!TextUtils.isEmpty(cesHost)) {
            this.preferences.setCesHost(cesHost);
            sendEndpointsChangedBroadcast();
        }
    }

    @Override
    public Bundle handleCommand(Bundle settings) {
        LogModule.CoreSvc.info("LogoutCommandHandler", "handleCommand");
        cancelRefreshAlarm();
        applySettings(settings);
        // Runs after applySettings so the base URL reflects any new cesHost, and before clear() so
        // the refresh token is still stored.
        revokeToken(this.preferences.buildBaseUrl(), this.preferences.getRefreshToken());
        this.preferences.clear();
        this.context.getContentResolver().call(Uri.parse(RepositoryProviderContract.localProviderUri), "requestRegistrationCompanion", (String) null, (Bundle) null);
        return null;
    }
}
