/*
 * Wraps the SMP push SDK for the agent: Firebase auto-init, user-id binding, SDK initialization,
 * app filters, notification channels, topics, and reading and writing the opt-in state. initialize
 * runs initSmp, which binds the user id and initializes SMP, and then sends the filter map. Opt-in
 * reads and writes run in AsyncTask background threads and report to PushManager.PushCallback in
 * onPostExecute, while clearData is an Rx Completable on the io scheduler. Most SDK calls sit in
 * try/catch, so failures are logged and become empty strings, null or a failed ResultBundle rather
 * than exceptions. The only state kept across calls is the latest CheckOptInTask, held so it can
 * be cancelled.
 */
package com.samsung.android.bixby.agent.common.push;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.android.bixby.agent.common.ColorIds;
import com.samsung.android.bixby.agent.common.DrawableIds;
import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.sdk.smp.PopupOptions;
import com.samsung.android.sdk.smp.PushMode;
import com.samsung.android.sdk.smp.SmpFacade;
import com.samsung.android.sdk.smp.SmpActivityCallbacks;
import com.samsung.android.sdk.smp.SmpManager;
import com.samsung.android.sdk.smp.ResultBundle;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

class SmpTool {

    private static final String TAG = "SmpTool";

    /**
     * Holds only the most recent task started by checkOptIn; a second call replaces the reference,
     * so cancelOptInCheck can then reach only the newer task.
     */
    private CheckOptInTask checkTask;

    /**
     * Does nothing when no check was ever started. cancel(true) may interrupt the worker thread,
     * and once a task is cancelled AsyncTask calls onCancelled instead of onPostExecute, so the
     * callback is not invoked.
     */
    void cancelOptInCheck() {
        if (checkTask != null) {
            checkTask.cancel(true);
        }
    }

    /**
     * Each call starts a fresh background read of the opt-in state. The callback receives the flag
     * and its time only if the read returns a bundle and the task is not cancelled.
     */
    void checkOptIn(Context context, PushManager.PushCallback callback) {
        checkTask = new CheckOptInTask(context, callback);
        checkTask.execute();
    }

    public Completable clearData(Context context) {
        // The clearing runs on the io scheduler. The result completes when result.isSuccess() is
        // true and otherwise fails with error_code and error_message from result.getExtras().
        return Single.fromCallable(() -> {
            // An exception inside clearSmpData becomes a failed ResultBundle rather than an error
            // signal, so it reaches the isSuccess check below as a failure.
            return clearSmpDataSync(context);
        }).subscribeOn(Schedulers.io())
                .flatMapCompletable(result -> result.isSuccess()
                        ? Completable.complete()
                        : Completable.error(new Exception(
                                "SmpTool.clearData failed:" + result.getExtras().getString("error_code") + ":"
                                        + result.getExtras().getString("error_message"))));
    }

    /**
     * Returns the SDK registration id, or the empty string when the SDK call throws; apart from
     * the log, a failure looks the same as an empty id.
     */
    public String getPushToken(Context context) {
        String token = "";
        try {
            token = SmpFacade.getRegistrationId(context.getApplicationContext());
        } catch (Exception e) {
            LogModule.Common.error(TAG, "getPushToken failed: " + e);
        }
        return token;
    }

    /**
     * Follows the same pattern as getPushToken but returns SmpFacade.getDeviceId, with the empty
     * string standing for a failed call.
     */
    String getPushType(Context context) {
        String type = "";
        try {
            type =  SmpFacade.getDeviceId(context.getApplicationContext());
        } catch (Exception e) {
            LogModule.Common.error(TAG, "getPushType failed: " + e);
        }
        return type;
    }

    /**
     * initSmp runs before applyAppFilters, so the filter map is sent only after the SDK initialize
     * call has been attempted.
     */
    public void initialize(Context context, String userGender) {
        LogModule.Common.info(TAG, "initialize()");
        initSmp(context);
        applyAppFilters(context, userGender);
    }

    /**
     * The new task is not stored, so cancelOptInCheck cannot cancel it; the boolean reaches
     * doInBackground as booleans[0].
     */
    public void setOptIn(Context context, PushManager.PushCallback callback, boolean isAgreeTrue) {
        new SetOptInTask(context, callback).execute(isAgreeTrue);
    }

    /**
     * Unlike most SDK calls here, this method has no try/catch, so a failure from the
     * NotificationManager or the wrapper reaches the caller.
     */
    void setNotificationChannel(Context context) {
        LogModule.Common.debug(TAG, "setNotificationChannel() : " + Build.VERSION.SDK_INT);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Both channels created below use this low importance.
        int importance = NotificationManager.IMPORTANCE_LOW;

        AppComponents.NotificationChannel2 serverChannel =
                AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_NEW_FEATURES;
        String serverChannelId = serverChannel.getChannelId();
        String serverChannelName =
                CommonUtils.getLocalizedString(context, serverChannel.getNameResId());

        // The server channel goes through createChannelSimple, while the client channel uses
        // createChannel with its extra arguments.
        NewApiWrapper.createChannelSimple(notificationManager, serverChannelId, serverChannelName,
                importance);

        AppComponents.NotificationChannel2 clientChannel =
                AppComponents.NotificationChannel2.SMP_MARKETING;
        String clientChannelId = clientChannel.getChannelId();
        String clientChannelName =
                CommonUtils.getLocalizedString(context, clientChannel.getNameResId());

        NewApiWrapper.createChannel(notificationManager, clientChannelId, clientChannelName,
                importance, null, true, false);

        // Hands both ids to the SDK in one call, the server channel id first and the client
        // channel id second.
        NewApiWrapper.setSmpNotificationChannel(context, serverChannelId,
                clientChannelId);
    }

    void subscribePushTopic(String topic) {
        try {
            SmpFacade.subscribeTopic(topic);
        } catch (Exception e) {
            LogModule.Common.error(TAG, "subscribePushTopic failed: " + e);
        }
    }

    void unsubscribePushTopic(String topic) {
        try {
            SmpFacade.unsubscribeTopic(topic);
        } catch (Exception e) {
            LogModule.Common.error(TAG, "unsubscribePushTopic failed: " + e);
        }
    }

    /**
     * Updates only the p_bixbyLocale key, the same key applyAppFilters fills from the bixby_locale
     * preference, so a locale change can be sent without rebuilding the whole filter map.
     */
    void updateFilterBixbyLocale(Context context, String bixbyLocale) {
        try {
            com.samsung.android.sdk.smp.core.SmpManager.setAppFilter(context.getApplicationContext(), "p_bixbyLocale", bixbyLocale);
        } catch (Exception e) {
            LogModule.Common.error(TAG, "updateFilterBixbyLocale failed: " + e);
        }
    }

    /**
     * Reads opt-in off the main thread and reports in onPostExecute. Both fields are nulled after
     * delivery, so the finished task keeps no Context or callback.
     */
    class CheckOptInTask extends AsyncTask<Void, Void, ResultBundle> {

        private Context context;
        private PushManager.PushCallback callback;

        CheckOptInTask(Context context, PushManager.PushCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        protected ResultBundle doInBackground(Void... voids) {
            ResultBundle result = getSmpOptIn(context);
            // A cancel that lands while the SDK call runs discards its result, so that late answer
            // is never delivered.
            if (isCancelled()) {
                result = null;
                LogModule.Common.info(TAG, "CheckOptInTask isCancelled");
            }
            return result;
        }

        @Override
        protected void onPostExecute(ResultBundle result) {
            super.onPostExecute(result);
            // Missing keys read as false and 0 from the Bundle getters. For example, a bundle with
            // only optin true gives callback.onResult(true, 0).
            if (result != null && !isCancelled()) {
                boolean isOptIn = result.getExtras().getBoolean("optin");
                LogModule.Common.info(TAG, "CheckOptInTask optin : " + isOptIn);
                long optinTime = result.getExtras().getLong("optin_time");
                LogModule.Common.info(TAG, "CheckOptInTask optin_time : " + optinTime);
                LogModule.Common.info(TAG, "CheckOptInTask error_code : " + result.getExtras().getString("error_code"));
                LogModule.Common.info(TAG, "CheckOptInTask error_message : " + result.getExtras().getString("error_message"));
                if (null != callback) {
                    callback.onResult(isOptIn, optinTime);
                }
            }

            context = null;
            callback = null;
        }
    }

    /**
     * Unlike CheckOptInTask, this task is not tracked by SmpTool, and after delivery it clears
     * only its context.
     */
    class SetOptInTask extends AsyncTask<Boolean, Void, ResultBundle> {

        private Context context;
        private PushManager.PushCallback callback;

        public SetOptInTask(Context context, PushManager.PushCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        protected ResultBundle doInBackground(Boolean... booleans) {
            LogModule.Common.info(TAG, "SetOptInTask set Data : " + booleans[0]);
            // Sends the requested state to the SDK through setSmpOptIn, which returns null when
            // the SDK throws.
            return setSmpOptIn(context, booleans[0]);
        }

        @Override
        protected void onPostExecute(ResultBundle resultBundle) {
            super.onPostExecute(resultBundle);
            // A null bundle means the SDK call threw. In that case the callback is never invoked,
            // so the caller gets no failure notice.
            if (null != resultBundle) {
                boolean optinEnabled = resultBundle.getExtras().getBoolean("optin");
                LogModule.Common.info(TAG, "SetOptInTask optin : " + optinEnabled);
                long optinTime = resultBundle.getExtras().getLong("optin_time");
                LogModule.Common.info(TAG, "SetOptInTask optin_time : " + optinTime);
                LogModule.Common.info(TAG, "SetOptInTask error_code : "
                        + resultBundle.getExtras().getString("error_code"));
                LogModule.Common.info(TAG, "SetOptInTask error_message : "
                        + resultBundle.getExtras().getString("error_message"));
                if (null != callback) {
                    callback.onResult(optinEnabled, optinTime);
                }
            }

            context = null;
        }
    }

    /**
     * Calls SmpFacade.getPushClient and, when it throws, substitutes ResultBundle(false, null) so
     * clearData can report the failure through isSuccess.
     */
    private ResultBundle clearSmpData(Context context) {
        ResultBundle result = null;

        try {
            result = SmpFacade.getPushClient(context.getApplicationContext());
        } catch (Exception e) {
            result = new ResultBundle(false, null);
            LogModule.Common.error(TAG, "clearSmpData failed: " + e);
        }
        return result;
    }

    /**
     * Returns null when the SDK throws; CheckOptInTask treats null as no result and skips the
     * callback.
     */
    private ResultBundle getSmpOptIn(Context context) {
        ResultBundle result = null;

        try {
            result = SmpFacade.getPushClientDefault(context.getApplicationContext());
        } catch (Exception e) {
            LogModule.Common.error(TAG, "getSmpOptIn failed: " + e);
        }
        return result;
    }

    private void initSmp(Context context) {
        LogModule.Common.info(TAG, "initSmp()");

        try {
            // Auto-init is switched on only when it is off. This sits in its own try, so a
            // Firebase failure does not stop the SMP setup below.
            if (!FirebaseMessaging.getInstance().isAutoInitEnabled()) {
                FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            }
        } catch (Exception e) {
            LogModule.Common.exception(TAG, "Failed to enable auto init in FirebaseMessaging", e);
        }

        // These options go to initializeWithOptions together with FCM_PRIMARY_MODE: the SPP app
        // id, multi-process mode and user-based opt-in, all passed as strings.
        PopupOptions popupOptions = new PopupOptions();
        popupOptions.put(PopupOptions.OptionKey.SPP_APPID, "YOUR_SPP_APP_ID");
        popupOptions.put(PopupOptions.OptionKey.MULTI_PROCESS_MODE, "true");
        popupOptions.put(PopupOptions.OptionKey.ENABLE_USER_BASED_OPT_IN, "true");

        // The user id is set, or its watch is started, before Smp.initialize is called.
        setUserId(context);
        Context applicationContext = context.getApplicationContext();

        // The SMP call, the lifecycle registration and both SmpManager calls share one try. The first
        // exception skips the rest of them.
        try {
            SmpFacade.initializeWithOptions(applicationContext, "YOUR_SMP_APP_ID",
                    PushMode.FCM_PRIMARY_MODE, popupOptions);
            ((Application) applicationContext).registerActivityLifecycleCallbacks(new SmpActivityCallbacks());

            SmpManager.setNotificationIcon(DrawableIds.bixby_push_notification_icon);

            // The color resource is read with a null theme.
            SmpManager.setNotificationColor(applicationContext,
                    context.getResources().getColor(ColorIds.common_base_notification_app_name, null));
        } catch (Exception e) {
            LogModule.Common.error(TAG, "initSmp failed: " + e);
        }
    }

    /**
     * Only delegates to clearSmpData; clearData calls it on the io thread.
     */
    private ResultBundle clearSmpDataSync(Context context) {
        return clearSmpData(context);
    }

    private ResultBundle setSmpOptIn(Context context, boolean enableOptIn) {
        ResultBundle result = null;
        try {
            // Called only from SetOptInTask.doInBackground, off the main thread. Null is returned
            // when the SDK throws.
            result = SmpFacade.registerPushWithDefaultTimeout(context.getApplicationContext(), enableOptIn, true);
        } catch (Exception e) {
            LogModule.Common.error(TAG, "setSmpOptIn failed: " + e);
        }
        return result;
    }

    /**
     * A non-empty account user id is passed to SmpFacade.clearAppId at once. With no SaInfo or an
     * empty id, the current SmpFacade.getAppKey value is logged and the account stream is watched
     * instead.
     */
    private void setUserId(Context context) {
        Context appContext = context.getApplicationContext();
        SaInfo saInfo = SaHelper.getSaInfo();
        try {
            if (saInfo != null && !TextUtils.isEmpty(saInfo.getUserId())) {
                SmpFacade.clearAppId(appContext, saInfo.getUserId());
            } else {
                LogModule.Common.error(TAG, "setUserId failed because of invalid SaInfo");
                LogModule.Common.debug(TAG, "Smp.getUserId: " + SmpFacade.getAppKey(appContext));

                // Set the user id once the account info becomes available
                observeSaInfoUserId(appContext);
            }
        } catch (Exception e) {
            LogModule.Common.error(TAG, "setUserId failed: " + e);
        }
    }

    /**
     * Handles only the first SaInfo, because onNext disposes the subscription after one value
     * whether or not the id was usable.
     */
    private void observeSaInfoUserId(Context context) {
        final Context appContext = context.getApplicationContext();

        SaHelper.getSaInfoObservable()
                .subscribe(new Observer<SaInfo>() {

                    // Collects the Disposable from onSubscribe so that onNext and onComplete can
                    // end the subscription from inside the observer.
                    final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

                    @Override
                    public void onNext(SaInfo saInfo) {
                        final String newUserId = saInfo.getUserId();
                        if (!TextUtils.isEmpty(newUserId)) {
                            try {
                                String currentUserId = SmpFacade.getAppKey(appContext);
                                // The id is set only when it differs from the SDK's current value.
                                // For example, with current "a", a new "a" is skipped, while a new
                                // "b" leads to clearAppId(appContext, "b").
                                if (!newUserId.equals(currentUserId)) {
                                    SmpFacade.clearAppId(appContext, newUserId);
                                    LogModule.Common.info(TAG, "setUserIdOnSaInfoAvailable: new userId set!");
                                }
                                LogModule.Common.debug(TAG, "setUserIdOnSaInfoAvailable:"
                                        + SmpFacade.getAppKey(appContext));
                            } catch (Exception e) {
                                LogModule.Common.error(TAG, "Smp.get/setUserId failed: " + e);
                            }
                        } else {
                            LogModule.Common.error(TAG, "SaInfo on available has empty userId");
                        }
                        disposables.dispose();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                        disposables.dispose();
                    }

                    // The error is only logged; after onError the stream sends no further events.
                    @Override
                    public void onError(Throwable t) {
                        LogModule.Common.error(TAG, "getting SaInfo on available failed: " + t);
                    }
                });
    }

    /**
     * Gathers every filter into one map and sends it in a single setAppFilters call.
     */
    private void applyAppFilters(Context context, String userGender) {
        LogModule.Common.debug(TAG, "updateAppFilters", userGender);

        // Version codes for this app and the wakeup package come from PackageUtils and are sent as
        // decimal strings, so 123 becomes "123".
        int bixbyVoiceVCode = PackageUtils.getVersionCode(context.getPackageName());
        int bixbyWakeupVCode = PackageUtils.getVersionCode("com.samsung.android.bixby.wakeup");
        String salesCode = DeviceInfoUtils.getSalesCode();

        Map<String, String> filters = new HashMap<>();
        filters.put("p_voiceVersionCode", String.valueOf(bixbyVoiceVCode));
        filters.put("p_wakeupVersionCode", String.valueOf(bixbyWakeupVCode));
        filters.put("p_salesCode", salesCode);
        filters.put("p_bixbyLocale",
                SettingsDataManager.getStringPreference("bixby_locale"));

        // A null gender leaves the key out of the map rather than sending an empty value.
        if (null != userGender) {
            filters.put("p_userGender", userGender);
        }

        try {
            // Failures are only logged, so initialize finishes without an error.
            com.samsung.android.sdk.smp.core.SmpManager.setAppFilters(context.getApplicationContext(), filters);
        } catch (Exception e) {
            LogModule.Common.error(TAG, "updateAppFilters failed: " + e);
        }
    }
}
