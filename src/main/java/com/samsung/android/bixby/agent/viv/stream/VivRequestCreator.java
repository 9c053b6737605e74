/*
 * Builds the outgoing messages for the Viv service: user, intent, text, voice, app-context,
 * analytics, observation, geo-position and MDE requests. It copies a parent context's
 * collaborators, then gives one VivRequestUtil to three helper creators, so request ids, CAN
 * descriptors and positions come from a single place. Most public methods just forward to
 * VivRequestBuilderFactory, passing the metadata creator, or to the ASR and MDE creators.
 * createAppContext holds the real logic: it finds the focused app, gets its state as JSON within a
 * time limit, validates it, reports denied permissions to the conversation session, and returns
 * either an app-context request or a failure request.
 */
package com.samsung.android.bixby.agent.viv.stream;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.VisiblePackageFinder;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.companion.CompanionApp;
import com.samsung.android.bixby.agent.commonui.utils.PermissionRequester;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.helpers.VivRequestUtils;
import com.samsung.android.bixby.agent.manager.ThirdAppContextManager;
import com.samsung.android.bixby.agent.performance.PerformanceLogger;
import com.samsung.android.bixby.agent.permission.PermissionHelper;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.tellerix.protos.analytics.AnalyticsRequest;
import com.tellerix.protos.analytics.JSONEvent;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.observation.ObservationsRequest;
import com.tellerix.protos.viv.FunctionFailure;
import com.tellerix.protos.viv.VivRequest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class VivRequestCreator extends VivRequestContext {

    /**
     * Field initializers run after super(parent), so this.locationProvider is already the parent's
     * provider here. The same instance backs nextRequestId, the observation metadata and geo
     * positions, and it is handed to all three helper creators.
     */
    private final VivRequestUtil util = new VivRequestUtil(this.locationProvider);
    private final VivMetadataRequestCreator requestFactory;
    private final VivAsrRequestCreator streamRequests;
    private final VivMdeRequestCreator mdeRequests;

    /**
     * The context argument goes only to the metadata creator; parseDeniedPermissions and
     * createAnalyticsRequest use the inherited context field copied from parent.
     */
    public VivRequestCreator(Context context, VivRequestContext parent,
                             dagger.Lazy<QuickCommandDelegator> delegatorProvider) {
        super(parent);
        requestFactory = new VivMetadataRequestCreator(this, context, util, delegatorProvider);
        streamRequests = new VivAsrRequestCreator(util);
        mdeRequests = new VivMdeRequestCreator(this, util);
    }

    // Collects the string entries of "deniedPermissions" from the first concept's values
    // and hands the ones still denied to the current conversation session.
    private void parseDeniedPermissions(JsonObject joAppContext) {
        // The lookup below throws if capsuleId is absent, so createAppContext checks for the key
        // before calling. Exceptions here are not caught locally; coming from createAppContext,
        // they reach its catch and become a failure request.
        String capsuleId = joAppContext.get("capsuleId").getAsString();

        if (TextUtils.isEmpty(capsuleId)) {
            LogModule.CoreSvc.info("VivRequestCreator", "no capsuleId in context");
            return;
        }

        List<String> deniedPermissionList;

        try {
            List<String> deniedPermissions = new ArrayList<>();

            // Any mismatch in shape along the chain ends in an empty list rather than an error: no
            // concepts array, an empty array, a first element that is not an object, or no values
            // array. Example: concepts
            // [{"values":[{"deniedPermissions":["android.permission.CAMERA",1]}]}] collects only
            // the camera string, because non-string entries are skipped.
            Optional.ofNullable(joAppContext.getAsJsonArray("concepts"))
                    .filter(value -> (value.size() != 0))
                    .map(value -> (value.get(0)))
                    .filter(JsonElement::isJsonObject)
                    .map(JsonElement::getAsJsonObject)
                    .filter(value -> (value.has("values")
                            && value.get("values").isJsonArray()))
                    .map(value -> (value.getAsJsonArray("values")))
                    .ifPresent(values -> values.forEach(item -> {
                        if (item.isJsonObject()
                                && item.getAsJsonObject() != null
                                && item.getAsJsonObject().has("deniedPermissions")) {
                            JsonArray value = item.getAsJsonObject()
                                    .getAsJsonArray("deniedPermissions");
                            if (value != null) {
                                for (JsonElement val : value) {
                                    if (val.isJsonPrimitive() && val.getAsJsonPrimitive().isString()) {
                                        deniedPermissions.add(val.getAsString());
                                    }
                                }
                            }
                        }
                    }));

            deniedPermissionList = deniedPermissions;
        } catch (Exception e) {
            // A parse failure only logs and skips the permission request; the caller carries on
            // building the app context.
            LogModule.CoreSvc.error("VivRequestCreator",
                    "error when parsing appContext for permissions");
            return;
        }


        // The collected list is checked against the device through PermissionRequester. Only a
        // non-empty result installs a PermissionRequest callback, tagged with the capsule id, on
        // the current session, and nothing happens when there is no session instance.
        if (!deniedPermissionList.isEmpty()) {
            List<String> realDeniedPermissionList =
                    PermissionRequester.getDeniedPermissions(context, deniedPermissionList);

            LogModule.CoreSvc.info("VivRequestCreator",
                    "denied permissions = " + realDeniedPermissionList);

            if (!realDeniedPermissionList.isEmpty()) {
                Optional.ofNullable(ConversationSession.getInstance())
                        .ifPresent(conversationSession -> {
                            conversationSession.setCallback(
                                    new PermissionHelper.PermissionRequest(realDeniedPermissionList, capsuleId)
                            );
                        });
            }
        }
    }

    /**
     * Like the four createMde* methods below, this only forwards to mdeRequests, whose builder
     * names differ from these: event maps to timeout reset, session to mic closed, start to mic
     * open, stop to unlink, and timed to user back navigation with its offset.
     */
    public MdeRequest createMdeEvent(long offset) {
        return mdeRequests.createTimeoutResetRequest(offset);
    }

    public VivRequest createUserRequest(String uuid, RequestType type, String revision,
                                        VivRequestUtils.SettingState settingState, long fallbackTimestamp) {
        return VivRequestBuilderFactory.createUnlockIntentRequest(requestFactory, uuid, type, revision,
                settingState, fallbackTimestamp);
    }

    public VivRequest createIntentRequest(VivRequest.IntentRequest extra, boolean isHotword) {
        return VivRequestBuilderFactory.createVivRequest(requestFactory, extra, isHotword);
    }

    /**
     * Draws from the counter shared through util; VivRequestUtil.nextRequestId keeps the ids
     * strictly increasing.
     */
    public long nextRequestId() {
        return util.nextRequestId();
    }

    /**
     * Unlike most builders here, this passes no requestFactory, only the text.
     */
    public VivRequest createRequestFromText(String requestText) {
        return VivRequestBuilderFactory.createAbortCapsuleExecutionRequest(requestText);
    }

    public AnalyticsRequest createAnalyticsRequest(String enrichedData) {
        LogModule.CoreSvc.info("VivRequestCreator", "createAnalyticsRequest");
        // Only test builds parse the payload. There, an eventType of UserTiming also writes a
        // user_timing performance entry stamped with the current time. The request itself always
        // carries the raw enrichedData string and the app version read through the context field.
        if (CommonUtils.isTestBuild()) {
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(enrichedData).getAsJsonObject()
                    .get("eventType");
            if (jsonElement != null && jsonElement.getAsString().equals("UserTiming")) {
                PerformanceLogger.logPerformance("user_timing",
                        String.valueOf(System.currentTimeMillis()),
                        "0",
                        enrichedData);
            }
        }

        AnalyticsRequest.Builder builder = AnalyticsRequest.newBuilder();

        JSONEvent json = JSONEvent.newBuilder()
                .setData(enrichedData)
                .build();

        builder.setJSONEvent(json).setClientVersion(AuthHelper.getAppVersion(context));

        return builder.build();
    }

    public VivRequest createAppContext(boolean timeout, Context context) {
        LogModule.CoreSvc.info("VivRequestCreator", "createAppContext");
        // The context parameter shadows the inherited field, so the streaming check and package
        // lookups below use the caller's context. A true timeout returns the failure request
        // before any app is queried.
        if (timeout) {
            return createFailureRequest("Timeout");
        }
        String pkg = VisiblePackageFinder.getFocusedPackageName();
        // Under the headless flag, with the streaming service running, the agent's own package
        // replaces the focused one.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled() && CommonUtils.isStreamingServiceRunning(context)) {
            pkg = context.getPackageName();
        }
        LogModule.CoreSvc.verbose("VivRequestCreator", "Focus: " + pkg);

        // A context registered with ThirdAppContextManager for this package takes priority; the
        // app itself is asked only when there is none.
        JsonElement thirdAppContext = ThirdAppContextManager.getInstance().getThirdAppContext(pkg);
        Optional<String> resultJson;

        if (thirdAppContext != null) {
            resultJson = Optional.of(thirdAppContext.toString());
        } else {
            final String contextPkg = pkg;
            // Ask the app for its state off the calling thread, giving up after 5 seconds
            resultJson = Single.fromCallable(() -> Optional.ofNullable(
                    NativeAppActionCaller.getAppState(contextPkg)))
                    .timeout(5, TimeUnit.SECONDS, subscriber -> {
                        // On timeout the fallback emits an empty Optional, and onErrorResumeNext
                        // maps any error to empty as well. blockingGet therefore returns empty
                        // instead of throwing, but the calling thread still waits up to the
                        // timeout.
                        subscriber.onSuccess(Optional.empty());
                    }).onErrorResumeNext(e -> Single.just(Optional.empty()))
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .blockingGet();
        }

        JsonObject jo;
        // JSON from either source must be an object with capsuleId, appVersionCode, appId and
        // concepts, or the result is a Json failure. Parse errors, including those raised in
        // parseDeniedPermissions, become a failure carrying the exception message, or "Failed"
        // when the message is null.
        if (resultJson.isPresent()) {
            try {
                jo = new JsonParser().parse(resultJson.get()).getAsJsonObject();
                    if (!jo.has("capsuleId") ||
                            !jo.has("appVersionCode") ||
                            !jo.has("appId") ||
                            !jo.has("concepts")) {
                    LogModule.CoreSvc.debug("VivRequestCreator", "Received:" + resultJson.get());
                    return createFailureRequest("Json failure");
                }
                parseDeniedPermissions(jo);
            } catch (Exception e) {
                LogModule.CoreSvc.errorWithThrowable("VivRequestCreator", "Failed", e);
                return createFailureRequest(Optional.ofNullable(e.getMessage()).orElse("Failed"));
            }
        } else {
            // With no JSON, the package metadata supplies only appId and appVersionCode. capsuleId
            // and conceptData therefore come out empty below. An unknown package gives a failure
            // reading Name [message] not found.
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(pkg,
                        PackageManager.GET_META_DATA);

                jo = new JsonObject();
                jo.addProperty("appId", pkg);
                jo.addProperty("appVersionCode", String.valueOf(info.versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                LogModule.CoreSvc.error("VivRequestCreator", "Name Not Found : " + e.getMessage());
                return createFailureRequest("Name [" + e.getMessage() + "] not found");
            }
        }
        LogModule.CoreSvc.debug("VivRequestCreator", "JO:\n" + jo);
        // Missing keys default to empty strings, here and for appId and appVersionCode below.
        String capsuleId = Optional.ofNullable(jo.get("capsuleId"))
                .map(JsonElement::getAsString)
                .orElse("");

        // Example: a first-concept type 20 characters long keeps its first 9 characters as the
        // capsule id. A type of 11 characters or fewer, or no concepts at all, leaves the
        // capsuleId read from the JSON unchanged.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled() &&
                CommonUtils.isStreamingServiceRunning(context)) {
            String newCapsuleId = Optional.ofNullable(Optional
                    .ofNullable(jo.getAsJsonArray("concepts"))
                    .filter(arr -> arr.size() != 0)
                    .map(arr -> arr.get(0).getAsJsonObject())
                    .orElseGet(JsonObject::new)
                    .get("type"))
                    .map(JsonElement::getAsString).orElse("");

            // The capsule id is the first concept's type without its last 11 characters
            if(newCapsuleId.length() > 11) {
                newCapsuleId = newCapsuleId.substring(0, newCapsuleId.length()-11);
                LogModule.CoreSvc.debug("VivRequestCreator", "StreamingService is running: capsuleId change to " + newCapsuleId);
                capsuleId = newCapsuleId;
            }
        }

        // conceptData is the concepts value wrapped again as an object, so concepts [] becomes
        // {"concepts":[]}; with no concepts it is an empty string.
        VivRequest result = createAppContextMessage(capsuleId,
                Optional.ofNullable(jo.get("appId"))
                        .map(JsonElement::getAsString).orElse(""),
                Optional.ofNullable(jo.get("appVersionCode"))
                        .map(JsonElement::getAsString).orElse(""),
                Optional.ofNullable(jo.get("concepts"))
                        .map(value -> {
                            try {
                                JsonObject parser = new JsonObject();
                                parser.add("concepts", value);
                                return parser.toString();
                            } catch (Exception e) {
                                LogModule.CoreSvc.errorWithThrowable(
                                        "VivRequestCreator", "Failed", e);
                                return "";
                            }
                        }).orElse(""));


        // In headless mode, JSON without concepts is forced to the default instance and so to the
        // failure below. Every package-metadata fallback falls into this case.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled() && (!jo.has("concepts"))) {
            result =  VivRequest.getDefaultInstance();
        }

        // Any result equal to the default VivRequest is replaced by a failure request, whether it
        // comes from the headless rule above or from the factory.
        if (VivRequest.getDefaultInstance().equals(result)) {
            return createFailureRequest("Failed to create appContextResult");
        } else {
            return result;
        }
    }

    public VivRequest createAppContextMessage(String capsuleId, String appId, String appVersion,
                                              String conceptData) {
        return VivRequestBuilderFactory.createAppContextRequest(capsuleId, appId, appVersion, conceptData);
    }

    /**
     * Every failure path in createAppContext comes through here with its reason text.
     */
    public VivRequest createFailureRequest(String reason) {
        return VivRequestBuilderFactory.createAppContextTimeoutRequest(reason);
    }

    /**
     * Forwards to the ASR creator, which also receives requestFactory along with the speech flags
     * and recognition mode.
     */
    public VivRequest createExecutionRequest(long fallbackTimestamp, String utterance, boolean retainSpeechEndHint,
                                             Bundle bundle, boolean speechEndHintEnabled, VoiceServiceController.RecognitionMode recognitionMode) {
        return streamRequests.createVivRequest(fallbackTimestamp, this.requestFactory, utterance,
                retainSpeechEndHint, bundle, speechEndHintEnabled, recognitionMode);
    }

    public VivRequest createTextInputRequest(String exchangeMode, VivRequestUtils.SettingState settingState) {
        return VivRequestBuilderFactory.createAsyncRequest(this.requestFactory, exchangeMode, settingState);
    }

    public VivRequest createAttachExecutionRequest(long timestamp, String requestId) {
        LogModule.CoreSvc.info("VivRequestCreator", "createAttachExecutionRequest");
        return VivRequestBuilderFactory.createAttachExecutionRequest(timestamp, requestId, this.requestFactory);
    }

    public VivRequest createPairRequest(String pairId, String name) {
        return VivRequestBuilderFactory.createAutocompleteRequest(this.requestFactory, pairId, name);
    }

    public VivRequest createCompanionAppListRequest() {
        LogModule.CoreSvc.info("VivRequestCreator", "createCompanionAppListVivRequest");
        VivRequest.InstalledApps.Builder builder = VivRequest.InstalledApps.newBuilder();
        List<CompanionApp> companionApps = installedApps.getCompanionApps();
        // A null or empty companion list still yields an update event, just with no apps in it.
        if (companionApps != null && companionApps.size() > 0) {
            for (CompanionApp cApp : companionApps) {
                VivRequest.App app = VivRequest.App.newBuilder()
                        .setAppId(cApp.appId)
                        .setAppVersion(cApp.appVersion).build();
                builder.addApps(app);
            }
        }
        return VivRequest.newBuilder().setUpdateInstalledAppsEvent(builder).build();
    }

    public VivRequest createClientRequest(String contentInput) {
        return VivRequestBuilderFactory.createDecisionRequest(this.requestFactory, contentInput);
    }

    public VivRequest createMessageRequest(String responseJson, String requestId, Long fallbackTimestamp) {
        return VivRequestBuilderFactory.createDetailsRequest(this.requestFactory, responseJson, requestId, fallbackTimestamp);
    }

    public VivRequest createFunctionFailureRequest(String response, String requestId, FunctionFailure failure) {
        return VivRequestBuilderFactory.createFunctionResponseRequest(response, requestId, failure);
    }

    public VivRequest createGeoPositionRequest() {
        return VivRequest.newBuilder().setGeoPositionEvent(util.currentGeoPosition()).build();
    }

    /**
     * Passes a fallback timestamp of 0 and forwards conversation as the revision argument.
     */
    public VivRequest createUserInputRequest(String requestText, RequestType requestType, String conversation, VivRequestUtils.SettingState settingState) {
        return createUserInputRequestAt(requestText, requestType, conversation, settingState, 0L);
    }

    public VivRequest createUserInputRequestAt(String requestText, RequestType requestType,
                                               String revision, VivRequestUtils.SettingState settingState, long fallbackTimestamp) {
        return VivRequestBuilderFactory.createIntentRequest(this.requestFactory, requestText, requestType,
                revision, settingState, fallbackTimestamp);
    }

    public MdeRequest createMdeSessionRequest() {
        return mdeRequests.createMicClosedRequest();
    }

    public MdeRequest createMdeStartRequest() {
        return mdeRequests.createMicOpenRequest();
    }

    public MdeRequest createMdeStopRequest() {
        return mdeRequests.createUnlinkRequest();
    }

    public MdeRequest createMdeTimedRequest(long offset) {
        return mdeRequests.createUserBackNavigationRequest(offset);
    }

    public VivRequest createUpdateRequest(String name, String payload) {
        return VivRequestBuilderFactory.createNaturalLanguageInputRequest(name, payload);
    }

    public VivRequest createVoiceRequest(String intent, Long timestamp, RequestType requestType,
                                         String conversation, boolean isVoiceInput, Long uuid,
                                         String query, boolean isModifiedByUser) {
        return VivRequestBuilderFactory.createMetadataIntentRequest(this.requestFactory,
                intent, timestamp, requestType, conversation, isVoiceInput, uuid, query,
                isModifiedByUser);
    }

    public ObservationsRequest createObservationsRequest(List<String> observations) {
        LogModule.CoreSvc.info("VivRequestCreator", "createObservationsRequest");
        ObservationsRequest.Builder request = ObservationsRequest.newBuilder();
        ObservationsRequest.Metadata.Builder meta = ObservationsRequest.Metadata.newBuilder();
        // The metadata combines the CAN descriptor, the session's conversation id, a fresh id from
        // the shared counter and the default time zone id.
        meta.setCan(util.getCanDescriptor(context))
                .setConversationId(ConversationSession.getInstance().getConversationId())
                .setRequestId(util.nextRequestId())
                .setTimezone(TimeZone.getDefault().getID());
        Location location = null;
        // Without location permission the SecurityException is logged and location stays null;
        // buildGeoPosition turns that into a location-disabled position.
        try {
            location = this.locationProvider.getLastLocation();
        } catch (SecurityException e) {
            LogModule.CoreSvc.warnWithThrowable("VivRequestCreator", "No location permission!", e);
        }
        meta.setGeo(util.buildGeoPosition(location));

        // A null list still returns a request with metadata, just without observations.
        if (observations != null) {
            request.addAllObservations(observations);
        } else {
            LogModule.CoreSvc.warn("VivRequestCreator", "No observations");
        }

        request.setMetadata(meta.build());

        return request.build();
    }

    public VivRequest createRefreshRequest(String sixtree, String capsuleContext) {
        return VivRequestBuilderFactory.createRefreshRequest(this.requestFactory, sixtree, capsuleContext);
    }

    public VivRequest createLayoutRequest(String mode, List<String> ids) {
        return VivRequestBuilderFactory.createLayoutRequest(this.requestFactory, mode, ids);
    }

    /**
     * Speech-end requests come from the ASR creator and do not involve requestFactory.
     */
    public VivRequest createSpeechEndRequest(boolean onDeviceRejected, String onDeviceHypothesis) {
        return streamRequests.createSpeechEndRequest(onDeviceRejected, onDeviceHypothesis);
    }
}
