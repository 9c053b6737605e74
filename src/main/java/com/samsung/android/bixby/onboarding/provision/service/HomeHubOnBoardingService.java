/*
 * Bound service that gives a home-hub client a Binder interface to check Bixby eligibility, fetch
 * terms and permissions, and run provisioning. Each binder entry first checks device support,
 * account or provisioning state, and replies at once with an error code when a check fails.
 * Otherwise it stores the caller's callback in the shared field and starts an asynchronous chain.
 * Those chains run through token requests, an age check and merged repository requests, and end in
 * sendResponse, which reports a boolean and either a JSON payload or an error code. Because there
 * is one callback field, a later call replaces the target of any reply still pending.
 */
package com.samsung.android.bixby.onboarding.provision.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult;
import com.samsung.android.bixby.agent.data.common.network.factory.exception.DeleteBixbyException;
import com.samsung.android.bixby.onboarding.IHomeHubCallback;
import com.samsung.android.bixby.onboarding.IHomeHubService;
import com.samsung.android.bixby.onboarding.model.entity.BixbyPermission;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.provision.OnboardingPermission;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBasePresenter;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class HomeHubOnBoardingService extends Service {

    private static final String TAG = "HomeHubOnBoardingService";

    /**
     * Target of the asynchronous replies. The binder entries set it before they start work, and
     * sendResponse reads it and drops replies while it is null.
     */
    private IHomeHubCallback callback;

    private void onRegistrationSucceeded() {
        LogModule.OnBoarding.info(TAG, "registration api call is succeeded");
        sendResponse(true, null);
    }

    /**
     * Turns the provisioning failure into an error code through mapErrorToCode before replying.
     */
    private void onRegistrationFailed(Throwable e) {
        sendResponse(false, mapErrorToCode(e));
    }

    private void onConfigurationsSucceeded(ProvisioningRepository model) {
        LogModule.OnBoarding.info(TAG, "Configurations succeeded");
        // The country in the provisioning model has to equal the stored terms country. On a
        // mismatch the reply is BXE_0104 and no terms are sent.
        if (!ProvisionDataManager.getTncCountryCode().equals(model.getCountryCode())) {
            sendResponse(false, "BXE_0104");
        } else {
            handleConfiguration(model);
        }
    }

    private void onConfigurationsFailed(ProvisioningRepository model, Throwable e) {
        LogModule.OnBoarding.info(TAG, "Configurations failed, " + e.getMessage());
        // A failure that is an ErrorResult with result code API.BXB_1022.404 is not reported; the
        // flow goes on as if the requests had completed.
        if (e instanceof ErrorResult && ("API.BXB_1022.404".equals(((ErrorResult) e).getResultCode()))) {
            handleConfiguration(model);
        } else {
            sendResponse(false, mapErrorToCode(e));
        }
    }

    /**
     * Starts provisioning without a terms screen. The presenter gets a null view and the language
     * chosen by getDefaultLanguageCode, and its outcome goes to onRegistrationSucceeded or
     * onRegistrationFailed.
     */
    private void registerWithLanguage() {
        ProvisionBasePresenter presenter = new ProvisionBasePresenter<>();
        presenter.attachView(null);
        presenter.startProvisionWithoutTerms(this,
                getDefaultLanguageCode(),
                this::onRegistrationSucceeded,
                (Consumer<Throwable>) this::onRegistrationFailed);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Each bind creates a new stub, and every stub writes to the same callback field of this
        // service.
        return new IHomeHubService.Stub() {
            @Override
            public void agreeTerms(IHomeHubCallback callback) throws RemoteException {
                LogModule.OnBoarding.info(TAG, "agreeTerms called in Stub");
                // Unlike getBixbyTermsByCountryCode, this entry does not check account
                // availability; startOnBoarding requests a token when no account info is cached.
                if (!DeviceInfoUtils.isBixbySupported(getApplicationContext())) {
                    callback.onResponse(false, "BXE_0101");
                } else if (ProvisionDataManager.hasProvisionString()) {
                    callback.onResponse(false, "BXE_0102");
                } else {
                    HomeHubOnBoardingService.this.callback = callback;
                    startOnBoarding();
                }
            }

            @Override
            public void getBixbyTermsByCountryCode(String countryCode, IHomeHubCallback callback) throws RemoteException {
                LogModule.OnBoarding.info(TAG, "getBixbyTermsByCountryCode(%s) called in Stub", countryCode);
                // The checks run in order and the first failure decides the code: unsupported
                // device gives BXE_0100, no account gives BXE_0101, and an existing provision
                // string gives BXE_0102.
                if (!DeviceInfoUtils.isBixbySupported(getApplicationContext())) {
                    callback.onResponse(false, "BXE_0100");
                } else if (!SaHelper.isAccountAvailable()) {
                    callback.onResponse(false, "BXE_0101");
                } else if (ProvisionDataManager.hasProvisionString()) {
                    callback.onResponse(false, "BXE_0102");
                } else {
                    HomeHubOnBoardingService.this.callback = callback;
                    loadTermsForCountry(countryCode);
                }
            }

            @Deprecated
            @Override
            public void getBixbyTerms(IHomeHubCallback callback) throws RemoteException {
                LogModule.OnBoarding.info(TAG, "getBixbyTerms called in Stub");
                // This older entry reports every failure with a null error code.
                if (!SaHelper.isAccountAvailable()) {
                    callback.onResponse(false, null);
                } else if (ProvisionDataManager.hasProvisionString()) {
                    callback.onResponse(false, null);
                } else {
                    HomeHubOnBoardingService.this.callback = callback;
                    
                    SaHelper.requestToken(new TokenListener() {
                        @Override
                        public void onResult() {
                            // The age check runs only after the token request has returned.
                            if (!isAgeAllowed()) {
                                sendResponse(false, null);
                                return;
                            }

                            ProvisionDataManager.setProvisionStatus("");
                            ProvisioningRepository model = ModelProvider.getModel();
                            // Both deferred requests are subscribed together, and the country code
                            // is fixed to KR here. With mergeArrayDelayError an error is held
                            // until the other request ends, so exactly one reply comes after both
                            // finish.
                            io.reactivex.Completable.mergeArrayDelayError(
                                    io.reactivex.Completable.defer(() -> model.requestOnBoarding(true)),
                                    io.reactivex.Completable.defer(() -> model.requestRetrieve("KR")))
                                    .subscribe(this::sendBixbyTerms, this::sendTermsError);
                        }

                        @Override
                        public void onError(int errorCode) {
                            sendResponse(false, null);
                        }

                        private void sendBixbyTerms() {
                            // Gson writes the text null when getLatestTncs finds no terms, so a
                            // success reply can carry that text as its payload.
                            sendResponse(true, new Gson().toJson(getLatestTncs()));
                        }

                        private void sendTermsError(Throwable e) {
                            sendResponse(false, null);
                        }
                    });
                }
            }

            @Override
            public void completeOnBoarding() {
                LogModule.OnBoarding.info(TAG, "completeOnBoarding called in Stub");
                // Outside a restricted environment the call does nothing; inside one it clears the
                // onboarding-required flag.
                if (!OnboardingUtils.isRestrictedEnvironment()) {
                    return;
                }
                ProvisionDataManager.setOnBoardingRequired(false);
            }

            @Override
            public void getBixbyPermissions(IHomeHubCallback callback) throws RemoteException {
                LogModule.OnBoarding.info(TAG, "getBixbyPermissions called in Stub");
                // Permissions are served only in a restricted environment; otherwise the reply is
                // BXE_0201. The JSON goes straight to the given callback, not through
                // sendResponse.
                if (!OnboardingUtils.isRestrictedEnvironment()) {
                    callback.onResponse(false, "BXE_0201");
                } else {
                    HomeHubOnBoardingService.this.callback = callback;
                    callback.onResponse(true, buildPermissionsJson(getApplicationContext()));
                }
            }
        };
    }

    private void sendResponse(boolean result, String errorCode) {
        // Silently drops the reply when no caller is registered.
        if (callback == null) {
            return;
        }

        // A RemoteException from the client is logged rather than thrown, so callers of
        // sendResponse never see it.
        try {
            callback.onResponse(result, errorCode);
        } catch (RemoteException e) {
            LogModule.OnBoarding.errorWithThrowable(TAG, "onError", e);
        }
    }

    private void startOnBoarding() {
        // There are three outcomes. With no stored terms country the reply is BXE_0105. With no
        // cached account info a token request runs and ends in registration or BXE_0103. Otherwise
        // registration starts at once.
        if (TextUtils.isEmpty(ProvisionDataManager.getTncCountryCode())) {
            sendResponse(false, "BXE_0105");
            return;
        } else if (SaHelper.getSaInfo() == null) {
            SaHelper.requestToken(new TokenListener() {
                @Override
                public void onResult() {
                    registerWithLanguage();
                }

                @Override
                public void onError(int errorCode) {
                    sendResponse(false, "BXE_0103");
                }
            });
        } else {
            registerWithLanguage();
        }
    }

    private String buildPermissionsJson(Context context) {
        BixbyPermission bixbyPermission = new BixbyPermission();
        // Keeps every permission level when the device supports all permissions, otherwise only
        // level 0. It then drops any permission that reports itself as unsupported.
        List<OnboardingPermission> permissions = Stream.of(OnboardingPermission.values())
                .filter(permission -> DeviceInfoUtils.isAllPermissionsSupported() || (permission.getLevel() == 0))
                .filter(OnboardingPermission::isSupported)
                .collect(Collectors.toList());
        // Level 0 entries form the required list and level 100 entries form the sensitive list; a
        // permission of any other level appears in neither.
        bixbyPermission.setRequiredPermissions(buildPermissions(context, permissions, 0));
        bixbyPermission.setSensitivePermissions(buildPermissions(context, permissions, 100));
        // allMatch is true for an empty list, so with no kept permissions the all-pregranted text
        // is chosen. The two extra arguments fill the string's format slots with anchor tags.
        bixbyPermission.setGrantedDescription(context.getString(permissions.stream().allMatch(it -> it.isGranted(context)) ?
                        StringResources.onboarding_permission_description_when_all_pregranted :
                        StringResources.onboarding_permission_description_when_some_pregranted,
                "<a>", "</a>"));

        // The usage-data text is added only when there are no sensitive permissions. Its wording
        // depends on whether usage-stats permission is held.
        if (bixbyPermission.getSensitivePermissions().isEmpty()) {
            bixbyPermission.setUsageDataAccessDescription(context.getString(PackageUtils.hasUsageStatsPermission() ?
                            StringResources.onboarding_permission_usage_data_access_pregranted :
                            StringResources.onboarding_permission_usage_data_access_denied,
                    "<a>", "</a>"));
        }

        return new Gson().toJson(bixbyPermission);
    }

    private String buildTermsJson() {
        // HashMap gives no fixed key order in the resulting JSON.
        Map<String, Object> terms = new HashMap<>();
        terms.put("countryCode", ProvisionDataManager.getTncCountryCode());
        terms.put("isNotifyTncCountry", ProvisionDataManager.isTncsNotifyTncCountry());
        terms.put("bixbyTerms", getLatestTncs());
        return new Gson().toJson(terms);
    }

    /**
     * Both paths run the same age check followed by provision. BXE_1006 is sent when the age check
     * fails, and BXE_0103 when the token request fails.
     */
    private void loadTermsForCountry(String countryCode) {
        if (SaHelper.getSaInfo() == null) {
            SaHelper.requestToken(new TokenListener() {
                @Override
                public void onResult() {
                    // The age check runs after a fresh token. When account info already
                    // exists, it runs before provision as well.
                    if (!isAgeAllowed()) {
                        sendResponse(false, "BXE_1006");
                        return;
                    }
                    provision(countryCode);
                }

                @Override
                public void onError(int errorCode) {
                    sendResponse(false, "BXE_0103");
                }
            });
        } else {
            if (!isAgeAllowed()) {
                sendResponse(false, "BXE_1006");
                return;
            }
            provision(countryCode);
        }
    }

    private String getDefaultLanguageCode() {
        List<BixbyLanguage> languages = ModelProvider.getModel().getBixbyLanguages();
        // Chooses the language in three steps: an exact match with the device locale tag, then a
        // case-insensitive en-US, then the first entry. Example: with codes en-GB and ko-KR on a
        // fr-FR device, neither match succeeds and en-GB is returned. A null or empty list returns
        // en-US.
        if (languages != null && !languages.isEmpty()) {
            BixbyLanguage language = languages.stream()
                    .filter(it -> it.getLanguageCode().equals(OnboardingUtils.toLocaleTag(Locale.getDefault())))
                    .findFirst().orElse(null);
            if (language == null) {
                language = languages.stream()
                        .filter(it -> it.getLanguageCode().equalsIgnoreCase(Locale.US.toLanguageTag()))
                        .findFirst()
                        .orElse(languages.get(0));
            }
            LogModule.OnBoarding.info(TAG, "Default language : " + language.getLanguageCode());
            return language.getLanguageCode();
        }
        return Locale.US.toLanguageTag();
    }

    private List<BixbyPermission.Permission> buildPermissions(final Context context,
                                                              final List<OnboardingPermission> availablePermissions,
                                                              final int filteringLevel) {
        // Each entry carries the enum name, the full resource name of its resource id, its title
        // text and all its description strings joined by newlines. Two description ids give one
        // text of two lines.
        return availablePermissions.stream().filter(it -> it.getLevel() == filteringLevel)
                .map(it -> new BixbyPermission.Permission(
                        it.name(),
                        context.getResources().getResourceName(it.getResourceId()),
                        context.getString(it.getTitleResId()),
                        Arrays.stream(it.getDescriptionResIds())
                                .mapToObj(context::getString)
                                .collect(Collectors.joining("\n"))))
                .collect(Collectors.toList());
    }

    private List<LatestTnc> getLatestTncs() {
        final List<LatestTnc> latestTncList = ProvisionDataManager.getLatestTncList();
        // Returns null rather than an empty list when no terms are stored.
        if (latestTncList == null || latestTncList.isEmpty()) {
            return null;
        }
        // Titles are set on the entries of the list that ProvisionDataManager returned, and that
        // same list is returned.
        latestTncList.forEach(this::applyTncTitle);
        return latestTncList;
    }

    private void handleConfiguration(ProvisioningRepository model) {
        // Checked in order. A restricted model gives BXE_1004. Onboarding already done gives
        // BXE_1002 when the device id equals SVC_UNAVAILABLE_MODEL_NAME and BXE_1003 otherwise.
        // Only when neither applies is the terms JSON sent as success.
        if (model.isRestricted()) {
            sendResponse(false, "BXE_1004");
        } else if (model.isOnBoardingDone()) {
            sendResponse(false, "SVC_UNAVAILABLE_MODEL_NAME".equals(model.getDeviceId()) ?
                    "BXE_1002" : "BXE_1003");
        } else {
            sendResponse(true, buildTermsJson());
        }
    }

    private boolean isAgeAllowed() {
        int status = SaHelper.getMinorStatus();
        LogModule.OnBoarding.info(TAG, "UserAgeStatus, " + status);
        // Minor statuses 1 and 2 are refused; every other value, including 0, passes.
        return !(status == 1 || status == 2);
    }

    private void applyTncTitle(LatestTnc latestTnc) {
        // Only three term types get a localized title; any other type keeps the title it had.
        switch (latestTnc.getType()) {
            case "korDatasharingAgreement":
                latestTnc.setTitle(getApplicationContext().getString(
                        StringResources.onboarding_provision_terms_kor_data_sharing));
                break;
            case "korPrivacyNotice":
                latestTnc.setTitle(getApplicationContext().getString(
                        StringResources.onboarding_provision_terms_kor_privacy_notice));
                break;
            case "SamsungLocationInformationTnC":
                latestTnc.setTitle(getApplicationContext().getString(
                        StringResources.onboarding_provision_terms_kor_location_information));
                break;
        }
    }

    /**
     * Clears the provision status, then subscribes three deferred requests together: onboarding,
     * terms retrieval for the given country, and companion retrieval, which first saves an empty
     * country value. Results arrive only after all three end. Failures are delayed until then, and
     * when more than one request fails they arrive as one composite error.
     */
    void provision(String countryCode) {
        ProvisionDataManager.setProvisionStatus("");

        ProvisioningRepository model = ModelProvider.getModel();
        io.reactivex.Completable.mergeArrayDelayError(
                io.reactivex.Completable.defer(() -> model.requestOnBoarding(true)),
                io.reactivex.Completable.defer(() -> model.requestRetrieve(countryCode)),
                io.reactivex.Completable.defer(() -> {
                    model.saveCountry("");
                    return model.requestRetrieveCompanion();
                }))
                .subscribe(
                        () -> onConfigurationsSucceeded(model),
                        e -> onConfigurationsFailed(model, e));
    }

    protected String mapErrorToCode(Throwable throwable) {
        // A composite failure is reported by its first cause
        if (throwable instanceof io.reactivex.exceptions.CompositeException) {
            // Only the first inner exception is examined, so later failures in the composite do
            // not affect the code.
            throwable = (Throwable) ((io.reactivex.exceptions.CompositeException) throwable).getExceptions().get(0);
        }

        String code;
        // ErrorResult codes map as follows: an empty code gives BXE_1000, TIMEOUT gives BXE_1001,
        // API.BXB_1014.403 or API.BXB_1015.403 give BXE_1005, and any other code gives BXE_1000.
        // Other throwables map as follows: TimeoutException gives BXE_1001, DeleteBixbyException
        // gives BXE_1005, and the rest give BXE_1000.
        if (throwable instanceof ErrorResult) {
            String errorCode = ((ErrorResult) throwable).getResultCode();
            if (TextUtils.isEmpty(errorCode)) {
                return "BXE_1000";
            }

            LogModule.OnBoarding.info(TAG, "getErrorCode, result Code : " + errorCode);
            switch (errorCode) {
                case "TIMEOUT":
                    code = "BXE_1001";
                    break;
                case "API.BXB_1014.403":
                    code = "BXE_1005";
                    break;
                case "API.BXB_1015.403":
                    code = "BXE_1005";
                    break;
                default:
                    code = "BXE_1000";
                    break;
            }
        } else {
            if (throwable instanceof TimeoutException) {
                code = "BXE_1001";
            } else if (throwable instanceof DeleteBixbyException) {
                code = "BXE_1005";
            } else {
                code = "BXE_1000";
            }
        }

        return code;
    }
}
