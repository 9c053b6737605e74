package com.tellerix.protos.viv;

import com.tellerix.protos.asr.AsrResponse;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.tts.TtsResponse;

import d.c.g.f_2;
import d.c.g.g_2;
import d.c.g.h_2;
import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds one alternative of the "type" oneof, chosen by field number (1 to 59 in writeTo). Setting
 * one alternative replaces whatever was set before, since all alternatives share type_ and
 * typeCase_.
 */
public final class VivResponse extends
        o<VivResponse, VivResponse.Builder> implements
        VivResponseOrBuilder {
    /**
     * This shared empty message is the prototype for every parse call and for newBuilder. It is
     * created once when the class loads and is never modified here.
     */
    private static final VivResponse DEFAULT_INSTANCE = new VivResponse();
    // The message set in the "type" oneof; typeCase_ holds its field number, 0 when none is set.
    private Object type_;
    private int typeCase_ = 0;

    /**
     * Marked deprecated but still live: writeTo emits it under field 34, and its setter still
     * stores it.
     */
    @Override
    @java.lang.Deprecated
    public ServicePermission getServicePermission() {
        // A getter never returns null. When a different alternative is set, or none is, it returns
        // the type's default instance. So a default-valued payload and an unset one look the same
        // through this call, and only getTypeCase() tells them apart.
        if (typeCase_ == 34) {
            // The cast holds because every setter assigns type_ and typeCase_ together, pairing 34
            // only with a ServicePermission.
            return (ServicePermission) type_;
        }
        return ServicePermission.getDefaultInstance();
    }

    @Override
    public SpsPaymentPrompt getSpsPaymentPrompt() {
        if (typeCase_ == 16) {
            return (SpsPaymentPrompt) type_;
        }
        return SpsPaymentPrompt.getDefaultInstance();
    }

    @Override
    public StartListening getStartListening() {
        if (typeCase_ == 37) {
            return (StartListening) type_;
        }
        return StartListening.getDefaultInstance();
    }

    @Override
    public StartNewConversation getStartNewConversation() {
        if (typeCase_ == 47) {
            return (StartNewConversation) type_;
        }
        return StartNewConversation.getDefaultInstance();
    }

    @Override
    public StoreSearch getStoreSearch() {
        if (typeCase_ == 41) {
            return (StoreSearch) type_;
        }
        return StoreSearch.getDefaultInstance();
    }

    /**
     * Marked deprecated but still live: writeTo emits it under field 33.
     */
    @Override
    @java.lang.Deprecated
    public SystemPermission getSystemPermission() {
        if (typeCase_ == 33) {
            return (SystemPermission) type_;
        }
        return SystemPermission.getDefaultInstance();
    }

    @Override
    public TtsResponse getTtsResponse() {
        if (typeCase_ == 2) {
            return (TtsResponse) type_;
        }
        return TtsResponse.getDefaultInstance();
    }

    @Override
    public TypeCase getTypeCase() {
        // Converts the stored number through TypeCase, so it reports which alternative is set
        // without casting type_.
        return TypeCase.forNumber(typeCase_);
    }

    @Override
    public Unlock getUnlock() {
        if (typeCase_ == 28) {
            return (Unlock) type_;
        }
        return Unlock.getDefaultInstance();
    }

    @Override
    public VoiceSelectionVocab getVoiceSelectionVocab() {
        if (typeCase_ == 53) {
            return (VoiceSelectionVocab) type_;
        }
        return VoiceSelectionVocab.getDefaultInstance();
    }

    @Override
    public XVivHost getXVivHost() {
        if (typeCase_ == 19) {
            return (XVivHost) type_;
        }
        return XVivHost.getDefaultInstance();
    }

    /**
     * At most one branch runs, because typeCase_ holds a single number. Each branch writes the
     * value under that same field number, so the number tested, the first argument to P, the
     * getter's check and the setter's assignment must all agree. If they differ, a value set under
     * one alternative would be written or read back as another. No branch exists for 12, so a
     * typeCase_ of 12 writes nothing. A typeCase_ of 0 also writes nothing, which is how a message
     * with no alternative set serializes.
     */
    @Override
    public void writeTo(h_2 output) throws IOException {
        if (typeCase_ == 1) {
            output.P(1, (AsrResponse) type_);
        }
        if (typeCase_ == 2) {
            output.P(2, (TtsResponse) type_);
        }
        if (typeCase_ == 3) {
            output.P(3, (RendererEvent) type_);
        }
        if (typeCase_ == 4) {
            output.P(4, (Message) type_);
        }
        if (typeCase_ == 5) {
            output.P(5, (NewPage) type_);
        }
        if (typeCase_ == 6) {
            output.P(6, (DeletePage) type_);
        }
        if (typeCase_ == 7) {
            output.P(7, (ExecutionDecisions) type_);
        }
        if (typeCase_ == 8) {
            output.P(8, (CapsuleInfo) type_);
        }
        if (typeCase_ == 9) {
            output.P(9, (NlHighlighting) type_);
        }
        if (typeCase_ == 10) {
            output.P(10, (NoResults) type_);
        }
        if (typeCase_ == 11) {
            output.P(11, (Actions) type_);
        }
        if (typeCase_ == 13) {
            output.P(13, (AuthorizationPrompt) type_);
        }
        if (typeCase_ == 14) {
            output.P(14, (ClientFunctionCall) type_);
        }
        if (typeCase_ == 15) {
            output.P(15, (RefreshIntent) type_);
        }
        if (typeCase_ == 16) {
            output.P(16, (SpsPaymentPrompt) type_);
        }
        if (typeCase_ == 17) {
            output.P(17, (BeginExecution) type_);
        }
        if (typeCase_ == 18) {
            output.P(18, (EndExecution) type_);
        }
        if (typeCase_ == 19) {
            output.P(19, (XVivHost) type_);
        }
        if (typeCase_ == 20) {
            output.P(20, (CapsulePivot) type_);
        }
        if (typeCase_ == 21) {
            output.P(21, (CapsuleExecutionStarting) type_);
        }
        if (typeCase_ == 22) {
            output.P(22, (CapsuleExecutionFinished) type_);
        }
        if (typeCase_ == 23) {
            output.P(23, (AppLaunch) type_);
        }
        if (typeCase_ == 24) {
            output.P(24, (AppContextWaitAborted) type_);
        }
        if (typeCase_ == 25) {
            output.P(25, (CesServerInfo) type_);
        }
        if (typeCase_ == 26) {
            output.P(26, (PaymentGatewayInvocation) type_);
        }
        if (typeCase_ == 27) {
            output.P(27, (ClientAppInstallation) type_);
        }
        if (typeCase_ == 28) {
            output.P(28, (Unlock) type_);
        }
        if (typeCase_ == 29) {
            output.P(29, (CapsuleExecutionInterrupted) type_);
        }
        if (typeCase_ == 30) {
            output.P(30, (InputRelaxations) type_);
        }
        if (typeCase_ == 31) {
            output.P(31, (NoInterpretation) type_);
        }
        if (typeCase_ == 32) {
            output.P(32, (CapsuleExecutionError) type_);
        }
        if (typeCase_ == 33) {
            output.P(33, (SystemPermission) type_);
        }
        if (typeCase_ == 34) {
            output.P(34, (ServicePermission) type_);
        }
        if (typeCase_ == 35) {
            output.P(35, (PermissionDenied) type_);
        }
        if (typeCase_ == 36) {
            output.P(36, (Asr2Response) type_);
        }
        if (typeCase_ == 37) {
            output.P(37, (StartListening) type_);
        }
        if (typeCase_ == 38) {
            output.P(38, (CesReady) type_);
        }
        if (typeCase_ == 39) {
            output.P(39, (BosConnectionFinished) type_);
        }
        if (typeCase_ == 40) {
            output.P(40, (MetaCommand) type_);
        }
        if (typeCase_ == 41) {
            output.P(41, (StoreSearch) type_);
        }
        if (typeCase_ == 42) {
            output.P(42, (CapsuleExecutionInfo) type_);
        }
        if (typeCase_ == 43) {
            output.P(43, (CapsuleExecutionDebug) type_);
        }
        if (typeCase_ == 44) {
            output.P(44, (CapsuleLockIn) type_);
        }
        if (typeCase_ == 45) {
            output.P(45, (CapsuleRequestFinished) type_);
        }
        if (typeCase_ == 46) {
            output.P(46, (MdeLinked) type_);
        }
        if (typeCase_ == 47) {
            output.P(47, (StartNewConversation) type_);
        }
        if (typeCase_ == 48) {
            output.P(48, (IcpPaymentPrompt) type_);
        }
        if (typeCase_ == 49) {
            output.P(49, (DrivingModeDisplay) type_);
        }
        if (typeCase_ == 50) {
            output.P(50, (HefFocus) type_);
        }
        if (typeCase_ == 51) {
            output.P(51, (PerformanceAnalysis) type_);
        }
        if (typeCase_ == 52) {
            output.P(52, (ConversationTimeout) type_);
        }
        if (typeCase_ == 53) {
            output.P(53, (VoiceSelectionVocab) type_);
        }
        if (typeCase_ == 54) {
            output.P(54, (CapsuleRequestReceived) type_);
        }
        if (typeCase_ == 55) {
            output.P(55, (Interpretation) type_);
        }
        if (typeCase_ == 56) {
            output.P(56, (CategoryParticipantResolution) type_);
        }
        if (typeCase_ == 57) {
            output.P(57, (ComponentSelectionState) type_);
        }
        if (typeCase_ == 58) {
            output.P(58, (EndUserInterpretation) type_);
        }
        if (typeCase_ == 59) {
            output.P(59, (DeviceContextWaitAborted) type_);
        }
    }

    /**
     * The result starts from the empty default and takes its fields from response. If response has
     * an alternative set, the new builder has that same one.
     */
    public static Builder newBuilder(VivResponse response) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(response);
    }

    /**
     * Reads a length prefix before the message body, so several messages written one after another
     * on a single stream can be read back in turn. Plain parseFrom instead reads to the end of the
     * input.
     */
    public static VivResponse parseDelimitedFrom(InputStream stream, l_2 extensionRegistry) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static VivResponse parseFrom(
            f_2 data, l_2 extensionRegistry
    ) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * All parseFrom overloads hand DEFAULT_INSTANCE to the same routine and differ only in the
     * input source and whether an extension registry is passed.
     */
    public static VivResponse parseFrom(byte[] data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VivResponse parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Each setter builds the value from the builder and records its field number right after.
     * Setting type_ without typeCase_ would leave the getters and writeTo casting to the old
     * alternative's class. Here 11 must match the Actions branch in writeTo.
     */
    private void setActions(Actions.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 11;
    }

    private void setAppContextWaitAborted(AppContextWaitAborted.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 24;
    }

    private void setAppLaunch(AppLaunch.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 23;
    }

    /**
     * Asr2Response takes field 36, while AsrResponse takes field 1. They are separate
     * alternatives, and setting one clears the other.
     */
    private void setAsr2Response(Asr2Response.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 36;
    }

    private void setAsrResponse(AsrResponse.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 1;
    }

    private void setAuthorizationPrompt(AuthorizationPrompt.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 13;
    }

    private void setBeginExecution(BeginExecution.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 17;
    }

    private void setBosConnectionFinished(BosConnectionFinished.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 39;
    }

    private void setCapsuleExecutionDebug(CapsuleExecutionDebug.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 43;
    }

    private void setCapsuleExecutionError(CapsuleExecutionError.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 32;
    }

    private void setCapsuleExecutionFinished(CapsuleExecutionFinished.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 22;
    }

    private void setCapsuleExecutionInfo(CapsuleExecutionInfo.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 42;
    }

    private void setCapsuleExecutionInterrupted(CapsuleExecutionInterrupted.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 29;
    }

    private void setCapsuleExecutionStarting(CapsuleExecutionStarting.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 21;
    }

    private void setCapsuleInfo(CapsuleInfo.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 8;
    }

    private void setCapsuleLockIn(CapsuleLockIn.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 44;
    }

    private void setCapsulePivot(CapsulePivot.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 20;
    }

    private void setCapsuleRequestFinished(CapsuleRequestFinished.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 45;
    }

    private void setCapsuleRequestReceived(CapsuleRequestReceived.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 54;
    }

    private void setCategoryParticipantResolution(CategoryParticipantResolution.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 56;
    }

    private void setCesReady(CesReady.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 38;
    }

    private void setCesServerInfo(CesServerInfo.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 25;
    }

    private void setClientAppInstallation(ClientAppInstallation.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 27;
    }

    private void setClientFunctionCall(ClientFunctionCall.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 14;
    }

    private void setComponentSelectionState(ComponentSelectionState.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 57;
    }

    private void setConversationTimeout(ConversationTimeout.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 52;
    }

    private void setDeletePage(DeletePage.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 6;
    }

    /**
     * 59 is the highest field number written by writeTo.
     */
    private void setDeviceContextWaitAborted(DeviceContextWaitAborted.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 59;
    }

    private void setDrivingModeDisplay(DrivingModeDisplay.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 49;
    }

    private void setEndExecution(EndExecution.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 18;
    }

    private void setEndUserInterpretation(EndUserInterpretation.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 58;
    }

    private void setExecutionDecisions(ExecutionDecisions.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 7;
    }

    private void setHefFocus(HefFocus.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 50;
    }

    private void setIcpPaymentPrompt(IcpPaymentPrompt.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 48;
    }

    private void setInputRelaxations(InputRelaxations.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 30;
    }

    private void setInterpretation(Interpretation.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 55;
    }

    private void setMdeLinked(MdeLinked.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 46;
    }

    private void setMessage(Message.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 4;
    }

    private void setMetaCommand(MetaCommand.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 40;
    }

    private void setNewPage(NewPage.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 5;
    }

    private void setNlHighlighting(NlHighlighting.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 9;
    }

    private void setNoInterpretation(NoInterpretation.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 31;
    }

    private void setNoResults(NoResults.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 10;
    }

    private void setPaymentGatewayInvocation(PaymentGatewayInvocation.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 26;
    }

    private void setPerformanceAnalysis(PerformanceAnalysis.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 51;
    }

    private void setPermissionDenied(PermissionDenied.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 35;
    }

    private void setRefreshIntent(RefreshIntent.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 15;
    }

    private void setRendererEvent(RendererEvent.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 3;
    }

    private void setServicePermission(ServicePermission.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 34;
    }

    private void setSpsPaymentPrompt(SpsPaymentPrompt.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 16;
    }

    private void setStartListening(StartListening.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 37;
    }

    private void setStartNewConversation(StartNewConversation.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 47;
    }

    private void setStoreSearch(StoreSearch.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 41;
    }

    private void setSystemPermission(SystemPermission.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 33;
    }

    /**
     * Field 2 is checked by getTtsResponse and written by writeTo under the same number.
     */
    private void setTtsResponse(TtsResponse.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 2;
    }

    private void setUnlock(Unlock.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 28;
    }

    private void setVoiceSelectionVocab(VoiceSelectionVocab.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 53;
    }

    /**
     * Field 19 must match both getXVivHost and the XVivHost branch in writeTo.
     */
    private void setXVivHost(XVivHost.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 19;
    }

    /**
     * Reads the whole stream as one message. Delimited input should go through parseDelimitedFrom
     * instead.
     */
    public static VivResponse parseFrom(InputStream stream) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static VivResponse parseFrom(InputStream stream, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    /**
     * Same prototype and parsing routine as the byte and stream overloads, applied to an already
     * open input of type g_2.
     */
    public static VivResponse parseFrom(g_2 input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VivResponse parseFrom(g_2 input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Each method calls copyOnWrite() before changing instance, so a message already returned from
     * this builder is not altered. Each returns this so calls can be chained.
     */
    public static final class Builder extends
            o.b_2<
                    VivResponse, Builder> implements
            VivResponseOrBuilder {
        /**
         * Clears the Actions alternative by delegating to the message being built.
         */
        public Builder clearActions() {
            copyOnWrite();
            instance.clearActions();
            return this;
        }

        public Builder clearAppContextWaitAborted() {
            copyOnWrite();
            instance.clearAppContextWaitAborted();
            return this;
        }
    }
}
