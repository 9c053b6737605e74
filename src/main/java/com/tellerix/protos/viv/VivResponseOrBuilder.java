/*
 * Read-only accessors shared by VivResponse and its builder. Each getter returns one kind of
 * server event, covering listening and speech output, capsule execution, payment prompts and UI
 * pages, and getTypeCase tells which kind a given response holds.
 */
package com.tellerix.protos.viv;

import com.tellerix.protos.asr.AsrResponse;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.tts.TtsResponse;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VivResponseOrBuilder extends
    MessageLiteOrBuilder {

  ConversationTimeout getConversationTimeout();

  /**
   * TtsResponse, Asr2Response and AsrResponse are the only payload types imported from other
   * packages, and the rest live in this package.
   */
  TtsResponse getTtsResponse();

  StartListening getStartListening();

  /**
   * Deprecated getters stay part of the interface, so every implementation must still provide
   * them, and callers using them get a compiler warning.
   */
  @java.lang.Deprecated
  CesReady getCesReady();

  CesServerInfo getCesServerInfo();

  @java.lang.Deprecated
  CapsuleInfo getCapsuleInfo();

  Message getMessage();

  CapsuleLockIn getCapsuleLockIn();

  CapsuleExecutionFinished getCapsuleExecutionFinished();

  CapsuleExecutionStarting getCapsuleExecutionStarting();

  XVivHost getXVivHost();

  MetaCommand getMetaCommand();

  Interpretation getInterpretation();

  @java.lang.Deprecated
  PermissionDenied getPermissionDenied();

  /**
   * Returns a SystemPermission, a text plus permissionCode message. It is deprecated, while
   * getUnlock below is not.
   */
  @java.lang.Deprecated
  SystemPermission getSystemPermission();

  EndExecution getEndExecution();

  @java.lang.Deprecated
  ServicePermission getServicePermission();

  StartNewConversation getStartNewConversation();

  Actions getActions();

  Unlock getUnlock();

  CapsuleRequestReceived getCapsuleRequestReceived();

  CapsuleRequestFinished getCapsuleRequestFinished();

  EndUserInterpretation getEndUserInterpretation();

  CapsuleExecutionError getCapsuleExecutionError();

  ExecutionDecisions getExecutionDecisions();

  BeginExecution getBeginExecution();

  DeletePage getDeletePage();

  CapsulePivot getCapsulePivot();

  CapsuleExecutionDebug getCapsuleExecutionDebug();

  CapsuleExecutionInfo getCapsuleExecutionInfo();

  PerformanceAnalysis getPerformanceAnalysis();

  RefreshIntent getRefreshIntent();

  StoreSearch getStoreSearch();

  NoInterpretation getNoInterpretation();

  NoResults getNoResults();

  CategoryParticipantResolution getCategoryParticipantResolution();

  ClientFunctionCall getClientFunctionCall();

  NlHighlighting getNlHighlighting();

  AuthorizationPrompt getAuthorizationPrompt();

  IcpPaymentPrompt getIcpPaymentPrompt();

  SpsPaymentPrompt getSpsPaymentPrompt();

  InputRelaxations getInputRelaxations();

  MdeLinked getMdeLinked();

  DrivingModeDisplay getDrivingModeDisplay();

  NewPage getNewPage();

  AppContextWaitAborted getAppContextWaitAborted();

  DeviceContextWaitAborted getDeviceContextWaitAborted();

  HefFocus getHefFocus();

  CapsuleExecutionInterrupted getCapsuleExecutionInterrupted();

  BosConnectionFinished getBosConnectionFinished();

  VoiceSelectionVocab getVoiceSelectionVocab();

  ComponentSelectionState getComponentSelectionState();

  ClientAppInstallation getClientAppInstallation();

  AppLaunch getAppLaunch();

  PaymentGatewayInvocation getPaymentGatewayInvocation();

  RendererEvent getRendererEvent();

  Asr2Response getAsr2Response();

  @java.lang.Deprecated
  AsrResponse getAsrResponse();

  /**
   * Tells which payload kind a response holds. Check it before calling a getter rather than
   * testing a getter's result.
   */
  VivResponse.TypeCase getTypeCase();

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * Redeclared from MessageLiteOrBuilder with the same signature, so its contract is unchanged.
   */
  @Override
  boolean isInitialized();
}
