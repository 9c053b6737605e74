package com.tellerix.protos.viv;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.tellerix.protos.asr.AsrResponse;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.tts.TtsResponse;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import java.io.InputStream;
import com.google.protobuf.Internal;

/**
 * Response message whose payload is a oneof; {@code typeCase_} holds the field number of the
 * set case and {@code type_} its value.
 */
public final class VivResponse extends
        GeneratedMessageLite<VivResponse, VivResponse.Builder> implements VivResponseOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * Each constant is the wire field number of one oneof case. It must equal the literal that the
     * matching clear and merge methods compare typeCase_ against. No constant here uses 12.
     */
    public static final int ACTIONS_FIELD_NUMBER = 11;
    public static final int APPCONTEXTWAITABORTED_FIELD_NUMBER = 24;
    public static final int APPLAUNCH_FIELD_NUMBER = 23;
    public static final int ASR2RESPONSE_FIELD_NUMBER = 36;
    public static final int ASRRESPONSE_FIELD_NUMBER = 1;
    public static final int AUTHORIZATIONPROMPT_FIELD_NUMBER = 13;
    public static final int BEGINEXECUTION_FIELD_NUMBER = 17;
    public static final int BOSCONNECTIONFINISHED_FIELD_NUMBER = 39;
    public static final int CAPSULEEXECUTIONDEBUG_FIELD_NUMBER = 43;
    public static final int CAPSULEEXECUTIONERROR_FIELD_NUMBER = 32;
    public static final int CAPSULEEXECUTIONFINISHED_FIELD_NUMBER = 22;
    public static final int CAPSULEEXECUTIONINFO_FIELD_NUMBER = 42;
    public static final int CAPSULEEXECUTIONINTERRUPTED_FIELD_NUMBER = 29;
    public static final int CAPSULEEXECUTIONSTARTING_FIELD_NUMBER = 21;
    public static final int CAPSULEINFO_FIELD_NUMBER = 8;
    public static final int CAPSULELOCKIN_FIELD_NUMBER = 44;
    public static final int CAPSULEPIVOT_FIELD_NUMBER = 20;
    public static final int CAPSULEREQUESTFINISHED_FIELD_NUMBER = 45;
    public static final int CAPSULEREQUESTRECEIVED_FIELD_NUMBER = 54;
    public static final int CATEGORYPARTICIPANTRESOLUTION_FIELD_NUMBER = 56;
    public static final int CESREADY_FIELD_NUMBER = 38;
    public static final int CESSERVERINFO_FIELD_NUMBER = 25;
    public static final int CLIENTAPPINSTALLATION_FIELD_NUMBER = 27;
    public static final int CLIENTFUNCTIONCALL_FIELD_NUMBER = 14;
    public static final int COMPONENTSELECTIONSTATE_FIELD_NUMBER = 57;
    public static final int CONVERSATIONTIMEOUT_FIELD_NUMBER = 52;
    public static final int DELETEPAGE_FIELD_NUMBER = 6;
    public static final int DEVICECONTEXTWAITABORTED_FIELD_NUMBER = 59;
    public static final int DRIVINGMODEDISPLAY_FIELD_NUMBER = 49;
    public static final int ENDEXECUTION_FIELD_NUMBER = 18;
    public static final int ENDUSERINTERPRETATION_FIELD_NUMBER = 58;
    public static final int EXECUTIONDECISIONS_FIELD_NUMBER = 7;
    public static final int HEFFOCUS_FIELD_NUMBER = 50;
    public static final int ICPPAYMENTPROMPT_FIELD_NUMBER = 48;
    public static final int INPUTRELAXATIONS_FIELD_NUMBER = 30;
    public static final int INTERPRETATION_FIELD_NUMBER = 55;
    public static final int MDELINKED_FIELD_NUMBER = 46;
    public static final int MESSAGE_FIELD_NUMBER = 4;
    public static final int METACOMMAND_FIELD_NUMBER = 40;
    public static final int NEWPAGE_FIELD_NUMBER = 5;
    public static final int NLHIGHLIGHTING_FIELD_NUMBER = 9;
    public static final int NOINTERPRETATION_FIELD_NUMBER = 31;
    public static final int NORESULTS_FIELD_NUMBER = 10;
    /**
     * Volatile so that a parser assigned by one thread is seen fully by other threads.
     */
    private static volatile Parser<VivResponse> PARSER;
    public static final int PAYMENTGATEWAYINVOCATION_FIELD_NUMBER = 26;
    public static final int PERFORMANCEANALYSIS_FIELD_NUMBER = 51;
    public static final int PERMISSIONDENIED_FIELD_NUMBER = 35;
    public static final int REFRESHINTENT_FIELD_NUMBER = 15;
    public static final int RENDEREREVENT_FIELD_NUMBER = 3;
    public static final int SERVICEPERMISSION_FIELD_NUMBER = 34;
    public static final int SPSPAYMENTPROMPT_FIELD_NUMBER = 16;
    public static final int STARTLISTENING_FIELD_NUMBER = 37;
    public static final int STARTNEWCONVERSATION_FIELD_NUMBER = 47;
    public static final int STORESEARCH_FIELD_NUMBER = 41;
    public static final int SYSTEMPERMISSION_FIELD_NUMBER = 33;
    public static final int TTSRESPONSE_FIELD_NUMBER = 2;
    public static final int UNLOCK_FIELD_NUMBER = 28;
    public static final int VOICESELECTIONVOCAB_FIELD_NUMBER = 53;
    public static final int XVIVHOST_FIELD_NUMBER = 19;
    /**
     * Created before the static block below runs, because static initializers execute in textual
     * order.
     */
    private static final VivResponse DEFAULT_INSTANCE = new VivResponse();
    private Object type_;
    /**
     * Zero means no case is set, and every clear method that resets it to zero also nulls type_. A
     * nonzero value must name the case whose message type type_ actually holds, because the merge
     * methods cast type_ on that assumption.
     */
    private int typeCase_ = 0;

    static {
        // Marks the shared default immutable during class initialization, before any caller can
        // obtain it through getDefaultInstance.
        GeneratedMessageLite.registerDefaultInstance(VivResponse.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so instances are created only from within this class.
     */
    private VivResponse() {}

    /**
     * Acts only when case 11 is the set case. If another case is set, typeCase_ and type_ stay as
     * they are. Every per-case clear method below follows this rule with its own field number.
     */
    private void clearActions() {
        if (typeCase_ == 11) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearAppContextWaitAborted() {
        if (typeCase_ == 24) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearAppLaunch() {
        if (typeCase_ == 23) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearAsr2Response() {
        if (typeCase_ == 36) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearAsrResponse() {
        if (typeCase_ == 1) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearAuthorizationPrompt() {
        if (typeCase_ == 13) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearBeginExecution() {
        if (typeCase_ == 17) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearBosConnectionFinished() {
        if (typeCase_ == 39) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCapsuleExecutionDebug() {
        if (typeCase_ == 43) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCapsuleExecutionError() {
        if (typeCase_ == 32) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCapsuleExecutionFinished() {
        if (typeCase_ == 22) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCapsuleExecutionInfo() {
        if (typeCase_ == 42) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCapsuleExecutionInterrupted() {
        if (typeCase_ == 29) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCapsuleExecutionStarting() {
        if (typeCase_ == 21) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCapsuleInfo() {
        if (typeCase_ == 8) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCapsuleLockIn() {
        if (typeCase_ == 44) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCapsulePivot() {
        if (typeCase_ == 20) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCapsuleRequestFinished() {
        if (typeCase_ == 45) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCapsuleRequestReceived() {
        if (typeCase_ == 54) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCategoryParticipantResolution() {
        if (typeCase_ == 56) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCesReady() {
        if (typeCase_ == 38) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearCesServerInfo() {
        if (typeCase_ == 25) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearClientAppInstallation() {
        if (typeCase_ == 27) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearClientFunctionCall() {
        if (typeCase_ == 14) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearComponentSelectionState() {
        if (typeCase_ == 57) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearConversationTimeout() {
        if (typeCase_ == 52) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearDeletePage() {
        if (typeCase_ == 6) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearDeviceContextWaitAborted() {
        if (typeCase_ == 59) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearDrivingModeDisplay() {
        if (typeCase_ == 49) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearEndExecution() {
        if (typeCase_ == 18) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearEndUserInterpretation() {
        if (typeCase_ == 58) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearExecutionDecisions() {
        if (typeCase_ == 7) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearHefFocus() {
        if (typeCase_ == 50) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearIcpPaymentPrompt() {
        if (typeCase_ == 48) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearInputRelaxations() {
        if (typeCase_ == 30) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearInterpretation() {
        if (typeCase_ == 55) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearMdeLinked() {
        if (typeCase_ == 46) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearMessage() {
        if (typeCase_ == 4) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearMetaCommand() {
        if (typeCase_ == 40) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearNewPage() {
        if (typeCase_ == 5) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearNlHighlighting() {
        if (typeCase_ == 9) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearNoInterpretation() {
        if (typeCase_ == 31) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearNoResults() {
        if (typeCase_ == 10) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearPaymentGatewayInvocation() {
        if (typeCase_ == 26) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearPerformanceAnalysis() {
        if (typeCase_ == 51) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearPermissionDenied() {
        if (typeCase_ == 35) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearRefreshIntent() {
        if (typeCase_ == 15) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearRendererEvent() {
        if (typeCase_ == 3) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearServicePermission() {
        if (typeCase_ == 34) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearSpsPaymentPrompt() {
        if (typeCase_ == 16) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearStartListening() {
        if (typeCase_ == 37) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearStartNewConversation() {
        if (typeCase_ == 47) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearStoreSearch() {
        if (typeCase_ == 41) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearSystemPermission() {
        if (typeCase_ == 33) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearTtsResponse() {
        if (typeCase_ == 2) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    /**
     * Unlike the per-case clears, this resets whichever case is set, and also works when none is
     * set.
     */
    private void clearType() {
        typeCase_ = 0;
        type_ = null;
    }

    private void clearUnlock() {
        if (typeCase_ == 28) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearVoiceSelectionVocab() {
        if (typeCase_ == 53) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    private void clearXVivHost() {
        if (typeCase_ == 19) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    /**
     * Every call returns the same shared object.
     */
    public static VivResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Merges into the current value when this case is already set with a non-default value,
    // otherwise replaces it.
    private void mergeActions(Actions type_) {
        // The default check compares references, not contents. A separate empty Actions already
        // stored is merged into, and only the shared default instance is replaced. This test must
        // read typeCase_ before it is reassigned at the end of the method.
        if (typeCase_ == 11 && this.type_ != Actions.getDefaultInstance()) {
            // The cast holds because typeCase_ 11 guarantees that type_ holds an Actions.
            // buildPartial does not check required fields, so the merged result is stored even if
            // it is incomplete.
            this.type_ = Actions.newBuilder((Actions) this.type_).mergeFrom(type_).buildPartial();
        } else {
            // This branch covers three states: no case set, another case set, or the shared
            // default Actions present. Any payload held by a different case is dropped, not kept
            // alongside.
            this.type_ = type_;
        }
        // Assigned last so the check above still sees the previous case. For example, if case 24
        // is set, mergeActions leaves typeCase_ at 11 and type_ holding the argument.
        typeCase_ = 11;
    }

    /**
     * Same merge-or-replace rule as mergeActions, keyed on case 24.
     */
    private void mergeAppContextWaitAborted(AppContextWaitAborted type_) {
        if (typeCase_ == 24 && this.type_ != AppContextWaitAborted.getDefaultInstance()) {
            this.type_ = AppContextWaitAborted.newBuilder((AppContextWaitAborted) this.type_)
                    .mergeFrom(type_).buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 24;
    }

    private void mergeAppLaunch(AppLaunch type_) {
        if (typeCase_ == 23 && this.type_ != AppLaunch.getDefaultInstance()) {
            this.type_ = AppLaunch.newBuilder((AppLaunch) this.type_).mergeFrom(type_)
                    .buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 23;
    }

    private void mergeAsr2Response(Asr2Response type_) {
        if (typeCase_ == 36 && this.type_ != Asr2Response.getDefaultInstance()) {
            this.type_ = Asr2Response.newBuilder((Asr2Response) this.type_).mergeFrom(type_)
                    .buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 36;
    }

    /**
     * Field 1 follows the same rule: merging while a different case is set discards that case's
     * payload.
     */
    private void mergeAsrResponse(AsrResponse type_) {
        if (typeCase_ == 1 && this.type_ != AsrResponse.getDefaultInstance()) {
            this.type_ = AsrResponse.newBuilder((AsrResponse) this.type_).mergeFrom(type_)
                    .buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 1;
    }

    private void mergeAuthorizationPrompt(AuthorizationPrompt type_) {
        if (typeCase_ == 13 && this.type_ != AuthorizationPrompt.getDefaultInstance()) {
            this.type_ = AuthorizationPrompt.newBuilder((AuthorizationPrompt) this.type_)
                    .mergeFrom(type_).buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 13;
    }

    private void mergeBeginExecution(BeginExecution type_) {
        if (typeCase_ == 17 && this.type_ != BeginExecution.getDefaultInstance()) {
            this.type_ = BeginExecution.newBuilder((BeginExecution) this.type_)
                    .mergeFrom(type_).buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 17;
    }

    private void mergeBosConnectionFinished(BosConnectionFinished type_) {
        if (typeCase_ == 39 && this.type_ != BosConnectionFinished.getDefaultInstance()) {
            this.type_ = BosConnectionFinished.newBuilder((BosConnectionFinished) this.type_)
                    .mergeFrom(type_).buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 39;
    }

    private void mergeCapsuleExecutionDebug(CapsuleExecutionDebug type_) {
        if (typeCase_ == 43 && this.type_ != CapsuleExecutionDebug.getDefaultInstance()) {
            this.type_ = CapsuleExecutionDebug.newBuilder((CapsuleExecutionDebug) this.type_)
                    .mergeFrom(type_).buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 43;
    }

    private void mergeCapsuleExecutionError(CapsuleExecutionError type_) {
        if (typeCase_ == 32 && this.type_ != CapsuleExecutionError.getDefaultInstance()) {
            this.type_ = CapsuleExecutionError.newBuilder((CapsuleExecutionError) this.type_)
                    .mergeFrom(type_).buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 32;
    }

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

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Every call makes a new empty instance. DEFAULT_INSTANCE is never handed out for
                // mutation.
                return new VivResponse();
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // A non-null result marks the message as initialized. Nothing nested is checked
                // here, so an unset oneof counts as initialized too.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // The only fields are an int and a reference to the held message, so there is no
                // list or map to make read-only.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"type_", "typeCase_", AsrResponse.class, TtsResponse.class, RendererEvent.class, Message.class, NewPage.class, DeletePage.class, ExecutionDecisions.class, CapsuleInfo.class, NlHighlighting.class, NoResults.class, Actions.class, AuthorizationPrompt.class, ClientFunctionCall.class, RefreshIntent.class, SpsPaymentPrompt.class, BeginExecution.class, EndExecution.class, XVivHost.class, CapsulePivot.class, CapsuleExecutionStarting.class, CapsuleExecutionFinished.class, AppLaunch.class, AppContextWaitAborted.class, CesServerInfo.class, PaymentGatewayInvocation.class, ClientAppInstallation.class, Unlock.class, CapsuleExecutionInterrupted.class, InputRelaxations.class, NoInterpretation.class, CapsuleExecutionError.class, SystemPermission.class, ServicePermission.class, PermissionDenied.class, Asr2Response.class, StartListening.class, CesReady.class, BosConnectionFinished.class, MetaCommand.class, StoreSearch.class, CapsuleExecutionInfo.class, CapsuleExecutionDebug.class, CapsuleLockIn.class, CapsuleRequestFinished.class, MdeLinked.class, StartNewConversation.class, IcpPaymentPrompt.class, DrivingModeDisplay.class, HefFocus.class, PerformanceAnalysis.class, ConversationTimeout.class, VoiceSelectionVocab.class, CapsuleRequestReceived.class, Interpretation.class, CategoryParticipantResolution.class, ComponentSelectionState.class, EndUserInterpretation.class, DeviceContextWaitAborted.class};
                String info = "\u0000:\u0001\u0000\u0001;:\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000\n<\u0000\u000b<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010<\u0000\u0011<\u0000\u0012<\u0000\u0013<\u0000\u0014<\u0000\u0015<\u0000\u0016<\u0000\u0017<\u0000\u0018<\u0000\u0019<\u0000\u001a<\u0000\u001b<\u0000\u001c<\u0000\u001d<\u0000\u001e<\u0000\u001f<\u0000 <\u0000!<\u0000\"<\u0000#<\u0000$<\u0000%<\u0000&<\u0000'<\u0000(<\u0000)<\u0000*<\u0000+<\u0000,<\u0000-<\u0000.<\u0000/<\u00000<\u00001<\u00002<\u00003<\u00004<\u00005<\u00006<\u00007<\u00008<\u00009<\u0000:<\u0000;<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_PARSER: {
                // This is double-checked locking. The outer test avoids taking the lock once the
                // parser exists. The inner test stops two threads that both saw null from building
                // two parsers.
                if (PARSER == null) {    synchronized (VivResponse.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                }
                // Once set, the same parser is returned on every later call.
                return PARSER;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            default:
                // Any method request not listed above is refused rather than ignored.
                throw new UnsupportedOperationException();
        }
    }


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
    // Each branch passes its own case number as the first argument to CodedOutputStream.computeMessageSize, so a case number and
    // the field number it is encoded under must stay equal. The cast assumes type_ holds the class
    // paired with that case; any other class throws ClassCastException here.
    if (typeCase_ == 1) {
      size += CodedOutputStream.computeMessageSize(1, (AsrResponse) type_);
    }
    if (typeCase_ == 2) {
      size += CodedOutputStream.computeMessageSize(2, (TtsResponse) type_);
    }
    if (typeCase_ == 3) {
      size += CodedOutputStream.computeMessageSize(3, (RendererEvent) type_);
    }
    if (typeCase_ == 4) {
      size += CodedOutputStream.computeMessageSize(4, (Message) type_);
    }
    if (typeCase_ == 5) {
      size += CodedOutputStream.computeMessageSize(5, (NewPage) type_);
    }
    if (typeCase_ == 6) {
      size += CodedOutputStream.computeMessageSize(6, (DeletePage) type_);
    }
    if (typeCase_ == 7) {
      size += CodedOutputStream.computeMessageSize(7, (ExecutionDecisions) type_);
    }
    if (typeCase_ == 8) {
      size += CodedOutputStream.computeMessageSize(8, (CapsuleInfo) type_);
    }
    if (typeCase_ == 9) {
      size += CodedOutputStream.computeMessageSize(9, (NlHighlighting) type_);
    }
    if (typeCase_ == 10) {
      size += CodedOutputStream.computeMessageSize(10, (NoResults) type_);
    }
    if (typeCase_ == 11) {
      size += CodedOutputStream.computeMessageSize(11, (Actions) type_);
    }
    if (typeCase_ == 13) {
      size += CodedOutputStream.computeMessageSize(13, (AuthorizationPrompt) type_);
    }
    if (typeCase_ == 14) {
      size += CodedOutputStream.computeMessageSize(14, (ClientFunctionCall) type_);
    }
    if (typeCase_ == 15) {
      size += CodedOutputStream.computeMessageSize(15, (RefreshIntent) type_);
    }
    if (typeCase_ == 16) {
      size += CodedOutputStream.computeMessageSize(16, (SpsPaymentPrompt) type_);
    }
    if (typeCase_ == 17) {
      size += CodedOutputStream.computeMessageSize(17, (BeginExecution) type_);
    }
    if (typeCase_ == 18) {
      size += CodedOutputStream.computeMessageSize(18, (EndExecution) type_);
    }
    if (typeCase_ == 19) {
      size += CodedOutputStream.computeMessageSize(19, (XVivHost) type_);
    }
    if (typeCase_ == 20) {
      size += CodedOutputStream.computeMessageSize(20, (CapsulePivot) type_);
    }
    if (typeCase_ == 21) {
      size += CodedOutputStream.computeMessageSize(21, (CapsuleExecutionStarting) type_);
    }
    if (typeCase_ == 22) {
      size += CodedOutputStream.computeMessageSize(22, (CapsuleExecutionFinished) type_);
    }
    if (typeCase_ == 23) {
      size += CodedOutputStream.computeMessageSize(23, (AppLaunch) type_);
    }
    if (typeCase_ == 24) {
      size += CodedOutputStream.computeMessageSize(24, (AppContextWaitAborted) type_);
    }
    if (typeCase_ == 25) {
      size += CodedOutputStream.computeMessageSize(25, (CesServerInfo) type_);
    }
    if (typeCase_ == 26) {
      size += CodedOutputStream.computeMessageSize(26, (PaymentGatewayInvocation) type_);
    }
    if (typeCase_ == 27) {
      size += CodedOutputStream.computeMessageSize(27, (ClientAppInstallation) type_);
    }
    if (typeCase_ == 28) {
      size += CodedOutputStream.computeMessageSize(28, (Unlock) type_);
    }
    if (typeCase_ == 29) {
      size += CodedOutputStream.computeMessageSize(29, (CapsuleExecutionInterrupted) type_);
    }
    if (typeCase_ == 30) {
      size += CodedOutputStream.computeMessageSize(30, (InputRelaxations) type_);
    }
    if (typeCase_ == 31) {
      size += CodedOutputStream.computeMessageSize(31, (NoInterpretation) type_);
    }
    if (typeCase_ == 32) {
      size += CodedOutputStream.computeMessageSize(32, (CapsuleExecutionError) type_);
    }
    if (typeCase_ == 33) {
      size += CodedOutputStream.computeMessageSize(33, (SystemPermission) type_);
    }
    if (typeCase_ == 34) {
      size += CodedOutputStream.computeMessageSize(34, (ServicePermission) type_);
    }
    if (typeCase_ == 35) {
      size += CodedOutputStream.computeMessageSize(35, (PermissionDenied) type_);
    }
    if (typeCase_ == 36) {
      size += CodedOutputStream.computeMessageSize(36, (Asr2Response) type_);
    }
    if (typeCase_ == 37) {
      size += CodedOutputStream.computeMessageSize(37, (StartListening) type_);
    }
    if (typeCase_ == 38) {
      size += CodedOutputStream.computeMessageSize(38, (CesReady) type_);
    }
    if (typeCase_ == 39) {
      size += CodedOutputStream.computeMessageSize(39, (BosConnectionFinished) type_);
    }
    if (typeCase_ == 40) {
      size += CodedOutputStream.computeMessageSize(40, (MetaCommand) type_);
    }
    if (typeCase_ == 41) {
      size += CodedOutputStream.computeMessageSize(41, (StoreSearch) type_);
    }
    if (typeCase_ == 42) {
      size += CodedOutputStream.computeMessageSize(42, (CapsuleExecutionInfo) type_);
    }
    if (typeCase_ == 43) {
      size += CodedOutputStream.computeMessageSize(43, (CapsuleExecutionDebug) type_);
    }
    if (typeCase_ == 44) {
      size += CodedOutputStream.computeMessageSize(44, (CapsuleLockIn) type_);
    }
    if (typeCase_ == 45) {
      size += CodedOutputStream.computeMessageSize(45, (CapsuleRequestFinished) type_);
    }
    if (typeCase_ == 46) {
      size += CodedOutputStream.computeMessageSize(46, (MdeLinked) type_);
    }
    if (typeCase_ == 47) {
      size += CodedOutputStream.computeMessageSize(47, (StartNewConversation) type_);
    }
    if (typeCase_ == 48) {
      size += CodedOutputStream.computeMessageSize(48, (IcpPaymentPrompt) type_);
    }
    if (typeCase_ == 49) {
      size += CodedOutputStream.computeMessageSize(49, (DrivingModeDisplay) type_);
    }
    if (typeCase_ == 50) {
      size += CodedOutputStream.computeMessageSize(50, (HefFocus) type_);
    }
    if (typeCase_ == 51) {
      size += CodedOutputStream.computeMessageSize(51, (PerformanceAnalysis) type_);
    }
    if (typeCase_ == 52) {
      size += CodedOutputStream.computeMessageSize(52, (ConversationTimeout) type_);
    }
    if (typeCase_ == 53) {
      size += CodedOutputStream.computeMessageSize(53, (VoiceSelectionVocab) type_);
    }
    if (typeCase_ == 54) {
      size += CodedOutputStream.computeMessageSize(54, (CapsuleRequestReceived) type_);
    }
    if (typeCase_ == 55) {
      size += CodedOutputStream.computeMessageSize(55, (Interpretation) type_);
    }
    if (typeCase_ == 56) {
      size += CodedOutputStream.computeMessageSize(56, (CategoryParticipantResolution) type_);
    }
    if (typeCase_ == 57) {
      size += CodedOutputStream.computeMessageSize(57, (ComponentSelectionState) type_);
    }
    if (typeCase_ == 58) {
      size += CodedOutputStream.computeMessageSize(58, (EndUserInterpretation) type_);
    }
    if (typeCase_ == 59) {
      size += CodedOutputStream.computeMessageSize(59, (DeviceContextWaitAborted) type_);
    }
    size += unknownFields.getSerializedSize();
    // The size is stored before returning so that later calls take the early exit above instead of
    // walking the branches again.
    memoizedSerializedSize = size;
    return size;
  }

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
    public AsrResponse getAsrResponse() {
        if (typeCase_ == 1) {
            return (AsrResponse) type_;
        }
        return AsrResponse.getDefaultInstance();
    }

    @Override
    public CapsuleInfo getCapsuleInfo() {
        if (typeCase_ == 8) {
            return (CapsuleInfo) type_;
        }
        return CapsuleInfo.getDefaultInstance();
    }

    @Override
    public CesReady getCesReady() {
        if (typeCase_ == 38) {
            return (CesReady) type_;
        }
        return CesReady.getDefaultInstance();
    }

    @Override
    public PermissionDenied getPermissionDenied() {
        if (typeCase_ == 35) {
            return (PermissionDenied) type_;
        }
        return PermissionDenied.getDefaultInstance();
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
    public void writeTo(CodedOutputStream output) throws IOException {
        if (typeCase_ == 1) {
            output.writeMessage(1, (AsrResponse) type_);
        }
        if (typeCase_ == 2) {
            output.writeMessage(2, (TtsResponse) type_);
        }
        if (typeCase_ == 3) {
            output.writeMessage(3, (RendererEvent) type_);
        }
        if (typeCase_ == 4) {
            output.writeMessage(4, (Message) type_);
        }
        if (typeCase_ == 5) {
            output.writeMessage(5, (NewPage) type_);
        }
        if (typeCase_ == 6) {
            output.writeMessage(6, (DeletePage) type_);
        }
        if (typeCase_ == 7) {
            output.writeMessage(7, (ExecutionDecisions) type_);
        }
        if (typeCase_ == 8) {
            output.writeMessage(8, (CapsuleInfo) type_);
        }
        if (typeCase_ == 9) {
            output.writeMessage(9, (NlHighlighting) type_);
        }
        if (typeCase_ == 10) {
            output.writeMessage(10, (NoResults) type_);
        }
        if (typeCase_ == 11) {
            output.writeMessage(11, (Actions) type_);
        }
        if (typeCase_ == 13) {
            output.writeMessage(13, (AuthorizationPrompt) type_);
        }
        if (typeCase_ == 14) {
            output.writeMessage(14, (ClientFunctionCall) type_);
        }
        if (typeCase_ == 15) {
            output.writeMessage(15, (RefreshIntent) type_);
        }
        if (typeCase_ == 16) {
            output.writeMessage(16, (SpsPaymentPrompt) type_);
        }
        if (typeCase_ == 17) {
            output.writeMessage(17, (BeginExecution) type_);
        }
        if (typeCase_ == 18) {
            output.writeMessage(18, (EndExecution) type_);
        }
        if (typeCase_ == 19) {
            output.writeMessage(19, (XVivHost) type_);
        }
        if (typeCase_ == 20) {
            output.writeMessage(20, (CapsulePivot) type_);
        }
        if (typeCase_ == 21) {
            output.writeMessage(21, (CapsuleExecutionStarting) type_);
        }
        if (typeCase_ == 22) {
            output.writeMessage(22, (CapsuleExecutionFinished) type_);
        }
        if (typeCase_ == 23) {
            output.writeMessage(23, (AppLaunch) type_);
        }
        if (typeCase_ == 24) {
            output.writeMessage(24, (AppContextWaitAborted) type_);
        }
        if (typeCase_ == 25) {
            output.writeMessage(25, (CesServerInfo) type_);
        }
        if (typeCase_ == 26) {
            output.writeMessage(26, (PaymentGatewayInvocation) type_);
        }
        if (typeCase_ == 27) {
            output.writeMessage(27, (ClientAppInstallation) type_);
        }
        if (typeCase_ == 28) {
            output.writeMessage(28, (Unlock) type_);
        }
        if (typeCase_ == 29) {
            output.writeMessage(29, (CapsuleExecutionInterrupted) type_);
        }
        if (typeCase_ == 30) {
            output.writeMessage(30, (InputRelaxations) type_);
        }
        if (typeCase_ == 31) {
            output.writeMessage(31, (NoInterpretation) type_);
        }
        if (typeCase_ == 32) {
            output.writeMessage(32, (CapsuleExecutionError) type_);
        }
        if (typeCase_ == 33) {
            output.writeMessage(33, (SystemPermission) type_);
        }
        if (typeCase_ == 34) {
            output.writeMessage(34, (ServicePermission) type_);
        }
        if (typeCase_ == 35) {
            output.writeMessage(35, (PermissionDenied) type_);
        }
        if (typeCase_ == 36) {
            output.writeMessage(36, (Asr2Response) type_);
        }
        if (typeCase_ == 37) {
            output.writeMessage(37, (StartListening) type_);
        }
        if (typeCase_ == 38) {
            output.writeMessage(38, (CesReady) type_);
        }
        if (typeCase_ == 39) {
            output.writeMessage(39, (BosConnectionFinished) type_);
        }
        if (typeCase_ == 40) {
            output.writeMessage(40, (MetaCommand) type_);
        }
        if (typeCase_ == 41) {
            output.writeMessage(41, (StoreSearch) type_);
        }
        if (typeCase_ == 42) {
            output.writeMessage(42, (CapsuleExecutionInfo) type_);
        }
        if (typeCase_ == 43) {
            output.writeMessage(43, (CapsuleExecutionDebug) type_);
        }
        if (typeCase_ == 44) {
            output.writeMessage(44, (CapsuleLockIn) type_);
        }
        if (typeCase_ == 45) {
            output.writeMessage(45, (CapsuleRequestFinished) type_);
        }
        if (typeCase_ == 46) {
            output.writeMessage(46, (MdeLinked) type_);
        }
        if (typeCase_ == 47) {
            output.writeMessage(47, (StartNewConversation) type_);
        }
        if (typeCase_ == 48) {
            output.writeMessage(48, (IcpPaymentPrompt) type_);
        }
        if (typeCase_ == 49) {
            output.writeMessage(49, (DrivingModeDisplay) type_);
        }
        if (typeCase_ == 50) {
            output.writeMessage(50, (HefFocus) type_);
        }
        if (typeCase_ == 51) {
            output.writeMessage(51, (PerformanceAnalysis) type_);
        }
        if (typeCase_ == 52) {
            output.writeMessage(52, (ConversationTimeout) type_);
        }
        if (typeCase_ == 53) {
            output.writeMessage(53, (VoiceSelectionVocab) type_);
        }
        if (typeCase_ == 54) {
            output.writeMessage(54, (CapsuleRequestReceived) type_);
        }
        if (typeCase_ == 55) {
            output.writeMessage(55, (Interpretation) type_);
        }
        if (typeCase_ == 56) {
            output.writeMessage(56, (CategoryParticipantResolution) type_);
        }
        if (typeCase_ == 57) {
            output.writeMessage(57, (ComponentSelectionState) type_);
        }
        if (typeCase_ == 58) {
            output.writeMessage(58, (EndUserInterpretation) type_);
        }
        if (typeCase_ == 59) {
            output.writeMessage(59, (DeviceContextWaitAborted) type_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * The result starts from the empty default and takes its fields from response. If response has
     * an alternative set, the new builder has that same one.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(VivResponse response) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(response);
    }

    /**
     * Reads a length prefix before the message body, so several messages written one after another
     * on a single stream can be read back in turn. Plain parseFrom instead reads to the end of the
     * input.
     */
    public static VivResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static VivResponse parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * All parseFrom overloads hand DEFAULT_INSTANCE to the same routine and differ only in the
     * input source and whether an extension registry is passed.
     */
    public static VivResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VivResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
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

    private void setTtsResponse(TtsResponse value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 2;
    }

    private void setXVivHost(XVivHost value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 19;
    }

    private void setUnlock(Unlock value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 28;
    }

    private void setVoiceSelectionVocab(VoiceSelectionVocab value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 53;
    }

    private void setActions(Actions value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 11;
    }

    private void setAppLaunch(AppLaunch value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 23;
    }

    private void setAsr2Response(Asr2Response value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 36;
    }

    private void setBeginExecution(BeginExecution value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 17;
    }

    private void setBosConnectionFinished(BosConnectionFinished value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 39;
    }

    private void setCapsuleExecutionFinished(CapsuleExecutionFinished value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 22;
    }

    private void setCapsuleExecutionInterrupted(CapsuleExecutionInterrupted value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 29;
    }

    private void setCapsuleExecutionStarting(CapsuleExecutionStarting value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 21;
    }

    private void setCapsuleLockIn(CapsuleLockIn value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 44;
    }

    private void setCapsuleRequestFinished(CapsuleRequestFinished value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 45;
    }

    private void setCesReady(CesReady value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 38;
    }

    private void setCesServerInfo(CesServerInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 25;
    }

    private void setClientAppInstallation(ClientAppInstallation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 27;
    }

    private void setClientFunctionCall(ClientFunctionCall value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 14;
    }

    private void setConversationTimeout(ConversationTimeout value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 52;
    }

    private void setDeletePage(DeletePage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 6;
    }

    private void setEndExecution(EndExecution value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 18;
    }

    private void setMessage(Message value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 4;
    }

    private void setMetaCommand(MetaCommand value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 40;
    }

    private void setNlHighlighting(NlHighlighting value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 9;
    }

    private void setNoInterpretation(NoInterpretation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 31;
    }

    private void setRendererEvent(RendererEvent value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 3;
    }

    private void setStartListening(StartListening value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 37;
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
    public static VivResponse parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static VivResponse parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    /**
     * Same prototype and parsing routine as the byte and stream overloads, applied to an already
     * open input of type CodedInputStream.
     */
    public static VivResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VivResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Each method calls copyOnWrite() before changing instance, so a message already returned from
     * this builder is not altered. Each returns this so calls can be chained.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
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
            this.instance.clearAppLaunch();
            // Returning the Builder itself lets calls chain, e.g.
            // builder.clearAppLaunch().clearAsr2Response().
            return this;
        }

        public Builder clearAsr2Response() {
            copyOnWrite();
            this.instance.clearAsr2Response();
            return this;
        }

        /**
         * Deprecated, but it still clears the field the same way as the non-deprecated methods.
         * Callers that still use it keep working, and the compiler only warns them.
         */
        @Deprecated
        public Builder clearAsrResponse() {
            copyOnWrite();
            this.instance.clearAsrResponse();
            return this;
        }

        public Builder clearAuthorizationPrompt() {
            copyOnWrite();
            this.instance.clearAuthorizationPrompt();
            return this;
        }

        public Builder clearBeginExecution() {
            copyOnWrite();
            this.instance.clearBeginExecution();
            return this;
        }

        public Builder clearBosConnectionFinished() {
            copyOnWrite();
            this.instance.clearBosConnectionFinished();
            return this;
        }

        public Builder clearCapsuleExecutionDebug() {
            copyOnWrite();
            this.instance.clearCapsuleExecutionDebug();
            return this;
        }

        public Builder clearCapsuleExecutionError() {
            copyOnWrite();
            this.instance.clearCapsuleExecutionError();
            return this;
        }

        public Builder clearCapsuleExecutionFinished() {
            copyOnWrite();
            this.instance.clearCapsuleExecutionFinished();
            return this;
        }

        public Builder clearCapsuleExecutionInfo() {
            copyOnWrite();
            this.instance.clearCapsuleExecutionInfo();
            return this;
        }

        public Builder clearCapsuleExecutionInterrupted() {
            copyOnWrite();
            this.instance.clearCapsuleExecutionInterrupted();
            return this;
        }

        public Builder clearCapsuleExecutionStarting() {
            copyOnWrite();
            this.instance.clearCapsuleExecutionStarting();
            return this;
        }

        /**
         * Deprecated like clearAsrResponse. It still forwards to VivResponse in the usual way.
         */
        @Deprecated
        public Builder clearCapsuleInfo() {
            copyOnWrite();
            this.instance.clearCapsuleInfo();
            return this;
        }

        public Builder clearCapsuleLockIn() {
            copyOnWrite();
            this.instance.clearCapsuleLockIn();
            return this;
        }

        public Builder clearCapsulePivot() {
            copyOnWrite();
            this.instance.clearCapsulePivot();
            return this;
        }

        public Builder clearCapsuleRequestFinished() {
            copyOnWrite();
            this.instance.clearCapsuleRequestFinished();
            return this;
        }

        public Builder clearCapsuleRequestReceived() {
            copyOnWrite();
            this.instance.clearCapsuleRequestReceived();
            return this;
        }

        public Builder clearCategoryParticipantResolution() {
            copyOnWrite();
            this.instance.clearCategoryParticipantResolution();
            return this;
        }

        @Deprecated
        public Builder clearCesReady() {
            copyOnWrite();
            this.instance.clearCesReady();
            return this;
        }

        public Builder clearCesServerInfo() {
            copyOnWrite();
            this.instance.clearCesServerInfo();
            return this;
        }

        public Builder clearClientAppInstallation() {
            copyOnWrite();
            this.instance.clearClientAppInstallation();
            return this;
        }

        public Builder clearClientFunctionCall() {
            copyOnWrite();
            this.instance.clearClientFunctionCall();
            return this;
        }

        public Builder clearComponentSelectionState() {
            copyOnWrite();
            this.instance.clearComponentSelectionState();
            return this;
        }

        public Builder clearConversationTimeout() {
            copyOnWrite();
            this.instance.clearConversationTimeout();
            return this;
        }

        public Builder clearDeletePage() {
            copyOnWrite();
            this.instance.clearDeletePage();
            return this;
        }

        public Builder clearDeviceContextWaitAborted() {
            copyOnWrite();
            this.instance.clearDeviceContextWaitAborted();
            return this;
        }

        public Builder clearDrivingModeDisplay() {
            copyOnWrite();
            this.instance.clearDrivingModeDisplay();
            return this;
        }

        public Builder clearEndExecution() {
            copyOnWrite();
            this.instance.clearEndExecution();
            return this;
        }

        public Builder clearEndUserInterpretation() {
            copyOnWrite();
            this.instance.clearEndUserInterpretation();
            return this;
        }

        public Builder clearExecutionDecisions() {
            copyOnWrite();
            this.instance.clearExecutionDecisions();
            return this;
        }

        public Builder clearHefFocus() {
            copyOnWrite();
            this.instance.clearHefFocus();
            return this;
        }

        public Builder clearIcpPaymentPrompt() {
            copyOnWrite();
            this.instance.clearIcpPaymentPrompt();
            return this;
        }

        public Builder clearInputRelaxations() {
            copyOnWrite();
            this.instance.clearInputRelaxations();
            return this;
        }

        public Builder clearInterpretation() {
            copyOnWrite();
            this.instance.clearInterpretation();
            return this;
        }

        public Builder clearMdeLinked() {
            copyOnWrite();
            this.instance.clearMdeLinked();
            return this;
        }

        public Builder clearMessage() {
            copyOnWrite();
            this.instance.clearMessage();
            return this;
        }

        public Builder clearMetaCommand() {
            copyOnWrite();
            this.instance.clearMetaCommand();
            return this;
        }

        public Builder clearNewPage() {
            copyOnWrite();
            this.instance.clearNewPage();
            return this;
        }

        public Builder clearNlHighlighting() {
            copyOnWrite();
            this.instance.clearNlHighlighting();
            return this;
        }

        public Builder clearNoInterpretation() {
            copyOnWrite();
            this.instance.clearNoInterpretation();
            return this;
        }

        public Builder clearNoResults() {
            copyOnWrite();
            this.instance.clearNoResults();
            return this;
        }

        public Builder clearPaymentGatewayInvocation() {
            copyOnWrite();
            this.instance.clearPaymentGatewayInvocation();
            return this;
        }

        public Builder clearPerformanceAnalysis() {
            copyOnWrite();
            this.instance.clearPerformanceAnalysis();
            return this;
        }

        @Deprecated
        public Builder clearPermissionDenied() {
            copyOnWrite();
            this.instance.clearPermissionDenied();
            return this;
        }

        public Builder clearRefreshIntent() {
            copyOnWrite();
            this.instance.clearRefreshIntent();
            return this;
        }

        public Builder clearRendererEvent() {
            copyOnWrite();
            this.instance.clearRendererEvent();
            return this;
        }

        @Deprecated
        public Builder clearServicePermission() {
            copyOnWrite();
            this.instance.clearServicePermission();
            return this;
        }

        public Builder clearSpsPaymentPrompt() {
            copyOnWrite();
            this.instance.clearSpsPaymentPrompt();
            return this;
        }

        public Builder clearStartListening() {
            copyOnWrite();
            this.instance.clearStartListening();
            return this;
        }

        public Builder clearStartNewConversation() {
            copyOnWrite();
            this.instance.clearStartNewConversation();
            return this;
        }

        public Builder clearStoreSearch() {
            copyOnWrite();
            this.instance.clearStoreSearch();
            return this;
        }

        @Deprecated
        public Builder clearSystemPermission() {
            copyOnWrite();
            this.instance.clearSystemPermission();
            return this;
        }

        public Builder clearTtsResponse() {
            copyOnWrite();
            this.instance.clearTtsResponse();
            return this;
        }

        /**
         * Clears the type selector itself, not one named payload. Its effect on getTypeCase() is
         * decided by VivResponse.clearType().
         */
        public Builder clearType() {
            copyOnWrite();
            this.instance.clearType();
            return this;
        }

        public Builder clearUnlock() {
            copyOnWrite();
            this.instance.clearUnlock();
            return this;
        }

        public Builder clearVoiceSelectionVocab() {
            copyOnWrite();
            this.instance.clearVoiceSelectionVocab();
            return this;
        }

        /**
         * Last of the clear methods. Each one calls copyOnWrite() before forwarding to
         * this.instance.
         */
        public Builder clearXVivHost() {
            copyOnWrite();
            this.instance.clearXVivHost();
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
            this.instance.mergeActions(value);
            return this;
        }

        public Builder mergeAppContextWaitAborted(AppContextWaitAborted value) {
            copyOnWrite();
            this.instance.mergeAppContextWaitAborted(value);
            return this;
        }

        public Builder mergeAppLaunch(AppLaunch value) {
            copyOnWrite();
            this.instance.mergeAppLaunch(value);
            return this;
        }

        public Builder mergeAsr2Response(Asr2Response value) {
            copyOnWrite();
            this.instance.mergeAsr2Response(value);
            return this;
        }

        /**
         * Deprecated, but it merges through the same copyOnWrite-then-forward path as the others.
         */
        @Deprecated
        public Builder mergeAsrResponse(AsrResponse value) {
            copyOnWrite();
            this.instance.mergeAsrResponse(value);
            return this;
        }

        public Builder mergeAuthorizationPrompt(AuthorizationPrompt value) {
            copyOnWrite();
            this.instance.mergeAuthorizationPrompt(value);
            return this;
        }

        public Builder mergeBeginExecution(BeginExecution value) {
            copyOnWrite();
            this.instance.mergeBeginExecution(value);
            return this;
        }

        public Builder mergeBosConnectionFinished(BosConnectionFinished value) {
            copyOnWrite();
            this.instance.mergeBosConnectionFinished(value);
            return this;
        }

        public Builder mergeCapsuleExecutionDebug(CapsuleExecutionDebug value) {
            copyOnWrite();
            this.instance.mergeCapsuleExecutionDebug(value);
            return this;
        }

        public Builder mergeCapsuleExecutionError(CapsuleExecutionError value) {
            copyOnWrite();
            this.instance.mergeCapsuleExecutionError(value);
            return this;
        }

        public Builder mergeCapsuleExecutionFinished(CapsuleExecutionFinished value) {
            copyOnWrite();
            this.instance.mergeCapsuleExecutionFinished(value);
            return this;
        }

        public Builder mergeCapsuleExecutionInfo(CapsuleExecutionInfo value) {
            copyOnWrite();
            this.instance.mergeCapsuleExecutionInfo(value);
            return this;
        }

        public Builder mergeCapsuleExecutionInterrupted(CapsuleExecutionInterrupted value) {
            copyOnWrite();
            this.instance.mergeCapsuleExecutionInterrupted(value);
            return this;
        }

        /**
         * Last merge method in this class. It follows the same copyOnWrite, forward and
         * return-this steps.
         */
        public Builder mergeCapsuleExecutionStarting(CapsuleExecutionStarting value) {
            copyOnWrite();
            this.instance.mergeCapsuleExecutionStarting(value);
            return this;
        }
        /**
         * Private, so Builder instances can only be created from inside VivResponse. The builder
         * begins by pointing at DEFAULT_INSTANCE, not at a copy of it.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * Deprecation only adds compiler warnings for callers. This setter still copies on write
         * and forwards exactly like the non-deprecated ones.
         */
        @java.lang.Deprecated
        public Builder setAsrResponse(
                AsrResponse.Builder builderForValue) {
            // Must run before instance is touched. While instance is still the shared default, or
            // a message already returned by build(), copyOnWrite replaces it with a private copy.
            // Writing without it would change objects that other code already holds.
            copyOnWrite();
            instance.setAsrResponse(builderForValue);
            return this;
        }

        /**
         * Takes a finished TtsResponse; the overload below takes a TtsResponse.Builder. Both
         * forward to the message and return this, so calls can be chained.
         */
        public Builder setTtsResponse(TtsResponse value) {
            copyOnWrite();
            instance.setTtsResponse(value);
            return this;
        }
        public Builder setTtsResponse(
                TtsResponse.Builder builderForValue) {
            // Same copy-before-write rule as every setter in this class. The builder passed in is
            // handed to the message's own setter.
            copyOnWrite();
            instance.setTtsResponse(builderForValue);
            return this;
        }

        public Builder setMessage(Message value) {

            copyOnWrite();

            instance.setMessage(value);

            return this;

        }

        public Builder setMessage(
                Message.Builder builderForValue) {
            copyOnWrite();
            instance.setMessage(builderForValue);
            return this;
        }

        @java.lang.Deprecated
        public Builder setSystemPermission(
                SystemPermission.Builder builderForValue) {
            copyOnWrite();
            instance.setSystemPermission(builderForValue);
            return this;
        }

        @java.lang.Deprecated
        public Builder setServicePermission(
                ServicePermission.Builder builderForValue) {
            copyOnWrite();
            instance.setServicePermission(builderForValue);
            return this;
        }

        @java.lang.Deprecated
        public Builder setPermissionDenied(
                PermissionDenied.Builder builderForValue) {
            copyOnWrite();
            instance.setPermissionDenied(builderForValue);
            return this;
        }

        public Builder setAsr2Response(Asr2Response value) {

            copyOnWrite();

            instance.setAsr2Response(value);

            return this;

        }

        public Builder setAsr2Response(
                Asr2Response.Builder builderForValue) {
            copyOnWrite();
            instance.setAsr2Response(builderForValue);
            return this;
        }

        public Builder setStartListening(StartListening value) {

            copyOnWrite();

            instance.setStartListening(value);

            return this;

        }

        public Builder setStartListening(
                StartListening.Builder builderForValue) {
            copyOnWrite();
            instance.setStartListening(builderForValue);
            return this;
        }

        @java.lang.Deprecated
        public Builder setCesReady(CesReady value) {
            copyOnWrite();
            instance.setCesReady(value);
            return this;
        }
        public Builder setCesReady(
                CesReady.Builder builderForValue) {
            copyOnWrite();
            instance.setCesReady(builderForValue);
            return this;
        }

        public Builder setBosConnectionFinished(BosConnectionFinished value) {

            copyOnWrite();

            instance.setBosConnectionFinished(value);

            return this;

        }

        public Builder setBosConnectionFinished(
                BosConnectionFinished.Builder builderForValue) {
            copyOnWrite();
            instance.setBosConnectionFinished(builderForValue);
            return this;
        }

        public Builder setMetaCommand(MetaCommand value) {

            copyOnWrite();

            instance.setMetaCommand(value);

            return this;

        }

        public Builder setMetaCommand(
                MetaCommand.Builder builderForValue) {
            copyOnWrite();
            instance.setMetaCommand(builderForValue);
            return this;
        }

        public Builder setStoreSearch(
                StoreSearch.Builder builderForValue) {
            copyOnWrite();
            instance.setStoreSearch(builderForValue);
            return this;
        }

        /**
         * Same pattern as the TtsResponse pair, with one overload for a built XVivHost and one for
         * its Builder.
         */
        public Builder setXVivHost(XVivHost value) {
            copyOnWrite();
            instance.setXVivHost(value);
            return this;
        }
        public Builder setXVivHost(
                XVivHost.Builder builderForValue) {
            copyOnWrite();
            instance.setXVivHost(builderForValue);
            return this;
        }

        /**
         * Unlock also has both a built-value overload and a Builder overload. Either one makes
         * Unlock the current oneof member.
         */
        public Builder setUnlock(Unlock value) {
            copyOnWrite();
            instance.setUnlock(value);
            return this;
        }
        public Builder setUnlock(
                Unlock.Builder builderForValue) {
            copyOnWrite();
            instance.setUnlock(builderForValue);
            return this;
        }

        /**
         * VoiceSelectionVocab follows the same two-overload pattern. Most other members here
         * accept only a Builder.
         */
        public Builder setVoiceSelectionVocab(VoiceSelectionVocab value) {
            copyOnWrite();
            instance.setVoiceSelectionVocab(value);
            return this;
        }
        public Builder setVoiceSelectionVocab(
                VoiceSelectionVocab.Builder builderForValue) {
            copyOnWrite();
            instance.setVoiceSelectionVocab(builderForValue);
            return this;
        }

        /**
         * Like every setter, this returns the same Builder, so a chain of calls on different
         * members leaves only the last one set in the oneof.
         */
        public Builder setInterpretation(
                Interpretation.Builder builderForValue) {
            copyOnWrite();
            instance.setInterpretation(builderForValue);
            return this;
        }

        public Builder setActions(Actions value) {

            copyOnWrite();

            instance.setActions(value);

            return this;

        }

        public Builder setActions(
                Actions.Builder builderForValue) {
            copyOnWrite();
            instance.setActions(builderForValue);
            return this;
        }

        public Builder setAppContextWaitAborted(
                AppContextWaitAborted.Builder builderForValue) {
            copyOnWrite();
            instance.setAppContextWaitAborted(builderForValue);
            return this;
        }

        public Builder setAppLaunch(AppLaunch value) {

            copyOnWrite();

            instance.setAppLaunch(value);

            return this;

        }

        public Builder setAppLaunch(
                AppLaunch.Builder builderForValue) {
            copyOnWrite();
            instance.setAppLaunch(builderForValue);
            return this;
        }

        public Builder setAuthorizationPrompt(
                AuthorizationPrompt.Builder builderForValue) {
            copyOnWrite();
            instance.setAuthorizationPrompt(builderForValue);
            return this;
        }

        public Builder setBeginExecution(BeginExecution value) {

            copyOnWrite();

            instance.setBeginExecution(value);

            return this;

        }

        public Builder setBeginExecution(
                BeginExecution.Builder builderForValue) {
            copyOnWrite();
            instance.setBeginExecution(builderForValue);
            return this;
        }

        public Builder setCapsuleExecutionDebug(
                CapsuleExecutionDebug.Builder builderForValue) {
            copyOnWrite();
            instance.setCapsuleExecutionDebug(builderForValue);
            return this;
        }

        public Builder setCapsuleExecutionError(
                CapsuleExecutionError.Builder builderForValue) {
            copyOnWrite();
            instance.setCapsuleExecutionError(builderForValue);
            return this;
        }

        public Builder setCapsuleExecutionFinished(CapsuleExecutionFinished value) {

            copyOnWrite();

            instance.setCapsuleExecutionFinished(value);

            return this;

        }

        public Builder setCapsuleExecutionFinished(
                CapsuleExecutionFinished.Builder builderForValue) {
            copyOnWrite();
            instance.setCapsuleExecutionFinished(builderForValue);
            return this;
        }

        public Builder setCapsuleExecutionInfo(
                CapsuleExecutionInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setCapsuleExecutionInfo(builderForValue);
            return this;
        }

        public Builder setCapsuleExecutionInterrupted(CapsuleExecutionInterrupted value) {

            copyOnWrite();

            instance.setCapsuleExecutionInterrupted(value);

            return this;

        }

        public Builder setCapsuleExecutionInterrupted(
                CapsuleExecutionInterrupted.Builder builderForValue) {
            copyOnWrite();
            instance.setCapsuleExecutionInterrupted(builderForValue);
            return this;
        }

        public Builder setCapsuleExecutionStarting(CapsuleExecutionStarting value) {

            copyOnWrite();

            instance.setCapsuleExecutionStarting(value);

            return this;

        }

        public Builder setCapsuleExecutionStarting(
                CapsuleExecutionStarting.Builder builderForValue) {
            copyOnWrite();
            instance.setCapsuleExecutionStarting(builderForValue);
            return this;
        }

        @java.lang.Deprecated
        public Builder setCapsuleInfo(
                CapsuleInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setCapsuleInfo(builderForValue);
            return this;
        }

        public Builder setCapsuleLockIn(CapsuleLockIn value) {

            copyOnWrite();

            instance.setCapsuleLockIn(value);

            return this;

        }

        public Builder setCapsuleLockIn(
                CapsuleLockIn.Builder builderForValue) {
            copyOnWrite();
            instance.setCapsuleLockIn(builderForValue);
            return this;
        }

        public Builder setCapsulePivot(
                CapsulePivot.Builder builderForValue) {
            copyOnWrite();
            instance.setCapsulePivot(builderForValue);
            return this;
        }

        public Builder setCapsuleRequestFinished(CapsuleRequestFinished value) {

            copyOnWrite();

            instance.setCapsuleRequestFinished(value);

            return this;

        }

        public Builder setCapsuleRequestFinished(
                CapsuleRequestFinished.Builder builderForValue) {
            copyOnWrite();
            instance.setCapsuleRequestFinished(builderForValue);
            return this;
        }

        public Builder setCapsuleRequestReceived(
                CapsuleRequestReceived.Builder builderForValue) {
            copyOnWrite();
            instance.setCapsuleRequestReceived(builderForValue);
            return this;
        }

        public Builder setCategoryParticipantResolution(
                CategoryParticipantResolution.Builder builderForValue) {
            copyOnWrite();
            instance.setCategoryParticipantResolution(builderForValue);
            return this;
        }

        public Builder setCesServerInfo(CesServerInfo value) {

            copyOnWrite();

            instance.setCesServerInfo(value);

            return this;

        }

        public Builder setCesServerInfo(
                CesServerInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setCesServerInfo(builderForValue);
            return this;
        }

        public Builder setClientAppInstallation(ClientAppInstallation value) {

            copyOnWrite();

            instance.setClientAppInstallation(value);

            return this;

        }

        public Builder setClientAppInstallation(
                ClientAppInstallation.Builder builderForValue) {
            copyOnWrite();
            instance.setClientAppInstallation(builderForValue);
            return this;
        }

        public Builder setClientFunctionCall(ClientFunctionCall value) {

            copyOnWrite();

            instance.setClientFunctionCall(value);

            return this;

        }

        public Builder setClientFunctionCall(
                ClientFunctionCall.Builder builderForValue) {
            copyOnWrite();
            instance.setClientFunctionCall(builderForValue);
            return this;
        }

        public Builder setComponentSelectionState(
                ComponentSelectionState.Builder builderForValue) {
            copyOnWrite();
            instance.setComponentSelectionState(builderForValue);
            return this;
        }

        public Builder setConversationTimeout(ConversationTimeout value) {

            copyOnWrite();

            instance.setConversationTimeout(value);

            return this;

        }

        public Builder setConversationTimeout(
                ConversationTimeout.Builder builderForValue) {
            copyOnWrite();
            instance.setConversationTimeout(builderForValue);
            return this;
        }

        public Builder setDeletePage(DeletePage value) {

            copyOnWrite();

            instance.setDeletePage(value);

            return this;

        }

        public Builder setDeletePage(
                DeletePage.Builder builderForValue) {
            copyOnWrite();
            instance.setDeletePage(builderForValue);
            return this;
        }

        public Builder setDeviceContextWaitAborted(
                DeviceContextWaitAborted.Builder builderForValue) {
            copyOnWrite();
            instance.setDeviceContextWaitAborted(builderForValue);
            return this;
        }

        public Builder setDrivingModeDisplay(
                DrivingModeDisplay.Builder builderForValue) {
            copyOnWrite();
            instance.setDrivingModeDisplay(builderForValue);
            return this;
        }

        public Builder setEndExecution(EndExecution value) {

            copyOnWrite();

            instance.setEndExecution(value);

            return this;

        }

        public Builder setEndExecution(
                EndExecution.Builder builderForValue) {
            copyOnWrite();
            instance.setEndExecution(builderForValue);
            return this;
        }

        public Builder setEndUserInterpretation(
                EndUserInterpretation.Builder builderForValue) {
            copyOnWrite();
            instance.setEndUserInterpretation(builderForValue);
            return this;
        }

        public Builder setExecutionDecisions(
                ExecutionDecisions.Builder builderForValue) {
            copyOnWrite();
            instance.setExecutionDecisions(builderForValue);
            return this;
        }

        public Builder setHefFocus(
                HefFocus.Builder builderForValue) {
            copyOnWrite();
            instance.setHefFocus(builderForValue);
            return this;
        }

        public Builder setIcpPaymentPrompt(
                IcpPaymentPrompt.Builder builderForValue) {
            copyOnWrite();
            instance.setIcpPaymentPrompt(builderForValue);
            return this;
        }

        public Builder setInputRelaxations(
                InputRelaxations.Builder builderForValue) {
            copyOnWrite();
            instance.setInputRelaxations(builderForValue);
            return this;
        }

        public Builder setMdeLinked(
                MdeLinked.Builder builderForValue) {
            copyOnWrite();
            instance.setMdeLinked(builderForValue);
            return this;
        }

        public Builder setNewPage(
                NewPage.Builder builderForValue) {
            copyOnWrite();
            instance.setNewPage(builderForValue);
            return this;
        }

        public Builder setNlHighlighting(NlHighlighting value) {

            copyOnWrite();

            instance.setNlHighlighting(value);

            return this;

        }

        public Builder setNlHighlighting(
                NlHighlighting.Builder builderForValue) {
            copyOnWrite();
            instance.setNlHighlighting(builderForValue);
            return this;
        }

        public Builder setNoInterpretation(NoInterpretation value) {

            copyOnWrite();

            instance.setNoInterpretation(value);

            return this;

        }

        public Builder setNoInterpretation(
                NoInterpretation.Builder builderForValue) {
            copyOnWrite();
            instance.setNoInterpretation(builderForValue);
            return this;
        }

        public Builder setNoResults(
                NoResults.Builder builderForValue) {
            copyOnWrite();
            instance.setNoResults(builderForValue);
            return this;
        }

        public Builder setPaymentGatewayInvocation(
                PaymentGatewayInvocation.Builder builderForValue) {
            copyOnWrite();
            instance.setPaymentGatewayInvocation(builderForValue);
            return this;
        }

        public Builder setPerformanceAnalysis(
                PerformanceAnalysis.Builder builderForValue) {
            copyOnWrite();
            instance.setPerformanceAnalysis(builderForValue);
            return this;
        }

        public Builder setRefreshIntent(
                RefreshIntent.Builder builderForValue) {
            copyOnWrite();
            instance.setRefreshIntent(builderForValue);
            return this;
        }

        public Builder setRendererEvent(RendererEvent value) {

            copyOnWrite();

            instance.setRendererEvent(value);

            return this;

        }

        public Builder setRendererEvent(
                RendererEvent.Builder builderForValue) {
            copyOnWrite();
            instance.setRendererEvent(builderForValue);
            return this;
        }

        public Builder setSpsPaymentPrompt(
                SpsPaymentPrompt.Builder builderForValue) {
            copyOnWrite();
            instance.setSpsPaymentPrompt(builderForValue);
            return this;
        }

        public Builder setStartNewConversation(
                StartNewConversation.Builder builderForValue) {
            copyOnWrite();
            instance.setStartNewConversation(builderForValue);
            return this;
        }
    }
    /**
     * Protobuf enum {@code VivResponse.TypeCase}
     */
    public enum TypeCase
            implements Internal.EnumLite {
        ASRRESPONSE(1),
        TTSRESPONSE(2),
        RENDEREREVENT(3),
        MESSAGE(4),
        NEWPAGE(5),
        DELETEPAGE(6),
        EXECUTIONDECISIONS(7),
        CAPSULEINFO(8),
        NLHIGHLIGHTING(9),
        NORESULTS(10),
        ACTIONS(11),
        AUTHORIZATIONPROMPT(13),
        CLIENTFUNCTIONCALL(14),
        REFRESHINTENT(15),
        SPSPAYMENTPROMPT(16),
        BEGINEXECUTION(17),
        ENDEXECUTION(18),
        XVIVHOST(19),
        CAPSULEPIVOT(20),
        CAPSULEEXECUTIONSTARTING(21),
        CAPSULEEXECUTIONFINISHED(22),
        APPLAUNCH(23),
        APPCONTEXTWAITABORTED(24),
        CESSERVERINFO(25),
        PAYMENTGATEWAYINVOCATION(26),
        CLIENTAPPINSTALLATION(27),
        UNLOCK(28),
        CAPSULEEXECUTIONINTERRUPTED(29),
        /**
         * This constant is declared between 29 and 30 rather than in numeric order, so ordinal()
         * does not follow the field number. Code that needs the number must use getNumber().
         */
        CAPSULEREQUESTFINISHED(45),
        INPUTRELAXATIONS(30),
        NOINTERPRETATION(31),
        CAPSULEEXECUTIONERROR(32),
        SYSTEMPERMISSION(33),
        SERVICEPERMISSION(34),
        PERMISSIONDENIED(35),
        ASR2RESPONSE(36),
        STARTLISTENING(37),
        CESREADY(38),
        BOSCONNECTIONFINISHED(39),
        METACOMMAND(40),
        STORESEARCH(41),
        CAPSULEEXECUTIONINFO(42),
        CAPSULEEXECUTIONDEBUG(43),
        CAPSULELOCKIN(44),
        MDELINKED(46),
        STARTNEWCONVERSATION(47),
        ICPPAYMENTPROMPT(48),
        DRIVINGMODEDISPLAY(49),
        HEFFOCUS(50),
        PERFORMANCEANALYSIS(51),
        CONVERSATIONTIMEOUT(52),
        VOICESELECTIONVOCAB(53),
        CAPSULEREQUESTRECEIVED(54),
        INTERPRETATION(55),
        CATEGORYPARTICIPANTRESOLUTION(56),
        COMPONENTSELECTIONSTATE(57),
        ENDUSERINTERPRETATION(58),
        DEVICECONTEXTWAITABORTED(59),
        /**
         * Zero stands for "no member set". Protobuf field numbers start at 1, so zero never
         * collides with a real member.
         */
        TYPE_NOT_SET(0);
        /**
         * The field number, fixed per constant and never changed after construction.
         */
        private final int value;

        private TypeCase(int value) {
            this.value = value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static TypeCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps a field number to its constant. Any number not listed, such as 12, 60 or a negative
         * value, yields null instead of an exception, so callers must null-check the result.
         * Unlike Enum.valueOf(String), this never throws.
         */
        public static TypeCase forNumber(int value) {
            switch (value) {
                case 1: return ASRRESPONSE;
                case 2: return TTSRESPONSE;
                case 3: return RENDEREREVENT;
                case 4: return MESSAGE;
                case 5: return NEWPAGE;
                case 6: return DELETEPAGE;
                case 7: return EXECUTIONDECISIONS;
                case 8: return CAPSULEINFO;
                case 9: return NLHIGHLIGHTING;
                case 10: return NORESULTS;
                case 11: return ACTIONS;
                // No constant has number 12, so forNumber(12) returns null.
                case 13: return AUTHORIZATIONPROMPT;
                case 14: return CLIENTFUNCTIONCALL;
                case 15: return REFRESHINTENT;
                case 16: return SPSPAYMENTPROMPT;
                case 17: return BEGINEXECUTION;
                case 18: return ENDEXECUTION;
                case 19: return XVIVHOST;
                case 20: return CAPSULEPIVOT;
                case 21: return CAPSULEEXECUTIONSTARTING;
                case 22: return CAPSULEEXECUTIONFINISHED;
                case 23: return APPLAUNCH;
                case 24: return APPCONTEXTWAITABORTED;
                case 25: return CESSERVERINFO;
                case 26: return PAYMENTGATEWAYINVOCATION;
                case 27: return CLIENTAPPINSTALLATION;
                case 28: return UNLOCK;
                case 29: return CAPSULEEXECUTIONINTERRUPTED;
                case 30: return INPUTRELAXATIONS;
                case 31: return NOINTERPRETATION;
                case 32: return CAPSULEEXECUTIONERROR;
                case 33: return SYSTEMPERMISSION;
                case 34: return SERVICEPERMISSION;
                case 35: return PERMISSIONDENIED;
                case 36: return ASR2RESPONSE;
                case 37: return STARTLISTENING;
                case 38: return CESREADY;
                case 39: return BOSCONNECTIONFINISHED;
                case 40: return METACOMMAND;
                case 41: return STORESEARCH;
                case 42: return CAPSULEEXECUTIONINFO;
                case 43: return CAPSULEEXECUTIONDEBUG;
                case 44: return CAPSULELOCKIN;
                // This case sits in numeric order, unlike the constant's declaration, so the
                // switch and the declaration list cannot be compared line by line.
                case 45: return CAPSULEREQUESTFINISHED;
                case 46: return MDELINKED;
                case 47: return STARTNEWCONVERSATION;
                case 48: return ICPPAYMENTPROMPT;
                case 49: return DRIVINGMODEDISPLAY;
                case 50: return HEFFOCUS;
                case 51: return PERFORMANCEANALYSIS;
                case 52: return CONVERSATIONTIMEOUT;
                case 53: return VOICESELECTIONVOCAB;
                case 54: return CAPSULEREQUESTRECEIVED;
                case 55: return INTERPRETATION;
                case 56: return CATEGORYPARTICIPANTRESOLUTION;
                case 57: return COMPONENTSELECTIONSTATE;
                case 58: return ENDUSERINTERPRETATION;
                case 59: return DEVICECONTEXTWAITABORTED;
                // Zero maps to TYPE_NOT_SET rather than null, so "nothing set" can be told apart
                // from an unknown number.
                case 0: return TYPE_NOT_SET;
                default: return null;
            }
        }
        /**
         * Use this rather than ordinal() whenever a field number is needed. For example,
         * CAPSULEREQUESTFINISHED has ordinal 28 but number 45, and INPUTRELAXATIONS has ordinal 29
         * but number 30.
         */
        public int getNumber() {
            return this.value;
        }
    }
}
