/*
 * Job that, for an already provisioned device, refreshes terms, country, settings and device
 * registration with the server. onHandleWork stops early when there is no provision string. It
 * also stops after asking CompanionUtils to set the companion country when the model has none.
 * Otherwise it runs a sequential chain of steps through Completable.concatArray, where each step
 * checks its own due time when reached and completes at once when nothing is due. The first
 * failing step ends the chain and onUpdateFailed disposes it, so a country mismatch in
 * checkCountries skips every later step.
 */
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
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.settings.DeviceSettingRepository;
import com.samsung.android.bixby.onboarding.provision.util.CompanionUtils;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;

import io.reactivex.SingleObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProvisionStatusUpdateService extends JobIntentService {

    private static final String TAG = "ProvisionStatusUpdateService";
    
    /**
     * Holds the running chain. Each run replaces it with a new container after the chain is
     * subscribed.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Provisioning model shared by all the step methods; set at the start of each run.
     */
    private ProvisioningRepository session;

    @Override
    protected void onHandleWork(final Intent intent) {
        if (!ProvisionDataManager.hasProvisionString()) {
            LogModule.OnBoarding.info(TAG, "No service id");
            return;
        }

        session = ModelProvider.getModel();

        if (TextUtils.isEmpty(session.getCountryCode())) {
            LogModule.OnBoarding.info(TAG, "Companion country is not set");
            CompanionUtils.setCompanionCountry();
            return;
        }

        // Deferred steps are built only when concat reaches them, so they read the state that
        // earlier steps left behind.
        io.reactivex.Completable tncTask = io.reactivex.Completable.defer(() -> fetchTncs());
        io.reactivex.Completable countryCheck = io.reactivex.Completable.defer(() -> checkCountries());
        // needToSync is computed once, before any step runs, and shared by the five steps that
        // take it.
        boolean needToSync = isMarketingDue() || isSubscriptionDue();
        // reportConnectedDevice is called while the array is built, before the first step runs;
        // only its returned Completable waits its turn in the chain.
        io.reactivex.disposables.Disposable updates = io.reactivex.Completable.concatArray(
                tncTask,
                countryCheck,
                io.reactivex.Completable.defer(() -> syncTerms(needToSync)),
                io.reactivex.Completable.defer(() -> syncCompanionTnc(needToSync)),
                io.reactivex.Completable.defer(() -> updateMarketing(needToSync)),
                io.reactivex.Completable.defer(() -> updateSubscriptions(needToSync)),
                io.reactivex.Completable.defer(() -> updateOnDeviceSettings(needToSync)),
                io.reactivex.Completable.defer(this::retrieveCompanionIfDue),
                io.reactivex.Completable.defer(() -> updateDeviceCapabilities()),
                io.reactivex.Completable.defer(this::updateMarketingConsent),
                ServiceLocator.getApp().reportConnectedDevice(),
                io.reactivex.Completable.defer(this::checkDeviceRegistration)
                ).subscribe(
                        () -> LogModule.OnBoarding.info(TAG, "Update succeeded"),
                        e -> onUpdateFailed(e));
        // Assigned after subscribe returns, which is why onUpdateFailed checks for null.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        disposables.add(updates);
    }

    private io.reactivex.CompletableSource updateMarketingConsent() {
        // Requests the package list only when the device interval has passed.
        return isDeviceDue() ? session.requestPackageList(false) : io.reactivex.Completable.complete();
    }

    private io.reactivex.CompletableSource checkCountries() {
        String localCountry = ProvisionDataManager.getAgreedCountryCode();
        String companionCountry = session.getCountryCode();

        // Compares the agreed country first against the companion country, then against the terms
        // country. On a mismatch the other value is sent to the companion-country job, and an
        // error ends the chain. Example: with agreed KR and companion US, US is broadcast and the
        // chain stops before syncTerms.
        if (!localCountry.equals(companionCountry)) {
            broadcastCompanionCountry(companionCountry);
            return io.reactivex.Completable.error(new Throwable("Companion country is changed"));
        }

        if (!localCountry.equals(ProvisionDataManager.getTncCountryCode())) {
            broadcastCompanionCountry(localCountry);
            return io.reactivex.Completable.error(new Throwable("Tncs country is not matched"));
        }

        return io.reactivex.Completable.complete();
    }

    private boolean isTermsDue() {
        return isIntervalElapsed(session.getTimestamp(), session.getFlags());
    }

    private boolean isMarketingDue() {
        return isIntervalElapsed(session.getSyncTime(), session.getStatus());
    }

    // interval is in minutes
    private boolean isIntervalElapsed(long timestamp, int interval) {
        // A check is due when the timestamp plus the interval in minutes is not after now.
        // Example: timestamp 1,000,000 ms with interval 30 gives 1,000,000 + 1,800,000 =
        // 2,800,000, so it is due from that millisecond on. An interval of 0 is due as soon as the
        // timestamp is not in the future.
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

    private io.reactivex.CompletableSource syncTerms(boolean needToSync) {
        return needToSync ? session.requestGoToAndromeda() : io.reactivex.Completable.complete();
    }

    private io.reactivex.CompletableSource syncCompanionTnc(boolean needToSync) {
        return needToSync ? session.requestEndpointsForLocale(false, ProvisionDataManager.getAgreedCountryCode()) : io.reactivex.Completable.complete();
    }

    private io.reactivex.CompletableSource updateMarketing(boolean needToSync) {
        return needToSync ? session.requestOnBoarding(false) : io.reactivex.Completable.complete();
    }

    private io.reactivex.CompletableSource updateSubscriptions(boolean needToSync) {
        // Also runs when hasNoProvisionString reports true, whatever needToSync is.
        return (needToSync || ProvisionDataManager.hasNoProvisionString()) ? session.requestLanguageSuperSet() : io.reactivex.Completable.complete();
    }

    private boolean isOnDeviceDue() {
        return OnDevicePackageManager.getInstance().isDeviceSupported() && isIntervalElapsed(session.getOnBoardingTime(), session.getPackageListTime());
    }

    private void updateOnDeviceModel() {
        BixbyClientBundle.sendClientInfo(this);
    }

    private io.reactivex.CompletableSource updateOnDeviceSettings(boolean needToSync) {
        // Three gates apply in order: CommonUtils.isAvailable, the ondevice_enable preference,
        // then needToSync. The client info is sent inside fromAction, so it happens only when the
        // chain reaches this step.
        if (!CommonUtils.isAvailable()) {
            return io.reactivex.Completable.complete();
        }
        if (!SettingsDataManager.getBooleanPreference("ondevice_enable")) {
            return io.reactivex.Completable.complete();
        }
        return needToSync ? io.reactivex.Completable.fromAction(this::updateOnDeviceModel) : io.reactivex.Completable.complete();
    }

    private boolean isCompanionCountryDue() {
        // Due when no latest terms are stored, or when the stored interval since getAgreeTncTime
        // has elapsed.
        return ProvisionDataManager.getLatestTncs() == null ||
                !ProvisionDataManager.getAgreedCountryCode().equals(ProvisionDataManager.getAgreedCountryCode()) ||
                isIntervalElapsed(session.getAgreeTncTime(), session.getRestrictPackageVersion());
    }

    private io.reactivex.CompletableSource retrieveCompanionIfDue() {
        return isCompanionCountryDue() ? session.requestRetrieve(session.getCountryCode()) : io.reactivex.Completable.complete();
    }

    private io.reactivex.CompletableSource updateDeviceCapabilities() {
        return isOnDeviceDue() ? session.requestRestrictPackage(false) : io.reactivex.Completable.complete();
    }

    private io.reactivex.CompletableSource fetchTncs() {
        // Skips retrieval only when terms are not due and a latest-terms value is already stored.
        // A missing value forces retrieval even before the interval has passed.
        return (!isTermsDue() && ProvisionDataManager.getLatestTncs() != null) ? io.reactivex.Completable.complete() : session.requestRetrieveCompanion();
    }

    private void sendDeviceUpdate(io.reactivex.functions.Consumer<ResponseSimple> consumer) {
        // Errors from registerCompanion are only logged, so the consumer runs only on success.
        DataRegistry.getPrimaryStore().registerCompanion()
                .subscribe(consumer, e -> LogModule.OnBoarding.info(TAG, e.getMessage()));
    }

    private void broadcastCompanionCountry(String country) {
        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.UPDATE_COMPANION_COUNTRY");
        intent.putExtra("companion_country", country);
        LaunchUtils.startJobServiceWithIntent(getApplicationContext(), ServiceJobType.COMPANION_COUNTRY_UPDATE,intent);
    }

    private void updateDeviceName() {
        // Renames the device keyed by the cached provision value to the local device name; the
        // outcome is only logged.
        DataRegistry.getSecondaryStore().renameDevice(ProvisionDataManager.getCachedProvisionValue(), DeviceInfoUtils.getDeviceName())
                .subscribe(() -> LogModule.OnBoarding.info(TAG, "Succeed to update device name"),
                        e -> LogModule.OnBoarding.info(TAG, "Failed to update device name, " + e.getMessage()));
    }

    /**
     * Starts the device lookup and returns an already completed step. The chain therefore ends
     * without waiting for the lookup or its follow-up calls, and their failures never reach
     * onUpdateFailed.
     */
    private io.reactivex.CompletableSource checkDeviceRegistration() {
        DeviceSettingRepository repository = DataRegistry.getSecondaryStore();
        String serviceId = ProvisionDataManager.getCachedProvisionValue();
        repository.getDevice(serviceId).subscribe(new SingleObserver<Device>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {}

            @Override
            public void onSuccess(Device device) {
                LogModule.OnBoarding.info(TAG, "Device info, " + device);

                String localDeviceName = DeviceInfoUtils.getDeviceName();
                // Only the first matching branch runs: a differing non-empty local name, then a
                // missing OnDeviceTestingSupported: capability prefix, then a missing
                // DeviceSubtypeSupported capability, then a different push token. Each branch
                // re-registers the companion, and only the name branch renames afterwards.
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
                LogModule.OnBoarding.info(TAG, "There is no device");
                // When the lookup fails, the full device list is fetched. The companion is
                // registered and renamed only if no listed device has this service id.
                repository.getDeviceList(true)
                        .subscribe(list -> checkDeviceListed(serviceId, list),
                                e1 -> LogModule.OnBoarding.info(TAG, e1.getMessage()));

            }

            private void refreshDeviceNameOnMismatch(ResponseSimple responseSimple) {
                updateDeviceName();
            }

            private void checkDeviceListed(String serviceId, List<Device> deviceList) {
                if (deviceList.stream().noneMatch(device -> serviceId.equals(device.getServiceId()))) {
                    sendDeviceUpdate(this::refreshDeviceName);
                }
            }

            private void refreshDeviceName(ResponseSimple responseSimple) {
                updateDeviceName();
            }
        });

        return io.reactivex.Completable.complete();
    }

    private void onUpdateFailed(Throwable throwable) {
        LogModule.OnBoarding.info(TAG, "Update failed, " + throwable.getMessage());
        // Disposing stops the chain and ends any request still in flight; the field is null when
        // the failure arrives before it is assigned.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
