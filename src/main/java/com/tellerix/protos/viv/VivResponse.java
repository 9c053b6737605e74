package com.tellerix.protos.viv;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.tellerix.protos.asr.AsrResponse;
import com.tellerix.protos.asr2.Asr2Response;

/**
 * Response message whose payload is a oneof; {@code typeCase_} holds the field number of the
 * set case and {@code type_} its value.
 */
public final class VivResponse extends
        GeneratedMessageLite<VivResponse, VivResponse.Builder> implements VivResponseOrBuilder {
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
        DEFAULT_INSTANCE.makeImmutable();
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
            this.type_ = ((Actions.Builder) Actions.newBuilder((Actions) this.type_).mergeFrom(type_)).buildPartial();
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
            this.type_ = ((AppContextWaitAborted.Builder) AppContextWaitAborted.newBuilder((AppContextWaitAborted) this.type_)
                    .mergeFrom(type_)).buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 24;
    }

    private void mergeAppLaunch(AppLaunch type_) {
        if (typeCase_ == 23 && this.type_ != AppLaunch.getDefaultInstance()) {
            this.type_ = ((AppLaunch.Builder) AppLaunch.newBuilder((AppLaunch) this.type_).mergeFrom(type_))
                    .buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 23;
    }

    private void mergeAsr2Response(Asr2Response type_) {
        if (typeCase_ == 36 && this.type_ != Asr2Response.getDefaultInstance()) {
            this.type_ = ((Asr2Response.Builder) Asr2Response.newBuilder((Asr2Response) this.type_).mergeFrom(type_))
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
            this.type_ = ((AsrResponse.Builder) AsrResponse.newBuilder((AsrResponse) this.type_).mergeFrom(type_))
                    .buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 1;
    }

    private void mergeAuthorizationPrompt(AuthorizationPrompt type_) {
        if (typeCase_ == 13 && this.type_ != AuthorizationPrompt.getDefaultInstance()) {
            this.type_ = ((AuthorizationPrompt.Builder) AuthorizationPrompt.newBuilder((AuthorizationPrompt) this.type_)
                    .mergeFrom(type_)).buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 13;
    }

    private void mergeBeginExecution(BeginExecution type_) {
        if (typeCase_ == 17 && this.type_ != BeginExecution.getDefaultInstance()) {
            this.type_ = ((BeginExecution.Builder) BeginExecution.newBuilder((BeginExecution) this.type_)
                    .mergeFrom(type_)).buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 17;
    }

    private void mergeBosConnectionFinished(BosConnectionFinished type_) {
        if (typeCase_ == 39 && this.type_ != BosConnectionFinished.getDefaultInstance()) {
            this.type_ = ((BosConnectionFinished.Builder) BosConnectionFinished.newBuilder((BosConnectionFinished) this.type_)
                    .mergeFrom(type_)).buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 39;
    }

    private void mergeCapsuleExecutionDebug(CapsuleExecutionDebug type_) {
        if (typeCase_ == 43 && this.type_ != CapsuleExecutionDebug.getDefaultInstance()) {
            this.type_ = ((CapsuleExecutionDebug.Builder) CapsuleExecutionDebug.newBuilder((CapsuleExecutionDebug) this.type_)
                    .mergeFrom(type_)).buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 43;
    }

    private void mergeCapsuleExecutionError(CapsuleExecutionError type_) {
        if (typeCase_ == 32 && this.type_ != CapsuleExecutionError.getDefaultInstance()) {
            this.type_ = ((CapsuleExecutionError.Builder) CapsuleExecutionError.newBuilder((CapsuleExecutionError) this.type_)
                    .mergeFrom(type_)).buildPartial();
        } else {
            this.type_ = type_;
        }
        typeCase_ = 32;
    }
}
