/*
 * Keeps the account access token fresh. On a broadcast it checks provisioning and token expiry on
 * an IO thread and requests a new token with an 8 second limit. It then either schedules the next
 * check by alarm or schedules a backed-off retry. Both the alarm and the network job send their
 * broadcast back to the enabled boot receiver with retry_Id and try_count extras, which are read
 * into retryCount and tryCount, so retry state passes between receiver instances only through
 * these extras. goAsync keeps each broadcast open until its path ends.
 */
package com.samsung.android.bixby.receiver.token;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.network.NetworkConnectivity;
import com.samsung.android.bixby.agent.odt.TokenRefresher;
import com.samsung.android.bixby.agent.request.CloudService;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;

import dagger.Lazy;
import dagger.android.DaggerBroadcastReceiver;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeSource;
import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class AbstractTokenUpdateReceiver extends DaggerBroadcastReceiver {
    // 10 min, 30 min, 1 h, 2 h, 3 h
    private static final int[] RETRY_DELAYS_MS = {600000, 1800000, 3600000, 7200000, 10800000};
    /**
     * Index into RETRY_DELAYS_MS, restored from the retry_Id extra; scheduleRetry raises it before
     * each use.
     */
    private int retryCount = 0;
    /**
     * Counts attempts, restored from try_count; raised by both scheduleRetry and the offline
     * branch of handleError, and scheduleRetry stops once it passes 5.
     */
    private int tryCount = 0;
    /**
     * Set in onReceive before any other step runs; the alarm, network check, token refresher and
     * header update all read it.
     */
    private Context context;
    /**
     * Used only for logs: local time to the second, then the raw milliseconds in brackets.
     */
    private String formatTime(long time) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return dateFormatter.format(new Date(time)) + String.format(Locale.getDefault(), " [%d]", time);
    }

    /**
     * Filled by TokenReceiverInjector; the Lazy defers creating CloudService until the first get()
     * in refreshAccountInfo.
     */
    Lazy<CloudService> updateHandler;

    /**
     * Runs from doFinally after every chain outcome: a boot-completed intent goes on to the
     * on-device refresh, which receives the pending result, and any other action finishes it here.
     */
    private void handleBroadcast(Intent intent, PendingResult pendingResult) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            pendingResult.finish();
            return;
        }

        runOnDeviceTokenRefresh(pendingResult);
    }

    /**
     * A retry_Id of 0 is left out, which reads back as 0 through the default in readRetryExtras;
     * try_count is always written.
     */
    private static Intent createRetryIntent(Context context, int retry_Id, int try_count) {
        // Sent to whichever boot receiver is enabled; this abstract class itself can't be created.
        Intent i = new Intent().setClassName(context, AppComponents.getBootCompleteReceiverName());
        if (retry_Id != 0) {
            i.putExtra("retry_Id", retry_Id);
        }
        i.putExtra("try_count", try_count);

        return i;
    }

    /**
     * Past the table's end the last delay repeats, e.g. retryCount 7 gives 10800000 ms.
     */
    private long getRetryDelay(int retryCount) {
        if (retryCount < RETRY_DELAYS_MS.length) {
            return RETRY_DELAYS_MS[retryCount];
        }
        return RETRY_DELAYS_MS[RETRY_DELAYS_MS.length - 1];
    }

    /**
     * Runs only when the filter lets the chain through, so the counters reflect the incoming alarm
     * or job before any retry is scheduled.
     */
    private void restoreRetryState(Intent intent, Boolean shouldRunOnDevice) {
        readRetryExtras(intent);
    }

    /**
     * Supplies the account token request as the next stage; its error reaches handleError and its
     * value onTokenRefreshed.
     */
    private MaybeSource<Boolean> startTokenRequest(Boolean shouldRunOnDevice) {
        return createTokenSingle();
    }

    private void finishBroadcast(Intent intent, PendingResult pendingResult) {
        handleBroadcast(intent, pendingResult);
    }

    private void onTokenRefreshed(Boolean tokenRefreshedSuccessfully) {
        onTokenUpdated();
    }
    
    /**
     * Rebuilds the cloud service headers from the current auth state after a good token.
     */
    private void refreshAccountInfo() {
        updateHandler.get().setHeaders(context, AuthHelper.getHeaders(context));
    }

    /**
     * Bridges the listener into the Maybe: onError becomes a TokenErrorException carrying the
     * code, onResult a true value.
     */
    private void refreshSaToken(MaybeEmitter<Boolean> emitter) {
        SaHelper.requestToken(new TokenListener() {
            @Override
            public void onError(int code) {
                emitter.onError(new TokenErrorException(code));
            }

            @Override
            public void onResult() {
                emitter.onSuccess(true);
            }
        });
    }

    /**
     * Hands the pending result to TokenRefresher; only when refreshToken returns false is it
     * finished here.
     */
    private void runOnDeviceTokenRefresh(PendingResult pendingResult) {
        TokenRefresher tryRefresh = new TokenRefresher(context.getApplicationContext());
        if (!tryRefresh.refreshToken(pendingResult)) {
            pendingResult.finish();
        }
    }

    private Maybe<Boolean> createTokenSingle() {
        return Maybe.create(this::refreshSaToken);
    }

    /**
     * The fixed request code and target component yield the same PendingIntent each time, so with
     * FLAG_UPDATE_CURRENT a new alarm replaces any pending one and carries the current retryCount
     * and tryCount.
     */
    private void scheduleAlarm(long alarmTime) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final String timeString = formatTime(alarmTime);
        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime,
                PendingIntent.getBroadcast(context
                        , 20180530
                        , createRetryIntent(context, retryCount, tryCount)
                        , PendingIntent.FLAG_UPDATE_CURRENT | NewApiWrapper.getPendingIntentFlags(false)));
        LogModule.CoreSvc.info("AccessTokenExtensionReceiver", "setAlarm after: " + timeString);
    }

    /**
     * With no extras both counters keep their values; a missing key sets its counter to 0.
     */
    void readRetryExtras(Intent intent) {
        final Bundle retryInfo = intent.getExtras();
        if (retryInfo == null) {
            return;
        }

        retryCount = retryInfo.getInt("retry_Id", 0);
        tryCount = retryInfo.getInt("try_count", 0);
    }

    // True when the token expires within the next hour
    boolean isTokenExpiring() {
        String tokenExpiration = formatTime(SaHelper.getTokenExpiryTime());
        long currentTimeMillis = System.currentTimeMillis();
        String currentTime = formatTime(currentTimeMillis);
        LogModule.CoreSvc.info("AccessTokenExtensionReceiver", String.format("token expire time : %s ", tokenExpiration));
        LogModule.CoreSvc.info("AccessTokenExtensionReceiver", String.format("current time : %s ", currentTime));
        // Example: expiry 40 minutes away gives 40 - 60 = -20 minutes, so true; 90 minutes away
        // gives 30, so false.
        return SaHelper.getTokenExpiryTime() - System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS < 0;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // The Dagger base class injects the fields here, before anything below uses them.
        super.onReceive(context, intent);
        
        LogModule.CoreSvc.info("AccessTokenExtensionReceiver", "onReceive() "+getClass());
        LogModule.CoreSvc.debug("AccessTokenExtensionReceiver", "AccessTokenExtensionReceiver.onReceive: " + intent.getAction());
        this.context = context;

        // goAsync keeps the broadcast alive past onReceive; each path below ends by finishing this
        // result, through runOnDeviceTokenRefresh or finishBroadcast.
        final PendingResult pendingResult = goAsync();
        // The testing action skips the prerequisite checks and the whole Rx chain.
        if ("com.samsung.android.bixby.agent.common.action.ON_DEVICE_TESTING_REFRESH_TOKEN".equals(intent.getAction())) {
            runOnDeviceTokenRefresh(pendingResult);
            return;
        }

        // A false prerequisite empties the chain, so it only completes, and a delay over 8 s
        // arrives as a timeout error. Because doFinally sits above doOnError and doOnSuccess,
        // handleError or onTokenRefreshed runs before the broadcast is finished. onErrorComplete
        // then swallows the error so the subscription ends quietly. The checks run on the IO
        // scheduler.
        Single.fromCallable(this::checkPrerequisites)
                .filter(shouldRefresh -> shouldRefresh)
                .doOnSuccess(shouldRefresh -> restoreRetryState(intent, shouldRefresh))
                .flatMap(shouldRefresh -> startTokenRequest(shouldRefresh))
                .timeout(8, TimeUnit.SECONDS)
                .doFinally(() -> finishBroadcast(intent, pendingResult))
                .doOnError(this::handleError)
                .doOnSuccess(tokenUpdate -> onTokenRefreshed(tokenUpdate))
                .onErrorComplete()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }

    /**
     * False skips the token request; a token that isn't expiring yet gets its next check scheduled
     * instead.
     */
    boolean checkPrerequisites() {
        if (!ProvisionDataManager.isHeadlessProvisioned()) {
            LogModule.CoreSvc.info("AccessTokenExtensionReceiver", "Provisioning is not completed. cancel Token update.");
            return false;
        }

        if (!isTokenExpiring()) {
            scheduleNextRefresh();
            return false;
        }

        return true;
    }

    void handleError(Throwable throwable) {
        // Without network, let the job service retry once connectivity is back
        if(!NetworkConnectivity.isConnected(context)) {
            // retry_Id 0 restarts the delay table when the job fires, while tryCount keeps
            // counting.
            AccessTokenJobService.scheduleJob(0, ++tryCount);
            return;
        }
        // Online, any pending network job is dropped and a timed retry is used instead; token
        // errors and other failures such as the timeout all reach scheduleRetry.
        AccessTokenJobService.cancelJob();
        if (!(throwable instanceof TokenErrorException)) {
            LogModule.CoreSvc.errorWithThrowable("AccessTokenExtensionReceiver", "onError : ", throwable);
        } else {
            int code = ((TokenErrorException) throwable).getErrorCode();
            LogModule.CoreSvc.info("AccessTokenExtensionReceiver", "onError : " + code);
        }
        scheduleRetry();
    }


    void onTokenUpdated() {
        LogModule.CoreSvc.info("AccessTokenExtensionReceiver", "Token is updated");

        // A new token that still expires within the hour counts as a failure and is retried.
        if (isTokenExpiring()) {
            LogModule.CoreSvc.error("AccessTokenExtensionReceiver", "Updated Token is invalid. retry");
            scheduleRetry();
        } else {
            SaInfo saInfo = SaHelper.getSaInfo();

            // Without account info nothing below runs, including the job cancel at the end.
            if(saInfo == null) {
                return;
            }

            // The header refresh runs on its own thread, alongside the tracker update and the
            // alarm below.
            Thread thread = new Thread(this::refreshAccountInfo);
            thread.start();

            BixbyTracker.setUserId(saInfo.getUserId());
            scheduleNextRefresh();
        }

        AccessTokenJobService.cancelJob();
    }

    // Refresh 50 minutes before the token expires
    void scheduleNextRefresh() {
        long expiryTime = SaHelper.getTokenExpiryTime();
        // Example: expiry two hours ahead gives timeToRefresh of 70 minutes, so the alarm fires
        // then; at that point isTokenExpiring sees 50 minutes left and proceeds. A token already
        // inside 50 minutes gives an alarm time in the past, which AlarmManager fires right away.
        long timeToRefresh = expiryTime - System.currentTimeMillis() - 50 * DateUtils.MINUTE_IN_MILLIS;

        long alarmTime = System.currentTimeMillis() + timeToRefresh;

        scheduleAlarm(alarmTime);
    }

    void scheduleRetry() {
        // Both counters rise first: from zero, retryCount 1 selects 1800000 ms, and the call that
        // makes tryCount 6 gives up without an alarm.
        ++retryCount;
        tryCount++;
        if (tryCount > 5) {
            LogModule.CoreSvc.error("AccessTokenExtensionReceiver", "Fail to update token");
            return;
        }

        long alarmTime = System.currentTimeMillis() + getRetryDelay(retryCount);
        scheduleAlarm(alarmTime);
    }

}
