/*
 * Static front for Samsung account state. Sign-in, intent and token calls go to one
 * SaAccountService picked in init, so init must run before any of them. The current SaInfo is kept
 * both in memory and in SamsungAccountStore. storeLoginBundle turns a sign-in result bundle into
 * SaInfo, saves it with the token and its expiry, and pushes it to subscribers of the observable.
 * getSaInfo returns the cached value only while the stored token is valid, and rebuilds it from
 * the stored JSON when the cache is empty. Shop demo devices skip the provider for availability
 * and token requests.
 */
package com.samsung.android.bixby.agent.common.samsungaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.dataclear.DataClearManager;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.client.SaClientImpl;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.ldu.LduTokenTask;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.AuthCodeListener;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaServiceListener;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.samsungaccount.sdk.SaSdkAccountService;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;

import com.google.gson.Gson;
import com.sybebex.app.signin.sasdk.SaSDKManager;
import com.google.gson.JsonParseException;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SaHelper {
    /**
     * Null until init runs; every forwarding method dereferences it, and so does requestToken
     * except on demo devices.
     */
    private static SaAccountService accountProvider;

    /**
     * Set from the last non-null SaInfo; setSaInfo(null) leaves it unchanged, so it outlives token
     * loss.
     */
    private static String cachedUserId;
    /**
     * In-memory copy read by getSaInfo; null means it must be rebuilt from the store. Within this
     * class, writes go through setSaInfo while the SaHelper class lock is held.
     */
    private static SaInfo cachedSaInfo;

    /**
     * PublishSubject does not replay, so a subscriber sees only SaInfo stored after it subscribed.
     * Nothing is emitted while no one is subscribed.
     */
    private static final PublishSubject<SaInfo> saInfoSubject = PublishSubject.create();

    /**
     * Stamped by TimestampingCallback when the service reports unbinding.
     */
    private static long lastCallbackTime = 0L;

    /**
     * Demo devices get their token from LduTokenTask. Other devices pass the current SaInfo to the
     * provider; that value is null when there is no account or no valid token.
     */
    public static void requestToken(TokenListener commonTokenResponseListener) {
        if (DeviceInfoUtils.isShopDemoDevice()) {
            LogModule.Common.info("SaHelper", "Execute LDU token task");
            LduTokenTask.getInstance().requestToken(ContextHolder.getContext(), commonTokenResponseListener);
        } else {
            accountProvider.updateSaInfo(getSaInfo(), commonTokenResponseListener);
        }
    }

    /**
     * Wraps the callback so the unbind time is recorded in lastCallbackTime.
     */
    public static void signIn(SaServiceListener callback) {
        accountProvider.signIn(new TimestampingCallback(callback));
    }

    public static void storeLoginBundle(Bundle bundle) {
        if (bundle == null) {
            LogModule.Common.info("SaHelper", "Bundle is null");
            return;
        }

        // Missing strings default to empty, so an absent user_id compares as "" in the user check
        // below.
        String loginId = bundle.getString("login_id", "");
        String userId = bundle.getString("user_id", "");
        String accessToken = bundle.getString("access_token", "");
        String authServerUrl = bundle.getString("auth_server_url", "");
        String apiServerUrl = bundle.getString("api_server_url", "");
        String devicePhysicalAddr = bundle.getString("device_physical_address_text", "");
        long tokenIssueTime;
        long tokenExpiresIn;

        // Both keys must be present; token_expires_in is in seconds and the issue time in ms.
        // Example: issue 1,000,000 and expires 3,600 give a valid time of 1,000,000 + 3,600,000 =
        // 4,600,000. Otherwise the token counts as issued now and valid for one day (86,400,000
        // ms).
        if (bundle.containsKey("token_issue_time") && bundle.containsKey("token_expires_in")) {
            tokenIssueTime = bundle.getLong("token_issue_time");
            tokenExpiresIn = bundle.getLong("token_expires_in") * 1000;
        } else {
            tokenIssueTime = System.currentTimeMillis();
            tokenExpiresIn = TimeUnit.DAYS.toMillis(1);
        }

        long tokenValidTime = tokenIssueTime + tokenExpiresIn;

        // Clear all data when the stored account belongs to another user
        if (ProvisionDataManager.hasProvisionString()) {
            // The check runs only when a provisioning string exists. An empty or unparsable stored
            // value, or one with a null user id, lets the new login go ahead.
            String existingSaInfo = SamsungAccountStore.getAccountInfo();
            SaInfo oldSaInfo = null;
            if (!TextUtils.isEmpty(existingSaInfo)) {
                try {
                    oldSaInfo = new Gson().fromJson(existingSaInfo, SaInfo.class);
                } catch (JsonParseException e) {
                    LogModule.Common.error("SaHelper", "Failed to get sa info, " + e.getMessage());
                }
            }

            if (oldSaInfo != null && oldSaInfo.getUserId() != null && !oldSaInfo.getUserId().equals(userId)) {
                LogModule.Common.info("SaHelper", "SA user id mismatches the old one");
                // On a mismatch, data is cleared and the app closed, and the method returns before
                // anything new is cached, saved or emitted.
                DataClearManager.getInstance().clearAndCloseApp();
                return;
            }
        }

        SaInfo saInfo = SaInfo.create(saInfoBuilder -> saInfoBuilder
                .setLoginId(loginId)
                .setUserId(userId)
                .setToken(accessToken)
                .setDevicePhysicaAddressText(devicePhysicalAddr)
                .setAuthServerUrl(authServerUrl)
                .setApiServerUrl(apiServerUrl));

        // Takes the same class lock as the static synchronized getSaInfo and handleErrorCode, so
        // this cache write cannot interleave with them.
        synchronized (SaHelper.class) {
            setSaInfo(saInfo);
        }
        String accountInfoString = new Gson().toJson(saInfo);
        // getSaInfo parses this JSON back when the cache is empty.
        SamsungAccountStore.setAccountInfo(accountInfoString);
        SamsungAccountStore.setAuthToken(accessToken);
        SamsungAccountStore.setAuthTokenValidTime(tokenValidTime);
        // Clearing the flag lets isTokenValid pass again after handleErrorCode has set it.
        SamsungAccountStore.setTokenError(false);

        if (saInfoSubject.hasObservers()) {
            saInfoSubject.onNext(saInfo);
        }
    }

    public static synchronized void handleErrorCode(int errorCode) {
        // Only these three codes set the saved error flag, which makes isTokenValid fail until the
        // next storeLoginBundle. Every code drops the cached SaInfo.
        if (errorCode == -1001 ||
                errorCode == -1003 ||
                errorCode == -1008) {
            SamsungAccountStore.setTokenError(true);
        }

        setSaInfo(null);
    }

    /**
     * A null argument clears only cachedSaInfo. The method is not synchronized itself, so the
     * callers in this class hold the class lock.
     */
    public static void setSaInfo(SaInfo saInfo) {
        if (saInfo != null) {
            cachedUserId = saInfo.getUserId();
        }

        cachedSaInfo = saInfo;
    }

    public static void signInWithUserId(String userId, SaServiceListener callback) {
        accountProvider.signInWithUserId(userId, new TimestampingCallback(callback));
    }

    public static void refreshSaInfo(TokenListener listener) {
        accountProvider.checkAccount(listener);
    }

    public static Intent getAccountManagerIntent() {
        return accountProvider.getAccountIntent();
    }

    public static Intent getSettingsIntent() {
        return accountProvider.getSettingsIntent();
    }

    public static Intent getProfileIntent() {
        return accountProvider.getProfileIntent();
    }

    public static Intent getAccountIntent() {
        return accountProvider.getAccountManagerIntent();
    }

    public static Intent getLogoutIntent() {
        return accountProvider.getLogoutIntent();
    }

    public static String getAccountId() {
        return accountProvider.getAccountId();
    }

    public static String getCachedUserId() {
        LogModule.Common.info("SaHelper", "getCachedUserId");
        return cachedUserId;
    }

    public static String getClientId() {
        return accountProvider.getAccessToken();
    }

    /**
     * Order matters: availability, then token validity, then the cache, then the stored JSON. An
     * invalid token also empties the cache, so a stale SaInfo is not returned.
     */
    public static synchronized SaInfo getSaInfo() {
        if (!isAccountAvailable()) {
            return null;
        }

        if (!isTokenValid()) {
            setSaInfo(null);
            return null;
        }

        if (cachedSaInfo != null) {
            return cachedSaInfo;
        }

        // Restore SaInfo from the stored account info
        String accountInfo = SamsungAccountStore.getAccountInfo();
        if (!TextUtils.isEmpty(accountInfo)) {
            try {
                // A parse failure leaves the cache null, so null is returned.
                setSaInfo(new Gson().fromJson(accountInfo, SaInfo.class));
            } catch (JsonParseException e) {
                LogModule.Common.error("SaHelper", "Failed to get sa info, " + e.getMessage());
            }
        }

        return cachedSaInfo;
    }

    /**
     * Answers at once when a valid SaInfo exists. Otherwise it requests a token and reads
     * getSaInfo again on success, which can still be null if the token is not valid then. An error
     * gives null.
     */
    public static void fetchSaInfo(SaInfoCallback saInfoCallback) {
        SaInfo saInfo = getSaInfo();
        if (saInfo != null) {
            saInfoCallback.onSaInfoFetched(saInfo);
            return;
        }

        requestToken(new TokenListener() {
            @Override
            public void onError(int code) {
                saInfoCallback.onSaInfoFetched(null);
            }

            @Override
            public void onResult() {
                SaInfo saInfo = getSaInfo();
                saInfoCallback.onSaInfoFetched(saInfo);
            }
        });
    }

    public static Observable<SaInfo> getSaInfoObservable() {
        return saInfoSubject;
    }

    public static long getTokenExpiryTime() {
        return SamsungAccountStore.getAuthTokenValidTime();
    }

    // Get a user age based on the token issued time
    public static int getAgeFromBirthDate(String birthDate) {
        // birthDate must not be null; text shorter than 8 characters returns -1 without parsing.
        final int ALLOWABLE_DATE_FORMAT_LENGTH = 8;
        if (birthDate.length() < ALLOWABLE_DATE_FORMAT_LENGTH) {
            return -1;
        }

        Calendar userCal = Calendar.getInstance();
        try {
            // Unparsable text, or a null parse result, returns -1.
            Date bd = new SimpleDateFormat("yyyyMMdd").parse(birthDate);
            Objects.requireNonNull(bd);
            userCal.setTime(bd);
        } catch (NullPointerException | ParseException e) {
            LogModule.Common.errorWithThrowable("SaHelper", "Failed to get the date", e);
            return -1;
        }

        long timeInMillis = SamsungAccountStore.getAuthTokenIssuedTime();
        // A stored issue time of zero or less falls back to the current time.
        long tokenIssuedTime = timeInMillis > 0 ? timeInMillis : System.currentTimeMillis();
        Calendar tokenCal = Calendar.getInstance();
        tokenCal.setTimeInMillis(tokenIssuedTime);

        // Whole-year difference, minus one when the token's day of year comes before the birth day
        // of year. Example: a year difference of 14 with token day 61 and birth day 166 gives 13.
        int age = tokenCal.get(Calendar.YEAR) - userCal.get(Calendar.YEAR);
        if (tokenCal.get(Calendar.DAY_OF_YEAR) < userCal.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    // 0: not a minor, 1: unknown birth date, 2: minor (Korean accounts only)
    public static int getMinorStatus() {
        // Non-Korean accounts return 0 without looking at the birthday.
        String country = SamsungAccountStore.getIsoCountry();
        if (!"KOR".equalsIgnoreCase(country)) {
            return 0;
        }

        String birthDate = SamsungAccountStore.getBirthday();
        if (TextUtils.isEmpty(birthDate)) {
            return 1;
        }

        int age = getAgeFromBirthDate(birthDate);
        // A birthday that is too short or unparsable (-1) counts as not a minor, unlike an empty
        // one, which returns 1.
        if (age < 0) {
            return 0;
        }

        // Example: age 13 returns 2 and age 14 returns 0.
        if (age < 14) {
            return 2;
        }

        return 0;
    }

    public static boolean isAccountAvailable() {
        // Demo devices report an account without consulting the provider.
        if (DeviceInfoUtils.isShopDemoDevice()) {
            LogModule.Common.info("SaHelper", "Use fake account in retail mode");
            return true;
        }

        return accountProvider.isAccountAvailable();
    }

    public static boolean isTokenError() {
        return SamsungAccountStore.isTokenError();
    }

    public static synchronized void init(Context context) {
        // A later call replaces the provider. SaClientImpl is used when the SDK manager reports
        // support for this context, and SaSdkAccountService otherwise.
        accountProvider = SaSDKManager.getInstance().isSupported(context) ? new SaClientImpl(context) : new SaSdkAccountService(context);
    }

    /**
     * The error flag overrides everything. After that the token must be non-empty and the current
     * time strictly before the stored valid time, so a time equal to it already counts as expired.
     */
    public static boolean isTokenValid() {
        if (isTokenError()) {
            LogModule.Common.info("SaHelper", "Token error is set");
            return false;
        }

        String accessToken = SamsungAccountStore.getAuthToken();
        if (TextUtils.isEmpty(accessToken)) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        long tokenExpiryTime = SamsungAccountStore.getAuthTokenValidTime();
        return currentTime < tokenExpiryTime;
    }

    public static void releaseAccount() {
        LogModule.Common.info("SaHelper", "release");
        accountProvider.release();
    }

    public static void requestSaInfoRefresh(TokenListener listener) {
        accountProvider.refreshSaInfo(listener);
    }

    public static void requestAuthCode(AuthCodeListener authCodeListener) {
        accountProvider.registerListener(authCodeListener);
    }

    public static Observable<String> requestSaTokenObservable() {
        LogModule.Common.info("SaHelper", "requestSaTokenWithObservable");

        // Each subscription starts a new token request. It emits one status string and completes,
        // or emits an error that does not carry the code.
        return Observable.create(emitter -> {
            SaHelper.requestToken(new TokenListener() {
                @Override
                public void onError(int code) {
                    emitter.onError(new Exception("Token request failed"));
                }

                @Override
                public void onResult() {
                    emitter.onNext("Token request succeeded");
                    emitter.onComplete();
                }
            });
        });
    }

    /**
     * Receives null when no valid SaInfo could be obtained.
     */
    public interface SaInfoCallback {
        void onSaInfoFetched(SaInfo saInfo);
    }

    /**
     * Passes bound events straight through, and stamps lastCallbackTime on unbind before
     * delegating.
     */
    static class TimestampingCallback implements SaServiceListener {
        final SaServiceListener delegate;

        TimestampingCallback(SaServiceListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onBound() {
            delegate.onBound();
        }

        @Override
        public void onUnbound() {
            lastCallbackTime = System.currentTimeMillis();
            delegate.onUnbound();
        }
    }
}
