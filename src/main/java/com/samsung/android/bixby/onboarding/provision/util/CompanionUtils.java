/*
 * Starts and retries the companion setup steps during onboarding. setCompanionCountry is the entry
 * point: it either reuses a stored companion country or asks the server for one. Depending on that
 * country, the agreed terms and the server's answer, it may go on to register a companion through
 * registerCompanion, then refresh terms through requestRetrieve. checkCapabilities decides from
 * the device's reported capabilities whether registration is still needed. The only shared state
 * is sDisposable, which holds the pending companion lookup.
 */
package com.samsung.android.bixby.onboarding.provision.util;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.data.memberrepository.InjectionMember;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult;
import com.samsung.android.bixby.onboarding.model.Injection;
import com.samsung.android.bixby.onboarding.model.ModelUtils;
import com.samsung.android.bixby.onboarding.model.ProvisioningRepository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.Locale;
import java.util.NoSuchElementException;

public class CompanionUtils {
    private static final String TAG = "CompanionUtils";

    /**
     * Holds the subscription of the latest companion lookup started by setCompanionCountry, so a
     * second call can tell that a lookup is still running.
     */
    public static Disposable sDisposable;

    /**
     * Synchronized so the check of sDisposable and its reassignment cannot interleave between two
     * callers.
     */
    public synchronized static void setCompanionCountry() {
        Log.OnBoarding.i(TAG, "setCompanionCountry");
        // A subscription that is not yet disposed means a lookup is in progress, so a second
        // request is skipped rather than run twice.
        if (sDisposable != null && !sDisposable.isDisposed()) {
            Log.OnBoarding.i(TAG, "Retrieve companion API was already requested");
            return;
        }

        final ProvisioningRepository repository = Injection.provideProvisioningRepository();
        // With a country already stored, no lookup is made. Terms are retrieved again only if none
        // are stored, and capabilities are always checked.
        if (!TextUtils.isEmpty(repository.getCompanionCountry())) {
            Log.OnBoarding.i(TAG, "Companion country was already set");
            if (ProvisionDataManager.getLatestTncs() == null) {
                requestRetrieve();
            }
            checkCapabilities();
            return;
        }

        // The success and error callbacks below run on the Android main thread.
        sDisposable = repository.requestRetrieveCompanion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            Log.OnBoarding.i(TAG, "Retrieve companion API succeeded");
                            String companionCountry = repository.getCompanionCountry();
                            // A country that is present but differs from the terms country code
                            // only sets the companion-country flag, and registration is skipped.
                            // An empty country or a matching one leads to registration followed by
                            // a retrieve.
                            if (!TextUtils.isEmpty(companionCountry)
                                    && !companionCountry.equals(ProvisionDataManager.getTncsCountryCode())) {
                                Log.OnBoarding.i(TAG, "Companion country is not matched with the agreed country");
                                ProvisionDataManager.enableCompanionCountry(true);
                            } else {
                                registerCompanion(CompanionUtils::requestRetrieve);
                            }
                        },
                        throwable -> {
                            Log.OnBoarding.i(TAG, "Retrieve companion API failed, " + throwable.getMessage());
                            // Registration is retried only for this one result code. Any other
                            // error, or a throwable that is not an ErrorResult, is just logged.
                            if (throwable instanceof ErrorResult) {
                                ErrorResult errorResult = (ErrorResult) throwable;
                                if ("API.BXB_1022.404".equals(errorResult.getResultCode())) {
                                    registerCompanion(CompanionUtils::requestRetrieve);
                                }
                            }
                        }
                );
    }

    /**
     * Runs two steps in order: an optional base registration, then the companion registration.
     * onRegistered runs only if both complete, and it may be null. A failure in the first step
     * stops the second.
     */
    public static void registerCompanion(Action onRegistered) {
        Completable.concatArray(
                Completable.defer(() -> {
                    // Deferred so the agreed country code is read at subscription time. A
                    // non-empty code means base registration is already done, and this step
                    // completes at once.
                    if (!TextUtils.isEmpty(ProvisionDataManager.getAgreedCountryCode())) {
                        return Completable.complete();
                    }

                    Log.OnBoarding.i(TAG, "AgreedCountryCode is empty");
                    String bixbyLocale = SettingsDataManager.getString("bixby_locale");
                    // The language is the first two characters of the stored locale when it is
                    // recognised, for example "ko-KR" gives "ko". Otherwise it falls back to "en".
                    String language = ModelUtils.isBixbyLocale(bixbyLocale)
                            ? bixbyLocale.substring(0, 2) : Locale.US.getLanguage();

                    return Injection.provideProvisioningRepository().requestRegistration(language);
                }),
                Completable.fromObservable(InjectionMember.provideProvisionRepository()
                        .requestRegistrationCompanion())
        )
                .subscribe(
                        () -> {
                            Log.OnBoarding.i(TAG, "Companion registration succeeded");
                            if (onRegistered != null) {
                                onRegistered.run();
                            }
                        },
                        throwable -> Log.OnBoarding.i(TAG, "Companion registration failed, " + throwable.getMessage())
                );
    }

    /**
     * Copies the agreed country and MCC into the repository first, so the retrieve call uses the
     * agreed country.
     */
    public static void requestRetrieve() {
        final ProvisioningRepository repository = Injection.provideProvisioningRepository();
        repository.setCompanionCountry(ProvisionDataManager.getAgreedCountryCode());
        repository.setCompanionMobileCountryCode(ProvisionDataManager.getAgreedMcc());
        repository.requestRetrieve(repository.getCompanionCountry())
                .subscribe(
                        () -> Log.OnBoarding.i(TAG, "Retrieve succeeded"),
                        throwable -> Log.OnBoarding.i(TAG, "Retrieve failed, " + throwable.getMessage())
                );
    }

    public static void checkCapabilities() {
        InjectionMember.provideSettingRepository()
                .getDeviceInfo(ProvisionDataManager.getServiceId())
                .subscribe(
                        device -> {
                            Log.OnBoarding.i(TAG, "Device info, " + device);
                            // Registration is needed unless the device lists both a capability
                            // starting with "OnDeviceTestingSupported:" and exactly
                            // "DeviceSubtypeSupported". A missing first capability triggers it,
                            // and so does a present first one with the second absent.
                            if (device.getCapabilities().stream()
                                    .noneMatch(s -> s.startsWith("OnDeviceTestingSupported:"))) {
                                registerCompanion(null);
                            } else if (device.getCapabilities().stream()
                                    .noneMatch(s -> s.equals("DeviceSubtypeSupported"))) {
                                registerCompanion(null);
                            }
                        },
                        throwable -> {
                            Log.OnBoarding.i(TAG, "Failed to get device info, " + throwable.getMessage());
                            // A NoSuchElementException from the lookup also leads to registration.
                            // Other errors are only logged.
                            if (throwable instanceof NoSuchElementException) {
                                registerCompanion(null);
                            }
                        }
                );
    }
}
