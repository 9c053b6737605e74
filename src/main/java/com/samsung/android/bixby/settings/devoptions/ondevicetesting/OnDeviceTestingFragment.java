/*
 * Lists the user's devices that support on-device testing, one preference per service id, each
 * launching the device-setting action through an intent. On every resume it fetches the device
 * list and adds or refreshes the preferences. For each device it stores the capability value in
 * OnDeviceTestingData, then sets the title and a summary showing the running revision or off.
 * Watch preferences are enabled only while watchManager reports the watch, and later watch
 * callbacks re-fetch the device by id to toggle its preference. All subscriptions go into
 * disposables; onDestroy disposes them and stops the watch manager.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.settings.base.NonScrollFragment;
import com.samsung.android.bixby.settings.base.SettingsPresenter;
import com.samsung.android.bixby.settings.companion.PhraseCallback;
import com.samsung.android.bixby.settings.companion.WatchManagerWrapper;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.util.SettingsUtils;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.NoSuchElementException;

public final class OnDeviceTestingFragment extends NonScrollFragment<SettingsPresenter<?>> {

    public static final Companion Companion = new Companion(null);
    private WatchManagerWrapper watchManager;

    /**
     * Shared by loadDevices and updateDeviceState and disposed in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * onSuccess enables the watch's preference; onComplete and onError disable it.
     */
    private final PhraseCallback watchListener = new PhraseCallback() {
        @Override
        public void onSuccess(String watchId) {
            updateDeviceState(watchId, true);
        }

        @Override
        public void onComplete(String watchId) {
            updateDeviceState(watchId, false);
        }

        @Override
        public void onError(String watchId) {
            updateDeviceState(watchId, false);
        }
    };

    private Intent createDeviceIntent(Device device) {
        Intent intent = new Intent();

        intent.setAction("com.samsung.android.bixby.agent.settings.DEVICE_SETTING");
        intent.putExtra("service_id", device.getServiceId());
        intent.putExtra("device_type", device.getDeviceType());
        intent.putExtra("device_id", device.getDeviceId());
        intent.putExtra("device_name", device.getDeviceName());
        // SINGLE_TOP reuses the target activity if it is already on top instead of starting a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getPreferenceManager().getContext();
        watchManager = WatchManagerWrapper.Companion.create(context, watchListener);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        WatchManagerWrapper watchManager = this.watchManager;
        if (watchManager != null) {
            watchManager.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Only preferences that carry an intent, which are the device preferences, log the device
        // name.
        if (preference.getIntent() != null) {
            AnalyticsUiLog.logEventWithDetail("630",
                    null,
                    "6301",
                    preference.getIntent().getStringExtra("device_name"));
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Starts with an empty screen built in code; loadDevices fills it.
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getPreferenceManager().getContext()));
    }

    @Override
    protected SettingsPresenter<?> createPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDevices();
        AnalyticsUiLog.logScreenOnly("630");
    }

    private final String getRevisionText(String serviceId) {
        // When the stored state counts as enabled, the summary is the running-revision string
        // formatted with the revision id; otherwise it is the common off string.
        if (OnDeviceTestingUtils.isEnabled(OnDeviceTestingUtils.getState(serviceId))) {
            String revisionId = OnDeviceTestingUtils.getRevisionId(serviceId);
            return getString(StringResources.settings_on_device_testing_running_revision_id, revisionId);
        }
        return getString(StringResources.settings_common_off);
    }

    private final void loadDevices() {
        DataRegistry.getSecondaryStore().getDeviceList(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<? extends Device>>() {
                    @Override
                    public void onSuccess(List<? extends Device> devices) {
                        LogModule.Settings.info("OnDeviceTestingFragment", "getDeviceList onSuccess");
                        // observeOn makes this run on the main thread, where preferences may be
                        // changed.
                        makeDeviceListPreference(devices);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load leaves the current list unchanged.
                    }
                });
    }

    private final void makeDeviceListPreference(List<? extends Device> deviceList) {
        // Existing preferences are found by key and reused, so repeated resumes update them
        // instead of adding duplicates; preferences for devices missing from a newer list are not
        // removed.
        deviceList.forEach(device -> addDevicePreference(OnDeviceTestingFragment.this, device));
        LogModule.Settings.info("OnDeviceTestingFragment", Intrinsics.stringPlus("makeDeviceListPreference : ", getPreferenceScreen().getPreferenceCount()));
    }

    private static final void addDevicePreference(OnDeviceTestingFragment this$0, Device device) {
        String capability = OnDeviceTestingUtils.findSupportedValue(device.getCapabilities());

        // Devices that need registration get no preference and no stored update.
        if (OnDeviceTestingUtils.needsRegistration(device, capability)) {
            return;
        }
        // Refreshes the stored values for this service before its summary is computed below.
        OnDeviceTestingData.getInstance().updateOdtInformation(device.getServiceId(), capability);

        PreferenceGroup group;

        Preference preference;

        // Preferences are keyed by service id, so devices with the same service id share one
        // preference; each new one gets its own category.
        preference = this$0.findPreference(device.getServiceId());

        if (preference == null) {
            group = new PreferenceCategory(this$0.getPreferenceManager().getContext());
            this$0.getPreferenceScreen().addPreference(group);
            preference = new Preference(this$0.getPreferenceManager().getContext());
            preference.setKey(device.getServiceId());
            preference.setIntent(this$0.createDeviceIntent(device));
            group.addPreference(preference);
        }

        // Non-watch devices are not enabled or disabled here and keep their current state.
        if (OnDeviceTestingUtils.isWatch(device.getDeviceType())) {
            boolean isWatchConnected = false;

            if (this$0.watchManager != null) {
                isWatchConnected = this$0.watchManager.hasWatch(device.getDeviceId());
            }

            LogModule.Settings.debug("OnDeviceTestingFragment", "Watch info: " + device.getServiceId() + " / " + isWatchConnected);
            preference.setEnabled(isWatchConnected);
        }

        preference.setTitle(device.getDeviceName());
        String serviceId = device.getServiceId();
        preference.setSummary(this$0.getRevisionText(serviceId));
        SettingsUtils.applyPreferenceColor(preference, Boolean.TRUE);
    }

    private final void updateDeviceState(String deviceId, boolean isAvailable) {
        // Callbacks with an empty watch id are ignored.
        if (deviceId.length() == 0) {
            return;
        }

        // The catch only covers a NoSuchElementException thrown while the stream is being built;
        // errors inside the stream go to logDeviceNameError.
        try {
            disposables.add(DataRegistry.getSecondaryStore().getDevice(deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(device -> applyDeviceState(OnDeviceTestingFragment.this, isAvailable, device),
                            error -> logDeviceNameError(error)));
        } catch (NoSuchElementException e) {
            LogModule.Settings.error("OnDeviceTestingFragment", Intrinsics.stringPlus("getDeviceName NoSuchElementException ", e.getMessage()));
        }
    }

    private static final void applyDeviceState(OnDeviceTestingFragment this$0, boolean enabled, Device device) {
        // The watch callback supplies a device id, but preferences are keyed by service id, so the
        // fetched device's service id is used for the lookup.
        Preference pref = this$0.findPreference(device.getServiceId());

        if (pref != null) {
            pref.setEnabled(enabled);
        }
    }

    private static final void logDeviceNameError(Throwable error) {
        LogModule.Settings.error("OnDeviceTestingFragment", Intrinsics.stringPlus("getDeviceName ", error.getMessage()));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
