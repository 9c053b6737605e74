/*
 * Static entry points that decide when client data is uploaded, and that clear or reset SMP data.
 * The due time is the last try time in prefs plus an interval in minutes. requestUpload and
 * scheduleFeedback either act now or set an UPLOAD_CLIENTS alarm, and uploadClients dispatches
 * that task through TaskScheduler and records the try time. startInitialUpload runs an upload
 * synchronously, using SmpIdRequest before any upload has happened and WebIdRequest afterwards,
 * with the static clientsUploading flag set while it runs.
 */
package com.samsung.android.sdk.smp.request;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.smp.ResultBundle;
import com.samsung.android.sdk.smp.click.MarketingHandler;
import com.samsung.android.sdk.smp.click.MarketingMessage;
import com.samsung.android.sdk.smp.cache.VariableStore;
import com.samsung.android.sdk.smp.constants.TimeIntervals;
import com.samsung.android.sdk.smp.database.MarketingDatabase;
import com.samsung.android.sdk.smp.network.request.ApiResult;
import com.samsung.android.sdk.smp.network.request.ErrorResults;
import com.samsung.android.sdk.smp.network.request.RequestSender;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.task.Task;
import com.samsung.android.sdk.smp.task.TaskScheduler;
import com.samsung.android.sdk.smp.testmode.TestModeChecker;

import java.util.Random;

public class UploadScheduler {

    private static final String TAG = "f";

    /**
     * True only while startInitialUpload is running its upload; uploadClients checks it only when
     * allowUpload is true.
     */
    private static boolean clientsUploading = false;

    protected static void cancelUploadAlarm(Context context) {
        TaskScheduler.cancelAlarm(context, new Task(Task.SystemTaskType.UPLOAD_CLIENTS, null));
    }

    /**
     * Does nothing when the database handle is unavailable.
     */
    public static void clearAppFilters(Context context) {
        MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
        if (dbHandler != null) {
            dbHandler.clearAppFilters();
            dbHandler.close();
        }
    }

    /**
     * When localOnly is false, the server delete runs first and local data is kept if it fails.
     * When localOnly is true, only local data is cleared. If the database is unavailable, prefs
     * are left too.
     */
    public static ResultBundle resetSmpData(Context context, String appId, String smpId, String userId, boolean useUserPath, int timeout, boolean localOnly, String deviceName) {
        if (!localOnly) {
            ClientUploadRequest request = new ClientUploadRequest(appId, smpId, userId, useUserPath, deviceName);
            ApiResult result = RequestSender.sendRequest(context, request, timeout);

            // A server failure returns the server's code and message before any alarm is cancelled
            // or anything local is cleared.
            if (!result.isSuccess()) {
                return ErrorResults.errorResult(result.getCode(), result.getMessage());
            }
        }

        // The alarm is cancelled before the database check, so even the database-null failure
        // leaves no pending upload alarm.
        cancelUploadAlarm(context);
        MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
        if (dbHandler == null) {
            SmpLog.error(TAG, "clear data fail. dbHandler is null");

            Bundle error = new Bundle();
            error.putString("error_code", "SMP_0401");
            error.putString("error_message", "Internal error");
            return new ResultBundle(false, error);
        }
        dbHandler.clearAll();
        dbHandler.close();
        SmpPrefs.getInstance(context).clearAll();

        return new ResultBundle(true, new Bundle()); 
    }

    /**
     * Prefs are cleared first and unconditionally, unlike resetSmpData. If the database is
     * unavailable, its data stays while prefs are already gone.
     */
    public static void deactivate(Context context) {
        SmpPrefs.getInstance(context).clearAll();
        MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
        if (dbHandler == null) {
            SmpLog.error(TAG, "deactivate. fail to delete db. dbHandler is null");
            return;
        }
        dbHandler.clearAll();
        dbHandler.close();
    }

    /**
     * With the last try at T and an upload delay of 30, the next upload is due at T + 1,800,000
     * ms.
     */
    public static long getNextUploadTime(Context context) {
        long lastTryTime = SmpPrefs.getInstance(context).getLastUploadTryTime();
        long interval = getUploadInterval(context);
        return (lastTryTime + interval);
    }

    /**
     * Returns milliseconds from a delay in minutes; a test device name fixes the delay at 60
     * minutes, whatever the stored delay.
     */
    private static long getUploadInterval(Context context) {
        long delay;
        if(TestModeChecker.hasTestDeviceName()) {
            delay = 60;
        } else {
            delay = SmpPrefs.getInstance(context).getUploadDelay();
        }

        return delay * TimeIntervals.MINUTE_IN_MILLIS;
    }

    /**
     * Requires a positive first-upload time, and on SPP packages also the random SMP id flag, so
     * an SPP package without that flag counts as never uploaded.
     */
    public static boolean hasUploadedOnce(Context context) {
        SmpPrefs prefs = SmpPrefs.getInstance(context);

        if (prefs.getSmpFirstUploadTime() <= 0) {
            return false;
        }

        if (DeviceUtils.isSppPackage(context)) {
            return prefs.isRandomSmpidGenerated();
        }

        return true;
    }

    /**
     * Does nothing once the data has been cleared. The try time is recorded before the upload, so
     * getNextUploadTime counts from this attempt even if the upload fails.
     */
    public static void startInitialUpload(Context context) {
        if(VariableStore.getInstance(context).isDataCleared()) {
            SmpLog.info(TAG, "Upload clients request is no more valid. This may because smp data is cleared");
            return;
        }

        setClientsUploading(true);
        cancelUploadAlarm(context);

        SmpPrefs.getInstance(context).setLastUploadTryTime(System.currentTimeMillis());

        boolean isFirstUpload = !hasUploadedOnce(context);
        SmpLog.debug(TAG, "initial upload : " + isFirstUpload);
        BaseClientUploader bu = isFirstUpload ? new SmpIdRequest(context) : new WebIdRequest(context);
        bu.upload();

        setClientsUploading(false);
    }

    private static boolean isClientsUploading() {
        return clientsUploading;
    }

    private static void setClientsUploading(boolean uploading) {
        clientsUploading = uploading;
    }

    /**
     * Writes every key's string value and keeps going after a failed write. It returns false if
     * any write failed or the database is unavailable, and true for an empty bundle.
     */
    public static boolean setAppFilterData(Context context, Bundle appFilterData) {
        MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
        if (dbHandler == null) {
            SmpLog.error(TAG, "setAppFilterData. db null");
            return false;
        }
        boolean isSuccess = true;
        for (String key : appFilterData.keySet()) {
            if (!dbHandler.setAppFilter(key, appFilterData.getString(key))) {
                isSuccess = false;
            }
        }

        dbHandler.close();
        return isSuccess;
    }

    /**
     * Once true, scheduleInitAlarm does nothing until it is set back to false.
     */
    private static boolean initAlarmCanceled;
    public static void setInitAlarmCanceled(boolean yes) {
        initAlarmCanceled = yes;
    }

    private static boolean isInitAlarmCanceled() {
        return initAlarmCanceled;
    }

    protected static void scheduleUploadAlarm(Context context, long initAlarmTime) {
        TaskScheduler.scheduleAlarm(context, new Task(Task.SystemTaskType.UPLOAD_CLIENTS, null), initAlarmTime, 1);
    }

    
    /**
     * Records when the init alarm was set, then schedules the upload at the current time plus
     * THREE_MINUTES_TIMEOUT_MILLIS.
     */
    public static void scheduleInitAlarm(Context context) {
        if(isInitAlarmCanceled()) {
            SmpLog.debug(TAG, "uploadAlarmForInit is already canceled");
            return;
        }

        SmpPrefs.getInstance(context).setLastSetUploadAlarmForInitTime(System.currentTimeMillis());

        final long initAlarmTime = System.currentTimeMillis() + TimeIntervals.THREE_MINUTES_TIMEOUT_MILLIS;
        scheduleUploadAlarm(context, initAlarmTime);
    }

    /**
     * When forced SPP activation is on, nothing happens. When the upload is due, it is dispatched
     * now; otherwise an alarm is set at the due time.
     */
    public static void requestUpload(Context context, boolean allowUploading) {
        if (DeviceUtils.isSppActivationForced()) {
            SmpLog.info(TAG, "do not proceed upload clients request. spp force activation mode");
            return;
        }

        long uploadTime = getNextUploadTime(context);
        if (System.currentTimeMillis() >= uploadTime) {
            uploadClients(context, allowUploading);
        } else {
            scheduleUploadAlarm(context, uploadTime);
        }
    }

    /**
     * Resets the fail count, then checks whether an upload is due. If it is, the message's
     * priority and rank give the bounds in minutes, for example priority 2 and rank 5 give
     * nextInt(4) + 2, so 2 to 5 minutes. If the lookup throws, the defaults 1 and 10 stay, or only
     * max stays 10 when getRank fails after getPriority. If no upload is due, the alarm is set at
     * the regular due time.
     */
    public static void scheduleFeedback(Context context, String mid) {
        SmpPrefs.getInstance(context).setUploadFailCount(0);
        long uploadTime = getNextUploadTime(context);

        if (System.currentTimeMillis() >= uploadTime) {

            int min = 1;
            int max = 10;
            try {
                MarketingMessage message = MarketingHandler.getMarketing(context, mid);
                min = message.getPriority();
                max = message.getRank();
            } catch (Exception e) {
                SmpLog.error(TAG, e.toString());
            }
            // Spread the upload randomly over [min, max] minutes
            Random rand = new Random();
            int delay = rand.nextInt((max - min) + 1) + min;

            SmpLog.info(TAG, "Feedback dispersion - min: " + delay);
            scheduleUploadAlarm(context, System.currentTimeMillis() + delay * TimeIntervals.MINUTE_IN_MILLIS);
        } else {
            scheduleUploadAlarm(context, uploadTime);
        }
    }

    /**
     * With allowUpload false the clientsUploading flag is ignored. Any pending alarm is cancelled
     * before the task is dispatched, and the try time is recorded after the dispatch.
     */
    public static void uploadClients(Context context, boolean allowUpload) {
        if (DeviceUtils.isSppActivationForced()) {
            SmpLog.info(TAG, "do not proceed upload clients request. spp force activation mode");
            return;
        }

        if (allowUpload && isClientsUploading()) {
            SmpLog.info(TAG, "do not proceed upload clients request. isClientsUploading : " + true);
            return;
        }

        cancelUploadAlarm(context);

        TaskScheduler.dispatchService(context, new Task(Task.SystemTaskType.UPLOAD_CLIENTS, null));
        SmpPrefs.getInstance(context).setLastUploadTryTime(System.currentTimeMillis());
    }

    /**
     * Before the first upload this does nothing; afterwards it defers to requestUpload with the
     * flag check enabled.
     */
    public static void uploadIfDue(Context context) {
        if (!hasUploadedOnce(context)) {
            return;
        }
        requestUpload(context, true);
    }

}
