package com.tellerix.protos.viv;

import com.tellerix.protos.asr.AsrResponse;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.tts.TtsResponse;
import d.c.g.o;

/**
 * Message type for one response. It pairs with its nested Builder through the two type arguments
 * of the base class. All edits below go through the Builder, and VivResponseOrBuilder lets code
 * read either form the same way.
 */
public final class VivResponse extends o<VivResponse, VivResponse.Builder> implements VivResponseOrBuilder {

    /**
     * Builder over a single VivResponse held in this.instance. Every mutator here follows the same
     * three steps: call copyOnWrite(), apply the change to this.instance, then return this so
     * calls can be chained. Getters read this.instance directly and never call copyOnWrite(), so
     * reading does not alter the builder.
     */
    public static final class Builder extends o.b_2<VivResponse, Builder> implements VivResponseOrBuilder {

        /**
         * Clears the app-launch payload on the held instance. Like every clear method here, it
         * only forwards to the same-named method on VivResponse. What clearing does to the type
         * case is decided there, not in the Builder.
         */
        public Builder clearAppLaunch() {
            // Keep this call ahead of the edit to this.instance, as every mutator in this class
            // does. Moving it after the edit, or dropping it, would change the instance before
            // copyOnWrite() has run.
            copyOnWrite();
            ((VivResponse) this.instance).clearAppLaunch();
            // Returning the Builder itself lets calls chain, e.g.
            // builder.clearAppLaunch().clearAsr2Response().
            return this;
        }

        public Builder clearAsr2Response() {
            copyOnWrite();
            ((VivResponse) this.instance).clearAsr2Response();
            return this;
        }

        /**
         * Deprecated, but it still clears the field the same way as the non-deprecated methods.
         * Callers that still use it keep working, and the compiler only warns them.
         */
        @Deprecated
        public Builder clearAsrResponse() {
            copyOnWrite();
            ((VivResponse) this.instance).clearAsrResponse();
            return this;
        }

        public Builder clearAuthorizationPrompt() {
            copyOnWrite();
            ((VivResponse) this.instance).clearAuthorizationPrompt();
            return this;
        }

        public Builder clearBeginExecution() {
            copyOnWrite();
            ((VivResponse) this.instance).clearBeginExecution();
            return this;
        }

        public Builder clearBosConnectionFinished() {
            copyOnWrite();
            ((VivResponse) this.instance).clearBosConnectionFinished();
            return this;
        }

        public Builder clearCapsuleExecutionDebug() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCapsuleExecutionDebug();
            return this;
        }

        public Builder clearCapsuleExecutionError() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCapsuleExecutionError();
            return this;
        }

        public Builder clearCapsuleExecutionFinished() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCapsuleExecutionFinished();
            return this;
        }

        public Builder clearCapsuleExecutionInfo() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCapsuleExecutionInfo();
            return this;
        }

        public Builder clearCapsuleExecutionInterrupted() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCapsuleExecutionInterrupted();
            return this;
        }

        public Builder clearCapsuleExecutionStarting() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCapsuleExecutionStarting();
            return this;
        }

        /**
         * Deprecated like clearAsrResponse. It still forwards to VivResponse in the usual way.
         */
        @Deprecated
        public Builder clearCapsuleInfo() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCapsuleInfo();
            return this;
        }

        public Builder clearCapsuleLockIn() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCapsuleLockIn();
            return this;
        }

        public Builder clearCapsulePivot() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCapsulePivot();
            return this;
        }

        public Builder clearCapsuleRequestFinished() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCapsuleRequestFinished();
            return this;
        }

        public Builder clearCapsuleRequestReceived() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCapsuleRequestReceived();
            return this;
        }

        public Builder clearCategoryParticipantResolution() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCategoryParticipantResolution();
            return this;
        }

        @Deprecated
        public Builder clearCesReady() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCesReady();
            return this;
        }

        public Builder clearCesServerInfo() {
            copyOnWrite();
            ((VivResponse) this.instance).clearCesServerInfo();
            return this;
        }

        public Builder clearClientAppInstallation() {
            copyOnWrite();
            ((VivResponse) this.instance).clearClientAppInstallation();
            return this;
        }

        public Builder clearClientFunctionCall() {
            copyOnWrite();
            ((VivResponse) this.instance).clearClientFunctionCall();
            return this;
        }

        public Builder clearComponentSelectionState() {
            copyOnWrite();
            ((VivResponse) this.instance).clearComponentSelectionState();
            return this;
        }

        public Builder clearConversationTimeout() {
            copyOnWrite();
            ((VivResponse) this.instance).clearConversationTimeout();
            return this;
        }

        public Builder clearDeletePage() {
            copyOnWrite();
            ((VivResponse) this.instance).clearDeletePage();
            return this;
        }

        public Builder clearDeviceContextWaitAborted() {
            copyOnWrite();
            ((VivResponse) this.instance).clearDeviceContextWaitAborted();
            return this;
        }

        public Builder clearDrivingModeDisplay() {
            copyOnWrite();
            ((VivResponse) this.instance).clearDrivingModeDisplay();
            return this;
        }

        public Builder clearEndExecution() {
            copyOnWrite();
            ((VivResponse) this.instance).clearEndExecution();
            return this;
        }

        public Builder clearEndUserInterpretation() {
            copyOnWrite();
            ((VivResponse) this.instance).clearEndUserInterpretation();
            return this;
        }

        public Builder clearExecutionDecisions() {
            copyOnWrite();
            ((VivResponse) this.instance).clearExecutionDecisions();
            return this;
        }

        public Builder clearHefFocus() {
            copyOnWrite();
            ((VivResponse) this.instance).clearHefFocus();
            return this;
        }

        public Builder clearIcpPaymentPrompt() {
            copyOnWrite();
            ((VivResponse) this.instance).clearIcpPaymentPrompt();
            return this;
        }

        public Builder clearInputRelaxations() {
            copyOnWrite();
            ((VivResponse) this.instance).clearInputRelaxations();
            return this;
        }

        public Builder clearInterpretation() {
            copyOnWrite();
            ((VivResponse) this.instance).clearInterpretation();
            return this;
        }

        public Builder clearMdeLinked() {
            copyOnWrite();
            ((VivResponse) this.instance).clearMdeLinked();
            return this;
        }

        public Builder clearMessage() {
            copyOnWrite();
            ((VivResponse) this.instance).clearMessage();
            return this;
        }

        public Builder clearMetaCommand() {
            copyOnWrite();
            ((VivResponse) this.instance).clearMetaCommand();
            return this;
        }

        public Builder clearNewPage() {
            copyOnWrite();
            ((VivResponse) this.instance).clearNewPage();
            return this;
        }

        public Builder clearNlHighlighting() {
            copyOnWrite();
            ((VivResponse) this.instance).clearNlHighlighting();
            return this;
        }

        public Builder clearNoInterpretation() {
            copyOnWrite();
            ((VivResponse) this.instance).clearNoInterpretation();
            return this;
        }

        public Builder clearNoResults() {
            copyOnWrite();
            ((VivResponse) this.instance).clearNoResults();
            return this;
        }

        public Builder clearPaymentGatewayInvocation() {
            copyOnWrite();
            ((VivResponse) this.instance).clearPaymentGatewayInvocation();
            return this;
        }

        public Builder clearPerformanceAnalysis() {
            copyOnWrite();
            ((VivResponse) this.instance).clearPerformanceAnalysis();
            return this;
        }

        @Deprecated
        public Builder clearPermissionDenied() {
            copyOnWrite();
            ((VivResponse) this.instance).clearPermissionDenied();
            return this;
        }

        public Builder clearRefreshIntent() {
            copyOnWrite();
            ((VivResponse) this.instance).clearRefreshIntent();
            return this;
        }

        public Builder clearRendererEvent() {
            copyOnWrite();
            ((VivResponse) this.instance).clearRendererEvent();
            return this;
        }

        @Deprecated
        public Builder clearServicePermission() {
            copyOnWrite();
            ((VivResponse) this.instance).clearServicePermission();
            return this;
        }

        public Builder clearSpsPaymentPrompt() {
            copyOnWrite();
            ((VivResponse) this.instance).clearSpsPaymentPrompt();
            return this;
        }

        public Builder clearStartListening() {
            copyOnWrite();
            ((VivResponse) this.instance).clearStartListening();
            return this;
        }

        public Builder clearStartNewConversation() {
            copyOnWrite();
            ((VivResponse) this.instance).clearStartNewConversation();
            return this;
        }

        public Builder clearStoreSearch() {
            copyOnWrite();
            ((VivResponse) this.instance).clearStoreSearch();
            return this;
        }

        @Deprecated
        public Builder clearSystemPermission() {
            copyOnWrite();
            ((VivResponse) this.instance).clearSystemPermission();
            return this;
        }

        public Builder clearTtsResponse() {
            copyOnWrite();
            ((VivResponse) this.instance).clearTtsResponse();
            return this;
        }

        /**
         * Clears the type selector itself, not one named payload. Its effect on getTypeCase() is
         * decided by VivResponse.clearType().
         */
        public Builder clearType() {
            copyOnWrite();
            ((VivResponse) this.instance).clearType();
            return this;
        }

        public Builder clearUnlock() {
            copyOnWrite();
            ((VivResponse) this.instance).clearUnlock();
            return this;
        }

        public Builder clearVoiceSelectionVocab() {
            copyOnWrite();
            ((VivResponse) this.instance).clearVoiceSelectionVocab();
            return this;
        }

        /**
         * Last of the clear methods. Each one calls copyOnWrite() before forwarding to
         * this.instance.
         */
        public Builder clearXVivHost() {
            copyOnWrite();
            ((VivResponse) this.instance).clearXVivHost();
            return this;
        }

        /**
         * The read accessors start here. Each returns whatever the held instance returns, with no
         * copy step and no cast. Two reads with no mutation in between see the same instance.
         */
        @Override
        public Actions getActions() {
            return this.instance.getActions();
        }

        @Override
        public AppContextWaitAborted getAppContextWaitAborted() {
            return this.instance.getAppContextWaitAborted();
        }

        @Override
        public AppLaunch getAppLaunch() {
            return this.instance.getAppLaunch();
        }

        @Override
        public Asr2Response getAsr2Response() {
            return this.instance.getAsr2Response();
        }

        /**
         * Deprecated reads still return the instance's current value. They are kept so callers of
         * the VivResponseOrBuilder interface still compile.
         */
        @Override
        @Deprecated
        public AsrResponse getAsrResponse() {
            return this.instance.getAsrResponse();
        }

        @Override
        public AuthorizationPrompt getAuthorizationPrompt() {
            return this.instance.getAuthorizationPrompt();
        }

        @Override
        public BeginExecution getBeginExecution() {
            return this.instance.getBeginExecution();
        }

        @Override
        public BosConnectionFinished getBosConnectionFinished() {
            return this.instance.getBosConnectionFinished();
        }

        @Override
        public CapsuleExecutionDebug getCapsuleExecutionDebug() {
            return this.instance.getCapsuleExecutionDebug();
        }

        @Override
        public CapsuleExecutionError getCapsuleExecutionError() {
            return this.instance.getCapsuleExecutionError();
        }

        @Override
        public CapsuleExecutionFinished getCapsuleExecutionFinished() {
            return this.instance.getCapsuleExecutionFinished();
        }

        @Override
        public CapsuleExecutionInfo getCapsuleExecutionInfo() {
            return this.instance.getCapsuleExecutionInfo();
        }

        @Override
        public CapsuleExecutionInterrupted getCapsuleExecutionInterrupted() {
            return this.instance.getCapsuleExecutionInterrupted();
        }

        @Override
        public CapsuleExecutionStarting getCapsuleExecutionStarting() {
            return this.instance.getCapsuleExecutionStarting();
        }

        @Override
        @Deprecated
        public CapsuleInfo getCapsuleInfo() {
            return this.instance.getCapsuleInfo();
        }

        @Override
        public CapsuleLockIn getCapsuleLockIn() {
            return this.instance.getCapsuleLockIn();
        }

        @Override
        public CapsulePivot getCapsulePivot() {
            return this.instance.getCapsulePivot();
        }

        @Override
        public CapsuleRequestFinished getCapsuleRequestFinished() {
            return this.instance.getCapsuleRequestFinished();
        }

        @Override
        public CapsuleRequestReceived getCapsuleRequestReceived() {
            return this.instance.getCapsuleRequestReceived();
        }

        @Override
        public CategoryParticipantResolution getCategoryParticipantResolution() {
            return this.instance.getCategoryParticipantResolution();
        }

        @Override
        @Deprecated
        public CesReady getCesReady() {
            return this.instance.getCesReady();
        }

        @Override
        public CesServerInfo getCesServerInfo() {
            return this.instance.getCesServerInfo();
        }

        @Override
        public ClientAppInstallation getClientAppInstallation() {
            return this.instance.getClientAppInstallation();
        }

        @Override
        public ClientFunctionCall getClientFunctionCall() {
            return this.instance.getClientFunctionCall();
        }

        @Override
        public ComponentSelectionState getComponentSelectionState() {
            return this.instance.getComponentSelectionState();
        }

        @Override
        public ConversationTimeout getConversationTimeout() {
            return this.instance.getConversationTimeout();
        }

        @Override
        public DeletePage getDeletePage() {
            return this.instance.getDeletePage();
        }

        @Override
        public DeviceContextWaitAborted getDeviceContextWaitAborted() {
            return this.instance.getDeviceContextWaitAborted();
        }

        @Override
        public DrivingModeDisplay getDrivingModeDisplay() {
            return this.instance.getDrivingModeDisplay();
        }

        @Override
        public EndExecution getEndExecution() {
            return this.instance.getEndExecution();
        }

        @Override
        public EndUserInterpretation getEndUserInterpretation() {
            return this.instance.getEndUserInterpretation();
        }

        @Override
        public ExecutionDecisions getExecutionDecisions() {
            return this.instance.getExecutionDecisions();
        }

        @Override
        public HefFocus getHefFocus() {
            return this.instance.getHefFocus();
        }

        @Override
        public IcpPaymentPrompt getIcpPaymentPrompt() {
            return this.instance.getIcpPaymentPrompt();
        }

        @Override
        public InputRelaxations getInputRelaxations() {
            return this.instance.getInputRelaxations();
        }

        @Override
        public Interpretation getInterpretation() {
            return this.instance.getInterpretation();
        }

        @Override
        public MdeLinked getMdeLinked() {
            return this.instance.getMdeLinked();
        }

        @Override
        public Message getMessage() {
            return this.instance.getMessage();
        }

        @Override
        public MetaCommand getMetaCommand() {
            return this.instance.getMetaCommand();
        }

        @Override
        public NewPage getNewPage() {
            return this.instance.getNewPage();
        }

        @Override
        public NlHighlighting getNlHighlighting() {
            return this.instance.getNlHighlighting();
        }

        @Override
        public NoInterpretation getNoInterpretation() {
            return this.instance.getNoInterpretation();
        }

        @Override
        public NoResults getNoResults() {
            return this.instance.getNoResults();
        }

        @Override
        public PaymentGatewayInvocation getPaymentGatewayInvocation() {
            return this.instance.getPaymentGatewayInvocation();
        }

        @Override
        public PerformanceAnalysis getPerformanceAnalysis() {
            return this.instance.getPerformanceAnalysis();
        }

        @Override
        @Deprecated
        public PermissionDenied getPermissionDenied() {
            return this.instance.getPermissionDenied();
        }

        @Override
        public RefreshIntent getRefreshIntent() {
            return this.instance.getRefreshIntent();
        }

        @Override
        public RendererEvent getRendererEvent() {
            return this.instance.getRendererEvent();
        }

        @Override
        @Deprecated
        public ServicePermission getServicePermission() {
            return this.instance.getServicePermission();
        }

        @Override
        public SpsPaymentPrompt getSpsPaymentPrompt() {
            return this.instance.getSpsPaymentPrompt();
        }

        @Override
        public StartListening getStartListening() {
            return this.instance.getStartListening();
        }

        @Override
        public StartNewConversation getStartNewConversation() {
            return this.instance.getStartNewConversation();
        }

        @Override
        public StoreSearch getStoreSearch() {
            return this.instance.getStoreSearch();
        }

        @Override
        @Deprecated
        public SystemPermission getSystemPermission() {
            return this.instance.getSystemPermission();
        }

        @Override
        public TtsResponse getTtsResponse() {
            return this.instance.getTtsResponse();
        }

        /**
         * Reports which payload kind the held instance currently reports. Check this before
         * calling a payload getter to learn which payload is the active one.
         */
        @Override
        public TypeCase getTypeCase() {
            return this.instance.getTypeCase();
        }

        @Override
        public Unlock getUnlock() {
            return this.instance.getUnlock();
        }

        @Override
        public VoiceSelectionVocab getVoiceSelectionVocab() {
            return this.instance.getVoiceSelectionVocab();
        }

        @Override
        public XVivHost getXVivHost() {
            return this.instance.getXVivHost();
        }

        /**
         * The merge methods start here. Each hands value unchanged to the same-named method on
         * VivResponse, after copyOnWrite(). How value is combined with a payload already present,
         * and what happens on null, is decided there.
         */
        public Builder mergeActions(Actions value) {
            // Same order as in the clear methods: copyOnWrite() first, then the merge on
            // this.instance.
            copyOnWrite();
            ((VivResponse) this.instance).mergeActions(value);
            return this;
        }

        public Builder mergeAppContextWaitAborted(AppContextWaitAborted value) {
            copyOnWrite();
            ((VivResponse) this.instance).mergeAppContextWaitAborted(value);
            return this;
        }

        public Builder mergeAppLaunch(AppLaunch value) {
            copyOnWrite();
            ((VivResponse) this.instance).mergeAppLaunch(value);
            return this;
        }

        public Builder mergeAsr2Response(Asr2Response value) {
            copyOnWrite();
            ((VivResponse) this.instance).mergeAsr2Response(value);
            return this;
        }

        /**
         * Deprecated, but it merges through the same copyOnWrite-then-forward path as the others.
         */
        @Deprecated
        public Builder mergeAsrResponse(AsrResponse value) {
            copyOnWrite();
            ((VivResponse) this.instance).mergeAsrResponse(value);
            return this;
        }

        public Builder mergeAuthorizationPrompt(AuthorizationPrompt value) {
            copyOnWrite();
            ((VivResponse) this.instance).mergeAuthorizationPrompt(value);
            return this;
        }

        public Builder mergeBeginExecution(BeginExecution value) {
            copyOnWrite();
            ((VivResponse) this.instance).mergeBeginExecution(value);
            return this;
        }

        public Builder mergeBosConnectionFinished(BosConnectionFinished value) {
            copyOnWrite();
            ((VivResponse) this.instance).mergeBosConnectionFinished(value);
            return this;
        }

        public Builder mergeCapsuleExecutionDebug(CapsuleExecutionDebug value) {
            copyOnWrite();
            ((VivResponse) this.instance).mergeCapsuleExecutionDebug(value);
            return this;
        }

        public Builder mergeCapsuleExecutionError(CapsuleExecutionError value) {
            copyOnWrite();
            ((VivResponse) this.instance).mergeCapsuleExecutionError(value);
            return this;
        }

        public Builder mergeCapsuleExecutionFinished(CapsuleExecutionFinished value) {
            copyOnWrite();
            ((VivResponse) this.instance).mergeCapsuleExecutionFinished(value);
            return this;
        }

        public Builder mergeCapsuleExecutionInfo(CapsuleExecutionInfo value) {
            copyOnWrite();
            ((VivResponse) this.instance).mergeCapsuleExecutionInfo(value);
            return this;
        }

        public Builder mergeCapsuleExecutionInterrupted(CapsuleExecutionInterrupted value) {
            copyOnWrite();
            ((VivResponse) this.instance).mergeCapsuleExecutionInterrupted(value);
            return this;
        }

        /**
         * Last merge method in this class. It follows the same copyOnWrite, forward and
         * return-this steps.
         */
        public Builder mergeCapsuleExecutionStarting(CapsuleExecutionStarting value) {
            copyOnWrite();
            ((VivResponse) this.instance).mergeCapsuleExecutionStarting(value);
            return this;
        }
    }

}
