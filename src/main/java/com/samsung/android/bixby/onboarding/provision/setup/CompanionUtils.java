/*
 * Links this device to the account's companion country and keeps its registration current, with
 * updateCompanionCountry as the entry point. When a companion country is already known, it may
 * fetch terms through retrieveCompanion and then checks the device's capabilities. Otherwise it
 * requests the companion country and, if that country matches the provisioned one, registers the
 * device and then retrieves. Outcomes are only logged, except that a country mismatch sets a
 * provision flag. companionDisposable is the only shared state; it stops a second companion
 * request from starting while one is active.
 */
package com.samsung.android.bixby.onboarding.provision.setup;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.onboarding.provisioning.LanguageUtils;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.NoSuchElementException;

public class CompanionUtils {
    private static final String TAG = "CompanionUtils";

    /**
     * Holds the pending companion request. It is assigned only on the request path, so the
     * already-set path never blocks later calls.
     */
    private static Disposable companionDisposable;

    public static synchronized void updateCompanionCountry() {
        LogModule.OnBoarding.info(TAG, "setCompanionCountry");
        // Because the method is synchronized, this check and the assignment below happen together,
        // so concurrent callers cannot both start a request.
        if (companionDisposable != null && !companionDisposable.isDisposed()) { // if previous disposable is active
            LogModule.OnBoarding.info(TAG, "Retrieve companion API was already requested");
            return;
        }

        ProvisioningRepository provisioningRepository = ModelProvider.getModel();
        if (!TextUtils.isEmpty(provisioningRepository.getCompanionCountry())) {
            LogModule.OnBoarding.info(TAG, "Companion country was already set");
            // Null latest terms means retrieve has not stored them yet, so it is run here even
            // though the country is already set.
            if (ProvisionDataManager.getLatestTncs() == null) { // The latest API is not called yet.
                retrieveCompanion();
            }

            checkDeviceCapabilities();
            return;
        }

        companionDisposable = provisioningRepository.requestCompanion()
                .A(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .H(() -> {
                    LogModule.OnBoarding.info(TAG, "Retrieve companion API succeeded");

                    String companionCountry = provisioningRepository.getCompanionCountry();
                    // A companion country that is non-empty and differs from the provisioned
                    // country code sets the provision flag and skips registration; an empty one
                    // falls through to registration.
                    if (!TextUtils.isEmpty(companionCountry) && !companionCountry.equals(ProvisionDataManager.getCountryCode())) {
                        LogModule.OnBoarding.info(TAG, "Companion country is not matched with the agreed country");
                        ProvisionDataManager.setProvisionFlag2(true);
                        return;
                    }

                    registerCompanion(() -> retrieveCompanion());
                }, e -> {
                    LogModule.OnBoarding.info(TAG, "Retrieve companion API failed, " + e.getMessage());

                    if (e instanceof ErrorResult) {
                        ErrorResult errorResult = (ErrorResult) e;
                        // Only this result code leads to registration followed by retrieve; every
                        // other failure is just logged.
                        if ("API.BXB_1022.404".equals(errorResult.getResultCode())) {
                            registerCompanion(() -> retrieveCompanion());
                        }
                    }
                });
    }

    private static void retrieveCompanion() {
        ProvisioningRepository provisioningRepository = ModelProvider.getModel();

        // The agreed country code and MCC are copied into the repository right before retrieve is
        // called with the companion country; the outcome is only logged.
        provisioningRepository.setProvisionString22(ProvisionDataManager.getAgreedCountryCode());
        provisioningRepository.setProvisionString23(ProvisionDataManager.getAgreedMcc());
        provisioningRepository.retrieve(provisioningRepository.getCompanionCountry())
                .H(() -> {
                    LogModule.OnBoarding.info(TAG, "Retrieve succeeded");
                }, e -> {
                    LogModule.OnBoarding.info(TAG, "Retrieve failed, " + e.getMessage());
                });
    }

    private static void registerCompanion(io.reactivex.functions.Action onRegisterComplete) {
        // defer reads the agreed country code when the Completable is subscribed, not when
        // registerCompanion is called. If the code is set, this step completes at once. Otherwise
        // the model registers with the first two characters of the stored locale setting when
        // LanguageUtils supports it, or with "en" from Locale.US.
        Completable.g(Completable.defer(() -> {
            if (!TextUtils.isEmpty(ProvisionDataManager.getAgreedCountryCode())) {
                return Completable.complete();
            } else {
                LogModule.OnBoarding.info(TAG, "AgreedCountryCode is empty");
                String systemLanguage = SettingsDataManager.getStringPreference("bixby_locale");
                String countryCode = LanguageUtils.isLanguageSupported(systemLanguage)
                        ? systemLanguage.substring(0, 2)
                        : Locale.US.getLanguage();

                return ModelProvider.getModel().registerCompanion(countryCode);
            }
        }), Completable.t(DataRegistry.getPrimaryStore().registerDevice()))
                .H(() -> {
                    LogModule.OnBoarding.info(TAG, "Companion registration succeeded");
                    // onRegisterComplete may be null, as checkDeviceCapabilities passes it; then
                    // nothing runs after registration.
                    if (onRegisterComplete != null) {
                        onRegisterComplete.run();
                    }
                }, e -> {
                    LogModule.OnBoarding.info(TAG, "Companion registration failed, " + e.getMessage());
                });
    }

    private static void checkDeviceCapabilities() {
        // The device is looked up by the cached provision value. Registration is repeated when
        // either capability is missing: no entry starting with OnDeviceTestingSupported:, or none
        // equal to DeviceSubtypeSupported.
        DataRegistry.getSecondaryStore().getDevice(ProvisionDataManager.getCachedProvisionValue())
                .subscribe(device -> {
                    LogModule.OnBoarding.info(TAG, "Device info, " + device);
                    if (device.getCapabilities().stream().noneMatch(capability -> capability.startsWith("OnDeviceTestingSupported:"))) {
                        registerCompanion(null);
                    } else if (device.getCapabilities().stream().noneMatch(capability -> capability.equals("DeviceSubtypeSupported"))) {
                        registerCompanion(null);
                    }
                }, e -> {
                    LogModule.OnBoarding.info(TAG, "Failed to get device info, " + e.getMessage());
                    // Only a NoSuchElementException from the lookup leads to registration; other
                    // errors are just logged.
                    if (e instanceof NoSuchElementException) {
                        registerCompanion(null);
                    }
                });
    }
}
