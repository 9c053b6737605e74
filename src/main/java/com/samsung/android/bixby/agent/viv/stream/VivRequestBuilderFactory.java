/*
 * Static helpers that turn an intent, query, decision or response into a complete VivRequest
 * message. Events that need no device context (abort, app context, timeout, function response,
 * natural-language input) are built directly. Every other request first gets a Metadata builder
 * from a VivMetadataRequestCreator, attaches a single payload and wraps it as a metadata event.
 * Those methods pick the creator entry point that sets the prior request id, lock state and
 * hands-free setting they need. They read the input method type and the audio-player flag from the
 * creator's inherited sources.
 */
package com.samsung.android.bixby.agent.viv.stream;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.helpers.VivRequestUtils;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.tellerix.protos.viv.FunctionFailure;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivRequest.DetailsRequest;
import com.tellerix.protos.viv.VivRequest.ExecutionContext;
import com.tellerix.protos.viv.VivRequest.LayoutRequest;
import com.tellerix.protos.viv.VivRequest.Metadata;
import com.tellerix.protos.viv.VivRequest.RefreshRequest;

import java.util.List;

class VivRequestBuilderFactory {

    /**
     * A null reason leaves the reason field unset.
     */
    static VivRequest createAbortCapsuleExecutionRequest(String reason) {
        LogModule.CoreSvc.info("VivRequestBuilderFactory", "createAbortCapsuleExecutionVivRequest reason: " + reason);
        VivRequest.AbortCapsuleExecution.Builder builder = VivRequest.AbortCapsuleExecution.newBuilder();
        if (reason != null) {
            builder.setReason(reason);
        }

        return VivRequest.newBuilder().setAbortCapsuleExecutionEvent(builder).build();
    }

    static VivRequest createAppContextRequest(String capsuleId,
                                              String appId,
                                              String appVersion,
                                              String contextBlob) {

        // Cannot support null.
        if (TextUtils.isEmpty(appVersion) || TextUtils.isEmpty(appId)) {
            // A missing app id or version yields the default, empty VivRequest rather than a
            // partial app-context event. capsuleId and contextBlob are not checked.
            return VivRequest.getDefaultInstance();
        }
        VivRequest.AppContext.Builder builder = VivRequest.AppContext.newBuilder()
                .setAppId(appId).setAppVersion(appVersion).setCapsuleId(capsuleId).setContextBlob(contextBlob);

        return VivRequest.newBuilder().setAppContextEvent(builder).build();
    }

    static VivRequest createAppContextTimeoutRequest(String timeoutReason) {
        VivRequest.AppContextTimeout.Builder builder = VivRequest.AppContextTimeout.newBuilder().setReason(timeoutReason);

        return VivRequest.newBuilder().setAppContextTimeoutEvent(builder).build();
    }

    static VivRequest createAsyncRequest(VivMetadataRequestCreator metadataCreator, String sixtree, VivRequestUtils.SettingState settingState) {
        // Silent-recording metadata with type INTENT, so the prior id comes from the stored INTENT
        // timestamp. The sixtree travels inside an AsyncRequest rather than an intent.
        VivRequest.Metadata.Builder metadata = metadataCreator.createSilentRecordingMetadata(0 , null , settingState,
                RequestType.INTENT, null, metadataCreator.conversationSource.getInputMethodType(), false,
                metadataCreator.availability.isRequestFromBixbyAudioPlayer(),null);

        metadata.setAsyncRequest(VivRequest.AsyncRequest.newBuilder().setSixtree(sixtree).build());

        return VivRequest.newBuilder().setMetadataEvent(metadata).build();
    }

    static VivRequest createAttachExecutionRequest(long requestId, String callId, VivMetadataRequestCreator metadataCreator) {
        // The call id is sent as the conversation id and hands-free is forced off.
        // ATTACH_EXECUTION with a prior id of 0 means no prior request id is set.
        VivRequest.Metadata.Builder metadata = metadataCreator.createMetadataBuilder(requestId, callId, VivRequestUtils.SettingState.SET_OFF, RequestType.ATTACH_EXECUTION,
                null, 0, metadataCreator.conversationSource.getInputMethodType(),false, metadataCreator.availability.isRequestFromBixbyAudioPlayer());

        metadata.setAttachExecutionRequest(VivRequest.AttachExecutionRequest.newBuilder().build());

        return VivRequest.newBuilder().setMetadataEvent(metadata).build();
    }

    static VivRequest createAutocompleteRequest(VivMetadataRequestCreator metadataCreator, String query, String capsuleContext) {
        // Passes a null request type, so buildMetadata looks up the prior id using that null type.
        Metadata.Builder metadata = metadataCreator.createSilentRecordingMetadata(0, null, VivRequestUtils.SettingState.KEEP_SYSTEM,
                null, capsuleContext,
                metadataCreator.conversationSource.getInputMethodType(), false,
                metadataCreator.availability.isRequestFromBixbyAudioPlayer(), null);

        VivRequest.AutocompleteRequest.Builder requestBuilder = VivRequest.AutocompleteRequest.newBuilder();
        requestBuilder.setSearch(query);
        metadata.setAutocompleteRequest(requestBuilder.build());

        return VivRequest.newBuilder().setMetadataEvent(metadata).build();
    }

    static VivRequest createDecisionRequest(VivMetadataRequestCreator metadataCreator, String decisionId) {
        LogModule.CoreSvc.info("VivRequestBuilderFactory", "createDecisionVivRequest");
        VivRequest.Metadata.Builder metadata = metadataCreator.createSilentRecordingMetadata(0, null, VivRequestUtils.SettingState.KEEP_SYSTEM, RequestType.DECISION,
                null, metadataCreator.conversationSource.getInputMethodType(), false,
                metadataCreator.availability.isRequestFromBixbyAudioPlayer(), null);

        VivRequest.RevisitDecisionRequest.Builder requestBuilder = VivRequest.RevisitDecisionRequest.newBuilder();
        requestBuilder.setDecisionId(decisionId);
        metadata.setRevisitDecisionRequest(requestBuilder);
        return VivRequest.newBuilder().setMetadataEvent(metadata).build();
    }

    static VivRequest createDetailsRequest(VivMetadataRequestCreator metadataCreator, String resultId, String capsuleContext, Long priorRequestId) {
        Metadata.Builder metadata = metadataCreator.createSilentRecordingMetadata(0, null, VivRequestUtils.SettingState.KEEP_SYSTEM,
                RequestType.DETAILS, capsuleContext,
                metadataCreator.conversationSource.getInputMethodType(), false,
                metadataCreator.availability.isRequestFromBixbyAudioPlayer(), null);

        // This runs after buildMetadata's DETAILS timestamp lookup. A positive caller value
        // replaces the stored timestamp, while 0 or less keeps it. priorRequestId must not be null
        // because it is unboxed.
        if (priorRequestId > 0) {
            LogModule.CoreSvc.debug("VivRequestBuilderFactory", "Update priorRequestId in metadata : " + priorRequestId);
            metadata.setPriorRequestId(priorRequestId);
        }

        DetailsRequest.Builder requestBuilder = DetailsRequest.newBuilder().setResultId(resultId);
        metadata.setDetailsRequest(requestBuilder);

        return VivRequest.newBuilder().setMetadataEvent(metadata).build();
    }

    static VivRequest createFunctionResponseRequest(String serviceCallId, String resultJson, FunctionFailure failure) {
        // clearFailure starts the builder with no failure. The result JSON and the failure are
        // each set only when non-null, so both, one or neither may be sent.
        VivRequest.FunctionResponse.Builder builder = VivRequest.FunctionResponse.newBuilder()
                .setServiceCallId(serviceCallId)
                .clearFailure();
        if (resultJson != null) {
            builder.setResultJson(resultJson);
        }
        if (failure != null) {
            builder.setFailure(failure);
        }

        return VivRequest.newBuilder().setFunctionResponseEvent(builder).build();
    }

    /**
     * nl takes precedence, so when both arguments are given only nl is used. When both are null it
     * logs an error and returns null.
     */
    private static VivRequest.IntentRequest createIntentRequestBuilder(String nl, String sixTree) {
        VivRequest.IntentRequest intentRequest = null;
        VivRequest.IntentRequest.Builder builder = null;
        if (nl != null) {
            //  Set Natural Language Request
            builder = VivRequest.IntentRequest.newBuilder().setNl(nl);
        } else if (sixTree != null) {
            //  Set Sixtree Request
            builder = VivRequest.IntentRequest.newBuilder().setSixtree(sixTree);
        } else {
            LogModule.CoreSvc.error("VivRequestBuilderFactory", "Unable to create builder! both arguments are wrong!");
        }

        if (builder != null) {
            intentRequest = builder.build();
        }
        return intentRequest;
    }

    static VivRequest createIntentRequest(VivMetadataRequestCreator metadataCreator,
                                          String sixtree,
                                          RequestType requestType,
                                          String capsuleContext,
                                          VivRequestUtils.SettingState settingState,
                                          long prevRequestId) {
        LogModule.CoreSvc.info("VivRequestBuilderFactory", "createIntentRequest");
        // Standard path: the caller's prior id is kept only for BACKGROUND and ATTACH_EXECUTION
        // types.
        VivRequest.Metadata.Builder metadata =  metadataCreator.createMetadataBuilder(0,
                        null,
                        settingState,
                        requestType,
                        capsuleContext,
                        prevRequestId,
                        metadataCreator.conversationSource.getInputMethodType(),
                        false,
                        metadataCreator.availability.isRequestFromBixbyAudioPlayer());

        // nl is null here, so the sixtree becomes the intent.
        metadata.setIntentRequest(createIntentRequestBuilder(null, sixtree));

        return VivRequest.newBuilder().setMetadataEvent(metadata).build();

    }

    static VivRequest createNaturalLanguageInputRequest(String nlCommand, String annotatedNlCommand) {
        return VivRequest.newBuilder().setNaturalLanguageInputEvent(
                VivRequest.NaturalLanguageInput.newBuilder()
                        .setNl(nlCommand)
                        .setAnnotatedNL(annotatedNlCommand)
        ).build();
    }

    static VivRequest createMetadataIntentRequest(VivMetadataRequestCreator metaDataCreator,
                                                  String conversationId,
                                                  Long requestId,
                                                  RequestType requestType,
                                                  String nlCommand,
                                                  boolean waitForAppContext,
                                                  Long priorRequestId,
                                                  String capsuleContext,
                                                  boolean isAecRequest) {

        // requestId is unboxed into buildMetadata's long, so it must not be null; a value of 0
        // draws a fresh id.
        Metadata.Builder metadata = metaDataCreator.createSilentRecordingMetadata(requestId,
                conversationId,
                VivRequestUtils.SettingState.KEEP_SYSTEM,
                requestType,
                capsuleContext,
                metaDataCreator.conversationSource.getInputMethodType(),
                isAecRequest,
                metaDataCreator.availability.isRequestFromBixbyAudioPlayer(),null);

        VivRequest.IntentRequest intentRequest = createIntentRequestBuilder(nlCommand, null);
        metadata.setIntentRequest(intentRequest);
        metadata.setWaitForAppContext(waitForAppContext);

        if (priorRequestId != null) {
            // A non-null priorRequestId is set directly and overrides whatever buildMetadata
            // chose. With 0 and no caller capsule context, the execution context, which may have
            // been filled from the profile revision, is copied with its capsule context cleared.
            // For example, 0 with capsuleContext null gives prior id 0 and a cleared capsule
            // context, while 0 with a capsule context keeps that context.
            metadata.setPriorRequestId(priorRequestId);
            if (priorRequestId == 0 && capsuleContext == null) {
                ExecutionContext.Builder executionContextBuilder =
                        ExecutionContext.newBuilder(metadata.getExecutionContext());
                metadata.setExecutionContext(executionContextBuilder.setCapsuleContext(""));
            }
        }

        return VivRequest.newBuilder().setMetadataEvent(metadata).build();
    }

    static VivRequest createRefreshRequest(VivMetadataRequestCreator metadataCreator, String sixtree, String capsuleContext) {
        Metadata.Builder metadata = metadataCreator.createSilentRecordingMetadata(0, null, VivRequestUtils.SettingState.KEEP_SYSTEM,
                null, capsuleContext,
                metadataCreator.conversationSource.getInputMethodType(), false,
                metadataCreator.availability.isRequestFromBixbyAudioPlayer(), null);

        RefreshRequest.Builder requestBuilder = null;
        // A null sixtree sends metadata with no refresh payload.
        if (sixtree != null) {
            requestBuilder = RefreshRequest.newBuilder().setSixtree(sixtree);
        }
        if (requestBuilder != null) {
            metadata.setRefreshRequest(requestBuilder.build());
        }
        return VivRequest.newBuilder().setMetadataEvent(metadata).build();
    }

    static VivRequest createLayoutRequest(VivMetadataRequestCreator metadataCreator, String mode, List<String> ids) {
        Metadata.Builder metadata = metadataCreator.createSilentRecordingMetadata(0, null, VivRequestUtils.SettingState.KEEP_SYSTEM,
                RequestType.LAYOUT, null,
                metadataCreator.conversationSource.getInputMethodType(), false,
                metadataCreator.availability.isRequestFromBixbyAudioPlayer(), null);
        // The mode and layout ids are copied as given.
        LayoutRequest.Builder layoutRequest = LayoutRequest.newBuilder()
                .setMode(mode)
                .addAllLayoutIds(ids);
        metadata.setLayoutRequest(layoutRequest);
        return  VivRequest.newBuilder().setMetadataEvent(metadata).build();
    }

    static VivRequest createUnlockIntentRequest(VivMetadataRequestCreator metadataCreator,
                                                String sixtree,
                                                RequestType requestType,
                                                String capsuleContext,
                                                VivRequestUtils.SettingState settingState,
                                                long prevRequestId) {
        LogModule.CoreSvc.info("VivRequestBuilderFactory", "createUnlockIntentRequest");
        // Calls buildMetadata directly with isDeviceLocked false, so the request is reported
        // unlocked without querying the device. No silent-recording mode is passed.
        VivRequest.Metadata.Builder metadata =  metadataCreator.buildMetadata(0,
                null,
                settingState,
                requestType,
                capsuleContext,
                prevRequestId,
                metadataCreator.conversationSource.getInputMethodType(),
                false,
                metadataCreator.availability.isRequestFromBixbyAudioPlayer(), false,null);

        metadata.setIntentRequest(createIntentRequestBuilder(null, sixtree));

        return VivRequest.newBuilder().setMetadataEvent(metadata).build();

    }

    static VivRequest createVivRequest(VivMetadataRequestCreator metadataCreator,
                                       VivRequest.IntentRequest request,
                                       boolean waitForAppContext) {
        LogModule.CoreSvc.info("VivRequestBuilderFactory", "createVivRequest");
        Metadata.Builder metadata = metadataCreator.createSilentRecordingMetadata(0, null, VivRequestUtils.SettingState.KEEP_SYSTEM,
                RequestType.INTENT, null,
                metadataCreator.conversationSource.getInputMethodType(), false,
                metadataCreator.availability.isRequestFromBixbyAudioPlayer(), null);
        // The caller supplies a ready IntentRequest; only the wait-for-app-context flag is added.
        metadata.setIntentRequest(request);
        metadata.setWaitForAppContext(waitForAppContext);

        return VivRequest.newBuilder().setMetadataEvent(metadata).build();

    }
}
