package com.samsung.android.bixby.onboarding.provision.service;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.util.BixbyClientBundle;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository;
import com.samsung.android.bixby.onboarding.provision.setup.CompanionUtils;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;

import f.d.a0;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Job that refreshes terms, settings and device registration for an already provisioned device.
 */
public class ProvisionStatusUpdateService extends JobIntentService {

    private static final String TAG = "ProvisionStatusUpdateService";
    
    protected f.d.e0.b_2 disposables;
    private ProvisioningRepository session;

    @Override
    protected void onHandleWork(final Intent intent) {
        // Nothing is refreshed before a provision string exists.
        if (!ProvisionDataManager.hasProvisionString()) {
            LogModule.OnBoarding.info(TAG, "No service id");
            return;
        }

        session = ModelProvider.getModel();

        // Without a companion country this run only triggers the country update and stops. The
        // refresh waits for a later job.
        if (TextUtils.isEmpty(session.getCountryCode())) {
            LogModule.OnBoarding.info(TAG, "Companion country is not set");
            CompanionUtils.updateCompanionCountry();
            return;
        }

        f.d.b_2 tncTask = f.d.b_2.i(() -> fetchTncs());
        f.d.b_2 countryCheck = f.d.b_2.i(() -> checkCountries());
        // Decided once before the chain is built, so every step taking needToSync shares the same
        // answer.
        boolean needToSync = isMarketingDue() || isSubscriptionDue();
        f.d.e0.c_2 updates = f.d.b_2.g(
                tncTask,
                countryCheck,
                f.d.b_2.i(() -> syncTerms(needToSync)),
                f.d.b_2.i(() -> syncCompanionTnc(needToSync)),
                f.d.b_2.i(() -> updateMarketing(needToSync)),
                f.d.b_2.i(() -> updateSubscriptions(needToSync)),
                f.d.b_2.i(() -> updateOnDeviceSettings(needToSync)),
                f.d.b_2.i(this::retrieveCompanionIfDue),
                f.d.b_2.i(() -> updateDeviceCapabilities()),
                f.d.b_2.i(this::updateMarketingConsent),
                ServiceLocator.getApp().sync(),
                f.d.b_2.i(this::checkDeviceRegistration)
                ).H(
                        () -> LogModule.OnBoarding.info(TAG, "Update succeeded"),
                        e -> onUpdateFailed(e));
        // A new container is created on each run, replacing the previous one, after the chain
        // above is built.
        disposables = new f.d.e0.b_2();
        disposables.c(updates);
    }

    private f.d.f_2 updateMarketingConsent() {
        return isDeviceDue() ? session.requestPackageList(false) : f.d.b_2.f();
    }

    private f.d.f_2 checkCountries() {
        String localCountry = ProvisionDataManager.getCompanionCountry();
        String companionCountry = session.getCountryCode();

        // The companion country is compared first and wins. On a mismatch the server's value is
        // broadcast; otherwise a terms-country mismatch broadcasts the local one.
        // getCompanionCountry must not return null here.
        if (!localCountry.equals(companionCountry)) {
            broadcastCompanionCountry(companionCountry);
            // The step ends with a Throwable carrying this message after the broadcast.
            return f.d.b_2.q(new Throwable("Companion country is changed"));
        }

        if (!localCountry.equals(ProvisionDataManager.getTncsCountryCode())) {
            broadcastCompanionCountry(localCountry);
            return f.d.b_2.q(new Throwable("Tncs country is not matched"));
        }

        return f.d.b_2.f();
    }

    private boolean isTermsDue() {
        // The stored flags value serves as the interval in minutes.
        return isIntervalElapsed(session.getTimestamp(), session.getFlags());
    }

    private boolean isMarketingDue() {
        return isIntervalElapsed(session.getSyncTime(), session.getStatus());
    }

    // interval is in minutes
    private boolean isIntervalElapsed(long timestamp, int interval) {
        // Worked example: timestamp T with interval 60 is due once now >= T + 3,600,000 ms. An
        // interval of 0 is due as soon as now >= T.
        return timestamp + TimeUnit.MINUTES.toMillis(1) * interval <= System.currentTimeMillis();
    }

    private boolean isSubscriptionDue() {
        return isIntervalElapsed(session.getLastSyncTime(), session.getRestoreVersion());
    }

    private boolean isDeviceDue() {
        long timestamp = session.getLastEndpointTime();
        int interval = session.getPackageListVersion();
        return isIntervalElapsed(timestamp, interval);
    }

    private f.d.f_2 syncTerms(boolean needToSync) {
        return needToSync ? session.requestGoToAndromeda() : f.d.b_2.f();
    }

    private f.d.f_2 syncCompanionTnc(boolean needToSync) {
        return needToSync ? session.requestEndpointsForLocale(false, ProvisionDataManager.getCompanionCountry()) : f.d.b_2.f();
    }

    private f.d.f_2 updateMarketing(boolean needToSync) {
        return needToSync ? session.requestOnBoarding(false) : f.d.b_2.f();
    }

    private f.d.f_2 updateSubscriptions(boolean needToSync) {
        // Also refreshed without a due sync whenever hasNoProvisionString is true.
        return (needToSync || ProvisionDataManager.hasNoProvisionString()) ? session.requestLanguageSuperSet() : f.d.b_2.f();
    }

    private boolean isOnDeviceDue() {
        return DeviceInfoUtils.isOnDeviceSupported() && isIntervalElapsed(session.getOnBoardingTime(), session.getPackageListTime());
    }

    private void updateOnDeviceModel() {
        BixbyClientBundle.sendClientInfo(this);
    }

    private f.d.f_2 updateOnDeviceSettings(boolean needToSync) {
        // Availability and the "ondevice_enable" setting both gate this step before needToSync is
        // consulted.
        if (!CommonUtils.isAvailable()) {
            return f.d.b_2.f();
        }
        if (!SettingsDataManager.getBoolean("ondevice_enable")) {
            return f.d.b_2.f();
        }
        return needToSync ? f.d.b_2.r(this::updateOnDeviceModel) : f.d.b_2.f();
    }

    private boolean isCompanionCountryDue() {
        return ProvisionDataManager.getLatestTncs() == null ||
                !ProvisionDataManager.getCompanionCountry().equals(ProvisionDataManager.getCompanionCountry()) ||
                isIntervalElapsed(session.getAgreeTncTime(), session.getRestrictPackageVersion());
    }

    private f.d.f_2 retrieveCompanionIfDue() {
        return isCompanionCountryDue() ? session.requestRetrieve(session.getCountryCode()) : f.d.b_2.f();
    }

    private f.d.f_2 updateDeviceCapabilities() {
        return isOnDeviceDue() ? session.requestRestrictPackage(false) : f.d.b_2.f();
    }

    private f.d.f_2 fetchTncs() {
        // The companion retrieve is skipped only when terms are not due and data is already
        // synced.
        return (!isTermsDue() && ProvisionDataManager.isSynced()) ? f.d.b_2.f() : session.requestRetrieveCompanion();
    }

    private void sendDeviceUpdate(f.d.g0.g_2<ResponseSimple> consumer) {
        DataRegistry.getPrimaryStore().updateDevice()
                .a(consumer, e -> LogModule.OnBoarding.info(TAG, e.getMessage()));
    }

    private void broadcastCompanionCountry(String country) {
        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.UPDATE_COMPANION_COUNTRY");
        intent.putExtra("companion_country", country);
        LaunchUtils.startJobServiceWithIntent(getApplicationContext(), ServiceJobType.COMPANION_COUNTRY_UPDATE,intent);
    }

    private void updateDeviceName() {
        DataRegistry.getSecondaryStore().updateDeviceName(ProvisionDataManager.getCachedProvisionValue(), DeviceInfoUtils.getDeviceName())
                .H(() -> LogModule.OnBoarding.info(TAG, "Succeed to update device name"),
                        e -> LogModule.OnBoarding.info(TAG, "Failed to update device name, " + e.getMessage()));
    }

    private f.d.f_2 checkDeviceRegistration() {
        DeviceSettingRepository repository = DataRegistry.getSecondaryStore();
        String serviceId = ProvisionDataManager.getCachedProvisionValue();
        // The lookup is started here, and its callbacks run on their own. This step's returned
        // value does not wait for them.
        repository.getDevice(serviceId).c(new a0<Device>() {
            @Override
            public void c(f.d.e0.c_2 d) {}

            @Override
            public void a(Device device) {
                LogModule.OnBoarding.info(TAG, "Device info, " + device);

                String localDeviceName = DeviceInfoUtils.getDeviceName();
                // At most one update is sent per run, chosen in this order: name mismatch, missing
                // capability prefix, missing subtype capability, then push token change. An empty
                // local name skips the name check.
                if (!TextUtils.isEmpty(localDeviceName) && !localDeviceName.equals(device.getDeviceName())) {
                    sendDeviceUpdate(this::refreshDeviceNameOnMismatch);
                } else if (device.getCapabilities().stream().noneMatch(it -> it.startsWith("OnDeviceTestingSupported:"))) {
                    sendDeviceUpdate(it -> LogModule.OnBoarding.info(TAG, "Succeed to register capability"));
                } else if (device.getCapabilities().stream().noneMatch(it -> it.equals("DeviceSubtypeSupported"))) {
                    sendDeviceUpdate(it -> LogModule.OnBoarding.info(TAG, "Succeed to register capability"));
                } else if (!device.getPushToken().equals(PushManager.getInstance().getPushToken(ProvisionStatusUpdateService.this))) {
                    sendDeviceUpdate(it -> LogModule.OnBoarding.info(TAG, "Succeed to update push token"));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any lookup error is treated as an unknown device. The full list is fetched, and
                // the device is registered when its service id is absent.
                LogModule.OnBoarding.info(TAG, "There is no device");
                repository.getDeviceList(true)
                        .a(list -> checkDeviceListed(serviceId, list),
                                e1 -> LogModule.OnBoarding.info(TAG, e1.getMessage()));

            }

            private void refreshDeviceNameOnMismatch(ResponseSimple responseSimple) {
                updateDeviceName();
            }

            private void checkDeviceListed(String serviceId, List<Device> deviceList) {
                if (deviceList.stream().noneMatch(device -> serviceId.equals(device.getServiceId()))) {
                    // After registering, the device name is pushed separately.
                    sendDeviceUpdate(this::refreshDeviceName);
                }
            }

            private void refreshDeviceName(ResponseSimple responseSimple) {
                updateDeviceName();
            }
        });

        return f.d.b_2.f();
    }

    private void onUpdateFailed(Throwable throwable) {
        LogModule.OnBoarding.info(TAG, "Update failed, " + throwable.getMessage());
        // Can be null when the failure arrives before onHandleWork creates the container.
        if (disposables != null) {
            disposables.e();
        }
    }
}
