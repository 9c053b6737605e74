/*
 * Assembles the Metadata protobuf builder that goes with each request to the Viv service. It
 * combines per-request arguments with device, account, locale, experiment and preference data. The
 * two entry points, createMetadataBuilder and createSilentRecordingMetadata, read the current lock
 * state and pass everything to buildMetadata. buildMetadata fills the builder and hands the nested
 * Capabilities, ExecutionContext and ExperimentAssignment messages to private helpers. Much of the
 * data comes from fields of the VivRequestContext base (preferences, profileSource, ttsSource,
 * installedApps) and from singletons such as DeviceState and ConversationSession. The builder is
 * returned unbuilt so callers can attach their own request payload before building.
 */
package com.samsung.android.bixby.agent.viv.stream;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.samsung.android.bixby.agent.common.experiment.ExperimentAssignment;
import com.samsung.android.bixby.agent.common.experiment.ExperimentType;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.companion.CompanionApp;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.data.DeviceRingerState;
import com.samsung.android.bixby.agent.data.DeviceStateBuilder;
import com.samsung.android.bixby.agent.data.MediaStateSnapshot;
import com.samsung.android.bixby.agent.device.DeviceContextManager;
import com.samsung.android.bixby.agent.device.DeviceState;
import com.samsung.android.bixby.agent.device.SmartThingsDataUpdater;
import com.samsung.android.bixby.agent.helpers.DeviceModel;
import com.samsung.android.bixby.agent.helpers.VivRequestUtils;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.manager.DeviceRingerManager;
import com.samsung.android.bixby.agent.manager.MediaStateManager;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.receiver.WakeupLessHelper;
import com.tellerix.protos.viv.VivRequest;

import dagger.Lazy;

import java.util.List;
import java.util.TimeZone;

/**
 * Built on an existing VivRequestContext passed to the base constructor. The unqualified `context`
 * used in buildMetadata and passed to createCapabilities is not declared in this class, while
 * context2 holds the Context given to this constructor.
 */
class VivMetadataRequestCreator extends VivRequestContext {
    /**
     * Used for the lock-state query, the ringer refresh and the media-state lookup; the other
     * device lookups go through the base `context`.
     */
    private final Context context2;
    private final VivRequestUtil requestHelper;
    /**
     * Resolved only when buildMetadata needs the delegator's active and ready flags for the device
     * context JSON. Dagger's Lazy creates the instance on the first get() and returns the same one
     * afterwards.
     */
    private final Lazy<QuickCommandDelegator> serviceProvider;

    VivMetadataRequestCreator(VivRequestContext requestContext, Context context, VivRequestUtil requestHelper, Lazy<QuickCommandDelegator> serviceProvider) {
        super(requestContext);
        this.context2 = context;
        this.requestHelper = requestHelper;
        this.serviceProvider = serviceProvider;

    }

    /**
     * Builds the Capabilities message from companion apps, lock and hands-free flags, fixed and
     * preference-driven client feature switches, and the voice-match flag. isDeviceLocked can be
     * overridden here, so the value sent may differ from the one the caller passed.
     */
    private VivRequest.Capabilities createCapabilities(Context context,
                                                     VivRequestUtils.SettingState settingState,
                                                     InputMethodType coreInputMethodType,
                                                     boolean isAecRequest,
                                                     boolean isRequestFromBixbyAudioPlayer,
                                                     boolean isDeviceLocked) {
        LogModule.CoreSvc.info("VivMetadataRequestCreator", "createCapabilities");

        VivRequest.Capabilities.Builder builder = VivRequest.Capabilities.newBuilder();

        List<CompanionApp> companionAllowedApps = installedApps.getCompanionApps();

        // A null or empty companion list simply adds no apps.
        if (companionAllowedApps != null && companionAllowedApps.size() > 0) {
            for (CompanionApp ca : companionAllowedApps) {
                builder.addApps(ca.toProto());
            }
        }

        DeviceState deviceState2i = DeviceState.getInstance();
        // The allow-locked flag mirrors DeviceState's connected flag at the moment of the call.
        boolean allowLocked = deviceState2i.getConnected();
        // True only for WAKEUP input while DeviceState reports listening, and never for
        // audio-player or AEC requests. For example, WAKEUP while listening with no AEC gives
        // true, and the same request with AEC gives false.
        boolean isWakeupUtterance = coreInputMethodType == InputMethodType.WAKEUP && deviceState2i.getListening() && !isRequestFromBixbyAudioPlayer && !isAecRequest;

        LogModule.CoreSvc.verbose("VivMetadataRequestCreator", "is locked? : " + isDeviceLocked + ", is PersonalResultsAllowedLocked? : " +
                        deviceState2i.getListening() + " coreInputMethodType: " + coreInputMethodType +
                        " allowLocked: " + allowLocked + " voiceMatched: " + isWakeupUtterance + " isAec: " + isAecRequest);

        DebugLog.logInfo("[CES][Request]", "is locked? : " + isDeviceLocked + ", is PersonalResultsAllowedLocked : " +
                deviceState2i.getListening() + " coreInputMethodType: " + coreInputMethodType +
                " allowLocked: " + allowLocked + " voiceMatched: " + isWakeupUtterance + " isAec: " + isAecRequest);

        // A set paused flag forces this request to be reported as unlocked. Clearing the flag
        // straight away limits the override to this one request; the next call sees false unless
        // something sets the flag again.
        if (deviceState2i.getPaused()) {
            LogModule.CoreSvc.info("VivMetadataRequestCreator", "isRequestFromBixbyAudioPlayer, so deviceIsLocked is set to false");
            isDeviceLocked = false;
            deviceState2i.setPaused(false);
        }

        // SET_ON and SET_OFF win outright. KEEP_SYSTEM, or any other value, falls back to
        // DeviceState's ready flag, so SET_OFF yields false even when the device is ready.
        switch (settingState) {
            case SET_ON:
                builder.setDeviceIsInHandsFreeMode(true);
                break;
            case SET_OFF:
                builder.setDeviceIsInHandsFreeMode(false);
                break;
            case KEEP_SYSTEM:
            default:
                builder.setDeviceIsInHandsFreeMode(deviceState2i.getReady());
                break;
        }

        builder.setDeviceLocked(isDeviceLocked)
                .setAllowLocked(allowLocked)
                .setClientFeatures(VivRequest.Capabilities.ClientFeatures.newBuilder()
                        .setCapsuleLockInSupported(true)
                        .setResultCapsuleLockInSupported(!FeatureFlag.IS_HEADLESS_HC.isEnabled())
                        .setEnhancedCapsulePermissionsSupported(true)
                        .setMdeSupported(preferences.isDebugMdeFeature())
                        .setIcpSupported(false)
                        .setFlexibleViewEnabled(true)
                        .setChildrenPrivacyProtectionMode(SaHelper.getMinorStatus() == 2)
                        .setStartListeningAfterCancelEnabled(false)
                        .setTtsForAppLaunchSupported(true)
                        .setPerformanceAnalysisEnabled(preferences.isPerformanceLoggingEnable())
                )
                .setVoiceMatched(isWakeupUtterance);
        return builder.build();
    }

    /**
     * Returns null, with a warning, for a null or empty capsule context, so callers must check
     * before setting it. Otherwise it wraps the context with empty developer params.
     */
    private VivRequest.ExecutionContext createExecutionContext(String capsuleContext) {
        VivRequest.ExecutionContext executionContext = null;
        if (!TextUtils.isEmpty(capsuleContext)) {
            VivRequest.ExecutionContext.Builder builder = VivRequest.ExecutionContext.newBuilder();
            builder.setCapsuleContext(capsuleContext);
            builder.setDeveloperParams(VivRequest.ExecutionContext.DeveloperParams.newBuilder()
                    .build());

            executionContext = builder.build();
        }
        else {
            LogModule.CoreSvc.warn("VivMetadataRequestCreator", "Capsule context is null");
        }

        return executionContext;
    }

    /**
     * Converts one experiment assignment; assignment must not be null because it is logged first.
     * Returns null unless both the experiment id and the bucket label are non-empty. The payload
     * is copied only when present.
     */
    private VivRequest.ExperimentAssignment createExperimentAssignment(ExperimentAssignment assignment) {
        LogModule.CoreSvc.debug("VivMetadataRequestCreator", "Convert assignment : " + assignment.toString());
        VivRequest.ExperimentAssignment convertedAssignment = null;
        if (!TextUtils.isEmpty(assignment.getExperimentId()) &&
                !TextUtils.isEmpty(assignment.getBucketLabel())) {
            VivRequest.ExperimentAssignment.Builder builder = VivRequest.ExperimentAssignment.newBuilder();
            builder.setId(assignment.getExperimentId());
            builder.setBucketLabel(assignment.getBucketLabel());
            if (assignment.getPayload() != null) {
                builder.setPayload(assignment.getPayload());
            }

            convertedAssignment = builder.build();
        }

        return convertedAssignment;
    }

    /**
     * Only CANCEL maps to WAIT_FOR_CANCEL; every other mode, including null, yields UNRECOGNIZED.
     * buildMetadata calls this only after checking for CANCEL itself.
     */
    private VivRequest.Metadata.ContinuousConversationMode createContinuousConversationMode(VoiceServiceController.RecognitionMode mode) {
        VivRequest.Metadata.ContinuousConversationMode runningMode = VivRequest.Metadata.ContinuousConversationMode.UNRECOGNIZED;
        if (mode == VoiceServiceController.RecognitionMode.CANCEL) {
            runningMode = VivRequest.Metadata.ContinuousConversationMode.WAIT_FOR_CANCEL;
        }

        return runningMode;
    }

    /**
     * Regular entry point. It queries the lock state through context2 and forwards the caller's
     * prior request id with no silent-recording mode.
     */
    VivRequest.Metadata.Builder createMetadataBuilder(long requestId,
                                                      String conversationId,
                                                      VivRequestUtils.SettingState settingState,
                                                      RequestType requestType,
                                                      String capsuleContext,
                                                      long priorRequestId,
                                                      InputMethodType coreInputMethodType,
                                                      boolean isAecRequest,
                                                      boolean isRequestFromBixbyAudioPlayer) {
        boolean isDeviceLocked = DeviceInfoUtils.isDeviceLocked(context2);
        return buildMetadata(requestId, conversationId, settingState, requestType, capsuleContext, priorRequestId, coreInputMethodType, isAecRequest, isRequestFromBixbyAudioPlayer, isDeviceLocked, null);
    }

    /**
     * Same as createMetadataBuilder, but it carries a silent-recording mode and fixes the prior
     * request id at 0. A prior id can therefore reach the metadata only through the per-type
     * lookup in buildMetadata.
     */
    VivRequest.Metadata.Builder createSilentRecordingMetadata(long requestId,
                                                      String conversationId,
                                                      VivRequestUtils.SettingState settingState,
                                                      RequestType requestType,
                                                      String capsuleContext,
                                                      InputMethodType coreInputMethodType,
                                                      boolean isAecRequest,
                                                      boolean isRequestFromBixbyAudioPlayer,
                                                      VoiceServiceController.RecognitionMode silentRecordingMode) {
        boolean isDeviceLocked = DeviceInfoUtils.isDeviceLocked(context2);
        long priorRequestId = 0;
        return buildMetadata(requestId, conversationId, settingState, requestType, capsuleContext, priorRequestId, coreInputMethodType, isAecRequest, isRequestFromBixbyAudioPlayer, isDeviceLocked, silentRecordingMode);
    }

    /**
     * Fills every metadata field in one pass. Callers that already know the lock state, such as
     * the unlock intent path, call it directly instead of using the two entry points above.
     */
    VivRequest.Metadata.Builder buildMetadata(long requestId,
                                                      String conversationId,
                                                      VivRequestUtils.SettingState settingState,
                                                      RequestType requestType,
                                                      String capsuleContext,
                                                      long priorRequestId,
                                                      InputMethodType coreInputMethodType,
                                                      boolean isAecRequest,
                                                      boolean isRequestFromBixbyAudioPlayer,
                                                      boolean isDeviceLocked,
                                                      VoiceServiceController.RecognitionMode silentRecordingMode) {
        LogModule.CoreSvc.info("VivMetadataRequestCreator", "Use SilentRecordingMode proto " + silentRecordingMode);
        LogModule.CoreSvc.info("VivMetadataRequestCreator", "/PERF/createMetadata start conversation id = "+ conversationId + " | "+ isDeviceLocked);
        // Must run before getRingerState() below, so the device state and the context JSON see
        // the refreshed ringer state.
        DeviceRingerManager.update(context2); // to update ringer state info
        VivRequest.Metadata.Builder builder = VivRequest.Metadata.newBuilder()
                .setConversationId((conversationId == null ? ConversationSession.getInstance().getConversationId() : conversationId))
                .setCan(requestHelper.getCanDescriptor(context))
                .setRequestId(requestId == 0 ? requestHelper.nextRequestId() : requestId)
                .setTimezone(TimeZone.getDefault().getID())
                .setWaitForAppContext(false)
                .setOauthCallbackUrl("/auth/external/cb")
                .setDeviceModel(DeviceModel.getModel())
                .setInputSourceType(InputMethodType.toInputSourceType(coreInputMethodType));
        // A null list skips experiments entirely. Assignments that lack an id or a bucket label
        // are dropped one at a time, and the rest are still added.
        List<ExperimentAssignment> assignments = ExperimentType.getAssignments(context);
        if (assignments != null)
        {
            LogModule.CoreSvc.debug("VivMetadataRequestCreator", "Sxp assign found "+" size - "+assignments.size());

            for (ExperimentAssignment assignment : assignments) {
                VivRequest.ExperimentAssignment convertedAssignment = createExperimentAssignment(assignment);
                if (convertedAssignment != null) {
                    builder .addExperimentAssignments(convertedAssignment);
                }
            }
        }


        String cscCode = DeviceInfoUtils.getSalesCode();
        // The customer service code is set only when the sales code is non-empty.
        if(cscCode.length() > 0){
            builder.setCustomerServiceCode(cscCode);
        }

        // The store country field is filled from profileSource.getLanguage(). If that is empty,
        // the field is left unset and a warning is logged.
        String storeCountry = profileSource.getLanguage();
        if (!TextUtils.isEmpty(storeCountry)) {
            builder.setStoreCountry(storeCountry);
        }
        else {
            LogModule.CoreSvc.warn("VivMetadataRequestCreator", "No store country!");
        }

        builder.setCapabilities(createCapabilities(context, settingState, coreInputMethodType, isAecRequest, isRequestFromBixbyAudioPlayer, isDeviceLocked));

        String version = AuthHelper.getAppVersion(context);
        LogModule.CoreSvc.verbose("VivMetadataRequestCreator", "Version: " + version);
        builder.setClientVersion(version);

        VivRequest.TtsParams ttsParams = ttsSource.getTtsParams();
        if (ttsParams != null) {
            builder.setTts(ttsParams);
        }

        // A ramp code stored in preferences overrides the device's client type.
        String rampCode = preferences.getRampCode();
        if (TextUtils.isEmpty(rampCode)) {
            builder.setRampcode(DeviceInfoUtils.getClientType(context));
        }
        else {
            builder.setRampcode(rampCode);
        }

        VivRequest.ExecutionContext executionContext = null;

        // A non-null capsuleContext is used as given, even when empty, and an empty one produces
        // no execution context. Only a null one falls back to the profile revision, and headless
        // builds get no fallback at all.
        if (capsuleContext != null) {
            executionContext = createExecutionContext(capsuleContext);
        }
        else if (!FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            // If capsule context is not specified, set the default value.
            String capsule = profileSource.getRevision();
            if (!TextUtils.isEmpty(capsule)) {
                executionContext = createExecutionContext(capsule);
            }
        }

        if (executionContext != null) {
            builder.setExecutionContext(executionContext);
        }
        else {
            LogModule.CoreSvc.warn("VivMetadataRequestCreator", "capsuleContext is " +
                    capsuleContext + ", but ExecutionContext cannot be created");
        }

        // Background and attach-execution requests keep the prior request id passed in
        if (requestType != RequestType.BACKGROUND && requestType != RequestType.ATTACH_EXECUTION) {
            // Any other type, including null, replaces the prior id with profileSource's timestamp
            // for that type. The caller's value therefore survives only for BACKGROUND and
            // ATTACH_EXECUTION; for example, a DETAILS request called with 0 gets the stored
            // timestamp instead.
            priorRequestId = profileSource.getTimestamp(requestType);
        }

        // A prior id of zero or less leaves the field unset.
        if (priorRequestId > 0) {
            builder.setPriorRequestId(priorRequestId);
        }
        else {
            LogModule.CoreSvc.warn("VivMetadataRequestCreator", "No prior request ID");
        }

        // Headless builds identify the device by its SmartThings cloud id; all other builds use
        // the push dispatch token.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            builder.setMdeContext(VivRequest.MdeContext.newBuilder()
                    .setSmartThingsDeviceId((SmartThingsDataUpdater.getDeviceCloudId(context))));
        }
        else {
            builder.setMdeContext(VivRequest.MdeContext.newBuilder()
                    .setSmpToken((PushManager.getDeviceDispatchToken())));
        }

        builder.setDeviceSubtype(DeviceInfoUtils.getDeviceType());

        builder.setIs24HourFormat(DateFormat.is24HourFormat(context));

        builder.setGeo(requestHelper.currentGeoPosition());

        // The listening mode is Always on every request.
        builder.setListeningMode(VivRequest.ListeningMode.Always);

        // Wakeup-less input always adds WAIT_FOR_CANCEL, then the helper's own mode when it has
        // one, so two modes may be listed. Other input adds WAIT_FOR_CANCEL only for a CANCEL
        // silent-recording mode and otherwise adds none.
        if (coreInputMethodType == InputMethodType.WAKEUP_LESS) {
            builder.addContinuousConversationModes(VivRequest.Metadata.ContinuousConversationMode.WAIT_FOR_CANCEL);
            VivRequest.Metadata.ContinuousConversationMode mode = WakeupLessHelper.getInstance().getContinuousConversationMode();
            if(mode != null) {
                LogModule.CoreSvc.info("VivMetadataRequestCreator","add wakeupLess mode: "+mode);

                builder.addContinuousConversationModes(mode);
            } else {
                LogModule.CoreSvc.error("VivMetadataRequestCreator","failed to add wakeupless mode");
            }
        } else {
            if (VoiceServiceController.RecognitionMode.CANCEL == silentRecordingMode) {
                builder.addContinuousConversationModes(this.createContinuousConversationMode(silentRecordingMode));
            }
        }
        // One media snapshot and one ringer state feed both the structured device state and the
        // context JSON below, so both describe the same moment.
        MediaStateSnapshot mediaStateSnapshot = MediaStateManager.getInstance(context2).getMediaInfo();
        DeviceRingerState ringerState = DeviceRingerManager.getRingerState();
        DeviceStateBuilder deviceStateBuilder = new DeviceStateBuilder(mediaStateSnapshot,ringerState);
        builder.setDeviceState(deviceStateBuilder.buildDeviceState());

        boolean isFakeTimeEnabled = preferences.isFakeTimeEnabled();
        if (isFakeTimeEnabled) {
            LogModule.CoreSvc.debug("VivMetadataRequestCreator", "Set fake time for debug : " + preferences.getFakeTime());
        }

        // The fake time is passed only when it is enabled, and null otherwise.
        // serviceProvider.get() is called twice, but Lazy returns the same delegator both times.
        String deviceContextJson = DeviceContextManager.getDeviceContextJson(context, isFakeTimeEnabled, isFakeTimeEnabled ? preferences.getFakeTime() : null, serviceProvider.get().isActive(), serviceProvider.get().isReady(), mediaStateSnapshot, ringerState, (coreInputMethodType == InputMethodType.WAKEUP_LESS));
        builder.setDeviceContext(deviceContextJson);
        LogModule.CoreSvc.info("VivMetadataRequestCreator", "/PERF/createMetadata end");
        return builder;
    }
}
