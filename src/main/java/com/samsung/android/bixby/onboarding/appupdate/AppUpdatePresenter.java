/*
 * Decides how on-device Bixby language and voice updates are started during onboarding and
 * launches the store's multi-product update screen. The constructor resolves a language and voice
 * profile from the launching intent or from stored settings, and caches what ProvisionDataManager
 * reports for that language. shouldUpdate and showUpdateDialog then build a package or deep-link
 * list, optionally arm a delayed download-state broadcast, start the store activity, and dismiss
 * or complete the weakly held view. The 'ondevice_enable' setting records that an on-device update
 * was started and feeds isUpdating and hasPendingUpdates.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.IntentBridge;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.appupdate.StubUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.OnDeviceBixby;
import com.samsung.android.bixby.onboarding.provision.storage.ProvisionPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class AppUpdatePresenter implements AppUpdateController {
    /**
     * Held weakly, and every view call goes through getView. A call is skipped once the view has
     * been collected or startUpdate has cleared the reference.
     */
    private WeakReference<AppUpdateView> viewRef;
    private String voiceProfile;
    private OnDeviceBixby onDeviceBixby;
    private boolean hasOnDeviceSupport;
    private boolean supportsLocalNlu;

    public AppUpdatePresenter(AppUpdateView view, Intent intent) {
        this.viewRef = new WeakReference<>(view);
        // With no intent every cached field stays null or false, so isUpdating, hasPendingUpdates
        // and isUpdateAvailable all return false.
        if (intent == null) {
            return;
        }
        String onDeviceLanguage = intent.getStringExtra("on_device_language_code");
        // Empty or missing extras fall back to the stored settings 'bixby_locale' and
        // 'feedback_voice_style'.
        if (TextUtils.isEmpty(onDeviceLanguage)) {
            onDeviceLanguage = getSetting("bixby_locale");
        }
        String onDeviceTtsProfile = intent.getStringExtra("on_device_tts_profile");
        this.voiceProfile = onDeviceTtsProfile;
        if (TextUtils.isEmpty(onDeviceTtsProfile)) {
            this.voiceProfile = getSetting("feedback_voice_style");
        }
        // All three lookups use the same language, so the cached data and flags describe one
        // on-device language for the presenter's lifetime.
        this.onDeviceBixby = ProvisionDataManager.findOnDeviceBixby(onDeviceLanguage);
        this.hasOnDeviceSupport = ProvisionDataManager.isUpdateAvailable(onDeviceLanguage);
        this.supportsLocalNlu = ProvisionDataManager.isUpdateRequired(onDeviceLanguage);
    }

    private void dismissView() {
        Optional.ofNullable(getView()).ifPresent(view -> {
            // Result code 0 goes to the view; every caller has launched the store activity before
            // this runs.
            view.showResult(0);
        });
    }

    private String resolveTtsProfile() {
        // Returns null when no on-device update is available. Otherwise it keeps the current
        // profile if the on-device data supports it for TTS, or falls back to that data's default
        // profile. Callers overwrite voiceProfile with the result.
        if (!this.hasOnDeviceSupport) {
            return null;
        }
        return this.onDeviceBixby.isTtsSupported(this.voiceProfile) ? this.voiceProfile : this.onDeviceBixby.getDefaultTtsProfile();
    }

    private String getSetting(String keyName) {
        return SettingsDataManager.getStringPreference(keyName);
    }

    private AppUpdateView getView() {
        WeakReference<AppUpdateView> weakReference = this.viewRef;
        return weakReference != null ? weakReference.get() : null;
    }

    private boolean isSamsungAppsBroadcastSupported(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // Without GET_META_DATA metaData would be null. A missing store package
            // counts as unsupported.
            ApplicationInfo info = pm.getApplicationInfo("com.sec.android.app.samsungapps", PackageManager.GET_META_DATA);
            Bundle kv = info.metaData;
            if (kv == null) {
                return false;
            }
            return kv.getBoolean("com.sec.android.app.samsungapps.download.support_sendBR", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void finishUpdateCheck() {
        Optional.ofNullable(getView()).ifPresent(AppUpdateView::showCompletion);
    }

    private void startUpdateFlow(boolean enableOnDevice, Context context) {
        // The onboarding deep-link contents form the base list, and on-device packages that
        // StubUtils reports as updatable are inserted at the front.
        List<String> updateContents = ProvisionDataManager.getOnboardingDeepLinkContents();
        if (enableOnDevice) {
            this.voiceProfile = resolveTtsProfile();
            List<String> available = StubUtils.getUpdatablePackages(context, this.onDeviceBixby.getUpdatedPackages(this.voiceProfile));
            // The voice style and 'ondevice_enable' are saved only when at least one on-device
            // package will be updated.
            if (!available.isEmpty()) {
                updateContents.addAll(0, available);
                saveSetting("feedback_voice_style", this.voiceProfile);
                setPackageUpdating("ondevice_enable", true);
            }
        }
        if (!updateContents.isEmpty()) {
            Intent intent = StubUtils.createMultiProductIntent(updateContents, "com.samsung.android.bixby.agent");
            // The download-state broadcast and its alarm are armed only for the on-device flow,
            // and only when the store's metadata declares support for sending it.
            if (enableOnDevice && isSamsungAppsBroadcastSupported(context)) {
                intent.putExtra("receiveDownloadStateBR", true);
                scheduleDownloadStateReceiver(context, "1026");
            }
            LaunchUtils.startActivity(ContextHolder.getContext(), intent);
            // The view is dismissed on the main thread one second after the store is launched.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                dismissView();
            }, 1L, TimeUnit.SECONDS);
            return;
        }
        // With nothing to update, completion is shown on the main thread instead.
        AndroidSchedulers.mainThread().scheduleDirect(this::finishUpdateCheck);
    }

    private void finishDeepLinkCheck() {
        Optional.ofNullable(getView()).ifPresent(AppUpdateView::showCompletion);
    }

    /**
     * Follows the same launch sequence as startUpdateFlow, but the store intent leads with the
     * given package and the alarm source is '1027'. An empty list clears 'ondevice_enable' before
     * completing.
     */
    private void startDeepLinkUpdate(String firstPackage, Context context, List<String> deepLinks) {
        LogModule.OnBoarding.info("AppUpdatePresenter", "DeepLink : " + deepLinks);
        if (!deepLinks.isEmpty()) {
            Intent intent = StubUtils.createMultiProductIntent(deepLinks, firstPackage);
            if (isSamsungAppsBroadcastSupported(context)) {
                intent.putExtra("receiveDownloadStateBR", true);
                scheduleDownloadStateReceiver(context, "1027");
            }
            LaunchUtils.startActivity(context, intent);
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                dismissView();
            }, 1L, TimeUnit.SECONDS);
            return;
        }
        setPackageUpdating("ondevice_enable", false);
        AndroidSchedulers.mainThread().scheduleDirect(this::finishDeepLinkCheck);
    }

    private void scheduleDownloadStateReceiver(Context context, String source) {
        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.RECEIVE_DOWNLOAD_STATE");
        intent.setPackage(context.getPackageName());
        intent.putExtra("app_updated_event_id", source);
        // The event id marks which flow armed the alarm: '1026' from startUpdateFlow and
        // shouldUpdate, '1027' from startDeepLinkUpdate.
        PendingIntent pendingIntent = IntentBridge.createBroadcastPendingIntent(context, 6078, intent, false);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // RTC: the alarm fires 1.5 s after now by wall clock, without waking the device.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1500, pendingIntent);
    }

    private void saveSetting(String keyName, String value) {
        SettingsDataManager.setStringValue(keyName, value);
    }

    @Override
    public void startUpdate() {
        // Clears the view reference, after which this presenter's dismissView, showCompletion and
        // finish calls do nothing.
        this.viewRef = null;
    }

    @Override
    public void stopUpdate() {
        // Marks the on-device release as notified, which turns off the second condition in
        // isUpdateAvailable.
        ProvisionPrefs.setOnDeviceReleaseNotified();
    }

    @Override
    public boolean shouldUpdate(Context context, boolean bixbyEnabled, boolean launchByUser) {
        // With Bixby disabled, it opens the update screen for the deep-link contents, adding
        // on-device contents first for a user launch, then finishes the view and returns false.
        if (!bixbyEnabled) {
            List<String> updateContents = ProvisionDataManager.getOnboardingDeepLinkContents();
            if (launchByUser) {
                this.voiceProfile = resolveTtsProfile();
                updateContents.addAll(0, this.onDeviceBixby.getUpdatedDeepLinkContents(this.voiceProfile));
            }
            StubUtils.openUpdateScreen(updateContents);
            Optional.ofNullable(getView()).ifPresent(AppUpdateView::finish);
            return false;
        }
        // With no provision string, it launches the store directly rather than through the helper.
        // A user launch also stores the voice style and 'ondevice_enable' and requests the
        // download-state broadcast without checking the store's metadata.
        if (!ProvisionDataManager.hasProvisionString()) {
            List<String> updateContents = ProvisionDataManager.getOnboardingDeepLinkContents();
            if (launchByUser) {
                this.voiceProfile = resolveTtsProfile();
                updateContents.addAll(0, this.onDeviceBixby.getUpdatedDeepLinkContents(this.voiceProfile));
                SettingsDataManager.setStringValueNotify("feedback_voice_style", this.voiceProfile, false);
                SettingsDataManager.setBooleanValueNotify("ondevice_enable", true, false);
            }
            Intent intent = StubUtils.createMultiProductIntent(updateContents, "com.samsung.android.bixby.agent");
            if (launchByUser) {
                intent.putExtra("receiveDownloadStateBR", true);
                scheduleDownloadStateReceiver(context, "1026");
            }
            LaunchUtils.startActivity(ContextHolder.getContext(), intent);
            dismissView();
            return false;
        }
        // Only this path returns true. It passes startUpdateFlow to the helper as a callback, and
        // startUpdateFlow adds on-device packages only for a user launch.
        AppUpdateHelper.startMultipleAppUpdate(context, () -> {
            startUpdateFlow(launchByUser, context);
        });
        return true;
    }

    @Override
    public void showUpdateDialog(Context context) {
        this.voiceProfile = resolveTtsProfile();
        List<String> rawUpdateList = this.onDeviceBixby.getUpdatedPackages(this.voiceProfile);
        if (rawUpdateList.isEmpty()) {
            setPackageUpdating("ondevice_enable", false);
            Optional.ofNullable(getView()).ifPresent(AppUpdateView::showCompletion);
            return;
        }
        // The store intent leads with the first on-device application entry when there is one, and
        // otherwise with the first raw package.
        String firstPackageName = this.onDeviceBixby.getApplicationList().isEmpty() ? rawUpdateList.get(0) : this.onDeviceBixby.getApplicationList().get(0).getPackageName();
        // The updatable-package check runs on a new thread, and its result is handled on the main
        // thread, where startDeepLinkUpdate may launch the store and touch the view.
        Single.fromCallable(() -> {
            return StubUtils.getUpdatablePackages(context, rawUpdateList);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(updatableList -> {
            startDeepLinkUpdate(firstPackageName, context, updatableList);
        });
    }

    @Override
    public boolean isUpdating() {
        // True only when an on-device update was started and an update is available for the cached
        // language.
        return SettingsDataManager.getBooleanPreference("ondevice_enable") && this.hasOnDeviceSupport;
    }

    @Override
    public void setPackageUpdating(String keyName, boolean value) {
        SettingsDataManager.setBooleanValue(keyName, value);
    }

    @Override
    public boolean hasPendingUpdates() {
        // True only when an on-device update was started and the cached language reports an update
        // as required.
        return SettingsDataManager.getBooleanPreference("ondevice_enable") && this.supportsLocalNlu;
    }

    @Override
    public boolean isUpdateAvailable() {
        // For example, with 'ondevice_enable' false, the release not yet notified and an update
        // available, this returns true; after stopUpdate it returns false.
        return hasPendingUpdates() || (!ProvisionPrefs.isOnDeviceReleaseNotified() && this.hasOnDeviceSupport);
    }
}
