/*
 * Takes the parsed responses of three provision calls (language set, terms retrieve, companion
 * retrieve) and writes their contents into ProvisionDataManager, SettingsDataManager and the
 * ProvisionPreferences store. Lists are saved as JSON through one shared Gson. handleRetrieve is
 * the busiest path: it records request timing and country flags, stores the latest and user-agreed
 * terms, and reconciles personalization permission and voice-review settings through
 * applyUserAgreedTncs. It then marks preliminary terms and computes which terms the user still has
 * to agree to. Some steps start RxJava work (permission fetch, optional-terms post) whose outcome
 * the returned Completable does not wait for, and their failures are only logged.
 */
package com.samsung.android.bixby.agent.data.provision.handler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.contract.ConsentKeys;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.PreliminaryTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;
import com.samsung.android.bixby.agent.common.util.provisiondata.UserAgreedTnc;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.agent.data.common.vo.permission.requestbody.SystemFetchRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.permission.system.PermissionItem;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.agent.data.memberrepository.provision.data.OptionalTnc;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.LanguageSetResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveCompanionResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveResponseV3;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.provision.handler.store.ProvisionPreferences;

import com.google.gson.Gson;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Applies provision server responses to local stores. Each public handler returns an error through
 * Completable.error when the response or its result is null, and Completable.complete when it finishes normally.
 */
public class ProvisionResponseHandler {
    private static final String TAG = "ResponseHandler";
    private Context context;
    private Gson converter;

    /**
     * Not assigned in this class. handleRetrieve and handleRetrieveCompanion reach it through
     * getPreferences, so it must hold a provider before either runs; being a dagger Lazy, every
     * get returns the same ProvisionPreferences.
     */
    Lazy<ProvisionPreferences> preferencesProvider;

    public ProvisionResponseHandler(Context context) {
        this.context = context;
        this.converter = new Gson();
    }

    /**
     * Sends the cached provision value to the session with permission code 103, as denied.
     */
    private void sendPermissionSync() {
        ServiceLocator.getSession().denySystemPermission(103, ProvisionDataManager.getCachedProvisionValue());
    }

    private Single<List<PermissionItem>> fetchSystemPermissions() {
        ArrayList<TargetDeviceInfo> list = new ArrayList<>();
        SystemFetchRequestBody fetchRequestBody = new SystemFetchRequestBody(list);
        // The request body carries a single entry, the current device's target info.
        fetchRequestBody.getTargetDeviceInfoList().add(TargetDeviceInfo.getCurrentTargetDeviceInfo());
        return  ServiceLocator.getSession().getSystemPermissionList(fetchRequestBody);
    }

    private void sendOptionalTnc(OptionalTnc tnc) {
        List<OptionalTnc> optionalTncList = new ArrayList<>();
        optionalTncList.add(tnc);
        // Fire-and-forget: the post is subscribed here and its outcome is only logged, so callers
        // get no error if the optional terms are not recorded.
        DataRegistry.getPrimaryStore().postOptionalTnc(optionalTncList)
                .subscribe(response -> LogModule.Repository.info(TAG, "Tnc Optional API succeeded"),
                        throwable -> LogModule.Repository.info(TAG, "Tnc Optional API failed, " +
                                throwable.getMessage()));
    }

    private ProvisionPreferences getPreferences() {
        return preferencesProvider.get();
    }

    private void updatePushRegistration(List<LatestTnc> latestTnc) {
        // Push registration is refreshed only for a non-empty terms list that has no
        // MarketingReceivingInfo entry. For example, [A, B] with neither of that type triggers the
        // update, while an empty list, or one containing that type, does nothing.
        if (latestTnc != null && !latestTnc.isEmpty()
                && latestTnc.stream().noneMatch(tnc -> "MarketingReceivingInfo".equals(tnc.getType()))) {
            PushManager.getInstance().update(context, null, false);
        }
    }

    private void applyUserAgreedTncs(List<UserAgreedTnc> userAgreedTncs) {
        // Nothing is synced before provisioning finishes, and a null or empty agreed list also
        // leaves every local setting untouched.
        if (!ProvisionDataManager.hasProvisionString()) {
            return;
        }

        if (userAgreedTncs != null && !userAgreedTncs.isEmpty()) {
            UserAgreedTnc personalizationTnc = userAgreedTncs.stream()
                    .filter(tnc -> "personalizationAgreement".equals(tnc.getType()))
                    .findFirst()
                    .orElse(null);

            if (personalizationTnc != null) {
                boolean agreed = personalizationTnc.isAgreed();
                // The fetch runs only when the local isDenied flag differs from the server's
                // agreed flag. Afterwards the flag is read again, and the denial is sent to the
                // session only if it still differs and the server says not agreed, that is when
                // isDenied is true and agreed is false.
                if (PrefPermissionUtils.isDenied() != agreed) {
                    LogModule.Repository.info(TAG, "Local personalization permission != TncAgreed(" + agreed + ")");
                    // The callback runs whenever the session's Single emits, independently of this
                    // method's return.
                    fetchSystemPermissions()
                            .subscribe(list -> {
                                boolean permission = PrefPermissionUtils.isDenied();
                                LogModule.Repository.info(TAG, "Updated Local personalization permission:" + permission);
                                if (permission != agreed && !agreed) {
                                    sendPermissionSync();
                                }
                            }, throwable -> {
                                LogModule.Repository.error(TAG, "updateLocalSystemPermission failed: " + throwable);
                            });
                }
            } else {
                // With no personalization record on the server, the permission is reported as
                // denied. When a latest version of that agreement is cached, an optional-terms
                // entry of type Personalization with agreed false is also posted for that version.
                sendPermissionSync();
                LatestTnc personalizationSource = ProvisionDataManager.getLatestTnc("personalizationAgreement");
                if (personalizationSource != null) {
                    sendOptionalTnc(OptionalTnc.create(tnc -> tnc.setType("Personalization").setAgreed(false).setVersion(personalizationSource.getVersion())));
                }
            }

            UserAgreedTnc glbRecordingTnc = userAgreedTncs.stream()
                    .filter(tnc -> "glbAudioRecordingReview".equals(tnc.getType()))
                    .findFirst()
                    .orElse(null);
            // A missing record counts as not agreed, so the setting is false unless the user
            // explicitly agreed; voiceprint review below follows the same rule.
            SettingsDataManager.setBooleanValue("allow_voice_data_review", glbRecordingTnc != null && glbRecordingTnc.isAgreed());

            UserAgreedTnc voiceprintTnc = userAgreedTncs.stream()
                    .filter(tnc -> "AllowVoiceprintReview".equals(tnc.getType()))
                    .findFirst()
                    .orElse(null);
            SettingsDataManager.setBooleanValue("allow_voice_print_review", voiceprintTnc != null && voiceprintTnc.isAgreed());

            // Touched only when the latest terms include chnSamsungAnalysis. Unlike the review
            // settings, a missing user record counts as agreed: no record gives true, and a record
            // gives its own agreed flag.
            if (ProvisionDataManager.getLatestTnc("chnSamsungAnalysis") != null) {
                UserAgreedTnc chnAnalysisTnc = userAgreedTncs.stream()
                        .filter(tnc -> "chnSamsungAnalysis".equals(tnc.getType()))
                        .findFirst()
                        .orElse(null);
                SettingsDataManager.setBooleanValue("chn_samsung_analysis", chnAnalysisTnc == null || chnAnalysisTnc.isAgreed());
            }
        }
    }

    public Completable handleLanguageSet(LanguageSetResponse response) {
        LogModule.Repository.info(TAG, "handleLanguageSet");
        if (response == null || response.getResult() == null || response.getDetail() == null) {
            return Completable.error(new Throwable("LanguageSet response is not valid"));
        }

        final LanguageSetResponse.LanguageSetDetail detail = response.getDetail();
        if (detail == null) {
            return Completable.error(new Throwable("LanguageSet detail is empty"));
        }

        // An empty user type falls back to COMMERCIAL, so the detail lookups always receive a
        // mode.
        String applicationMode = ProvisionDataManager.getUserType();
        if (TextUtils.isEmpty(applicationMode)) {
            applicationMode = "COMMERCIAL";
        }
        List<BixbyLanguage> bixbyLanguages = detail.getLanguage(applicationMode);
        List<Tts> tts = detail.getTts(applicationMode);

        // A null list keeps whatever superset was stored before rather than clearing it; the same
        // holds for the TTS list.
        if (bixbyLanguages != null) {
            ProvisionDataManager.setLanguageSuperSet(converter.toJson(bixbyLanguages));
        }
        if (tts != null) {
            ProvisionDataManager.setTtsSuperSet(converter.toJson(tts));
        }

        return Completable.complete();
    }

    public Completable handleRetrieve(RetrieveResponseV3 response) {
        LogModule.Repository.info(TAG, "handleRetrieve");
        if (response == null || response.getResult() == null || response.getDetail() == null) {
            return Completable.error(new Throwable("Retrieve response is not valid"));
        }

        final RetrieveResponseV3.RetrieveDetail detail = response.getDetail();
        // Timing and country values are written before the latestTncs check, so a response without
        // latest terms still updates them even though the method then returns an error.
        getPreferences().setTncsLastUpdatedTime(System.currentTimeMillis());
        getPreferences().setTncsNextRequestPeriod(detail.getNextCallableTime());

        ProvisionDataManager.setTncsCountryCode(detail.getDecidedCountryCode());
        ProvisionDataManager.setTncsGdprCountry(detail.isGDPRCountry());
        ProvisionDataManager.setNotifyTncCountry(detail.isNotifyTncCountry());

        List<LatestTnc> latestTncs = detail.getLatestTncs();
        if (latestTncs == null) {
            return Completable.error(new Throwable("latestTnc is null"));
        }
        ProvisionDataManager.setLatestTncs(converter.toJson(latestTncs));
        updatePushRegistration(latestTncs);

        List<UserAgreedTnc> userAgreedTncList = detail.getUserAgreedTncs();
        // Saved even when null, and before applyUserAgreedTncs reads the same list.
        ProvisionDataManager.setUserAgreedTncs(converter.toJson(userAgreedTncList));
        applyUserAgreedTncs(userAgreedTncList);

        List<PreliminaryTnc> preliminaryTncList = detail.getPreliminaryTncs();
        // Each preliminary term with a user-agreed record of the same type is marked agreed when
        // compareVersions(agreed version, preliminary version) is zero or more, otherwise not
        // agreed. Terms without a match keep their incoming flag, and the list is saved only when
        // it has entries.
        if (preliminaryTncList != null && !preliminaryTncList.isEmpty()) {
            preliminaryTncList.forEach(tnc -> {
                if (userAgreedTncList == null) {
                    return;
                }
                userAgreedTncList.stream()
                        .filter(agreedTnc -> agreedTnc.getType().equals(tnc.getType()))
                        .findFirst()
                        .ifPresent(agreedTnc -> tnc.setAgreed(CommonUtils.compareVersions(agreedTnc.getVersion(), tnc.getVersion()) >= 0));
            });
            ProvisionDataManager.setPreliminaryTncs(converter.toJson(preliminaryTncList));
        }

        // A latest term is kept here only if it passes all three filters. The first passes
        // everything once provisioned, and before that only mandatory terms or chnAnalysisKeys
        // types. The second drops korPrivacyKeys types. The third keeps terms that are unagreed,
        // withdrawn, cancelled by the guardian before provisioning (minor status 2, legal rep not
        // agreed), or newer than the agreed version.
        LatestTnc[] userShouldAgreeTnc = latestTncs.stream()
                .filter(tnc -> ProvisionDataManager.hasProvisionString() || !tnc.isOptional() || ConsentKeys.chnAnalysisKeys.contains(tnc.getType()))
                .filter(tnc -> !ConsentKeys.korPrivacyKeys.contains(tnc.getType()))
                .filter(tnc -> {
                    UserAgreedTnc userAgreedTnc = null;
                    if (userAgreedTncList != null) {
                        userAgreedTnc = userAgreedTncList.stream()
                                .filter(agreedTnc -> agreedTnc.getType().equals(tnc.getType()))
                                .findFirst()
                                .orElse(null);
                    }

                    if (userAgreedTnc == null) {
                        return true; // Return TRUE immediately when TNC is not yet agreed.
                    } else if (userAgreedTnc.isAgreed() == false) {
                        return true; // Return TRUE immediately when TNC is canceled agreement.
                    } else if (SaHelper.getMinorStatus() == 2) {
                        if (userAgreedTnc.isLegalRepAgreed() == false && ProvisionDataManager.hasProvisionString() == false) {
                            return true; // Return TRUE when provision is not completed but agreement is canceled by Guardian.
                        }
                    }
                    return CommonUtils.compareVersions(tnc.getVersion(), userAgreedTnc.getVersion()) > 0;
                })
                .toArray(LatestTnc[]::new);

        // Before provisioning, leftovers that are all optional are cleared and the updated flag is
        // set false, while any mandatory term keeps the whole list and leaves the flag as stored.
        // After provisioning, a mandatory term sets the flag true and keeps everything; otherwise
        // only optional terms the user has an agreed record for remain, and the flag is true only
        // if any do.
        if (userShouldAgreeTnc.length > 0) {
            List<LatestTnc> userShouldAgreeMandatoryTnc = Arrays.stream(userShouldAgreeTnc)
                    .filter(tnc -> tnc.isOptional() == false)
                    .collect(Collectors.toList());
            if (ProvisionDataManager.hasProvisionString() == false) {
                if (userShouldAgreeMandatoryTnc.isEmpty()) {
                    // Only optional Tncs are left before provisioning
                    ProvisionDataManager.setTncsUpdated(false);
                    userShouldAgreeTnc = new LatestTnc[]{};
                }
            } else {
                if (userShouldAgreeMandatoryTnc.isEmpty()) {
                    // Keep only the optional Tncs the user has agreed to before
                    List<LatestTnc> agreedOptionalTnc = Arrays.stream(userShouldAgreeTnc)
                            .filter(tnc -> {
                                if (userAgreedTncList == null) {
                                    return false;
                                }
                                return userAgreedTncList.stream()
                                        .anyMatch(agreedTnc -> agreedTnc.getType().equals(tnc.getType()) &&
                                                agreedTnc.isAgreed());
                            })
                            .collect(Collectors.toList());
                    userShouldAgreeTnc = agreedOptionalTnc.stream().toArray(LatestTnc[]::new);
                    ProvisionDataManager.setTncsUpdated(agreedOptionalTnc.isEmpty() == false);
                } else {
                    ProvisionDataManager.setTncsUpdated(true);
                }
            }
        } else {
            ProvisionDataManager.setTncsUpdated(false);
        }

        // Stored as an empty JSON array when nothing needs agreement.
        ProvisionDataManager.setUpdatedTncs(converter.toJson(userShouldAgreeTnc));
        return Completable.complete();
    }

    public Completable handleRetrieveCompanion(RetrieveCompanionResponse response) {
        LogModule.Repository.info(TAG, "handleRetrieveCompanion");
        // Only the result is checked; a null detail is accepted and completes normally after the
        // update time is recorded.
        if (response == null || response.getResult() == null) {
            return Completable.error(new Throwable("Retrieve companion response is not valid"));
        }

        // Written before the detail check, so even a response without detail counts as a fresh
        // companion retrieve.
        getPreferences().setCompanionLastUpdatedTime(System.currentTimeMillis());
        final RetrieveCompanionResponse.RetrieveCompanionDetail detail = response.getDetail();
        if (detail == null) {
            return Completable.complete();
        }

        getPreferences().setCompanionNextRequestPeriod(detail.getNextCallableTime());
        getPreferences().setCompanionCountry(detail.getCompanionCountry());
        getPreferences().setCompanionMobileCountryCode(detail.getMobileCountryCode());

        ProvisionDataManager.setCompanionGeoIpCountry(detail.getGeoIpCountry());
        ProvisionDataManager.setCompanionGeoIpMcc(detail.getGeoIpMobileCountryCode());
        ProvisionDataManager.setCompanionSettingLastUpdateTime(detail.getSettingLastUpdateTime());
        ProvisionDataManager.setCompanionQuickCommandLastUpdateTime(detail.getQuickCommandLastUpdateTime());
        ProvisionDataManager.setCompanionCountryChangeAllowed(detail.getCountryChangeAllowed());

        // sync setting data, quickcommand data
        if (!DeviceInfoUtils.isShopDemoDevice() && ProvisionDataManager.hasProvisionString()) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.samsung.android.bixby.action.SETTING_RETRIEVE_SYNC"));
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.samsung.android.bixby.action.QUICKCOMMAND_RETRIEVE_SYNC"));
        }
        
        return Completable.complete();
    }
}
