/*
 * Declares a broad callback contract for agent events in which every method has an empty default
 * body, so an implementer overrides just the events it reacts to and ignores the rest. Payloads
 * range from plain values to event objects and protobuf messages, and none of the defaults reads
 * them. No method returns a value, so a listener cannot veto or alter the caller's flow through
 * this interface.
 */
package com.samsung.android.bixby.agent;

import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.agent.capsule.ClientFunctionCallInfo;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.samsung.android.bixby.agent.capsule.ExecutionScope;
import com.samsung.android.bixby.agent.api.VoiceServiceController.ViewMode;
import com.samsung.android.bixby.agent.misc.LabelPair;
import com.samsung.android.bixby.agent.result.QueryResult;
import com.samsung.android.bixby.agent.capsule.action.ActionBase;
import com.samsung.android.bixby.agent.viv.event.CapsuleLockEvent;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.viv.event.FlagEvent;
import com.samsung.android.bixby.agent.viv.event.NoInterpretationEvent;
import com.samsung.android.bixby.agent.viv.event.NoOpEvent;
import com.samsung.android.bixby.agent.viv.event.PaymentGatewayEvent;
import com.samsung.android.bixby.agent.viv.event.ProcessStateEvent;
import com.samsung.android.bixby.agent.viv.event.RelaxationInfo;
import com.samsung.android.bixby.agent.viv.event.WebViewCallbackEvent;
import com.tellerix.protos.viv.AuthorizationPrompt;
import com.tellerix.protos.viv.DrivingModeDisplay;
import com.tellerix.protos.viv.ExecutionDecisions;
import com.tellerix.protos.viv.IcpPaymentPrompt;
import com.tellerix.protos.viv.NlHighlighting;

import java.util.ArrayList;
import java.util.List;

/**
 * A method added here keeps existing implementers compiling only if it also gets a default body;
 * an abstract method would force every implementation to change.
 */
public interface AgentListener {
    default void onVisibilityChanged(boolean isShowing) {}
    default void onStatusChanged(CapsuleLockEvent event) {}
    default void onEnabledChanged(boolean enabled) {}
    default void onCardsChanged(List<ActionBase> cards) {}
    default void onExtrasReceived(Bundle extras) {}
    default void onProgress(int progress) {}
    default void onDecisions(ExecutionDecisions decisions) {}
    default void onPayload(FlagEvent flags) {}
    default void onReset() {}
    default void onInfoUpdated(LabelPair info) {}
    default void onResultReceived(ExecutionScope scope) {}
    default void onResponseReady(NoOpEvent noOpEvent) {}
    default void onAuthorizationPrompt(AuthorizationPrompt authorizationPrompt) {}
    default void onItemsListed(ArrayList<RelaxationInfo> items) {}
    /**
     * The argument is a boxed Boolean, so an override must allow for null before unboxing it.
     */
    default void onFlagChanged(Boolean showNLU) {}
    default void onDrivingModeDisplay(DrivingModeDisplay dms) {}
    default void onSelection(String id, boolean mode, boolean disabled) {}
    default void onTextChanged(String text) {}
    default void onRefresh() {}
    default void onReady() {}
    default void onDeepLink(String url, String formatFlag, String source, String item) {}
    default void onError(NoInterpretationEvent event) {}
    default void onMessage(String message) {}
    default void onShown() {}
    default void onPaymentPrompt(IcpPaymentPrompt gatewayPrompt) {}
    default void onPause() {}
    default void onInput(ErrorEvent event) {}
    default void onResume() {}
    /**
     * ViewMode here is the imported VoiceServiceController.ViewMode, a different type from the
     * renderer ViewMode taken by onActionRequested; reason is a boxed Integer and may be null.
     */
    default void onSourceLoaded(ViewMode mode, Integer reason, Uri url) {}
    default void onComplete() {}
    default void onPromptShown(PaymentGatewayEvent event) {}
    default void onCredentialsFound(String id, String password, String cookie) {}
    /**
     * The default neither runs nor keeps the given Runnable, so unless an override runs it, the
     * work it carries is dropped.
     */
    default void onPostRun(Runnable runnable) {}
    default void onPair(String key, String value) {}
    default void onListUpdated(List<ActionBase> actions) {}
    default void onStop() {}
    default void onHidden() {}
    default void onEvent(ProcessStateEvent event) {}
    /**
     * The renderer ViewMode is written fully qualified because the simple name ViewMode already
     * refers to the imported VoiceServiceController.ViewMode in this file.
     */
    default void onActionRequested(com.samsung.android.bixby.agent.renderer.ViewMode mode, String extra) {}
    default void onCleared() {}
    default void onNavigation(WebViewCallbackEvent event) {}
    default void onIndexChanged(int index) {}
    default void onTimeout() {}
    default void onHighlight(NlHighlighting nlHighlighting) {}
    default void onStateChanged(ClientFunctionCallInfo info) {}
    default void onDismiss() {}
    default void onQueryResult(QueryResult creationFailed) {}
    default void onCapsuleSummaries(ArrayList<CapsuleSummaryInfo> summaries) {}
    default void onTitle(String message) {}
    default void onCancelled() {}
    default void onPageChanged(String uri) {}
}
