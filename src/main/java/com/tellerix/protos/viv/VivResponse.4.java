package com.tellerix.protos.viv;

import com.tellerix.protos.asr.AsrResponse;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.tts.TtsResponse;
import d.c.g.h_2;
import d.c.g.o;

/**
 * Accessors that return the payload of the active oneof type, and the
 * computation of the serialized size.
 */
public final class VivResponse extends o<VivResponse, VivResponse.Builder> implements VivResponseOrBuilder {
  /**
   * Holds the payload of whichever case typeCase_ names. Every getter and the size code cast it to
   * the class paired with that case, so these two fields must always change together.
   */
  private Object type_;
  /**
   * The number of the active case, equal to the field number of the payload in type_. A value of 0
   * means no case is set, and then every getter returns its default instance.
   */
  private int typeCase_ = 0;

  /**
   * Returns the payload only while case 11 is active. For any other case, including 0, it returns
   * Actions.getDefaultInstance(), so this getter alone cannot tell an unset case from a set one
   * holding an empty payload.
   */
  @java.lang.Override
  public Actions getActions() {
    // It is the case number, not the runtime class of type_, that guards this cast. A leftover
    // object from another case is never returned.
    if (typeCase_ == 11) {
       return (Actions) type_;
    }
    return Actions.getDefaultInstance();
  }

  /**
   * As in every getter here, the number tested must match the number getSerializedSize encodes
   * this type under, 24 in this case; if they differ, a set payload is counted in the size but
   * read back as the default.
   */
  @java.lang.Override
  public AppContextWaitAborted getAppContextWaitAborted() {
    if (typeCase_ == 24) {
       return (AppContextWaitAborted) type_;
    }
    return AppContextWaitAborted.getDefaultInstance();
  }

  @java.lang.Override
  public  AppLaunch getAppLaunch() {
    if (typeCase_ == 23) {
       return (AppLaunch) type_;
    }
    return AppLaunch.getDefaultInstance();
  }

  /**
   * Case 36 is distinct from case 1, which getAsrResponse reads. Both share typeCase_, so at most
   * one of the two payloads can be present at a time.
   */
  @java.lang.Override
  public  Asr2Response getAsr2Response() {
    if (typeCase_ == 36) {
       return (Asr2Response) type_;
    }
    return Asr2Response.getDefaultInstance();
  }

  /**
   * Deprecated, yet it still reads case 1, the same case the size code encodes as field 1, so a
   * message holding this payload keeps working.
   */
  @java.lang.Override
  @java.lang.Deprecated public  AsrResponse getAsrResponse() {
    if (typeCase_ == 1) {
       return (AsrResponse) type_;
    }
    return AsrResponse.getDefaultInstance();
  }

  @java.lang.Override
  public  AuthorizationPrompt getAuthorizationPrompt() {
    if (typeCase_ == 13) {
       return (AuthorizationPrompt) type_;
    }
    return AuthorizationPrompt.getDefaultInstance();
  }

  @java.lang.Override
  public  BeginExecution getBeginExecution() {
    if (typeCase_ == 17) {
       return (BeginExecution) type_;
    }
    return BeginExecution.getDefaultInstance();
  }

  @java.lang.Override
  public  BosConnectionFinished getBosConnectionFinished() {
    if (typeCase_ == 39) {
       return (BosConnectionFinished) type_;
    }
    return BosConnectionFinished.getDefaultInstance();
  }

  @java.lang.Override
  public  CapsuleExecutionDebug getCapsuleExecutionDebug() {
    if (typeCase_ == 43) {
       return (CapsuleExecutionDebug) type_;
    }
    return CapsuleExecutionDebug.getDefaultInstance();
  }

  @java.lang.Override
  public  CapsuleExecutionError getCapsuleExecutionError() {
    if (typeCase_ == 32) {
       return (CapsuleExecutionError) type_;
    }
    return CapsuleExecutionError.getDefaultInstance();
  }

  @java.lang.Override
  public  CapsuleExecutionFinished getCapsuleExecutionFinished() {
    if (typeCase_ == 22) {
       return (CapsuleExecutionFinished) type_;
    }
    return CapsuleExecutionFinished.getDefaultInstance();
  }

  @java.lang.Override
  public  CapsuleExecutionInfo getCapsuleExecutionInfo() {
    if (typeCase_ == 42) {
       return (CapsuleExecutionInfo) type_;
    }
    return CapsuleExecutionInfo.getDefaultInstance();
  }

  @java.lang.Override
  public  CapsuleExecutionInterrupted getCapsuleExecutionInterrupted() {
    if (typeCase_ == 29) {
       return (CapsuleExecutionInterrupted) type_;
    }
    return CapsuleExecutionInterrupted.getDefaultInstance();
  }

  @java.lang.Override
  public  CapsuleExecutionStarting getCapsuleExecutionStarting() {
    if (typeCase_ == 21) {
       return (CapsuleExecutionStarting) type_;
    }
    return CapsuleExecutionStarting.getDefaultInstance();
  }

  /**
   * Deprecated, but case 8 is still read here and still counted in getSerializedSize.
   */
  @java.lang.Override
  @java.lang.Deprecated public  CapsuleInfo getCapsuleInfo() {
    if (typeCase_ == 8) {
       return (CapsuleInfo) type_;
    }
    return CapsuleInfo.getDefaultInstance();
  }

  @java.lang.Override
  public  CapsuleLockIn getCapsuleLockIn() {
    if (typeCase_ == 44) {
       return (CapsuleLockIn) type_;
    }
    return CapsuleLockIn.getDefaultInstance();
  }

  @java.lang.Override
  public  CapsulePivot getCapsulePivot() {
    if (typeCase_ == 20) {
       return (CapsulePivot) type_;
    }
    return CapsulePivot.getDefaultInstance();
  }

  @java.lang.Override
  public  CapsuleRequestFinished getCapsuleRequestFinished() {
    if (typeCase_ == 45) {
       return (CapsuleRequestFinished) type_;
    }
    return CapsuleRequestFinished.getDefaultInstance();
  }

  @java.lang.Override
  public  CapsuleRequestReceived getCapsuleRequestReceived() {
    if (typeCase_ == 54) {
       return (CapsuleRequestReceived) type_;
    }
    return CapsuleRequestReceived.getDefaultInstance();
  }

  @java.lang.Override
  public  CategoryParticipantResolution getCategoryParticipantResolution() {
    if (typeCase_ == 56) {
       return (CategoryParticipantResolution) type_;
    }
    return CategoryParticipantResolution.getDefaultInstance();
  }

  /**
   * Deprecated, but case 38 is still read here and still counted in getSerializedSize.
   */
  @java.lang.Override
  @java.lang.Deprecated public  CesReady getCesReady() {
    if (typeCase_ == 38) {
       return (CesReady) type_;
    }
    return CesReady.getDefaultInstance();
  }

  @java.lang.Override
  public  CesServerInfo getCesServerInfo() {
    if (typeCase_ == 25) {
       return (CesServerInfo) type_;
    }
    return CesServerInfo.getDefaultInstance();
  }

  @java.lang.Override
  public  ClientAppInstallation getClientAppInstallation() {
    if (typeCase_ == 27) {
       return (ClientAppInstallation) type_;
    }
    return ClientAppInstallation.getDefaultInstance();
  }

  @java.lang.Override
  public  ClientFunctionCall getClientFunctionCall() {
    if (typeCase_ == 14) {
       return (ClientFunctionCall) type_;
    }
    return ClientFunctionCall.getDefaultInstance();
  }

  @java.lang.Override
  public  ComponentSelectionState getComponentSelectionState() {
    if (typeCase_ == 57) {
       return (ComponentSelectionState) type_;
    }
    return ComponentSelectionState.getDefaultInstance();
  }

  @java.lang.Override
  public  ConversationTimeout getConversationTimeout() {
    if (typeCase_ == 52) {
       return (ConversationTimeout) type_;
    }
    return ConversationTimeout.getDefaultInstance();
  }

  @java.lang.Override
  public  DeletePage getDeletePage() {
    if (typeCase_ == 6) {
       return (DeletePage) type_;
    }
    return DeletePage.getDefaultInstance();
  }

  @java.lang.Override
  public  DeviceContextWaitAborted getDeviceContextWaitAborted() {
    if (typeCase_ == 59) {
       return (DeviceContextWaitAborted) type_;
    }
    return DeviceContextWaitAborted.getDefaultInstance();
  }

  @java.lang.Override
  public  DrivingModeDisplay getDrivingModeDisplay() {
    if (typeCase_ == 49) {
       return (DrivingModeDisplay) type_;
    }
    return DrivingModeDisplay.getDefaultInstance();
  }

  @java.lang.Override
  public  EndExecution getEndExecution() {
    if (typeCase_ == 18) {
       return (EndExecution) type_;
    }
    return EndExecution.getDefaultInstance();
  }

  @java.lang.Override
  public  EndUserInterpretation getEndUserInterpretation() {
    if (typeCase_ == 58) {
       return (EndUserInterpretation) type_;
    }
    return EndUserInterpretation.getDefaultInstance();
  }

  @java.lang.Override
  public  ExecutionDecisions getExecutionDecisions() {
    if (typeCase_ == 7) {
       return (ExecutionDecisions) type_;
    }
    return ExecutionDecisions.getDefaultInstance();
  }

  @java.lang.Override
  public  HefFocus getHefFocus() {
    if (typeCase_ == 50) {
       return (HefFocus) type_;
    }
    return HefFocus.getDefaultInstance();
  }

  @java.lang.Override
  public  IcpPaymentPrompt getIcpPaymentPrompt() {
    if (typeCase_ == 48) {
       return (IcpPaymentPrompt) type_;
    }
    return IcpPaymentPrompt.getDefaultInstance();
  }

  @java.lang.Override
  public  InputRelaxations getInputRelaxations() {
    if (typeCase_ == 30) {
       return (InputRelaxations) type_;
    }
    return InputRelaxations.getDefaultInstance();
  }

  @java.lang.Override
  public  Interpretation getInterpretation() {
    if (typeCase_ == 55) {
       return (Interpretation) type_;
    }
    return Interpretation.getDefaultInstance();
  }

  @java.lang.Override
  public  MdeLinked getMdeLinked() {
    if (typeCase_ == 46) {
       return (MdeLinked) type_;
    }
    return MdeLinked.getDefaultInstance();
  }

  /**
   * Setting case 4 clears whatever payload another case held, because type_ holds one object at a
   * time.
   */
  @java.lang.Override
  public  Message getMessage() {
    if (typeCase_ == 4) {
       return (Message) type_;
    }
    return Message.getDefaultInstance();
  }

  @java.lang.Override
  public  MetaCommand getMetaCommand() {
    if (typeCase_ == 40) {
       return (MetaCommand) type_;
    }
    return MetaCommand.getDefaultInstance();
  }

  @java.lang.Override
  public  NewPage getNewPage() {
    if (typeCase_ == 5) {
       return (NewPage) type_;
    }
    return NewPage.getDefaultInstance();
  }

  @java.lang.Override
  public  NlHighlighting getNlHighlighting() {
    if (typeCase_ == 9) {
       return (NlHighlighting) type_;
    }
    return NlHighlighting.getDefaultInstance();
  }

  @java.lang.Override
  public  NoInterpretation getNoInterpretation() {
    if (typeCase_ == 31) {
       return (NoInterpretation) type_;
    }
    return NoInterpretation.getDefaultInstance();
  }

  @java.lang.Override
  public  NoResults getNoResults() {
    if (typeCase_ == 10) {
       return (NoResults) type_;
    }
    return NoResults.getDefaultInstance();
  }

  @java.lang.Override
  public  PaymentGatewayInvocation getPaymentGatewayInvocation() {
    if (typeCase_ == 26) {
       return (PaymentGatewayInvocation) type_;
    }
    return PaymentGatewayInvocation.getDefaultInstance();
  }

  @java.lang.Override
  public  PerformanceAnalysis getPerformanceAnalysis() {
    if (typeCase_ == 51) {
       return (PerformanceAnalysis) type_;
    }
    return PerformanceAnalysis.getDefaultInstance();
  }

  /**
   * Deprecated, but case 35 is still read here and still counted in getSerializedSize.
   */
  @java.lang.Override
  @java.lang.Deprecated public  PermissionDenied getPermissionDenied() {
    if (typeCase_ == 35) {
       return (PermissionDenied) type_;
    }
    return PermissionDenied.getDefaultInstance();
  }

  @java.lang.Override
  public  RefreshIntent getRefreshIntent() {
    if (typeCase_ == 15) {
       return (RefreshIntent) type_;
    }
    return RefreshIntent.getDefaultInstance();
  }

  @java.lang.Override
  public  RendererEvent getRendererEvent() {
    if (typeCase_ == 3) {
       return (RendererEvent) type_;
    }
    return RendererEvent.getDefaultInstance();
  }

  /**
   * Only the single payload named by typeCase_ is measured. When typeCase_ is 0, no branch
   * matches, so the size computed and cached is 0.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A cached value other than -1 is returned unchanged, so the result reflects type_ and
    // typeCase_ as they stood on the first call; -1 marks a size not yet computed.
    if (size != -1) return size;

    // Only the payload of the active oneof case contributes to the size.
    size = 0;
    // Each branch passes its own case number as the first argument to h_2.r, so a case number and
    // the field number it is encoded under must stay equal. The cast assumes type_ holds the class
    // paired with that case; any other class throws ClassCastException here.
    if (typeCase_ == 1) {
      size += h_2.r(1, (AsrResponse) type_);
    }
    if (typeCase_ == 2) {
      size += h_2.r(2, (TtsResponse) type_);
    }
    if (typeCase_ == 3) {
      size += h_2.r(3, (RendererEvent) type_);
    }
    if (typeCase_ == 4) {
      size += h_2.r(4, (Message) type_);
    }
    if (typeCase_ == 5) {
      size += h_2.r(5, (NewPage) type_);
    }
    if (typeCase_ == 6) {
      size += h_2.r(6, (DeletePage) type_);
    }
    if (typeCase_ == 7) {
      size += h_2.r(7, (ExecutionDecisions) type_);
    }
    if (typeCase_ == 8) {
      size += h_2.r(8, (CapsuleInfo) type_);
    }
    if (typeCase_ == 9) {
      size += h_2.r(9, (NlHighlighting) type_);
    }
    if (typeCase_ == 10) {
      size += h_2.r(10, (NoResults) type_);
    }
    if (typeCase_ == 11) {
      size += h_2.r(11, (Actions) type_);
    }
    if (typeCase_ == 13) {
      size += h_2.r(13, (AuthorizationPrompt) type_);
    }
    if (typeCase_ == 14) {
      size += h_2.r(14, (ClientFunctionCall) type_);
    }
    if (typeCase_ == 15) {
      size += h_2.r(15, (RefreshIntent) type_);
    }
    if (typeCase_ == 16) {
      size += h_2.r(16, (SpsPaymentPrompt) type_);
    }
    if (typeCase_ == 17) {
      size += h_2.r(17, (BeginExecution) type_);
    }
    if (typeCase_ == 18) {
      size += h_2.r(18, (EndExecution) type_);
    }
    if (typeCase_ == 19) {
      size += h_2.r(19, (XVivHost) type_);
    }
    if (typeCase_ == 20) {
      size += h_2.r(20, (CapsulePivot) type_);
    }
    if (typeCase_ == 21) {
      size += h_2.r(21, (CapsuleExecutionStarting) type_);
    }
    if (typeCase_ == 22) {
      size += h_2.r(22, (CapsuleExecutionFinished) type_);
    }
    if (typeCase_ == 23) {
      size += h_2.r(23, (AppLaunch) type_);
    }
    if (typeCase_ == 24) {
      size += h_2.r(24, (AppContextWaitAborted) type_);
    }
    if (typeCase_ == 25) {
      size += h_2.r(25, (CesServerInfo) type_);
    }
    if (typeCase_ == 26) {
      size += h_2.r(26, (PaymentGatewayInvocation) type_);
    }
    if (typeCase_ == 27) {
      size += h_2.r(27, (ClientAppInstallation) type_);
    }
    if (typeCase_ == 28) {
      size += h_2.r(28, (Unlock) type_);
    }
    if (typeCase_ == 29) {
      size += h_2.r(29, (CapsuleExecutionInterrupted) type_);
    }
    if (typeCase_ == 30) {
      size += h_2.r(30, (InputRelaxations) type_);
    }
    if (typeCase_ == 31) {
      size += h_2.r(31, (NoInterpretation) type_);
    }
    if (typeCase_ == 32) {
      size += h_2.r(32, (CapsuleExecutionError) type_);
    }
    if (typeCase_ == 33) {
      size += h_2.r(33, (SystemPermission) type_);
    }
    if (typeCase_ == 34) {
      size += h_2.r(34, (ServicePermission) type_);
    }
    if (typeCase_ == 35) {
      size += h_2.r(35, (PermissionDenied) type_);
    }
    if (typeCase_ == 36) {
      size += h_2.r(36, (Asr2Response) type_);
    }
    if (typeCase_ == 37) {
      size += h_2.r(37, (StartListening) type_);
    }
    if (typeCase_ == 38) {
      size += h_2.r(38, (CesReady) type_);
    }
    if (typeCase_ == 39) {
      size += h_2.r(39, (BosConnectionFinished) type_);
    }
    if (typeCase_ == 40) {
      size += h_2.r(40, (MetaCommand) type_);
    }
    if (typeCase_ == 41) {
      size += h_2.r(41, (StoreSearch) type_);
    }
    if (typeCase_ == 42) {
      size += h_2.r(42, (CapsuleExecutionInfo) type_);
    }
    if (typeCase_ == 43) {
      size += h_2.r(43, (CapsuleExecutionDebug) type_);
    }
    if (typeCase_ == 44) {
      size += h_2.r(44, (CapsuleLockIn) type_);
    }
    if (typeCase_ == 45) {
      size += h_2.r(45, (CapsuleRequestFinished) type_);
    }
    if (typeCase_ == 46) {
      size += h_2.r(46, (MdeLinked) type_);
    }
    if (typeCase_ == 47) {
      size += h_2.r(47, (StartNewConversation) type_);
    }
    if (typeCase_ == 48) {
      size += h_2.r(48, (IcpPaymentPrompt) type_);
    }
    if (typeCase_ == 49) {
      size += h_2.r(49, (DrivingModeDisplay) type_);
    }
    if (typeCase_ == 50) {
      size += h_2.r(50, (HefFocus) type_);
    }
    if (typeCase_ == 51) {
      size += h_2.r(51, (PerformanceAnalysis) type_);
    }
    if (typeCase_ == 52) {
      size += h_2.r(52, (ConversationTimeout) type_);
    }
    if (typeCase_ == 53) {
      size += h_2.r(53, (VoiceSelectionVocab) type_);
    }
    if (typeCase_ == 54) {
      size += h_2.r(54, (CapsuleRequestReceived) type_);
    }
    if (typeCase_ == 55) {
      size += h_2.r(55, (Interpretation) type_);
    }
    if (typeCase_ == 56) {
      size += h_2.r(56, (CategoryParticipantResolution) type_);
    }
    if (typeCase_ == 57) {
      size += h_2.r(57, (ComponentSelectionState) type_);
    }
    if (typeCase_ == 58) {
      size += h_2.r(58, (EndUserInterpretation) type_);
    }
    if (typeCase_ == 59) {
      size += h_2.r(59, (DeviceContextWaitAborted) type_);
    }
    // The size is stored before returning so that later calls take the early exit above instead of
    // walking the branches again.
    memoizedSerializedSize = size;
    return size;
  }

}
