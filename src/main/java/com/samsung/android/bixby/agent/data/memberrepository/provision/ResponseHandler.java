/*
 * Turns parsed provisioning server responses into stored device state: handleLanguageSet saves
 * language and voice lists for the user type, handleRetrieve saves terms data and works out which
 * terms need attention, and handleRetrieveCompanion saves companion country and timing values.
 * Each handler does all its writes during the call and returns an already finished or failed
 * Completable, so subscribing only reports the outcome. handleRetrieve passes the agreed terms to
 * handleUserAgreedTnc, which may call updatePersonalization and updateOptionalTnc; those subscribe
 * on their own and only log the outcome, which is why CheckResult is suppressed.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.contract.ProvisionContract;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.PreliminaryTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;
import com.samsung.android.bixby.agent.common.util.provisiondata.UserAgreedTnc;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemFetchRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.InjectionCompanion;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.agent.data.memberrepository.InjectionMember;
import com.samsung.android.bixby.agent.data.memberrepository.provision.data.OptionalTnc;
import com.samsung.android.bixby.agent.data.memberrepository.provision.local.PreferenceManager;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.LanguageSetResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveCompanionResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveResponseV3;

import dagger.Lazy;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Handler class to reflect response data
 */
@SuppressLint("CheckResult")
public class ResponseHandler {

    private static final String LOG_TAG = "ResponseHandler";

    /**
     * Used only to reach the LocalBroadcastManager for the companion sync broadcasts.
     */
    public Context mContext;

    /**
     * Set after construction by the members injector, so it is null inside the constructor and
     * getPreferenceManager must not run there.
     */
    @Inject
    public Lazy<PreferenceManager> mPreferenceManager;

    /**
     * One Gson instance turns every list handed to ProvisionDataManager into JSON text.
     */
    public Gson mGson;

    @Inject
    public ResponseHandler(Context context) {
        mContext = context;
        mGson = new Gson();
    }

    /**
     * Stores the language and TTS lists for the current user type; a null list leaves the
     * previously stored superset in place instead of clearing it.
     */
    public Completable handleLanguageSet(LanguageSetResponse responseData) {
        Log.Repository.i(LOG_TAG, "handleLanguageSet");

        if (responseData == null || responseData.getResult() == null || responseData.getDetail() == null) {
            return Completable.error(new Throwable("LanguageSet response is not valid"));
        }
        LanguageSetResponse.LanguageSetDetail detail = responseData.getDetail();
        if (detail == null) {
            return Completable.error(new Throwable("LanguageSet detail is empty"));
        }

        String userType = ProvisionDataManager.getUserType();
        if (TextUtils.isEmpty(userType)) {
            // An empty or null stored user type falls back to COMMERCIAL, so the detail is always
            // queried with some type.
            userType = "COMMERCIAL";
        }
        List<BixbyLanguage> languages = detail.getLanguage(userType);
        List<Tts> tts = detail.getTts(userType);

        if (languages != null) {
            ProvisionDataManager.setBixbyLanguageSuperSet(mGson.toJson(languages));
        }
        if (tts != null) {
            ProvisionDataManager.setTtsSuperSet(mGson.toJson(tts));
        }

        return Completable.complete();
    }

    /**
     * Timestamps and country flags are written before the latestTncs check, so a response without
     * latest terms still records them and then fails.
     */
    public Completable handleRetrieve(RetrieveResponseV3 responseData) {
        Log.Repository.i(LOG_TAG, "handleRetrieve");

        if (responseData == null || responseData.getResult() == null || responseData.getDetail() == null) {
            return Completable.error(new Throwable("Retrieve response is not valid"));
        }

        RetrieveResponseV3.RetrieveDetail detail = responseData.getDetail();

        // Set last updated time / next request period
        getPreferenceManager().setTncsLastUpdatedTime(System.currentTimeMillis());
        getPreferenceManager().setTncsNextRequestPeriod(detail.getNextCallableTime());

        // Set decided country code
        ProvisionDataManager.setTncsCountryCode(detail.getDecidedCountryCode());
        ProvisionDataManager.setGDPRCountry(detail.isGDPRCountry());
        ProvisionDataManager.setNotifyTncCountry(detail.isNotifyTncCountry());

        // Set latest tncs
        List<LatestTnc> latestTncs = detail.getLatestTncs();
        if (latestTncs == null) {
            return Completable.error(new Throwable("latestTnc is null"));
        }
        ProvisionDataManager.setLatestTncs(mGson.toJson(latestTncs));

        // Set user agreed tncs
        List<UserAgreedTnc> userAgreedTncs = detail.getUserAgreedTncs();
        ProvisionDataManager.setUserAgreedTncs(mGson.toJson(userAgreedTncs));

        // Sync personalization and voice data review state with the user agreed tncs
        handleUserAgreedTnc(userAgreedTncs);

        // Set agreed field in preliminary tncs
        List<PreliminaryTnc> preliminaryTncs = detail.getPreliminaryTncs();
        if (preliminaryTncs != null && !preliminaryTncs.isEmpty()) {
            if (userAgreedTncs != null) {
                // A preliminary term gets agreed set from the user record of the same type,
                // whether or not that record is marked agreed: true when compareVersions(recorded,
                // preliminary) returns zero or more. A term with no matching record keeps its
                // parsed agreed value.
                preliminaryTncs.forEach(tnc ->
                    userAgreedTncs.stream()
                            .filter(agreedTnc -> agreedTnc.getType().equals(tnc.getType()))
                            .findFirst()
                            .ifPresent(agreedTnc ->
                                    tnc.setAgreed(
                                            CommonUtils.compareVersions(
                                                    agreedTnc.getVersion(),
                                                    tnc.getVersion()) >= 0
                                    )
                            )
                );
            }

            ProvisionDataManager.setPreliminaryTncs(mGson.toJson(preliminaryTncs));
        }

        // Calculate updated tncs
        List<LatestTnc> updatedTncs = latestTncs.stream()
                .filter(tnc -> ProvisionDataManager.hasServiceId() || !tnc.isOptional())
                .filter(tnc -> !ProvisionContract.sNotUpdatedTncTypes.contains(tnc.getType()))
                .filter(tnc -> {
                    // A latest term counts as updated when the user has no record of its type, the
                    // record is not agreed, or compareVersions(latest, recorded) is positive.
                    // Without a service id optional terms are already dropped, and types in
                    // sNotUpdatedTncTypes are never counted.
                    UserAgreedTnc filteredTnc = null;
                    if (userAgreedTncs != null) {
                        filteredTnc = userAgreedTncs.stream()
                                .filter(userTnc -> userTnc.getType().equals(tnc.getType()))
                                .findFirst()
                                .orElse(null);
                    }
                    if (filteredTnc == null) {
                        return true;
                    } else {
                        if (!filteredTnc.isAgreed()) {
                            return true;
                        } else {
                            return CommonUtils.compareVersions(tnc.getVersion(), filteredTnc.getVersion()) > 0;
                        }
                    }
                })
                .collect(Collectors.toList());

        if (!updatedTncs.isEmpty()) {
            // With a service id any mandatory update sets the flag; when all updates are optional,
            // only those whose type has an agreed user record are kept, so a new optional term the
            // user never agreed is dropped and may leave the flag false. Without a service id the
            // flag is left unchanged though the list is still stored.
            if (ProvisionDataManager.hasServiceId()) {
                if (updatedTncs.stream().anyMatch(tnc -> !tnc.isOptional())) {
                    ProvisionDataManager.setTncsUpdated(true);
                } else {
                    List<UserAgreedTnc> finalUserAgreedTncs = userAgreedTncs;
                    updatedTncs = updatedTncs.stream()
                            .filter(tnc -> {
                                if (finalUserAgreedTncs == null) {
                                    return false;
                                } else {
                                    return finalUserAgreedTncs.stream()
                                            .anyMatch(item -> item.getType().equals(tnc.getType())
                                                    && item.isAgreed());
                                }
                            })
                            .collect(Collectors.toList());

                    ProvisionDataManager.setTncsUpdated(!updatedTncs.isEmpty());
                }

            }
        } else {
            // No updated terms clears the flag whether or not a service id exists.
            ProvisionDataManager.setTncsUpdated(false);
        }

        // Stores the final list, which in the optional-only case is the filtered one.
        ProvisionDataManager.setUpdatedTncs(mGson.toJson(updatedTncs));

        return Completable.complete();
    }

    /**
     * The last-updated time is recorded before the detail check, so a response with a result but
     * no detail still counts as a fresh retrieve and completes without changing the other values.
     */
    public Completable handleRetrieveCompanion(RetrieveCompanionResponse responseData) {
        Log.Repository.i(LOG_TAG, "handleRetrieveCompanion");

        if (responseData == null || responseData.getResult() == null) {
            return Completable.error(new Throwable("Retrieve companion response is not valid"));
        }

        getPreferenceManager().setCompanionLastUpdatedTime(System.currentTimeMillis());

        RetrieveCompanionResponse.RetrieveCompanionDetail detail = responseData.getDetail();
        if (detail == null) {
            return Completable.complete();
        }

        getPreferenceManager().setCompanionNextRequestPeriod(detail.getNextCallableTime());
        getPreferenceManager().setCompanionCountry(detail.getCompanionCountry());
        getPreferenceManager().setCompanionMobileCountryCode(detail.getMobileCountryCode());
        ProvisionDataManager.setGeoIpCountry(detail.getGeoIpCountry());
        ProvisionDataManager.setGeoIpMobileCountryCode(detail.getGeoIpMobileCountryCode());
        ProvisionDataManager.setCompanionSettingLastUpdateTime(detail.getSettingLastUpdateTime());
        ProvisionDataManager.setCompanionQuickCommandLastUpdateTime(detail.getQuickCommandLastUpdateTime());
        ProvisionDataManager.allowCompanionCountryChange(detail.getCountryChangeAllowed());

        // Only a device with a service id sends the two local sync broadcasts, and only after
        // every companion value above has been stored.
        if (ProvisionDataManager.hasServiceId()) {
            LocalBroadcastManager.getInstance(mContext)
                    .sendBroadcast(new Intent("com.samsung.android.bixby.action.SETTING_RETRIEVE_SYNC"));
            LocalBroadcastManager.getInstance(mContext)
                    .sendBroadcast(new Intent("com.samsung.android.bixby.action.QUICKCOMMAND_RETRIEVE_SYNC"));
        }

        return Completable.complete();
    }

    /**
     * Resolves the Lazy on first use; later calls return that same PreferenceManager instance.
     */
    public final PreferenceManager getPreferenceManager() {
        return mPreferenceManager.get();
    }

    /**
     * Keeps personalization and the voice data review setting in line with the server's agreed
     * terms; it returns early without a service id or with no records, leaving both untouched.
     */
    public final void handleUserAgreedTnc(List<UserAgreedTnc> userAgreedTncs) {
        if (!ProvisionDataManager.hasServiceId()) {
            return;
        }

        if (userAgreedTncs == null || userAgreedTncs.isEmpty()) {
            return;
        }

        UserAgreedTnc personalizationAgreedTnc;

        personalizationAgreedTnc = userAgreedTncs
                .stream()
                .filter(tnc -> "personalizationAgreement".equals(tnc.getType()))
                .findFirst()
                .orElse(null);

        if (personalizationAgreedTnc != null) {
            // Only a mismatch between the local personalization permission and the agreed flag
            // triggers a permission refetch.
            if (PrefPermissionUtils.hasPersonalization() !=
                    personalizationAgreedTnc.isAgreed()) {
                // Agreed or personalization granted state is changed. Update the state to re synch.
                updatePersonalization(personalizationAgreedTnc);
            }
        } else {
            // With no personalization record at all, personalization is revoked locally and, if a
            // latest personalization term exists, a not-agreed record at its version is sent.
            InjectionCompanion.providePermissionRepository()
                    .revokePersonalization(103, ProvisionDataManager.getServiceId());

            LatestTnc personalizationTnc = ProvisionDataManager.getLatestTnc("personalizationAgreement");
            if (personalizationTnc != null) {
                updateOptionalTnc(OptionalTnc.create(tnc ->
                        tnc.setType("Personalization")
                                .setAgreed(false)
                                .setVersion(personalizationTnc.getVersion())));
            }
        }

        // Getting Voice data Review TNC and saving the value to settings
        UserAgreedTnc voiceDataReviewTnc = userAgreedTncs
                .stream()
                .filter(tnc -> "glbAudioRecordingReview".equals(tnc.getType()))
                .findFirst()
                .orElse(null);

        // The setting is true only when a glbAudioRecordingReview record exists and is agreed; a
        // missing record writes false.
        SettingsDataManager.setBoolean("allow_voice_data_review",
                voiceDataReviewTnc != null && voiceDataReviewTnc.isAgreed());

    }

    /**
     * Fetches system permissions for the current device, saves them, and reports the local state
     * only if it still differs from the agreed flag after the refresh; the request runs
     * asynchronously and a failure is only logged.
     */
    public final void updatePersonalization(UserAgreedTnc personalizationAgreedTnc) {
        SystemFetchRequestBody requestBody = new SystemFetchRequestBody(new ArrayList<>());
        requestBody.getTargetDeviceInfoList().add(TargetDeviceInfo.getCurrentTargetDeviceInfo());

        InjectionCompanion.providePermissionRepository()
                .getSystemPermissionListFetchToSingle(requestBody)
                .subscribe(permissionList -> {
                    // Setting changed permissions to preference.
                    PrefPermissionUtils.saveDeviceSystemPermissions(permissionList);
                    // Report the current personalization state if it still differs from the agreed tnc
                    if (PrefPermissionUtils.hasPersonalization() != personalizationAgreedTnc.isAgreed()) {
                        updateOptionalTnc(OptionalTnc.create(tnc ->
                                tnc.setType("Personalization")
                                        .setAgreed(PrefPermissionUtils.hasPersonalization())
                                        .setVersion(personalizationAgreedTnc.getVersion())));
                    }
                }, error -> Log.Repository.i(LOG_TAG, "System permission fetch failed, " + error.getMessage()));
    }

    /**
     * Sends a single optional term to the provision repository; the caller does not wait for it
     * and the result is only logged.
     */
    public final void updateOptionalTnc(OptionalTnc tnc) {
        List<OptionalTnc> items = new ArrayList<>();
        items.add(tnc);

        InjectionMember.provideProvisionRepository()
                .requestOptionalTnc(items)
                .subscribe(
                        response -> Log.Repository.i(LOG_TAG, "Tnc Optional API succeeded"),
                        error -> Log.Repository.i(LOG_TAG, "Tnc Optional API failed, " + error.getMessage()));
    }

}
