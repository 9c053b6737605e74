/*
 * Exposes static entry points for a push and marketing-message client: startup, user id, opt-in
 * state, data clearing, topic subscription, app filters and notification channels. Persistent
 * state lives in the SmpPrefs and SmpSettings singletons, and lifecycle work is handed to
 * TaskScheduler as Task objects rather than done inline. The opt-in and clear-data calls that
 * reach the server run synchronously, refuse to run on the main looper, and report through a
 * ResultBundle whose extras hold either optin and optin_time or error_code and error_message. The
 * init method checks the process, then either registers for push or refreshes the token and
 * schedules uploads.
 */
package com.samsung.android.sdk.smp.core;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.android.sdk.smp.PopupOptions;
import com.samsung.android.sdk.smp.PushMode;
import com.samsung.android.sdk.smp.ResultBundle;
import com.samsung.android.sdk.smp.click.FeedbackManager;
import com.samsung.android.sdk.smp.click.MarketingHandler;
import com.samsung.android.sdk.smp.click.MarketingMessage;
import com.samsung.android.sdk.smp.cache.VariableStore;
import com.samsung.android.sdk.smp.constants.TimeIntervals;
import com.samsung.android.sdk.smp.database.MarketingDatabase;
import com.samsung.android.sdk.smp.network.request.ApiResult;
import com.samsung.android.sdk.smp.network.request.ErrorResults;
import com.samsung.android.sdk.smp.network.request.RequestSender;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.prefs.SmpSettings;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpBroadcaster;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.SmpManager.ChannelInfo.ChannelKind;
import com.samsung.android.sdk.smp.optin.OptInRequest;
import com.samsung.android.sdk.smp.optin.UserInfoRequest;
import com.samsung.android.sdk.smp.push.PushManager;
import com.samsung.android.sdk.smp.request.UploadScheduler;
import com.samsung.android.sdk.smp.task.Task;
import com.samsung.android.sdk.smp.task.TaskScheduler;
import com.samsung.android.sdk.smp.testmode.TestModeChecker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SmpManager {
    private static final String TAG = "a";

    /**
     * A null uid is stored as the empty string. Prefs change only when the uid really differs from
     * the stored one, so setting the same uid again keeps the current opt-in.
     */
    public static void setUid(Context context, String uid) {
        SmpLog.infoSmp(TAG, "set uid");
        SmpLog.debug(TAG, "uid : " + uid);
        String nonNullUid = "";
        if (uid != null) {
            nonNullUid = uid;
        }
        SmpPrefs instance = SmpPrefs.getInstance(context);
        if (!nonNullUid.equals(instance.getUid())) {
            instance.setUid(nonNullUid);
            // When opt-in is kept per user, the stored consent is cleared on a user change. A time
            // of 0 also disables the updateOption shortcut in setOptinLocal and setOptinRemote,
            // because both require a non-zero stored time.
            if (SmpSettings.getInstance().isUserOptIn(context)) {
                instance.setOptIn(false);
                instance.setOptInTime(0);
            }
        }
    }

    /**
     * Delegates directly to Firebase Messaging and returns its asynchronous Task. The caller must
     * observe completion itself; nothing is recorded locally.
     */
    public static com.google.android.gms.tasks.Task<Void> subscribeTopic(String topic) {
        SmpLog.infoSmp(TAG, "subscribe topic");
        return FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public static com.google.android.gms.tasks.Task<Void> unsubscribeTopic(String topic) {
        SmpLog.infoSmp(TAG, "unsubscribe topic");
        return FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    /**
     * Decides whether an upload can be scheduled now. The very first upload is sent at once; after
     * that, the stored next-upload time and the last init-alarm time gate it.
     */
    private static void checkUploadPeriod(Context context) {
        SmpPrefs instance = SmpPrefs.getInstance(context);
        if (!UploadScheduler.hasUploadedOnce(context)) {
            UploadScheduler.uploadClients(context, true);
            return;
        }
        long nextUploadTime = UploadScheduler.getNextUploadTime(context);
        long lastSetUploadAlarmForInitTime = instance.getLastSetUploadAlarmForInitTime();
        long currentTimeMillis = System.currentTimeMillis();
        // Even when allowed, this only schedules the init alarm rather than uploading inline.
        if (isUploadAllowed(nextUploadTime, lastSetUploadAlarmForInitTime)) {
            UploadScheduler.scheduleInitAlarm(context);
        } else if (currentTimeMillis < instance.getLastUploadTryTime()) {
            SmpLog.warn(TAG, "device time is changed. update last upload time");
            instance.setLastUploadTryTime(currentTimeMillis);
            instance.setLastSetUploadAlarmForInitTime(currentTimeMillis);
        } else {
            // Only logs the wait. For example, if the upload period ends 30 minutes from now and
            // cooling ends 40 minutes from now, max is 40 minutes and "40 minutes" is logged; the
            // division by MINUTE_IN_MILLIS truncates.
            long j = nextUploadTime - currentTimeMillis;
            long oneHourTimeout = (lastSetUploadAlarmForInitTime + TimeIntervals.ONE_HOUR_TIMEOUT_MILLIS) - currentTimeMillis;
            long max = Math.max(j, oneHourTimeout);
            SmpLog.info(TAG, "until upload period : " + j + ", until cooling time : " + oneHourTimeout);
            SmpLog.info(TAG, "next upload will be available after " + (max / TimeIntervals.MINUTE_IN_MILLIS) + " minutes");
        }
    }

    /**
     * Lifecycle events are only queued as tasks; no work happens on the caller's thread.
     */
    public static void onAppUpdated(Context context) {
        SmpLog.infoSmp(TAG, "app updated");
        TaskScheduler.dispatchService(context, new Task(Task.SystemTaskType.HANDLE_APP_UPDATE_EVENT, null));
    }

    public static void onBootCompleted(Context context) {
        SmpLog.infoSmp(TAG, "boot completed");
        TaskScheduler.dispatchService(context, new Task(Task.SystemTaskType.HANDLE_BOOT_COMPLETED_EVENT, null));
    }

    // Upload is allowed once the upload period has passed and the cooling time since the last init alarm is over
    private static boolean isUploadAllowed(long nextUploadTime, long lastSetUploadAlarmForInitTime) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both limits must have passed. If nextUploadTime is reached but the cooling window after
        // the last alarm is still open, the result is false.
        return currentTimeMillis >= nextUploadTime && currentTimeMillis >= lastSetUploadAlarmForInitTime + TimeIntervals.ONE_HOUR_TIMEOUT_MILLIS;
    }

    /**
     * Returns null when every check passes, and callers treat null as permission to go on to the
     * network. The checks run in order: account id first, then uid, then thread, so a main-thread
     * call with a missing id reports the id error.
     */
    private static ResultBundle validateIds(String accountId, String uid) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(accountId)) {
            bundle.putString("error_code", "SMP_0201");
            bundle.putString("error_message", "Appid is not set. Should request after Smp.init is called");
            return new ResultBundle(false, bundle);
        } else if (TextUtils.isEmpty(uid)) {
            bundle.putString("error_code", "SMP_0202");
            bundle.putString("error_message", "Userid is not set. Should request after Smp.setUserId is called");
            return new ResultBundle(false, bundle);
        } else if (Looper.myLooper() != Looper.getMainLooper()) {
            return null;
        } else {
            bundle.putString("error_code", "SMP_0203");
            bundle.putString("error_message", "Network on main thread error. Should request in worker thread");
            return new ResultBundle(false, bundle);
        }
    }

    /**
     * The data-cleared flag is raised before the request and lowered again on failure, so it stays
     * true only after a successful clear.
     */
    public static ResultBundle clearData(Context context, int timeout) {
        String str = TAG;
        SmpLog.infoSmp(str, "clear data. timeout:" + timeout);
        VariableStore.getInstance(context).setDataCleared(true);
        ResultBundle requestClearData = requestClearData(context, timeout);
        if (requestClearData.isSuccess()) {
            SmpLog.infoSmp(str, "clear data success");
        } else {
            VariableStore.getInstance(context).setDataCleared(false);
            String errorMessage = "";
            // Missing extras yield an empty error code and message for logging; the ResultBundle
            // itself is returned unchanged.
            String errorCode = requestClearData.getExtras() != null ? requestClearData.getExtras().getString("error_code") : errorMessage;
            if (requestClearData.getExtras() != null) {
                errorMessage = requestClearData.getExtras().getString("error_message");
            }
            SmpLog.errorSmp(str, "clear data fail - " + errorCode);
            SmpLog.error(str, "error msg - " + errorMessage);
        }
        return requestClearData;
    }

    /**
     * Unlike validateIds, this requires a uid only when opt-in is kept per user; without it a
     * clear can proceed with an empty uid.
     */
    private static ResultBundle requestClearData(Context context, int timeout) {
        boolean localOnly;
        SmpSettings settings = SmpSettings.getInstance();
        SmpPrefs prefs = SmpPrefs.getInstance(context);
        String accountId = SmpSettings.getInstance().getAccountId(context);
        String testDeviceName = TestModeChecker.getTestDeviceName();
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(accountId)) {
            bundle.putString("error_code", "SMP_0201");
            bundle.putString("error_message", "Appid is not set. Should request after Smp.init is called");
            return new ResultBundle(false, bundle);
        } else if (Looper.myLooper() != Looper.getMainLooper()) {
            boolean isUserOptIn = settings.isUserOptIn(context);
            String smpid = prefs.getSmpid();
            String uid = prefs.getUid();
            // With user opt-in a uid is required. Otherwise a missing smpid means nothing was
            // registered yet, so only device data is cleared (localOnly = true).
            if (isUserOptIn) {
                if (TextUtils.isEmpty(uid)) {
                    bundle.putString("error_code", "SMP_0202");
                    bundle.putString("error_message", "Userid is not set. Should request after Smp.setUserId is called");
                    return new ResultBundle(false, bundle);
                }
                localOnly = false;
            } else if (TextUtils.isEmpty(smpid)) {
                SmpLog.infoSmp(TAG, "SmpId is not generated yet. clear device data only");
                localOnly = true;
            } else {
                localOnly = false;
            }
            // localOnly tells resetSmpData to skip the server; all ids and the timeout are passed
            // through as read above.
            return UploadScheduler.resetSmpData(context, accountId, smpid, uid, isUserOptIn, timeout, localOnly, testDeviceName);
        } else {
            bundle.putString("error_code", "SMP_0203");
            bundle.putString("error_message", "Network on main thread error. Should request in worker thread");
            return new ResultBundle(false, bundle);
        }
    }

    /**
     * Without per-user opt-in, the answer comes from prefs with no network call and always
     * succeeds. Otherwise the ids and thread are validated before asking the server.
     */
    public static ResultBundle getOptin(Context context, int timeout) {
        Bundle bundle = new Bundle();
        SmpSettings settings = SmpSettings.getInstance();
        SmpPrefs prefs = SmpPrefs.getInstance(context);
        if (!settings.isUserOptIn(context)) {
            boolean isOptIn = prefs.isOptIn();
            bundle.putBoolean("optin", isOptIn);
            bundle.putLong("optin_time", prefs.getOptInTime());
            SmpLog.info(TAG, "current optin : " + isOptIn);
            return new ResultBundle(true, bundle);
        }
        String accountId = settings.getAccountId(context);
        String uid = prefs.getUid();
        ResultBundle validateIds = validateIds(accountId, uid);
        return validateIds != null ? validateIds : requestOptin(context, accountId, uid, timeout);
    }

    /**
     * The pid from prefs is returned as the token; only a masked form is logged.
     */
    public static String getToken(Context context) {
        String pid = SmpPrefs.getInstance(context).getPid();
        SmpLog.infoSmp(TAG, "get token : " + maskToken(pid));
        return pid;
    }

    public static String getPushType(Context context) {
        String ptype = SmpPrefs.getInstance(context).getPtype();
        SmpLog.infoSmp(TAG, "get push type : " + ptype);
        return ptype;
    }

    public static String getUserId(Context context) {
        return SmpPrefs.getInstance(context).getUid();
    }

    /**
     * Settings are saved and the data-cleared flag reset before the process check, so these run in
     * every process, while the push work below runs only in the main process.
     */
    public static void init(Context context) {
        TestModeChecker.checkTestMode(context);
        SmpSettings settings = SmpSettings.getInstance();
        settings.save(context);
        VariableStore.getInstance(context).setDataCleared(false);
        SmpPrefs prefs = SmpPrefs.getInstance(context);
        String str = TAG;
        SmpLog.infoSmp(str, "ptype:" + prefs.getPtype() + ", token:" + maskToken(prefs.getPid()) + ", " + settings.toString());
        if (!isMainProcess(context)) {
            SmpLog.info(str, "init but not on main process. do nothing.");
            return;
        }
        if (PushManager.isPushAllowed(context)) {
            PushManager.enableFcm();
        }
        // There are three paths: if push is not registered, migrate old data and register; if
        // activation is forced, only broadcast first-init success; otherwise refresh the token,
        // check uploads, apply the push mode and resume pending work.
        if (!PushManager.isPushRegistered(context)) {
            resetPreviousState(context);
            PushManager.register(context);
        } else if (DeviceUtils.isSppActivationForced()) {
            SmpBroadcaster.broadcastFirstInitSuccess(context);
        } else {
            PushManager.refreshFcmToken(context);
            checkUploadPeriod(context);
            PushManager.applyPushMode(context);
            // When the database value exceeds the running mid count, a task is queued to handle
            // the remaining marketing requests.
            int runningMidCount = VariableStore.getInstance(context).getRunningMidCount();
            if (MarketingHandler.getDatabaseValue(context) > runningMidCount) {
                TaskScheduler.dispatchService(context, new Task(Task.SystemTaskType.HANDLE_INCOMP_MARKETING_REQUESTS, null));
            }
            // Stored feedback is uploaded through a separate task whenever at least one entry
            // exists.
            if (FeedbackManager.getFeedbackCount(context) > 0) {
                TaskScheduler.dispatchService(context.getApplicationContext(), new Task(Task.SystemTaskType.UPLOAD_EXTERNAL_FEEDBACK, null));
            }
        }
    }

    /**
     * popupOptions and pushMode must be non-null, since both are dereferenced for the log line
     * before anything is stored. The init-alarm cancel flag is cleared before the INITIALIZE task
     * is dispatched.
     */
    public static void initialize(Context context, String accountId, PushMode pushMode, PopupOptions popupOptions) {
        SmpLog.infoSmp(TAG, "init." + popupOptions.toString() + ", P:" + pushMode.name());
        SmpSettings.getInstance().init(accountId, pushMode, popupOptions);
        UploadScheduler.setInitAlarmCanceled(false);
        TaskScheduler.dispatchTask(context, new Task(Task.SystemTaskType.INITIALIZE, null));
    }

    /**
     * Matches only the built-in id of the given kind; a notice id under the Marketing kind is not
     * a default.
     */
    private static boolean isDefaultChannelId(ChannelKind channelKind, String channelId) {
        return (ChannelKind.Notice.equals(channelKind) && "ppmt_notice_cid".equals(channelId)) || (ChannelKind.Marketing.equals(channelKind) && "ppmt_marketing_cid".equals(channelId));
    }

    /**
     * Finds this process's pid among the running processes and compares its name with the package
     * name. It returns false when the manager or list is missing, the list is empty, or the pid is
     * not found.
     */
    private static boolean isMainProcess(Context context) {
        List<ActivityManager.RunningAppProcessInfo> list;
        boolean mainProcess = false;
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService("activity");
        if (!(activityManager == null || (list = activityManager.getRunningAppProcesses()) == null)) {
            if (list.size() == 0) {
                return false;
            }
            Iterator<ActivityManager.RunningAppProcessInfo> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ActivityManager.RunningAppProcessInfo next = it.next();
                if (next.pid == Process.myPid()) {
                    mainProcess = context.getPackageName().equals(next.processName);
                    break;
                }
            }
        }
        return mainProcess;
    }

    // Migrates data of the legacy push library once, before the first registration
    private static synchronized void resetPreviousState(Context context) {
        SmpPrefs prefs = SmpPrefs.getInstance(context);
        if (!prefs.isPpmtMigrated()) {
            final MarketingDatabase database = MarketingDatabase.getInstance(context);
            if (database != null) {
                database.migrateLegacyData(context);
                database.close();
            }
            prefs.migratePpmtData(context);
            prefs.markPpmtMigrated();
        }
    }

    // Shows only the last two characters and the length of the token
    private static String maskToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return "null";
        }
        int length = token.length();
        if (length < 2) {
            return "invalid";
        }
        // For example, "abcdef" becomes "...ef (6)". A one-character token returns "invalid", and
        // a null or empty token returns "null".
        return "..." + token.substring(length - 2, length) + " (" + length + ")";
    }

    /**
     * Notifications visible on the kind's channel are captured before the old channel is deleted,
     * because deleting a channel removes its notifications; they are reposted after the new id is
     * stored.
     */
    private static void recreateDefaultChannel(Context context, ChannelKind channelKind, String oldChannelId, String newChannelId) {
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService("notification");
        SmpPrefs instance = SmpPrefs.getInstance(context.getApplicationContext());
        ArrayList<MarketingMessage> visibleNotifications = MarketingHandler.getVisibleNotifications(context, ChannelKind.Notice.equals(channelKind));
        notificationManager.deleteNotificationChannel(oldChannelId);
        // The prefs slot for a channel kind is its ordinal plus one, the same mapping used by
        // setNotificationChannels.
        instance.setChannelId(channelKind.ordinal() + 1, newChannelId);
        MarketingHandler.refreshNotifications(context, visibleNotifications);
        SmpLog.info(TAG, "default channel has been deleted : redisplay notifications");
    }

    /**
     * Fetches the server's opt-in state for this account and uid. Transport failures are turned
     * into an error result from the code and message of the ApiResult.
     */
    private static ResultBundle requestOptin(Context context, String accountId, String uid, int timeout) {
        ApiResult sendRequest = RequestSender.sendRequest(context, new UserInfoRequest(accountId, uid), timeout);
        if (!sendRequest.isSuccess()) {
            return ErrorResults.errorResult(sendRequest.getCode(), sendRequest.getMessage());
        }
        Bundle bundle = new Bundle();
        try {
            JSONObject jSONObject = new JSONObject(sendRequest.getMessage());
            boolean optIn = jSONObject.getBoolean("optin");
            long j = jSONObject.getLong("optinsts");
            SmpPrefs instance = SmpPrefs.getInstance(context);
            // A non-positive optinsts means the server has no timestamp, so the local values are
            // returned and prefs stay untouched; otherwise the server's values overwrite prefs.
            if (j <= 0) {
                optIn = instance.isOptIn();
                j = instance.getOptInTime();
            } else {
                instance.setOptIn(optIn);
                instance.setOptInTime(j);
            }
            bundle.putBoolean("optin", optIn);
            bundle.putLong("optin_time", j);
            SmpLog.info(TAG, "current optin : " + optIn);
            return new ResultBundle(true, bundle);
        } catch (Exception unused) {
            bundle.putString("error_code", "SMP_0502");
            bundle.putString("error_message", "Invalid server response");
            return new ResultBundle(false, bundle);
        }
    }

    /**
     * Prefs are updated only after the response parses, so a failed or unreadable reply leaves the
     * stored opt-in unchanged. The stored time is the server's optinsts, not the local clock.
     */
    private static ResultBundle sendOptinRequest(Context context, String accountId, String uid, boolean optIn, int timeout) {
        ApiResult sendRequest = RequestSender.sendRequest(context, new OptInRequest(accountId, uid, optIn), timeout);
        if (!sendRequest.isSuccess()) {
            return ErrorResults.errorResult(sendRequest.getCode(), sendRequest.getMessage());
        }
        try {
            long j = new JSONObject(sendRequest.getMessage()).getLong("optinsts");
            SmpPrefs instance = SmpPrefs.getInstance(context);
            instance.setOptIn(optIn);
            instance.setOptInTime(j);
            Bundle bundle = new Bundle();
            bundle.putBoolean("optin", optIn);
            bundle.putLong("optin_time", j);
            return new ResultBundle(true, bundle);
        } catch (Exception unused) {
            Bundle errorBundle = new Bundle();
            errorBundle.putString("error_code", "SMP_0502");
            errorBundle.putString("error_message", "Invalid server response");
            return new ResultBundle(false, errorBundle);
        }
    }

    /**
     * The single key and value are forwarded as given, without the filtering that setAppFilters
     * applies.
     */
    public static void setAppFilter(Context context, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        TaskScheduler.dispatchTask(context, new Task(Task.SystemTaskType.SET_APPFILTER, bundle));
    }

    /**
     * Empty or null keys are dropped and null values become "". For example, {"a": null, "": "x"}
     * yields a bundle with only a = "".
     */
    public static void setAppFilters(Context context, Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> next : map.entrySet()) {
            String key = next.getKey();
            String value = next.getValue();
            if (!TextUtils.isEmpty(key)) {
                if (value == null) {
                    value = "";
                }
                bundle.putString(key, value);
            }
        }
        TaskScheduler.dispatchTask(context, new Task(Task.SystemTaskType.SET_APPFILTER, bundle));
    }

    /**
     * Does nothing below Android O. Each entry is processed in map order, and the first channel
     * that does not exist throws, leaving the entries already handled stored.
     */
    public static void setNotificationChannels(Context context, Map<ChannelKind, String> map) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService("notification");
            SmpPrefs instance = SmpPrefs.getInstance(context.getApplicationContext());
            for (Map.Entry<ChannelKind, String> next : map.entrySet()) {
                String newChannelId = next.getValue();
                if (notificationManager.getNotificationChannel(newChannelId) == null) {
                    SmpLog.error(TAG, "channel - " + newChannelId + " is not created");
                    throw new IllegalStateException("Channel - " + newChannelId + " is not created. Channel must be created before setNotifChannel()");
                }
                ChannelKind channelKind = next.getKey();
                int ordinal = channelKind.ordinal() + 1;
                String channelId = instance.getChannelId(ordinal);
                // The channel is recreated only when the stored id is the default for its kind and
                // the new id differs. In every other case the new id is simply stored.
                if (newChannelId == null || newChannelId.equals(channelId) || !isDefaultChannelId(channelKind, channelId)) {
                    instance.setChannelId(ordinal, newChannelId);
                } else {
                    recreateDefaultChannel(context, channelKind, channelId, newChannelId);
                }
            }
        }
    }

    public static void setNotificationColor(Context context, int color) {
        SmpPrefs.getInstance(context).setNotiColor(color);
    }

    /**
     * Synchronized so concurrent opt-in changes are applied and persisted one at a time. Whether
     * the change is local or remote depends only on the per-user opt-in setting.
     */
    public static synchronized ResultBundle setOptin(Context context, boolean optIn, int timeout, boolean updateOption) {
        ResultBundle resultBundle;
        String errorCode;
        String str2 = TAG;
        SmpLog.info(str2, "set optin : " + optIn + ", updateOption:" + updateOption);
        if (SmpSettings.getInstance().isUserOptIn(context)) {
            resultBundle = setOptinRemote(context, optIn, timeout, updateOption);
        } else {
            resultBundle = setOptinLocal(context, optIn, updateOption);
        }
        if (resultBundle.isSuccess()) {
            // Successful results from both paths always carry optin_time, so the extras are read
            // without a null check.
            long j = resultBundle.getExtras().getLong("optin_time");
            if (optIn) {
                SmpLog.infoSmp(str2, "opt-in success. optin_time : " + j);
            } else {
                SmpLog.infoSmp(str2, "opt-out success. optin_time : " + j);
            }
        } else {
            if (resultBundle.getExtras() != null) {
                errorCode = resultBundle.getExtras().getString("error_code");
            } else {
                errorCode = "";
            }
            if (optIn) {
                SmpLog.errorSmp(str2, "opt-in fail - " + errorCode);
            } else {
                SmpLog.errorSmp(str2, "opt-out fail - " + errorCode);
            }
        }
        return resultBundle;
    }

    /**
     * With updateOption, an unchanged value with a non-zero stored time keeps the old time. For
     * example, stored true at time T and setOptin(true, update) returns T, while update false
     * rewrites the time to now.
     */
    private static ResultBundle setOptinLocal(Context context, boolean optIn, boolean updateOption) {
        SmpPrefs instance = SmpPrefs.getInstance(context);
        if (updateOption && instance.isOptIn() == optIn && instance.getOptInTime() != 0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("optin", optIn);
            bundle.putLong("optin_time", instance.getOptInTime());
            return new ResultBundle(true, bundle);
        }
        long currentTimeMillis = System.currentTimeMillis();
        instance.setOptIn(optIn);
        instance.setOptInTime(currentTimeMillis);
        Bundle resultBundle = new Bundle();
        resultBundle.putBoolean("optin", optIn);
        resultBundle.putLong("optin_time", currentTimeMillis);
        return new ResultBundle(true, resultBundle);
    }

    /**
     * The ids and thread are validated before the updateOption shortcut, so even an unchanged
     * value fails on the main thread. Only a real change, or a call without updateOption, sends a
     * request.
     */
    private static ResultBundle setOptinRemote(Context context, boolean optIn, int timeout, boolean updateOption) {
        SmpPrefs instance = SmpPrefs.getInstance(context);
        String accountId = SmpSettings.getInstance().getAccountId(context);
        String uid = instance.getUid();
        ResultBundle validateIds = validateIds(accountId, uid);
        if (validateIds != null) {
            return validateIds;
        }
        if (updateOption && instance.isOptIn() == optIn && instance.getOptInTime() != 0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("optin", optIn);
            bundle.putLong("optin_time", instance.getOptInTime());
            return new ResultBundle(true, bundle);
        }
        return sendOptinRequest(context, accountId, uid, optIn, timeout);
    }
}
