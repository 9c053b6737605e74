/*
 * Calls an actor makes back to the Bixby SDK: logging state entry, exit and output parameters,
 * adjusting timeouts, and requesting confirmation, speech and natural-language output. It also
 * reports a result and registers the chatty-mode, multi-path and action-timeout listeners.
 * AbstractActor keeps the implementation handed to its constructor.
 */
package com.samsung.android.bixby.agent2.extension;

import com.samsung.android.sdk.bixby.BixbyApi;
import com.samsung.android.sdk.bixby.data.NlgRequestInfo;

import java.util.Set;

public interface BixbyApiAdapter {

    void logEnterState(String stateId);
    /**
     * A Set holds each state id at most once, so a duplicate id is logged only once per call.
     */
    void logEnterStates(Set<String> stateIds); //Multi Path
    void logExitState(String stateId);
    void logExitStates(Set<String> stateIds); //Multi Path
    void resetActionTimeout(long timeout);

    void logOutputParam(String paramName, String value);

    void extendTimeout(int extendTime);

    /**
     * The second overload adds a part string; both deliver the outcome through the listener rather
     * than a return value.
     */
    void requestConfirm(NlgRequestInfo nlgRequestInfo, BixbyApi.ConfirmMode confirmMode, BixbyApi.ConfirmResultListener listener);

    void requestConfirm(NlgRequestInfo nlgRequestInfo, BixbyApi.ConfirmMode confirmMode, String part, BixbyApi.ConfirmResultListener listener);

    void requestTts(String text, BixbyApi.TtsMode ttsMode, BixbyApi.OnTtsResultListener onTtsResultListener);

    void requestNlg(NlgRequestInfo nlgRequestInfo);

    void requestNlg(NlgRequestInfo nlgRequestInfo, BixbyApi.NlgParamMode nlgParamMode);

    void requestNlg(NlgRequestInfo nlgRequestInfo, BixbyApi.NlgParamMode nlgParamType, BixbyApi.OnNlgEndListener onNlgEndListener);

    void sendResponse(ResponseResults responseResults);

    void setAppTouchable(boolean enable);

    // Chatty Mode
    void setChattyModeListener(BixbyApi.ChattyModeListener listener);

    @Deprecated
    void setClientVisibility(boolean visible);

    void setAppVisible(boolean visible);

    // Multi Path Rules
    void setMultiPathRuleListener(BixbyApi.MultiPathRuleListener listener);

    // ActionTimeout Listener
    void setOnActionTimeoutListener(OnActionTimeoutListener onActionTimeoutListener, long timeOut);

    /**
     * The outcome passed to sendResponse. Only these two values exist, so a partial result must be
     * reported as one of them.
     */
    enum ResponseResults {
        SUCCESS,
        FAILURE
    }
}
