/*
 * Subscribes to MainStateStore in start. For each state that concerns this device, it fetches the
 * device record for the cached provision value to learn whether preferred capsules are supported.
 * It then builds a CurrentDeviceInitialization from general settings, device checks and wake-up
 * state, and pushes it to the view on the main thread. The other public methods are row actions:
 * each writes one general or wake-up setting and, where needed, sends a follow-up to the view.
 * Every view call is skipped when no view is attached.
 */
package com.samsung.android.bixby.settings.main.currentdevice;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil;
import com.samsung.android.bixby.settings.main.MainStateStore;
import com.samsung.android.bixby.settings.main.MainViewState;
import com.samsung.android.bixby.settings.main.base.BasePresenter;
import com.samsung.android.bixby.settings.util.WakeupHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Locale;

/**
 * Drives this device's settings rows from MainStateStore and writes the user's changes back to the
 * general settings.
 */
public final class CurrentDeviceSettingsPresenterImpl extends BasePresenter<CurrentDeviceSettingsContract>
        implements CurrentDeviceSettingsView {

    private static final String TAG = "CurrentDeviceSettingsPresenter";

    private final Context context;

    public CurrentDeviceSettingsPresenterImpl() {
        // Captured once at construction and used for every wake-up and key-mapping check.
        this.context = ContextHolder.getContext();
    }

    @Override
    public void start() {
        // The lambda returns Unit.INSTANCE because the store takes a Kotlin function. Each call of
        // start adds another subscription, so calling it twice handles every state twice.
        Disposable disposable = MainStateStore.instance.subscribe(state -> {
            handleState(state);
            return Unit.INSTANCE;
        });
        if (disposable != null) {
            // Kept in the composite disposable together with the fetch and unlink subscriptions
            // made in this class.
            getCompositeDisposable().add(disposable);
        }
    }

    private void handleState(MainViewState state) {
        CurrentDeviceSettingsContract view = getView();
        if (view == null) {
            return;
        }
        // A state for another device hides this device's rows.
        boolean isThisDevice = !(state instanceof MainViewState.SpecificDevice)
                || GeneralSettingsUtil.instance.getServiceId().equals(((MainViewState.SpecificDevice) state).getServiceId());
        // Any state that is not SpecificDevice counts as this device. For example, SpecificDevice
        // with service id abc while this device's id is xyz hides the rows and skips the fetch.
        view.setVisible(isThisDevice);
        if (!isThisDevice) {
            return;
        }
        // Every matching state starts a new fetch. A failed lookup becomes false, so the view
        // still gets a snapshot with preferred capsules off, and the error callback only logs.
        getCompositeDisposable().add(DataRegistry.getSecondaryStore().getDevice(ProvisionDataManager.getCachedProvisionValue())
                .map(device -> device.isPreferredCapsuleSupported())
                .onErrorReturnItem(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDeviceInfo, e -> LogModule.Settings.error(TAG, "device info: " + e.getMessage())));
    }

    private void showDeviceInfo(boolean canShowPreferredCapsules) {
        CurrentDeviceSettingsContract view = getView();
        // The view is checked again because this runs after the asynchronous fetch, when it may
        // have detached.
        if (view == null) {
            return;
        }
        // The locale is read once so that the language name and the offline-dictation check use
        // the same language tag.
        Locale locale = getGeneralSettingsData().getBixbyLocale();
        OnDevicePackageManager onDevice = OnDevicePackageManager.getInstance();
        boolean sideKey = FeatureFlag.IS_BIXBY_SUPPORTED_BY_SIDE_KEY.isEnabled();
        boolean powerKey = DeviceInfoUtils.isPowerKeyDevice();
        // bloom feeds both the fourth argument and the bloomDevice value !bloom || !folded.
        // Because of the short-circuit, the folded check runs only for bloom-family devices.
        boolean bloom = DeviceInfoUtils.isBloomFamily();
        view.showDeviceInfo(new CurrentDeviceInitialization(
                GeneralSettingsUtil.instance.getLanguageName(locale.toLanguageTag()),
                getGeneralSettingsData().getFormattedFeedbackVoiceStyle(),
                canShowPreferredCapsules,
                bloom,
                onDevice.isTalkToBixbyWithoutWakeupSupported(),
                readWakeUpInfo(),
                onDevice.isDeviceSupported(),
                DeviceInfoUtils.isTablet(),
                getGeneralSettingsData().isAllowOnLockScreen(),
                WakeUpSettingUtil.isEnrollAvailable(context),
                onDevice.isAvailableFor(locale.toLanguageTag()),
                getGeneralSettingsData().isDictationEnabled(),
                sideKey,
                powerKey,
                !bloom || !DeviceInfoUtils.isBloomFamilyFolded(),
                getGeneralSettingsData().isPowerKeyMappedToBixby(context),
                true,
                context.getApplicationInfo().uid), SaHelper.isAccountAvailable());
    }

    private WakeUpInfo readWakeUpInfo() {
        // Read fresh on each call, both for the snapshot and after a key-mapping change.
        return new WakeUpInfo(WakeUpSettingUtil.isWakeUpEnabledForUser(context),
                WakeUpSettingUtil.isAlwaysOnRequired(context),
                WakeUpSettingUtil.getWakeUpStatusCode(context),
                WakeUpSettingUtil.isPendingUpdate(context));
    }

    @Override
    public void setOnDeviceDictation(boolean enabled) {
        // The flag is stored before any check, so turning dictation on sticks even when the
        // language pack is missing. Turning it off returns without prompting.
        getGeneralSettingsData().setDictationEnabled(enabled);
        if (!enabled) {
            return;
        }
        // Offline dictation needs the language pack of the assistant language.
        String languageCode = getGeneralSettingsData().getBixbyLocale().toLanguageTag();
        // Example: assistant locale ko-KR with no installed pack calls
        // showDictationLanguage("ko-KR", null); this path always sends a null stub id.
        if (!OnDevicePackageManager.getInstance().isLanguageInstalled(languageCode)) {
            CurrentDeviceSettingsContract view = getView();
            if (view != null) {
                view.showDictationLanguage(languageCode, null);
            }
        }
    }

    @Override
    public void setBixbyKeyMapping(boolean enabled) {
        CurrentDeviceSettingsContract view = getView();
        // These checks run only when enabling, in this order. A required enrollment shows the
        // download prompt; otherwise, unavailable wake-up shows the disabled message. In both
        // cases the hotword is left unchanged. Disabling skips both checks.
        if (enabled && WakeupHelper.isEnrollmentRequired(context)) {
            if (view != null) {
                view.showDownloadRequired();
            }
            return;
        }
        if (enabled && !WakeUpSettingUtil.isWakeUpAvailable(context)) {
            if (view != null) {
                view.showDisabledMessage();
            }
            return;
        }
        WakeupHelper.setHotwordEnabled(enabled);
        if (view != null) {
            // A fresh WakeUpInfo goes to the view so the row reflects the new hotword state.
            view.showWakeUpInfo(readWakeUpInfo());
        }
    }

    @Override
    public void setSideKeyEnabled(boolean enabled) {
        // Only stores the allow-on-lock-screen value; no view update follows.
        getGeneralSettingsData().setAllowOnLockScreen(enabled);
    }

    @Override
    public void setWakeUpEnabled(boolean enabled) {
        getGeneralSettingsData().setPowerKeyMapping(context, enabled);
        // The mapping is written first so that refreshBixbyEnabled reads back the new value.
        refreshBixbyEnabled();
    }

    @Override
    public void enableDictationLanguage(String languageCode, String stubId) {
        LogModule.Settings.info(TAG, "enableDictationLanguage " + languageCode + " " + stubId);
        // languageCode and stubId appear only in the log; the call just turns dictation on.
        getGeneralSettingsData().setDictationEnabled(true);
    }

    @Override
    public void unlinkDevice(Function0<Unit> onFinished) {
        getCompositeDisposable().add(DataRegistry.getSecondaryStore().deleteDevice(ProvisionDataManager.getCachedProvisionValue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // onFinished runs on both outcomes, before the view message and even with no
                    // view attached, so the caller's follow-up does not depend on the view.
                    onFinished.invoke();
                    CurrentDeviceSettingsContract view = getView();
                    if (view != null) {
                        view.showUnlinkSuccess();
                    }
                }, e -> {
                    LogModule.Settings.error(TAG, "unlink: " + e.getMessage());
                    onFinished.invoke();
                    CurrentDeviceSettingsContract view = getView();
                    if (view != null) {
                        view.showUnlinkError();
                    }
                }));
    }

    @Override
    public void refreshBixbyEnabled() {
        CurrentDeviceSettingsContract view = getView();
        if (view == null) {
            return;
        }
        // One mapped value drives both the wake-up row and the side-key row.
        boolean mapped = getGeneralSettingsData().isPowerKeyMappedToBixby(context);
        view.updateWakeUpState(mapped);
        view.updateSideKeyState(mapped);
    }
}
