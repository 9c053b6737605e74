/*
 * Callback interface for events raised during capsule execution: UI actions, renderer state,
 * prompts, account linking, payments, timers and various notifications. Every method has an empty
 * default body, so an implementer overrides only the events it handles and the rest are silently
 * ignored. No method returns a value, so nothing flows back to the caller through these calls.
 */
package com.samsung.android.bixby.agent;

import android.net.Uri;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.accountlinker.AccountLinkPrompt;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.samsung.android.bixby.agent.notification.BixbyConversationMessage;
import com.samsung.android.bixby.agent.ui.ClientFunctionCallInfo;
import com.samsung.android.bixby.agent.ui.UiCapsuleInfo;
import com.samsung.android.bixby.agent.ui.notification.BixbyUiAction;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyCapsuleLockInNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInitPageNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInputRelaxation;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyNoInterpretationNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyPaymentGatewayNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyRendererNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyRendererTouchNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyUpdateActionsNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyWebViewControlNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.MetaCommandNotification;
import com.samsung.android.bixby.agent.webview.ERendererViewMode;
import com.tellerix.protos.viv.AuthorizationPrompt;
import com.tellerix.protos.viv.ExecutionDecisions;
import com.tellerix.protos.viv.IcpPaymentPrompt;
import com.tellerix.protos.viv.NlHighlighting;

import java.util.ArrayList;
import java.util.List;

public interface IBixbyCapsuleListener {
    /**
     * The default discards the list, so a caller cannot tell whether any listener acted on the
     * actions.
     */
    default void onActionReceived(List<BixbyUiAction> actions) {
    }

    default void onUiCapsuleInfo(UiCapsuleInfo info) {
    }

    default void onPromptReceived() {
    }

    default void onUpdateActionReceived(List<BixbyUpdateActionsNotification.UpdateButton> buttons) {
    }

    /**
     * resultCode is a boxed Integer, so unboxing it without a null check can throw
     * NullPointerException.
     */
    default void onAuthorizationDone(IBixbyCoreService.OAuthReceiver receiver, Integer resultCode, Uri data) {
    }

    /**
     * The default drops both offsets, so any code that tracks the renderer's scroll position has
     * to override this method.
     */
    default void onRendererContentScrollChanged(int x, int y) {
    }

    default void onServicePermissionPromptNotification(String packageName, String description, String message, String action) {
    }

    default void onSystemPermissionPromptNotification(String message) {
    }

    default void onBixbyCapsuleLockIn(BixbyCapsuleLockInNotification notification) {
    }

    default void onRendererNotification(BixbyRendererNotification notification) {
    }

    default void onRendererTouchNotification(BixbyRendererTouchNotification notification) {
    }

    default void onWebViewControlCommandReceived(BixbyWebViewControlNotification notification) {
    }

    /**
     * intercept is a boxed Boolean, so null is a possible third value, and unboxing it directly
     * would throw.
     */
    default void onPullDownIntercept(Boolean intercept) {
    }

    default void onAccountLinkStarted() {
    }

    default void onAccountLinkComplete() {
    }

    default void onAccountLinkError() {
    }

    default void onAccountLinkPrompt(AccountLinkPrompt prompt) {
    }

    default void onSelectionLearning(ExecutionDecisions executionDecisions) {
    }

    default void onNoInterpretation(BixbyNoInterpretationNotification notification) {
    }

    /**
     * height arrives as a String, so an implementer must parse it before using it in any
     * arithmetic.
     */
    default void onRendererContentHeightChanged(ERendererViewMode mode, String height) {
    }

    default void onBixbyErrorNotification(BixbyErrorNotification notification) {
    }

    default void onInitPage(BixbyInitPageNotification notification){
    }

    default void onActionCenterVisibilityChanged(boolean isVisible) {
    }

    default void onMdeUnlinkNotification() {
    }

    default void onNlHighlighting(NlHighlighting nlHighlighting) {
    }

    default void onBixbyRendererContentReady() {
    }

    default void onBixbyRendererContentFailed() {
    }

    default void onBixbyRendererContentClear() {
    }

    default void onConversationTimerExpired() {
    }

    default void onSessionTimerExpired() {
    }

    default void onIcpPaymentPrompt(IcpPaymentPrompt icpPaymentPrompt) {
    }

    default void onPaymentGatewayInvocation(BixbyPaymentGatewayNotification notification) {
    }

    /**
     * The default ignores both arguments. An implementer that must resume waiting work after an
     * unlock has to override this method.
     */
    default void onUnlock(String accessLevel, boolean boundExecutionWaitingForUnlock){
    }

    default void onMetaCommand(MetaCommandNotification metaCommand){
    }

    /**
     * The Runnable is handed over rather than run. The default drops it, so the work never
     * executes unless an implementer runs it or stores it.
     */
    default void onPendingUriExecution(Runnable runnable) {
    }
    default void onConversationMessage(BixbyConversationMessage bixbyConversationMessage) {
    }

    default void onRefreshIntent() {
    }

    default void onCapsuleExecutionStarted(boolean status){
    }

    /**
     * Declared with ArrayList rather than List, so callers must pass that concrete type.
     */
    default void onCapsuleSummaryInfo(ArrayList<CapsuleSummaryInfo> capsuleSummaryInfo) {
    }

    default void onClientFunctionCallActionRequest(ClientFunctionCallInfo info) {
    }

    /**
     * Both values arrive as plain strings, so intentJson is not parsed or checked before it
     * reaches the implementer.
     */
    default void onClientFunctionCallActionFinish(String composableId, String intentJson) {
    }

    default void onCapsuleErrorNotification(String code){
    }

    default void onCapsuleShowNotification(){
    }

    default void onAuthorizationPrompt(AuthorizationPrompt prompt){
    }

    default void onRendererFileLoaded(){
    }

    default void onDeletePage(boolean isRequested){
    }

    /**
     * This also takes a concrete ArrayList, which an implementer receives directly with no copy
     * made here.
     */
    default void onRelaxationNotification( ArrayList<BixbyInputRelaxation> relaxationNotifications){
    }

    /**
     * Receives a single string; the default discards it, like every other event in this interface.
     */
    default void onEaBeginNotification(String eaBeginNotification ) {
    }
}
