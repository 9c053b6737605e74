/*
 * Static factory that assembles outgoing VivRequest messages and holds no state of its own. Most
 * methods get a Metadata builder from VivMetadataRequestCreator, attach one payload (intent,
 * async, details, natural language, decision, refresh, autocomplete or layout) and wrap it as the
 * metadata event. The app-context, app-context-timeout, function-response and abort methods build
 * standalone events with no metadata. createIntentRequest(String, String) is the shared helper
 * that turns either natural-language text or a sixtree into an IntentRequest.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import static com.samsung.android.bixby.agent.helpers.VivRequestHelper.EOverloadHefMode.KEEP_SYSTEM;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.data.RequestType;
import com.samsung.android.bixby.agent.helpers.VivRequestHelper;
import com.tellerix.protos.viv.FunctionFailure;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivRequest.IntentRequest;
import com.tellerix.protos.viv.VivRequest.Metadata;
import com.tellerix.protos.viv.VivRequest.RefreshRequest;

import java.util.List;

public class VivRequestBuilderFactory {

    private static final String TAG = "VivRequestBuilderFactory";

    /**
     * Returns the default instance, with no event set, when appId or appVersion is null or empty.
     * capsuleId and contextBlob are not checked.
     */
    public static VivRequest createAppContextRequest(String capsuleId, String appId, String appVersion, String contextBlob) {
        if (TextUtils.isEmpty(appVersion) || TextUtils.isEmpty(appId)) {
            return VivRequest.getDefaultInstance();
        }

        VivRequest.AppContext.Builder vivAppContext = VivRequest.AppContext.newBuilder();
        vivAppContext.setAppId(appId);
        vivAppContext.setAppVersion(appVersion);
        vivAppContext.setCapsuleId(capsuleId);
        vivAppContext.setContextBlob(contextBlob);

        VivRequest.Builder requestBuilder = VivRequest.newBuilder();
        requestBuilder.setAppContextEvent(vivAppContext);

        return requestBuilder.build();
    }

    /**
     * The reason is set as given. Unlike the abort request, it is not guarded against null.
     */
    public static VivRequest createAppContextTimeoutRequest(String reason) {
        VivRequest.AppContextTimeout.Builder vivAppContextTimeout = VivRequest.AppContextTimeout.newBuilder();
        vivAppContextTimeout.setReason(reason);

        VivRequest.Builder requestBuilder = VivRequest.newBuilder();
        requestBuilder.setAppContextTimeoutEvent(vivAppContextTimeout);

        return requestBuilder.build();
    }

    public static VivRequest createIntentRequest(VivMetadataRequestCreator metadataCreator,
                                                 String sixtree,
                                                 RequestType requestType,
                                                 String capsuleContext,
                                                 VivRequestHelper.EOverloadHefMode hefMode,
                                                 long priorRequestId) {
        Log.CoreSvc.i(TAG, "createIntentRequest");

        // Uses the long overload, so the request ID is generated (0 is passed) and the projection
        // flag is false, which includes the companion apps. The caller's priorRequestId survives
        // only for the BACKGROUND and ATTACH_EXECUTION types. Other types replace it with the
        // looked-up value.
        Metadata.Builder metadataBuilder = metadataCreator.createMetadata(0, null, hefMode, requestType, capsuleContext, priorRequestId, false);
        // nl is passed as null, so the helper takes its sixtree branch.
        VivRequest.IntentRequest intentRequest = createIntentRequest(null, sixtree);
        metadataBuilder.setIntentRequest(intentRequest);

        VivRequest.Builder requestBuilder = VivRequest.newBuilder();
        requestBuilder.setMetadataEvent(metadataBuilder);

        return requestBuilder.build();
    }

    public static VivRequest createVivRequest(VivMetadataRequestCreator metadataCreator,
                                              IntentRequest intentRequest) {
        Log.CoreSvc.i(TAG, "createVivRequest");

        // Uses the INTENT type, so the prior request ID is looked up, and KEEP_SYSTEM, so the
        // system hands-free state is used. The intent is attached as given by the caller.
        Metadata.Builder metadataBuilder = metadataCreator.createMetadata(null, KEEP_SYSTEM, RequestType.INTENT, null, false);
        metadataBuilder.setIntentRequest(intentRequest);

        VivRequest.Builder requestBuilder = VivRequest.newBuilder();
        requestBuilder.setMetadataEvent(metadataBuilder);

        return requestBuilder.build();
    }

    public static VivRequest createAsyncVivRequest(VivMetadataRequestCreator metadataCreator,
                                                   String sixtree,
                                                   VivRequestHelper.EOverloadHefMode hefMode) {
        // Uses the INTENT type for metadata, but the payload is an AsyncRequest carrying the
        // sixtree, not an IntentRequest.
        Metadata.Builder metadataBuilder = metadataCreator.createMetadata(null, hefMode, RequestType.INTENT, null, false);

        VivRequest.AsyncRequest.Builder asyncBuilder = VivRequest.AsyncRequest.newBuilder();
        asyncBuilder.setSixtree(sixtree);

        metadataBuilder.setAsyncRequest(asyncBuilder.build());

        VivRequest.Builder requestBuilder = VivRequest.newBuilder();
        requestBuilder.setMetadataEvent(metadataBuilder);

        return requestBuilder.build();

    }


    public static VivRequest createDetailsVivRequest(VivMetadataRequestCreator metadataCreator,
                                                     String resultId,
                                                     String capsuleContext,
                                                     Long priorRequestId) {
        // Because the type is DETAILS, createMetadata has already looked up a prior request ID.
        Metadata.Builder metadataBuilder = metadataCreator.createMetadata(null, KEEP_SYSTEM, RequestType.DETAILS, capsuleContext, false);

        // A positive caller value overrides the looked-up one. For example, 7 gives priorRequestId
        // 7, while 0 keeps whatever createMetadata set.
        if (priorRequestId > 0) {
            Log.CoreSvc.d(TAG, "Update priorRequestId in metadata : " + priorRequestId);
            metadataBuilder.setPriorRequestId(priorRequestId);
        }

        VivRequest.DetailsRequest.Builder detailsRequestBuilder = VivRequest.DetailsRequest.newBuilder();
        detailsRequestBuilder.setResultId(resultId);

        metadataBuilder.setDetailsRequest(detailsRequestBuilder);

        VivRequest.Builder requestBuilder = VivRequest.newBuilder();
        requestBuilder.setMetadataEvent(metadataBuilder);

        return requestBuilder.build();
    }


        /*
    Create NL based VIV Request Builder
     */

    public static VivRequest createNlVivRequest(VivMetadataRequestCreator metadataCreator,
                                                String conversationId,
                                                RequestType requestType,
                                                String nl,
                                                boolean waitForAppContext,
                                                Long priorRequestId,
                                                String capsuleContext) {
        // A null conversationId falls back to the Session's conversation inside createMetadata.
        Metadata.Builder metadataBuilder = metadataCreator.createMetadata(conversationId, KEEP_SYSTEM, requestType, capsuleContext, false);
        IntentRequest intentRequest = createIntentRequest(nl, null);
        metadataBuilder.setIntentRequest(intentRequest);
        // Replaces the default of false that createMetadata set.
        metadataBuilder.setWaitForAppContext(waitForAppContext);

        // Any non-null priorRequestId, including 0, replaces the looked-up ID. With 0 and no
        // capsuleContext, the execution context that createMetadata may have filled from the
        // current capsule is copied. Its capsule context is then blanked to "", and its developer
        // params are kept.
        if (priorRequestId != null) {
            metadataBuilder.setPriorRequestId(priorRequestId);
            if (priorRequestId == 0l && capsuleContext == null) {
                VivRequest.ExecutionContext.Builder ecBuilt = VivRequest.ExecutionContext.newBuilder(metadataBuilder.getExecutionContext());
                ecBuilt.setCapsuleContext("");
                metadataBuilder.setExecutionContext(ecBuilt);
            }
        }

        VivRequest.Builder requestBuilder = VivRequest.newBuilder();
        requestBuilder.setMetadataEvent(metadataBuilder);

        return requestBuilder.build();
    }

    /**
     * Exactly one metadata-free function response is built per call. resultJson and failure are
     * each set only when non-null, so both, one or neither may appear.
     */
    public static VivRequest createFunctionResponse(String serviceId, String resultJson, FunctionFailure failure) {
        VivRequest.FunctionResponse.Builder functionResponseEventBuilder = VivRequest.FunctionResponse.newBuilder();

        functionResponseEventBuilder.setServiceCallId(serviceId);
        functionResponseEventBuilder.clearFailure();

        if (resultJson != null) {
            functionResponseEventBuilder.setResultJson(resultJson);
        }
        if (failure != null) {
            functionResponseEventBuilder.setFailure(failure);
        }

        VivRequest.Builder requestBuilder = VivRequest.newBuilder();
        requestBuilder.setFunctionResponseEvent(functionResponseEventBuilder);

        return requestBuilder.build();
    }

    public static VivRequest createDecisionVivRequest(VivMetadataRequestCreator metadataCreator,
                                                      String decisionId) {
        Log.CoreSvc.i(TAG, "createDecisionVivRequest");

        // No capsuleContext is passed, so the execution context comes from the current capsule, if
        // any.
        Metadata.Builder metadataBuilder = metadataCreator.createMetadata(null, KEEP_SYSTEM, RequestType.DECISION, null, false);

        VivRequest.RevisitDecisionRequest.Builder requestBuilder = VivRequest.RevisitDecisionRequest.newBuilder();
        requestBuilder.setDecisionId(decisionId);

        metadataBuilder.setRevisitDecisionRequest(requestBuilder);

        VivRequest.Builder vivRequestBuilder = VivRequest.newBuilder();
        vivRequestBuilder.setMetadataEvent(metadataBuilder);

        return vivRequestBuilder.build();
    }

    public static VivRequest createRefreshVivRequest(VivMetadataRequestCreator metadataCreator,
                                                     String sixtree,
                                                     String capsuleContext) {
        // The type is null, which is neither BACKGROUND nor ATTACH_EXECUTION, so createMetadata
        // looks up the prior request ID with a null type.
        Metadata.Builder metadataBuilder = metadataCreator.createMetadata(null, KEEP_SYSTEM, null, capsuleContext, false);

        RefreshRequest.Builder refreshRequestBuilder = null;

        if (sixtree != null) {
            refreshRequestBuilder = VivRequest.RefreshRequest.newBuilder();
            refreshRequestBuilder.setSixtree(sixtree);
        }

        // With a null sixtree, the metadata event is sent without any refresh payload.
        if (refreshRequestBuilder != null) {
            metadataBuilder.setRefreshRequest(refreshRequestBuilder.build());
        }

        VivRequest.Builder vivRequestBuilder = VivRequest.newBuilder();
        vivRequestBuilder.setMetadataEvent(metadataBuilder);

        return vivRequestBuilder.build();
    }

    public static VivRequest createAutoCompleteVivRequest(VivMetadataRequestCreator metadataCreator,
                                                          String term,
                                                          String capsuleContext) {
        // The type is null here as well, so the prior request ID is looked up with a null type.
        // The term is sent as the search field.
        Metadata.Builder metadataBuilder = metadataCreator.createMetadata(null, KEEP_SYSTEM, null, capsuleContext, false);

        VivRequest.AutocompleteRequest.Builder autoCompleteRequestBuilder = VivRequest.AutocompleteRequest.newBuilder();
        autoCompleteRequestBuilder.setSearch(term);

        metadataBuilder.setAutocompleteRequest(autoCompleteRequestBuilder.build());

        VivRequest.Builder vivRequestBuilder = VivRequest.newBuilder();
        vivRequestBuilder.setMetadataEvent(metadataBuilder);

        return vivRequestBuilder.build();
    }

    public static VivRequest createRendererLayoutVivRequest(VivMetadataRequestCreator metadataCreator,
                                                            String mode,
                                                            List<String> renderedLayoutIds) {
        Metadata.Builder metadataBuilder = metadataCreator.createMetadata(null, KEEP_SYSTEM, RequestType.LAYOUT, null, false);

        VivRequest.LayoutRequest.Builder layoutRequestBuilder = VivRequest.LayoutRequest.newBuilder();
        layoutRequestBuilder.setMode(mode);
        // Every rendered layout ID is appended in list order.
        layoutRequestBuilder.addAllLayoutIds(renderedLayoutIds);

        metadataBuilder.setLayoutRequest(layoutRequestBuilder);

        VivRequest.Builder vivRequestBuilder = VivRequest.newBuilder();
        vivRequestBuilder.setMetadataEvent(metadataBuilder);
        return vivRequestBuilder.build();
    }

    /**
     * Built without metadata. The reason is optional, and a null reason leaves it unset.
     */
    public static VivRequest createAbortCapsuleExecutionVivRequest(String reason) {
        Log.CoreSvc.i(TAG, "createAbortCapsuleExecutionVivRequest");

        VivRequest.AbortCapsuleExecution.Builder requestBuilder = VivRequest.AbortCapsuleExecution.newBuilder();

        if (reason != null) {
            requestBuilder.setReason(reason);
        }

        VivRequest.Builder vivRequestBuilder = VivRequest.newBuilder();
        vivRequestBuilder.setAbortCapsuleExecutionEvent(requestBuilder);

        return vivRequestBuilder.build();
    }

    /**
     * Natural language takes priority. If nl is non-null, sixtree is ignored. If both are null, an
     * error is logged and null is returned instead of an IntentRequest.
     */
    public static IntentRequest createIntentRequest(String nl, String sixtree) {
        IntentRequest.Builder intentRequest = null;
        if (nl != null) {
            intentRequest = IntentRequest.newBuilder();
            intentRequest.setNl(nl);
        } else if (sixtree != null) {
            intentRequest = IntentRequest.newBuilder();
            intentRequest.setSixtree(sixtree);
        } else {
            Log.CoreSvc.e(TAG, "Unable to create builder! both arguments are wrong!");
        }

        IntentRequest builtIntentRequest = null;
        if (intentRequest != null) {
            builtIntentRequest = intentRequest.build();
        }

        return builtIntentRequest;
    }
}
