/*
 * Runs headless provisioning and terms reconsent, chosen by each command's start action. Normal
 * provisioning checks network and account, stores the terms from a JSON "terms" extra, gets an
 * account token, runs onboarding and then registers through ProvisionBasePresenter with a chosen
 * default language; debug provisioning skips the checks and runs onboarding alongside a retrieve
 * for "KR". Results are reported as a JSON commandResult capability attribute, and the
 * isDebugProvision flag set per command decides the reported provisioning status and whether a
 * completed broadcast is sent. Reconsent posts agreed mandatory and optional terms, retrieves
 * again and may set provisioning status to NO_NEED.
 */
package com.samsung.android.bixby.onboarding.provision.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.attribute.AttributeUpdateDelegator;
import com.samsung.android.bixby.agent.common.attribute.CapabilityAttributeBuilder;
import com.samsung.android.bixby.agent.common.attribute.ValueType;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.memberrepository.provision.data.OptionalTnc;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult;
import com.samsung.android.bixby.agent.data.common.network.factory.exception.DeleteBixbyException;
import com.samsung.android.bixby.onboarding.model.entity.headless.AgreedTerms;
import com.samsung.android.bixby.onboarding.model.entity.headless.ReconsentData;
import com.samsung.android.bixby.onboarding.model.entity.headless.ReconsentTnc;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBasePresenter;
import com.samsung.android.bixby.onboarding.provision.setup.TermsUtils;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

/**
 * Handle Bixby Home Hub Mini specific provision process.
 */
public class HomeHubMiniOnBoardingService extends Service {

    /**
     * Set by onStartCommand for the two provisioning actions and read only after registration
     * succeeds, by buildDeviceAttributes and sendProvisionCompletedBroadcast; reconsent leaves it
     * unchanged.
     */
    private boolean isDebugProvision;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so work arrives only through onStartCommand.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // A null intent carries no action, so nothing is done; START_NOT_STICKY here and below
            // tells the system not to recreate the service after it is killed.
            return START_NOT_STICKY;
        }

        LogModule.OnBoarding.info("HomeHubMiniOnBoardingService", "onStartCommand, " + intent);

        String action = intent.getAction();
        // Any other action matches no case and is ignored.
        switch (action) {
            case "com.samsung.android.bixby.onboarding.action.START_HOMEHUB_PROVISION":
                isDebugProvision = false;
                startProvision(intent);
                break;

            case "com.samsung.android.bixby.onboarding.action.START_HOMEHUB_DEBUG_PROVISION":
                isDebugProvision = true;
                startDebugProvision();
                break;

            case "com.samsung.android.bixby.onboarding.action.START_HOMEHUB_RECONSENT":
                handleReconsent(intent);
                break;
        }

        return START_NOT_STICKY;
    }

    private void startProvision(Intent intent) {
        // The checks run in order, so with no network the result is BCE_001 even when no account
        // is signed in.
        if (!DeviceInfoUtils.isNetworkAvailable(getApplicationContext())) {
            sendCommandResult(false, "BCE_001", "Network is not available");
            return;
        }

        if (!SaHelper.isAccountAvailable()) {
            sendCommandResult(false, "BCE_101", "Samsung account is not signed in");
            return;
        }

        Gson serializer = new Gson();
        AgreedTerms agreedTnc = serializer.fromJson(intent.getStringExtra("terms"),
                AgreedTerms.class);
        String latestTncs = serializer.toJson(agreedTnc.getLatestTncs());

        // The country code and latest terms from the plugin are stored before the token request;
        // registerHomeHub later reads this country code and fails with BCE_201 if it is empty.
        ProvisionDataManager.setTncsCountryCode(agreedTnc.getCountryCode());
        ProvisionDataManager.setLatestTncs(latestTncs);
        LogModule.OnBoarding.info("HomeHubMiniOnBoardingService", "TncsCountryCode from Plugin:" + agreedTnc.getCountryCode());
        LogModule.OnBoarding.info("HomeHubMiniOnBoardingService", "LatestTncs from Plugin:" + latestTncs);

        ProvisionDataManager.setResetStatus("");

        // Request access token and start provision process.
        SaHelper.requestToken(new TokenListener() {
            @Override
            public void onResult() {
                // The onboarding request is deferred so it is created only when subscribed inside
                // the token callback; success continues to registration, and failure is turned
                // into an error code by getErrorCode.
                Completable.defer(() -> ModelProvider.getModel()
                        .requestOnBoarding(true))
                        .subscribe(this::onRetrieveSucceeded,
                                this::onRetrieveFailed);
            }

            @Override
            public void onError(int errorCode) {
                sendCommandResult(false, "BCE_102", "Failed to get samsung account access token");
            }

            private void onRetrieveSucceeded() {
                LogModule.OnBoarding.info("HomeHubMiniOnBoardingService", "retrieve api call is succeeded");
                registerHomeHub();
            }

            private void onRetrieveFailed(Throwable throwable) {
                LogModule.OnBoarding.errorWithThrowable("HomeHubMiniOnBoardingService", "retrieve api call is failed", throwable);
                // A null exception message is sent as an empty errorMessage by sendCommandResult.
                sendCommandResult(false, getErrorCode(throwable), throwable.getMessage());
            }
        });
    }

    private void startDebugProvision() {
        ProvisionDataManager.setResetStatus("");

        // Request access token and start provision process.
        SaHelper.requestToken(new TokenListener() {
            @Override
            public void onResult() {
                ProvisioningRepository model = ModelProvider.getModel();
                // mergeArrayDelayError subscribes to both requests at once and reports an error
                // only after both end; if both fail the error is a CompositeException. Unlike
                // normal provisioning, failures here and a token error at onError are only logged,
                // with no commandResult attribute.
                Completable.mergeArrayDelayError(
                        Completable.defer(() -> model.requestOnBoarding(true)),
                        Completable.defer(() -> model.requestRetrieve("KR")))
                        .subscribe(this::onRetrieveSucceeded,
                                throwable -> LogModule.OnBoarding.errorWithThrowable("HomeHubMiniOnBoardingService", "retrieve api call is failed", throwable));
            }

            @Override
            public void onError(int errorCode) {
                LogModule.OnBoarding.error("HomeHubMiniOnBoardingService", "Failed to get access token", errorCode);
            }

            private void onRetrieveSucceeded() {
                LogModule.OnBoarding.info("HomeHubMiniOnBoardingService", "retrieve api call is succeeded");
                registerHomeHub();
            }
        });
    }

    private void registerHomeHub() {
        // A null or empty terms country code stops provisioning with BCE_201 before any
        // registration call.
        String countryCode = ProvisionDataManager.getTncCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            sendCommandResult(false, "BCE_201", "Country code is not set before registration");
            return;
        }

        // Startup initial provision process.
        ProvisionBasePresenter presenter = new ProvisionBasePresenter<>();
        // No view is attached, since this service has no screen; the cast below gives the failure
        // method reference the target type Consumer<Throwable>.
        presenter.attachView(null);
        presenter.startProvisionWithoutTerms(
                this,
                getDefaultLanguageCode(),
                this::onRegistrationSucceeded,
                (Consumer<Throwable>) this::onRegistrationFailed);
    }

    private void onRegistrationFailed(Throwable throwable) {
        sendCommandResult(false, getErrorCode(throwable), throwable.getMessage());
    }

    /**
     * Order after success: device attributes, then the successful commandResult, then the
     * debug-menu job, then the completed broadcast, which only a debug provisioning sends.
     */
    private void onRegistrationSucceeded() {
        LogModule.OnBoarding.info("HomeHubMiniOnBoardingService", "registration api call is succeeded");
        updateAttributesAfterRegistration();
        sendCommandResult(true, null, null);
        notifyDebugMenuChanged();
        sendProvisionCompletedBroadcast();
    }

    /**
     * Returns the device locale tag when it exactly matches a supported language code, else en-US
     * compared case-insensitively, else the first supported language. Example: device fr-FR with
     * languages [ko-KR, de-DE] has no match and no en-US, so ko-KR is returned; a null or empty
     * list returns en-US.
     */
    private String getDefaultLanguageCode() {
        ProvisioningRepository model = ModelProvider.getModel();

        // Prefer the device locale, then en-US, then the first supported language.
        List<BixbyLanguage> languages = model.getBixbyLanguages();
        if (languages != null && !languages.isEmpty()) {
            String deviceDefaultLocale = OnboardingUtils.toLocaleTag(Locale.getDefault());
            BixbyLanguage language = languages.stream()
                    .filter(it -> it.getLanguageCode().equals(deviceDefaultLocale))
                    .findFirst()
                    .orElse(null);

            if (language == null) {
                language = languages.stream()
                        .filter(it -> it.getLanguageCode().equalsIgnoreCase(Locale.US.toLanguageTag()))
                        .findFirst()
                        .orElse(languages.get(0));
            }

            LogModule.OnBoarding.info("HomeHubMiniOnBoardingService", "Default language : " + language.getLanguageCode());
            return language.getLanguageCode();
        }

        return Locale.US.toLanguageTag();
    }

    private void notifyDebugMenuChanged() {
        // Queued for normal and debug provisioning alike, as a DEBUG_MENU_CHANGE job carrying the
        // fetch-debug-endpoints action.
        LaunchUtils.startJobServiceWithIntent(getApplicationContext(),
                ServiceJobType.DEBUG_MENU_CHANGE,
                new Intent("com.samsung.android.bixby.action.ACTION_FETCH_DEBUG_ENDPOINTS"));
    }

    private void sendProvisionCompletedBroadcast() {
        if (!isDebugProvision) {
            return;
        }

        Intent intent = new Intent("com.samsung.android.bixby.agent.action.ACTION_PROVISION_COMPLETED");
        // setPackage limits the broadcast to receivers in this app's own package.
        intent.setPackage(getPackageName());
        getApplicationContext().sendBroadcast(intent);
    }

    private void sendCommandResult(boolean isSuccessful, String errorCode, String message) {
        // {"isSuccessful": ..., "errorCode": ..., "errorMessage": ...}
        JsonObject jsonPayload = new JsonObject();
        jsonPayload.add("isSuccessful", new JsonPrimitive(Boolean.valueOf(isSuccessful)));
        // Null errorCode and message become empty strings so every field is always present; for
        // example a success call (true, null, null) gives isSuccessful true with errorCode and
        // errorMessage both empty.
        jsonPayload.add("errorCode", new JsonPrimitive(errorCode == null ? "" : errorCode));
        jsonPayload.add("errorMessage", new JsonPrimitive(message == null ? "" : message));

        // The payload is sent as the commandResult property of bixbyRegistrationInfo, through the
        // same delegator used for the other attribute updates.
        AttributeUpdateDelegator.updateAttributesWithLog(getApplicationContext(),
                () -> new CapabilityAttributeBuilder()
                        .add("samsungim.bixbyRegistrationInfo", "commandResult", jsonPayload, ValueType.JSON_OBJECT)
                        .build(),
                "update attribute regarding command result");
    }

    protected String getErrorCode(Throwable throwable) {
        Throwable t = throwable;
        // For a CompositeException, only the first entry of getExceptions() decides the code. Any further entries are
        // ignored.
        if (throwable instanceof io.reactivex.exceptions.CompositeException) {
            t = ((io.reactivex.exceptions.CompositeException) throwable).getExceptions().get(0);
        }

        String errorCode;
        // A server ErrorResult maps its result code: empty gives BCE_401, TIMEOUT gives BCE_402,
        // both API.BXB_1014.403 and API.BXB_1015.403 give API.BXB_1015.403, and any other code is
        // returned as is.
        if (t instanceof ErrorResult) {
            String code = ((ErrorResult) t).getResultCode();
            if (TextUtils.isEmpty(code)) {
                errorCode = "BCE_401";
            } else {
                LogModule.OnBoarding.info("HomeHubMiniOnBoardingService", "getErrorCode, result Code : " + code);
                switch (code) {
                    case "TIMEOUT":
                        errorCode = "BCE_402";
                        break;

                    case "API.BXB_1014.403":
                    case "API.BXB_1015.403":
                        errorCode = "API.BXB_1015.403";
                        break;

                    default:
                        errorCode = code;
                        break;
                }
            }
        } else {
            // Other throwables: a TimeoutException matches the TIMEOUT mapping,
            // DeleteBixbyException matches the 403 mapping, and anything else becomes BCE_401.
            if (t instanceof TimeoutException) {
                errorCode = "BCE_402";
            } else if (t instanceof DeleteBixbyException) {
                errorCode = "API.BXB_1015.403";
            } else {
                errorCode = "BCE_401";
            }
        }

        return errorCode;
    }

    private void updateAttributesAfterRegistration() {
        // The attribute list comes from buildDeviceAttributes, so it reflects the isDebugProvision
        // value of the current command.
        AttributeUpdateDelegator.updateAttributesWithLog(getApplicationContext(),
                this::buildDeviceAttributes,
                "update attributes after registration");
    }

    private void handleReconsent(Intent intent) {
        // The "terms" extra is parsed as ReconsentData, and its agreed terms list drives every
        // step below.
        List<ReconsentTnc> agreedTncList = new Gson()
                .fromJson(intent.getStringExtra("terms"), ReconsentData.class)
                .getAgreedTncs();

        // requestAgreeTncList and requestRetrieve are called while the chain is assembled, so the
        // agreed country code is read now, while buildOptionalTncs defers its work; concatArray
        // still subscribes the three steps one after another and stops at the first error.
        // Mandatory terms are those with isOptional false, sent with a two-letter language prefix.
        ProvisioningRepository model = ModelProvider.getModel();
        // The mandatory agreement is skipped when every term is optional, and the optional save is
        // skipped when none is. An empty list therefore skips both, because allMatch and noneMatch
        // are true on an empty stream. Retrieve always uses the agreed country code.
        Completable request = Completable.concatArray(
                agreedTncList.stream().allMatch(ReconsentTnc::isOptional) ? Completable.complete() :
                        model.requestAgreeTncList(
                                getLanguageCodePrefix(),
                                TermsUtils.toAgreedTncs(
                                        agreedTncList.stream()
                                                .filter(tnc -> !tnc.isOptional())
                                                .collect(Collectors.toList()))),
                agreedTncList.stream().noneMatch(ReconsentTnc::isOptional) ? Completable.complete() : buildOptionalTncs(agreedTncList),
                model.requestRetrieve(ProvisionDataManager.getAgreedCountryCode()));

        // Success may set provisioning status to NO_NEED; failure is only logged, and no
        // commandResult attribute is written for reconsent.
        request.subscribe(this::updateReconsentIfNeeded,
                throwable -> LogModule.OnBoarding.info("HomeHubMiniOnBoardingService", "reconsent failed : " + throwable.getMessage()));
    }

    private Completable buildOptionalTncs(List<ReconsentTnc> agreedTncList) {
        // Deferred, so the local optional-term updates below happen only when this step is
        // subscribed, after the mandatory agreement step completes.
        return Completable.defer(() -> {
            List<OptionalTnc> optionalTncs = new ArrayList<>();
            agreedTncList.stream()
                    .filter(ReconsentTnc::isOptional)
                    .forEach(tnc -> {
                        // Terms with a null type are skipped entirely; for the rest the local
                        // optional term is updated even when no label is found, but only labelled
                        // terms are posted.
                        if (tnc.getType() == null) {
                            return;
                        }

                        TermsUtils.updateOptionalTerm(tnc.getType(), tnc.isAgreed());
                        String name = TermsUtils.getTermLabel(tnc.getType());
                        if (!TextUtils.isEmpty(name)) {
                            optionalTncs.add(OptionalTnc.create(t -> t
                                    .setType(name)
                                    .setAgreed(tnc.isAgreed())
                                    .setVersion(tnc.getVersion())));
                        }
                    });

            // When no optional term had a label, nothing is posted and the step completes.
            if (optionalTncs.isEmpty()) {
                return Completable.complete();
            }

            // The step ends when the primary store's postOptionalTnc observable completes, and
            // fails if it errors.
            return Completable.fromObservable(DataRegistry.getPrimaryStore().postOptionalTnc(optionalTncs));
        });
    }

    private void updateReconsentIfNeeded() {
        // The NO_NEED status is written only while no updated terms are pending. When it is set, the
        // attributes stay as they were.
        if (ProvisionDataManager.isTncsUpdated()) {
            return;
        }

        updateReconsentStatus();
    }

    private void updateReconsentStatus() {
        // Writes a single attribute, provisioningStatus set to NO_NEED.
        AttributeUpdateDelegator.updateAttributesWithLog(getApplicationContext(),
                () -> new CapabilityAttributeBuilder()
                        .addString("samsungim.bixbyProvisioningStatusInfo",
                                "provisioningStatus",
                                "NO_NEED")
                        .build(),
                "update attributes after reconsent");
    }

    /**
     * Takes the first two characters of the default language, so ko-KR gives ko and en-US gives
     * en; a code shorter than two characters falls back to en.
     */
    private String getLanguageCodePrefix() {
        String defaultLanguage = getDefaultLanguageCode();
        if (defaultLanguage.length() < 2) {
            return Locale.US.getLanguage();
        }

        return defaultLanguage.substring(0, 2);
    }

    /**
     * Status is NO_NEED for a debug provisioning and NEED_ONBOARDING_COMPLETION for a normal one;
     * the other values come from device info, the package version, the bixby_locale preference and
     * the stored user type.
     */
    private List buildDeviceAttributes() {
        return new CapabilityAttributeBuilder()
                .addString("samsungim.bixbyDeviceInfo", "deviceModelName", DeviceInfoUtils.getBuildModel())
                .addString("samsungim.bixbyDeviceInfo", "deviceOsType", DeviceInfoUtils.getSamsungModel())
                .addString("samsungim.bixbyDeviceInfo", "deviceOsVersion", DeviceInfoUtils.getOsVersion())
                .addString("samsungim.bixbyDeviceInfo", "deviceType", "speaker")
                .addString("samsungim.bixbyDeviceInfo", "deviceSubtype", "mini_speaker")
                .addString("samsungim.bixbyDeviceInfo", "countrySalesCode", DeviceInfoUtils.getSalesCode())
                .addString("samsungim.bixbyDeviceInfo", "bixbyVersion", PackageUtils.getOwnVersionName())
                .addString("samsungim.bixbyDeviceInfo", "locale", SettingsDataManager.getStringPreference("bixby_locale"))
                .addString("samsungim.bixbyRegistrationInfo", "userType", ProvisionDataManager.getUserType())
                .addString("samsungim.bixbyProvisioningStatusInfo", "provisioningStatus", isDebugProvision ? "NO_NEED" : "NEED_ONBOARDING_COMPLETION")
                .build();
    }
}
