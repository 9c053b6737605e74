/*
 * Submits the agent's outgoing requests: spoken or typed utterances, named or prebuilt intents,
 * decision and detail answers keyed by a data key, auth data, opt-in answers, a failed function
 * response, and MDE link, microphone and timeout changes.
 */
package com.samsung.android.bixby.agent.api;

import android.net.Uri;

import com.samsung.android.bixby.agent.connection.OptInPermissionType;
import com.samsung.android.bixby.agent.connection.OptInResponse;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.tellerix.protos.viv.VivRequest;

public interface ISubmissionService {
    void submitMdeUnlinkRequest();

    void submitAuthIntent(Uri requestData);

    void submitMdeMicOpenRequest();

    void submitMdeMicClosedRequest();

    void submitMdeTimeoutResetRequest(boolean onlyLaunchApp);

    /**
     * timezone is a boxed Long, so a caller may pass null. This overload takes no input-method
     * argument, unlike the one below it.
     */
    void submitNlRequest(String utterance, String draftParam, long requestId,
                         Long timezone, boolean overwriteAuth);

    void submitNlRequest(String utterance, CoreInputMethodType inputMethodType, String draftParam, long requestId,
                         Long timezone, boolean overwriteAuth);

    void submitIntentRequest(String intentName, String draftParam, boolean addToContext);

    void submitIntentRequest(String intentName, String parameterName, boolean parameterValue, CoreInputMethodType inputType);

    /**
     * Takes a VivRequest.IntentRequest that the caller has already built, with isRefresh marking
     * it as a refresh.
     */
    void submitIntentRequest(VivRequest.IntentRequest intentRequest, boolean isRefresh);

    void submitDecisionRequest(String dataKey, String decision, long requestId);

    void submitDetailsRequest(String dataKey, String value, long requestId);

    void submitFailedFunctionResponseRequest();

    void requestOptInResponse(OptInPermissionType type, OptInResponse response);
}
