/*
 * Keeps the account access token fresh by waking on broadcasts or its own alarms. It checks
 * whether the token expires within an hour, requests a new one and then reschedules. onReceive
 * holds the broadcast open with goAsync and runs the check on an io thread. On success it
 * refreshes cloud auth headers, sets the tracker user id and schedules the next alarm 50 minutes
 * before expiry. On a token error it schedules a retry alarm that carries a retry count. The
 * on-device-testing action, and the lazy-boot action once the main flow ends, hand the pending
 * result to TokenRefresher.
 */
package com.samsung.android.bixby.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaTokenResultListener;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.connection.CloudService;
import com.samsung.android.bixby.agent.odt.TokenRefresher;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;

import dagger.Lazy;
import dagger.android.DaggerBroadcastReceiver;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AccessTokenExtensionReceiver extends DaggerBroadcastReceiver {
    private static final String TAG = "AccessTokenExtensionReceiver";
    private static final String ACTION_ON_DEVICE_TESTING_REFRESH_TOKEN =
            "com.samsung.android.bixby.agent.common.action.ON_DEVICE_TESTING_REFRESH_TOKEN";
    private static final String LAZY_BOOT_COMPLETED = "com.samsung.intent.action.LAZY_BOOT_COMPLETE";
    /**
     * The regular and retry alarms share one request code, so with FLAG_UPDATE_CURRENT they map to
     * one PendingIntent and a new alarm replaces the pending one.
     */
    private static final int REQUEST_CODE = 20180530;
    /**
     * Retry delays are 10 and 30 minutes and 1, 2 and 3 hours; retry n uses index n-1.
     */
    public static final int[] retryTime = {
            (int) TimeUnit.MINUTES.toMillis(10),
            (int) TimeUnit.MINUTES.toMillis(30),
            (int) TimeUnit.HOURS.toMillis(1),
            (int) TimeUnit.HOURS.toMillis(2),
            (int) TimeUnit.HOURS.toMillis(3)
    };
    private static final String RETRY_COUNT_KEY = "retry";

    @Inject public Lazy<CloudService> mCloudService;
    public Context mContext;
    public int mCurrentRetryCount = 0;
    /**
     * Latest formatted expiry, current and next-alarm times, held statically and overwritten on
     * each expiry check and each scheduled alarm.
     */
    public static class TokenUpdateSummaryHolder {
        public static String nextAlarmTime;
        public static String tokenExpireTime;
        public static String currentTime;
    }

    public static Intent getAlarmIntent(Context context) {
        return getAlarmIntent(context, 0);
    }

    public static Intent getAlarmIntent(Context context, int currentRetryCount) {
        Intent alarmIntent = new Intent(context, AccessTokenExtensionReceiver.class);
        // A count of 0 adds no extra, so the regular alarm intent restarts the retry sequence.
        if (currentRetryCount != 0) {
            alarmIntent.putExtra(RETRY_COUNT_KEY, currentRetryCount);
        }
        return alarmIntent;
    }

    public static String convertMilliSecondToString(long milliSecond) {
        // Formats in the default locale and time zone and appends the raw value, giving yyyy-MM-dd
        // HH:mm:ss [millis].
        return  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(milliSecond))
                + String.format(Locale.getDefault()," [%d]", milliSecond);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Log.CoreSvc.d(TAG, "AccessTokenExtensionReceiver.onReceive: " + intent.getAction());

        mContext = context;
        // goAsync keeps the broadcast alive past onReceive, so each path below ends in finish,
        // either here or through TokenRefresher.
        PendingResult pendingResult = goAsync();

        if (ACTION_ON_DEVICE_TESTING_REFRESH_TOKEN.equals(intent.getAction())) {
            TokenRefresher tokenRefresher = new TokenRefresher(mContext.getApplicationContext());
            // A false result finishes the pending result here; on true it is left with
            // TokenRefresher, which received it.
            if (!tokenRefresher.refreshToken(pendingResult)) {
                pendingResult.finish();
            }
            return;
        }

        // The filter turns a false check into an empty Maybe, so no token is requested and only
        // doFinally runs. Because doFinally sits above doOnError and doOnSuccess, onError or
        // onResult runs before the pending result is released. A timeout after 8 seconds is not an
        // SaTokenException, so it is only logged. onErrorComplete keeps every error from reaching
        // subscribe.
        Single.fromCallable(this::needToUpdateToken)
                .filter(necessary -> necessary)
                .doOnSuccess(toUpdate -> updateRetryCount(intent))
                .flatMap(necessary -> requestSaToken())
                .timeout(8, TimeUnit.SECONDS)
                .doFinally(() -> doFinallyHandlingOnDeviceTestingRefreshToken(intent, pendingResult))
                .doOnError(this::onError)
                .doOnSuccess(result -> onResult())
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public final void doFinallyHandlingOnDeviceTestingRefreshToken(Intent intent, PendingResult pendingResult) {
        // Any action other than lazy boot just finishes; lazy boot gets the same TokenRefresher
        // hand-off as the testing action.
        if (!LAZY_BOOT_COMPLETED.equals(intent.getAction())) {
            pendingResult.finish();
            return;
        }
        TokenRefresher tokenRefresher = new TokenRefresher(mContext.getApplicationContext());
        if (!tokenRefresher.refreshToken(pendingResult)) {
            pendingResult.finish();
        }
    }

    public final boolean needToUpdateToken() {
        if (!ProvisionDataManager.isProvisionCompleted()) {
            Log.CoreSvc.i(TAG, "Provisioning is not completed. cancel Token update.");
            return false;
        }
        // When the token is not close to expiry, only the next regular alarm is scheduled.
        if (!isAvailableToUpdate()) {
            setAlarm();
            return false;
        }
        return true;
    }

    public final void updateRetryCount(Intent intent) {
        Bundle data = intent.getExtras();
        if (data == null) {
            return;
        }
        if (data.containsKey(RETRY_COUNT_KEY)) {
            mCurrentRetryCount = data.getInt(RETRY_COUNT_KEY);
        }
    }

    public final Maybe<Boolean> requestSaToken() {
        // Bridges the listener callback to a Maybe: a result emits true, and an error emits
        // SaTokenException with its type.
        return Maybe.create(emitter -> SaHelper.requestToken(new SaTokenResultListener() {
            @Override
            public void onResult() {
                emitter.onSuccess(true);
            }

            @Override
            public void onError(int errorType) {
                emitter.onError(new SaTokenException(errorType));
            }
        }));
    }

    public void onResult() {
        Log.CoreSvc.i(TAG, "Token is updated");

        // If the token still expires within an hour after a reported update, this counts as a
        // failure and follows the retry schedule.
        if (isAvailableToUpdate()) {
            Log.CoreSvc.e(TAG, "Updated Token is invalid. retry");
            setRetryAlarm();
            return;
        }

        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            return;
        }

        // Header regeneration runs on its own thread, so the tracker update and alarm below do not
        // wait for it.
        Thread t = new Thread(() -> {
            CloudService cloudService = mCloudService.get();
            cloudService.setHeaders(mContext, AuthHelper.generateAuthHeaders(mContext));
        }, "AuthHeaderThread");
        t.start();

        BixbyTracker.setUserId(saInfo.getUserId());
        setAlarm();
    }

    public void onError(Throwable err) {
        // Only SaTokenException schedules a retry; other errors, timeouts included, are only
        // logged.
        if (!(err instanceof SaTokenException)) {
            Log.CoreSvc.e(TAG, "onError : ", err);
            return;
        }
        int errorType = ((SaTokenException) err).type;
        Log.CoreSvc.i(TAG, "onError : " + errorType);
        setRetryAlarm();
    }

    // True when the token expires within the next hour
    public final boolean isAvailableToUpdate() {
        TokenUpdateSummaryHolder.tokenExpireTime = convertMilliSecondToString(SaHelper.getTokenValidTime());
        TokenUpdateSummaryHolder.currentTime = convertMilliSecondToString(System.currentTimeMillis());

        Log.CoreSvc.i(TAG, String.format("token expire time : %s ", TokenUpdateSummaryHolder.tokenExpireTime));
        Log.CoreSvc.i(TAG, String.format("current time : %s ", TokenUpdateSummaryHolder.currentTime));

        // Example: a token valid 90 minutes from now gives 90 - 60 = 30, not below zero, so false;
        // at 40 minutes it gives -20, so true.
        return ((SaHelper.getTokenValidTime() - System.currentTimeMillis()) - TimeUnit.HOURS.toMillis(1) < 0);
    }

    public final void setAlarm() {
        // The trigger lands 50 minutes before expiry, inside the one-hour window. Example: a token
        // valid 3 hours from now gives a 2h10m delay, and 50 minutes remain when the alarm fires,
        // so an update proceeds. If less than 50 minutes remain now, the delay is negative and the
        // trigger time is already past, so AlarmManager fires at once.
        long delayMillis = (SaHelper.getTokenValidTime() - System.currentTimeMillis()) -  TimeUnit.MINUTES.toMillis(50);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        long nextAlarmTime = System.currentTimeMillis() + delayMillis;

        TokenUpdateSummaryHolder.nextAlarmTime = convertMilliSecondToString(nextAlarmTime);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, REQUEST_CODE, getAlarmIntent(mContext), PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarmTime, pendingIntent);
        Log.CoreSvc.i(TAG, "setAlarm: " + TokenUpdateSummaryHolder.nextAlarmTime);
    }

    public final void setRetryAlarm() {
        mCurrentRetryCount += 1;
        // Once the count passes retryTime.length, after five retries, no further alarm is set.
        if (mCurrentRetryCount > retryTime.length) {
            Log.CoreSvc.e(TAG, "Fail to update token");
            return;
        }

        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // Example: an incoming extra of 2 becomes 3, waits retryTime[2], one hour, and the new
        // intent carries 3 forward.
        long nextAlarmTime = System.currentTimeMillis() + retryTime[mCurrentRetryCount - 1];

        TokenUpdateSummaryHolder.nextAlarmTime = convertMilliSecondToString(nextAlarmTime);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, REQUEST_CODE, getAlarmIntent(mContext, mCurrentRetryCount), PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarmTime, pendingIntent);
        Log.CoreSvc.i(TAG, "setAlarm after: " + TokenUpdateSummaryHolder.nextAlarmTime);
    }

    /**
     * Carries the listener's error type so that onError can tell token failures from other errors.
     */
    public static class SaTokenException extends Exception {

        public final int type;

        public SaTokenException(int errorType) {
            type = errorType;
        }
    }
}
