package com.tellerix.protos.viv;

import com.google.protobuf.GeneratedMessageLite;

// Private helpers that merge a message into the oneof field type_, one helper
// per message type.
public final class VivResponse extends
    GeneratedMessageLite<
        VivResponse,
        VivResponse.Builder> implements
    VivResponseOrBuilder {
  /**
   * Which oneof member type_ currently holds, by field number; 0 means none is set. Each helper
   * below writes its own case number here, so a value of 22 means type_ is a
   * CapsuleExecutionFinished, 25 a CesServerInfo, and so on.
   */
  private int typeCase_ = 0;
  /**
   * Holds the single active oneof message, and nothing meaningful while typeCase_ is 0. The casts
   * in the helpers depend on typeCase_ and the class of this object always agreeing.
   */
  private Object type_;

  /**
   * Merges value into the oneof as case 22. Every helper below has this same shape; only the
   * message type and the case number differ.
   */
  private void mergeCapsuleExecutionFinished(CapsuleExecutionFinished value) {
    // A field-by-field merge happens only when case 22 is already active and holds something other
    // than the shared default instance. The comparison is by reference, so a separately built
    // empty message still takes the merge path, which yields the same content.
    if (typeCase_ == 22 &&
        type_ != CapsuleExecutionFinished.getDefaultInstance()) {
      // The cast holds because typeCase_ is 22. As in any protobuf merge, scalar fields set in
      // value overwrite the current ones, repeated fields append, and nested messages merge
      // recursively. buildPartial does not check required fields, so an incomplete result is kept
      // rather than thrown on.
      type_ = CapsuleExecutionFinished.newBuilder((CapsuleExecutionFinished) type_)
          .mergeFrom(value).buildPartial();
    } else {
      // Any other active case is replaced, not merged. For example, if typeCase_ is 25 and holds a
      // CesServerInfo, this call discards it and stores value as the new member. When the current
      // member is the default instance there is nothing to keep, so value is stored as it is.
      type_ = value;
    }
    // Set after type_ in both branches, so the case always names the type just stored.
    typeCase_ = 22;
  }

  /**
   * Same rules as mergeCapsuleExecutionFinished, for case 25.
   */
  private void mergeCesServerInfo(CesServerInfo value) {
    if (typeCase_ == 25 &&
        type_ != CesServerInfo.getDefaultInstance()) {
      type_ = CesServerInfo.newBuilder((CesServerInfo) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 25;
  }

  private void mergePaymentGatewayInvocation(PaymentGatewayInvocation value) {
    if (typeCase_ == 26 &&
        type_ != PaymentGatewayInvocation.getDefaultInstance()) {
      type_ = PaymentGatewayInvocation.newBuilder((PaymentGatewayInvocation) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 26;
  }

  private void mergeClientAppInstallation(ClientAppInstallation value) {
    if (typeCase_ == 27 &&
        type_ != ClientAppInstallation.getDefaultInstance()) {
      type_ = ClientAppInstallation.newBuilder((ClientAppInstallation) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 27;
  }

  private void mergeInputRelaxations(InputRelaxations value) {
    if (typeCase_ == 30 &&
        type_ != InputRelaxations.getDefaultInstance()) {
      type_ = InputRelaxations.newBuilder((InputRelaxations) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 30;
  }

  private void mergeNoInterpretation(NoInterpretation value) {
    if (typeCase_ == 31 &&
        type_ != NoInterpretation.getDefaultInstance()) {
      type_ = NoInterpretation.newBuilder((NoInterpretation) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 31;
  }

  private void mergeServicePermission(ServicePermission value) {
    if (typeCase_ == 34 &&
        type_ != ServicePermission.getDefaultInstance()) {
      type_ = ServicePermission.newBuilder((ServicePermission) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 34;
  }

  private void mergePermissionDenied(PermissionDenied value) {
    if (typeCase_ == 35 &&
        type_ != PermissionDenied.getDefaultInstance()) {
      type_ = PermissionDenied.newBuilder((PermissionDenied) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 35;
  }

  private void mergeCesReady(CesReady value) {
    if (typeCase_ == 38 &&
        type_ != CesReady.getDefaultInstance()) {
      type_ = CesReady.newBuilder((CesReady) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 38;
  }

  private void mergeMetaCommand(MetaCommand value) {
    if (typeCase_ == 40 &&
        type_ != MetaCommand.getDefaultInstance()) {
      type_ = MetaCommand.newBuilder((MetaCommand) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 40;
  }

  private void mergeCapsuleExecutionInfo(CapsuleExecutionInfo value) {
    if (typeCase_ == 42 &&
        type_ != CapsuleExecutionInfo.getDefaultInstance()) {
      type_ = CapsuleExecutionInfo.newBuilder((CapsuleExecutionInfo) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 42;
  }

  private void mergeCapsuleLockIn(CapsuleLockIn value) {
    if (typeCase_ == 44 &&
        type_ != CapsuleLockIn.getDefaultInstance()) {
      type_ = CapsuleLockIn.newBuilder((CapsuleLockIn) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 44;
  }

  private void mergeCapsuleRequestFinished(CapsuleRequestFinished value) {
    if (typeCase_ == 45 &&
        type_ != CapsuleRequestFinished.getDefaultInstance()) {
      type_ = CapsuleRequestFinished.newBuilder((CapsuleRequestFinished) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 45;
  }

  /**
   * Case numbers are field numbers and do not follow the order of the helpers; this one is 10. The
   * number in the check and the number assigned at the end must match, or a later call would cast
   * type_ to the wrong class.
   */
  private void mergeNoResults(NoResults value) {
    if (typeCase_ == 10 &&
        type_ != NoResults.getDefaultInstance()) {
      type_ = NoResults.newBuilder((NoResults) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 10;
  }

  private void mergeCategoryParticipantResolution(CategoryParticipantResolution value) {
    if (typeCase_ == 56 &&
        type_ != CategoryParticipantResolution.getDefaultInstance()) {
      type_ = CategoryParticipantResolution.newBuilder((CategoryParticipantResolution) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 56;
  }

  private void mergeEndUserInterpretation(EndUserInterpretation value) {
    if (typeCase_ == 58 &&
        type_ != EndUserInterpretation.getDefaultInstance()) {
      type_ = EndUserInterpretation.newBuilder((EndUserInterpretation) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 58;
  }

  private void mergeDeviceContextWaitAborted(DeviceContextWaitAborted value) {
    if (typeCase_ == 59 &&
        type_ != DeviceContextWaitAborted.getDefaultInstance()) {
      type_ = DeviceContextWaitAborted.newBuilder((DeviceContextWaitAborted) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 59;
  }

  private void mergeSpsPaymentPrompt(SpsPaymentPrompt value) {
    if (typeCase_ == 16 &&
        type_ != SpsPaymentPrompt.getDefaultInstance()) {
      type_ = SpsPaymentPrompt.newBuilder((SpsPaymentPrompt) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 16;
  }

  private void mergeStartListening(StartListening value) {
    if (typeCase_ == 37 &&
        type_ != StartListening.getDefaultInstance()) {
      type_ = StartListening.newBuilder((StartListening) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 37;
  }

  private void mergeHefFocus(HefFocus value) {
    if (typeCase_ == 50 &&
        type_ != HefFocus.getDefaultInstance()) {
      type_ = HefFocus.newBuilder((HefFocus) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 50;
  }

  private void mergeCapsuleExecutionInterrupted(CapsuleExecutionInterrupted value) {
    if (typeCase_ == 29 &&
        type_ != CapsuleExecutionInterrupted.getDefaultInstance()) {
      type_ = CapsuleExecutionInterrupted.newBuilder((CapsuleExecutionInterrupted) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 29;
  }

  private void mergeRefreshIntent(RefreshIntent value) {
    if (typeCase_ == 15 &&
        type_ != RefreshIntent.getDefaultInstance()) {
      type_ = RefreshIntent.newBuilder((RefreshIntent) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 15;
  }

  private void mergeExecutionDecisions(ExecutionDecisions value) {
    if (typeCase_ == 7 &&
        type_ != ExecutionDecisions.getDefaultInstance()) {
      type_ = ExecutionDecisions.newBuilder((ExecutionDecisions) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 7;
  }

  private void mergeClientFunctionCall(ClientFunctionCall value) {
    if (typeCase_ == 14 &&
        type_ != ClientFunctionCall.getDefaultInstance()) {
      type_ = ClientFunctionCall.newBuilder((ClientFunctionCall) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 14;
  }

  private void mergeEndExecution(EndExecution value) {
    if (typeCase_ == 18 &&
        type_ != EndExecution.getDefaultInstance()) {
      type_ = EndExecution.newBuilder((EndExecution) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 18;
  }

  /**
   * Case 55. As with every helper, a previously active member of a different case is dropped, not
   * combined.
   */
  private void mergeInterpretation(Interpretation value) {
    if (typeCase_ == 55 &&
        type_ != Interpretation.getDefaultInstance()) {
      type_ = Interpretation.newBuilder((Interpretation) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 55;
  }

  private void mergeNlHighlighting(NlHighlighting value) {
    if (typeCase_ == 9 &&
        type_ != NlHighlighting.getDefaultInstance()) {
      type_ = NlHighlighting.newBuilder((NlHighlighting) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 9;
  }

  private void mergePerformanceAnalysis(PerformanceAnalysis value) {
    if (typeCase_ == 51 &&
        type_ != PerformanceAnalysis.getDefaultInstance()) {
      type_ = PerformanceAnalysis.newBuilder((PerformanceAnalysis) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 51;
  }

  private void mergeNewPage(NewPage value) {
    if (typeCase_ == 5 &&
        type_ != NewPage.getDefaultInstance()) {
      type_ = NewPage.newBuilder((NewPage) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 5;
  }

  private void mergeMdeLinked(MdeLinked value) {
    if (typeCase_ == 46 &&
        type_ != MdeLinked.getDefaultInstance()) {
      type_ = MdeLinked.newBuilder((MdeLinked) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 46;
  }

  private void mergeComponentSelectionState(ComponentSelectionState value) {
    if (typeCase_ == 57 &&
        type_ != ComponentSelectionState.getDefaultInstance()) {
      type_ = ComponentSelectionState.newBuilder((ComponentSelectionState) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 57;
  }

  /**
   * Case 4. The check, the cast and the final assignment all use the same number.
   */
  private void mergeMessage(Message value) {
    if (typeCase_ == 4 &&
        type_ != Message.getDefaultInstance()) {
      type_ = Message.newBuilder((Message) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 4;
  }

  private void mergeDrivingModeDisplay(DrivingModeDisplay value) {
    if (typeCase_ == 49 &&
        type_ != DrivingModeDisplay.getDefaultInstance()) {
      type_ = DrivingModeDisplay.newBuilder((DrivingModeDisplay) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 49;
  }

  private void mergeCapsulePivot(CapsulePivot value) {
    if (typeCase_ == 20 &&
        type_ != CapsulePivot.getDefaultInstance()) {
      type_ = CapsulePivot.newBuilder((CapsulePivot) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 20;
  }

  /**
   * Case 3, the lowest in this group. Merging into an unset oneof, with typeCase_ at 0, always
   * takes the else branch and simply stores value.
   */
  private void mergeRendererEvent(RendererEvent value) {
    if (typeCase_ == 3 &&
        type_ != RendererEvent.getDefaultInstance()) {
      type_ = RendererEvent.newBuilder((RendererEvent) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 3;
  }

  private void mergeIcpPaymentPrompt(IcpPaymentPrompt value) {
    if (typeCase_ == 48 &&
        type_ != IcpPaymentPrompt.getDefaultInstance()) {
      type_ = IcpPaymentPrompt.newBuilder((IcpPaymentPrompt) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 48;
  }

  private void mergeCapsuleExecutionStarting(CapsuleExecutionStarting value) {
    if (typeCase_ == 21 &&
        type_ != CapsuleExecutionStarting.getDefaultInstance()) {
      type_ = CapsuleExecutionStarting.newBuilder((CapsuleExecutionStarting) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 21;
  }

  private void mergeCapsuleRequestReceived(CapsuleRequestReceived value) {
    if (typeCase_ == 54 &&
        type_ != CapsuleRequestReceived.getDefaultInstance()) {
      type_ = CapsuleRequestReceived.newBuilder((CapsuleRequestReceived) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 54;
  }

  private void mergeCapsuleInfo(CapsuleInfo value) {
    if (typeCase_ == 8 &&
        type_ != CapsuleInfo.getDefaultInstance()) {
      type_ = CapsuleInfo.newBuilder((CapsuleInfo) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 8;
  }

  private void mergeConversationTimeout(ConversationTimeout value) {
    if (typeCase_ == 52 &&
        type_ != ConversationTimeout.getDefaultInstance()) {
      type_ = ConversationTimeout.newBuilder((ConversationTimeout) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 52;
  }

  /**
   * Case 6. After this call typeCase_ is 6 whatever it was before, so a getter for any other case
   * sees it as unset.
   */
  private void mergeDeletePage(DeletePage value) {
    if (typeCase_ == 6 &&
        type_ != DeletePage.getDefaultInstance()) {
      type_ = DeletePage.newBuilder((DeletePage) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 6;
  }
}
