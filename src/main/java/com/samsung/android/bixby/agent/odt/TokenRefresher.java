/*
 * Keeps the on-device testing access token fresh with an AlarmManager alarm that broadcasts to the
 * boot-complete receiver. A refresh is attempted only when the state is neither NONE nor
 * ACTIVATING, a refresh token is stored and expiry has not passed. Success saves the new access
 * token and sets the next alarm from the saved refresh time. Failure drops the state to NONE and
 * calls the repository provider's requestRegistrationCompanion method.
 */
package com.samsung.android.bixby.agent.odt;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.contract.RepositoryProviderContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.odt.model.RefreshToken;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class TokenRefresher {
    /**
     * Static so every instance shares it: each refreshToken call clears it, which disposes any
     * refresh still in flight from an earlier call.
     */
    private static final CompositeDisposable disposables = new CompositeDisposable();
    private final Context context;
    private final OnDeviceTestingPreferences preferences;
    private final OnDeviceTestingService service;

    public TokenRefresher(Context context) {
        this(context, (OnDeviceTestingPreferences) null, (OnDeviceTestingService) null);
    }

    TokenRefresher(Context context, OnDeviceTestingPreferences preferences, OnDeviceTestingService service) {
        this.context = context;
        // Null arguments are replaced with new instances, which is how the one-argument
        // constructor gets both.
        this.preferences = Optional.ofNullable(preferences).orElseGet(this::createPreferences);
        this.service = Optional.ofNullable(service).orElseGet(OnDeviceTestingService::new);
    }

    /**
     * Built the same way each time, with the same request code, so cancelScheduledRefresh matches
     * the alarm that scheduleNextRefresh set.
     */
    private PendingIntent buildRefreshIntent() {
        Intent intent = new Intent("com.samsung.android.bixby.agent.common.action.ON_DEVICE_TESTING_REFRESH_TOKEN");
        intent.setPackage(this.context.getPackageName());
        intent.setClassName(this.context, AppComponents.getBootCompleteReceiverName());
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(this.context, 20200521, intent, NewApiWrapper.getPendingIntentFlags(false) | 134217728);
    }

    private OnDeviceTestingPreferences createPreferences() {
        return new OnDeviceTestingPreferences(this.context);
    }

    private void onTokenRefreshed(BroadcastReceiver.PendingResult pendingResult, RefreshToken refreshToken) {
        // saveRefreshToken writes the new tokenRefreshTime before scheduleNextRefresh reads it.
        this.preferences.saveRefreshToken(refreshToken);
        scheduleNextRefresh();
        // pendingResult may be null; finishing it ends the asynchronous broadcast.
        Optional.ofNullable(pendingResult).ifPresent(BroadcastReceiver.PendingResult::finish);
    }

    private void onRefreshFailed(BroadcastReceiver.PendingResult pendingResult, Throwable e) {
        LogModule.CoreSvc.error("TokenRefresher", "refreshToken failed : " + e.getMessage());
        this.preferences.setState("NONE");
        notifyCompanionRegistration();
        Optional.ofNullable(pendingResult).ifPresent(BroadcastReceiver.PendingResult::finish);
    }

    private void notifyCompanionRegistration() {
        this.context.getContentResolver().call(Uri.parse(RepositoryProviderContract.localProviderUri), "requestRegistrationCompanion", null, null);
    }

    void cancelScheduledRefresh() {
        AlarmManager am = (AlarmManager) this.context.getSystemService("alarm");
        if (am == null) {
            LogModule.CoreSvc.error("TokenRefresher", "System has no AlarmManager");
            return;
        }
        am.cancel(buildRefreshIntent());
        LogModule.CoreSvc.debug("TokenRefresher", "cancelScheduledRefresh done!!");
    }

    /**
     * Returns true once the request has started, and one of the callbacks then finishes
     * pendingResult. On false nothing touches pendingResult, so the caller must finish it.
     */
    public boolean refreshToken(BroadcastReceiver.PendingResult pendingResult) {
        String state = this.preferences.getState();
        if ("NONE".equals(state) || "ACTIVATING".equals(state)) {
            LogModule.CoreSvc.info("TokenRefresher", "refreshToken tried in wrong state: " + state);
            return false;
        }
        String refreshToken = this.preferences.getRefreshToken();
        if (TextUtils.isEmpty(refreshToken)) {
            LogModule.CoreSvc.info("TokenRefresher", "Empty refreshToken");
            return false;
        }
        long expireTime = this.preferences.getExpireTime();
        // An expireTime that was never saved reads as 0, so this also rejects a store with no
        // token times.
        if (System.currentTimeMillis() > expireTime) {
            LogModule.CoreSvc.info("TokenRefresher", "ExpireTime has already passed: " + expireTime);
            return false;
        }
        disposables.clear();
        CompositeDisposable disposable = disposables;
        // If no result arrives within 8 seconds, the timeout error goes to onRefreshFailed.
        Flowable<RefreshToken> refreshCall = this.service.refreshToken(this.preferences.buildBaseUrl(), refreshToken).timeout(8L, TimeUnit.SECONDS);
        disposable.add(refreshCall.subscribe(t -> onTokenRefreshed(pendingResult, t), t -> onRefreshFailed(pendingResult, t)));
        LogModule.CoreSvc.debug("TokenRefresher", "OnDeviceTestingService.refreshToken called!");
        return true;
    }

    void scheduleNextRefresh() {
        long refreshTime = this.preferences.getTokenRefreshTime();
        // The 0 default, or any time already past, leaves no alarm set. After saveToken with
        // expiresIn 3600 at time T, the alarm is set for T+3,240,000 ms.
        if (System.currentTimeMillis() > refreshTime) {
            LogModule.CoreSvc.info("TokenRefresher", "TokenRefreshTime has already passed: " + refreshTime);
            return;
        }
        AlarmManager am = (AlarmManager) this.context.getSystemService("alarm");
        if (am == null) {
            LogModule.CoreSvc.error("TokenRefresher", "System has no AlarmManager");
            return;
        }
        // Type 0 is RTC_WAKEUP, a wall-clock time that wakes the device. Setting the same
        // PendingIntent again replaces the earlier alarm.
        am.set(0, refreshTime, buildRefreshIntent());
        LogModule.CoreSvc.debug("TokenRefresher", "scheduleNextRefresh done with refreshTime:" + refreshTime);
    }
}
