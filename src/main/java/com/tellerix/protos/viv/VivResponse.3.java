package com.tellerix.protos.viv;

import com.tellerix.protos.asr.AsrResponse;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.tts.TtsResponse;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * This message holds at most one of many response kinds in a single oneof. typeCase_ and type_
 * must always change together.
 */
public final class VivResponse extends
        GeneratedMessageLite<VivResponse, VivResponse.Builder> implements
        VivResponseOrBuilder {
    /**
     * volatile is needed for the unlocked read in GET_PARSER. Without it, another thread could see
     * the reference before the parser is fully built.
     */
    private static volatile Parser<VivResponse> PARSER;
    /**
     * This single shared empty instance is what GET_DEFAULT_INSTANCE returns and what the parser
     * uses as its template. Code must never write into it.
     */
    private static final VivResponse DEFAULT_INSTANCE = new VivResponse();

    /**
     * This is the oneof discriminator. 0 means no field is set; any other value is the field
     * number of the message held in type_. Values run from 1 to 59, and 12 is never used.
     */
    private int typeCase_ = 0;
    /**
     * type_ holds a message of the class that belongs to typeCase_. It is null while typeCase_ is
     * 0. The casts in the stream switch depend on this pairing; a mismatch would throw
     * ClassCastException.
     */
    private Object type_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Every call makes a new empty instance. DEFAULT_INSTANCE is never handed out for
                // mutation.
                return new VivResponse();
            }
            case IS_INITIALIZED: {
                // A non-null result marks the message as initialized. Nothing nested is checked
                // here, so an unset oneof counts as initialized too.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // The only fields are an int and a reference to the held message, so there is no
                // list or map to make read-only.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // arg0 is the visitor and arg1 is the message being compared with or merged into
                // this one. The switch looks at other's case; this instance's case enters only
                // through the boolean passed to each visit call.
                Visitor visitor = (Visitor) arg0;
                VivResponse other = (VivResponse) arg1;
                switch (other.getTypeCase()) {
                    case ASRRESPONSE: {
                        // The first argument tells the visitor whether this instance already holds
                        // the same field as other. For the merge visitor, true means the two
                        // messages are merged and false means other's message is taken as is. Each
                        // case compares against the field number of the case it handles.
                        type_ = visitor.visitOneofMessage(typeCase_ == 1, type_, other.type_);
                        break;
                    }
                    case TTSRESPONSE: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 2, type_, other.type_);
                        break;
                    }
                    case RENDEREREVENT: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 3, type_, other.type_);
                        break;
                    }
                    case MESSAGE: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 4, type_, other.type_);
                        break;
                    }
                    case NEWPAGE: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 5, type_, other.type_);
                        break;
                    }
                    case DELETEPAGE: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 6, type_, other.type_);
                        break;
                    }
                    case EXECUTIONDECISIONS: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 7, type_, other.type_);
                        break;
                    }
                    case CAPSULEINFO: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 8, type_, other.type_);
                        break;
                    }
                    case NLHIGHLIGHTING: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 9, type_, other.type_);
                        break;
                    }
                    case NORESULTS: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 10, type_, other.type_);
                        break;
                    }
                    case ACTIONS: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 11, type_, other.type_);
                        break;
                    }
                    case AUTHORIZATIONPROMPT: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 13, type_, other.type_);
                        break;
                    }
                    case CLIENTFUNCTIONCALL: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 14, type_, other.type_);
                        break;
                    }
                    case REFRESHINTENT: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 15, type_, other.type_);
                        break;
                    }
                    case SPSPAYMENTPROMPT: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 16, type_, other.type_);
                        break;
                    }
                    case BEGINEXECUTION: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 17, type_, other.type_);
                        break;
                    }
                    case ENDEXECUTION: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 18, type_, other.type_);
                        break;
                    }
                    case XVIVHOST: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 19, type_, other.type_);
                        break;
                    }
                    case CAPSULEPIVOT: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 20, type_, other.type_);
                        break;
                    }
                    case CAPSULEEXECUTIONSTARTING: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 21, type_, other.type_);
                        break;
                    }
                    case CAPSULEEXECUTIONFINISHED: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 22, type_, other.type_);
                        break;
                    }
                    case APPLAUNCH: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 23, type_, other.type_);
                        break;
                    }
                    case APPCONTEXTWAITABORTED: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 24, type_, other.type_);
                        break;
                    }
                    case CESSERVERINFO: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 25, type_, other.type_);
                        break;
                    }
                    case PAYMENTGATEWAYINVOCATION: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 26, type_, other.type_);
                        break;
                    }
                    case CLIENTAPPINSTALLATION: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 27, type_, other.type_);
                        break;
                    }
                    case UNLOCK: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 28, type_, other.type_);
                        break;
                    }
                    case CAPSULEEXECUTIONINTERRUPTED: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 29, type_, other.type_);
                        break;
                    }
                    // Case labels are matched by field number, not by their position here. This
                    // field is 45, which matches tag 362 in the stream switch, even though it sits
                    // between 29 and 30.
                    case CAPSULEREQUESTFINISHED: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 45, type_, other.type_);
                        break;
                    }
                    case INPUTRELAXATIONS: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 30, type_, other.type_);
                        break;
                    }
                    case NOINTERPRETATION: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 31, type_, other.type_);
                        break;
                    }
                    case CAPSULEEXECUTIONERROR: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 32, type_, other.type_);
                        break;
                    }
                    case SYSTEMPERMISSION: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 33, type_, other.type_);
                        break;
                    }
                    case SERVICEPERMISSION: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 34, type_, other.type_);
                        break;
                    }
                    case PERMISSIONDENIED: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 35, type_, other.type_);
                        break;
                    }
                    case ASR2RESPONSE: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 36, type_, other.type_);
                        break;
                    }
                    case STARTLISTENING: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 37, type_, other.type_);
                        break;
                    }
                    case CESREADY: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 38, type_, other.type_);
                        break;
                    }
                    case BOSCONNECTIONFINISHED: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 39, type_, other.type_);
                        break;
                    }
                    case METACOMMAND: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 40, type_, other.type_);
                        break;
                    }
                    case STORESEARCH: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 41, type_, other.type_);
                        break;
                    }
                    case CAPSULEEXECUTIONINFO: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 42, type_, other.type_);
                        break;
                    }
                    case CAPSULEEXECUTIONDEBUG: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 43, type_, other.type_);
                        break;
                    }
                    case CAPSULELOCKIN: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 44, type_, other.type_);
                        break;
                    }
                    case MDELINKED: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 46, type_, other.type_);
                        break;
                    }
                    case STARTNEWCONVERSATION: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 47, type_, other.type_);
                        break;
                    }
                    case ICPPAYMENTPROMPT: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 48, type_, other.type_);
                        break;
                    }
                    case DRIVINGMODEDISPLAY: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 49, type_, other.type_);
                        break;
                    }
                    case HEFFOCUS: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 50, type_, other.type_);
                        break;
                    }
                    case PERFORMANCEANALYSIS: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 51, type_, other.type_);
                        break;
                    }
                    case CONVERSATIONTIMEOUT: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 52, type_, other.type_);
                        break;
                    }
                    case VOICESELECTIONVOCAB: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 53, type_, other.type_);
                        break;
                    }
                    case CAPSULEREQUESTRECEIVED: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 54, type_, other.type_);
                        break;
                    }
                    case INTERPRETATION: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 55, type_, other.type_);
                        break;
                    }
                    case CATEGORYPARTICIPANTRESOLUTION: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 56, type_, other.type_);
                        break;
                    }
                    case COMPONENTSELECTIONSTATE: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 57, type_, other.type_);
                        break;
                    }
                    case ENDUSERINTERPRETATION: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 58, type_, other.type_);
                        break;
                    }
                    case DEVICECONTEXTWAITABORTED: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 59, type_, other.type_);
                        break;
                    }
                    case TYPE_NOT_SET: {
                        // This tells the visitor whether this side holds a value when other holds
                        // none. For a merge, the current value is kept.
                        visitor.visitOneofNotSet(typeCase_ != 0);
                        break;
                    }
                }
                // Only a merge may change the active case, so equality and other visitors leave
                // typeCase_ alone. An unset source is skipped so that merging an empty message
                // into this one keeps the value already held. The case must be copied after the
                // switch, because each visit call above still compares against this instance's old
                // case.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    if (other.typeCase_ != 0) {
                        typeCase_ = other.typeCase_;
                    }
                }
                // The visit result lives in this instance, so this is returned rather than a new
                // message.
                return this;
            }
            case MERGE_FROM_STREAM: {
                // arg0 is the input stream and arg1 is the extension registry. The registry is
                // handed down so nested messages can resolve their own extensions.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // The loop reads one field per pass until the end of input or an end-group tag.
                // When the same field appears more than once, later values merge into earlier
                // ones. When different fields appear, the last one read wins.
                while (!done) {
                    try {
                        // Each tag is (field number << 3) | 2, the wire type of an embedded message.
                        int tag = input.readTag();
                        // Each tag is the field number times 8, plus 2. For example, field 1 gives
                        // 10, field 45 gives 362 and field 59 gives 474. A value from any other
                        // field falls to default and is skipped, so it never changes typeCase_.
                        switch (tag) {
                            // readTag returns 0 at the end of input, so an empty stream leaves
                            // typeCase_ at 0 and type_ null.
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // If this field is already the active case, the newly read message
                                // is merged into the held one, as protobuf does when a message
                                // field appears more than once. If another case was active, the
                                // new message simply replaces it. buildPartial keeps a message
                                // with missing required fields from failing in the middle of a
                                // parse.
                                AsrResponse.Builder builder =
                                        typeCase_ == 1 ? ((AsrResponse) type_).toBuilder() : null;
                                type_ = input.readMessage(AsrResponse.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((AsrResponse) type_);
                                    type_ = builder.buildPartial();
                                }
                                // typeCase_ changes only after readMessage returns. If the read
                                // throws, neither type_ nor typeCase_ has been touched yet, so the
                                // two still agree. The same order holds in every case below.
                                typeCase_ = 1;
                                break;
                            }
                            case 18: {
                                TtsResponse.Builder builder =
                                        typeCase_ == 2 ? ((TtsResponse) type_).toBuilder() : null;
                                type_ = input.readMessage(TtsResponse.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((TtsResponse) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 2;
                                break;
                            }
                            case 26: {
                                RendererEvent.Builder builder =
                                        typeCase_ == 3 ? ((RendererEvent) type_).toBuilder() : null;
                                type_ = input.readMessage(RendererEvent.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((RendererEvent) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 3;
                                break;
                            }
                            case 34: {
                                Message.Builder builder =
                                        typeCase_ == 4 ? ((Message) type_).toBuilder() : null;
                                type_ = input.readMessage(Message.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((Message) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 4;
                                break;
                            }
                            case 42: {
                                NewPage.Builder builder =
                                        typeCase_ == 5 ? ((NewPage) type_).toBuilder() : null;
                                type_ = input.readMessage(NewPage.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((NewPage) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 5;
                                break;
                            }
                            case 50: {
                                DeletePage.Builder builder =
                                        typeCase_ == 6 ? ((DeletePage) type_).toBuilder() : null;
                                type_ = input.readMessage(DeletePage.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((DeletePage) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 6;
                                break;
                            }
                            case 58: {
                                ExecutionDecisions.Builder builder =
                                        typeCase_ == 7 ? ((ExecutionDecisions) type_).toBuilder() : null;
                                type_ = input.readMessage(ExecutionDecisions.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((ExecutionDecisions) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 7;
                                break;
                            }
                            case 66: {
                                CapsuleInfo.Builder builder =
                                        typeCase_ == 8 ? ((CapsuleInfo) type_).toBuilder() : null;
                                type_ = input.readMessage(CapsuleInfo.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CapsuleInfo) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 8;
                                break;
                            }
                            case 74: {
                                NlHighlighting.Builder builder =
                                        typeCase_ == 9 ? ((NlHighlighting) type_).toBuilder() : null;
                                type_ = input.readMessage(NlHighlighting.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((NlHighlighting) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 9;
                                break;
                            }
                            case 82: {
                                NoResults.Builder builder =
                                        typeCase_ == 10 ? ((NoResults) type_).toBuilder() : null;
                                type_ = input.readMessage(NoResults.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((NoResults) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 10;
                                break;
                            }
                            case 90: {
                                Actions.Builder builder =
                                        typeCase_ == 11 ? ((Actions) type_).toBuilder() : null;
                                type_ = input.readMessage(Actions.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((Actions) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 11;
                                break;
                            }
                            // There is no case for field 12; its tag would be 98. If that tag
                            // arrives, it goes to default and is skipped like any other unknown
                            // field.
                            case 106: {
                                AuthorizationPrompt.Builder builder =
                                        typeCase_ == 13 ? ((AuthorizationPrompt) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(AuthorizationPrompt.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((AuthorizationPrompt) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 13;
                                break;
                            }
                            case 114: {
                                ClientFunctionCall.Builder builder =
                                        typeCase_ == 14 ? ((ClientFunctionCall) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(ClientFunctionCall.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((ClientFunctionCall) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 14;
                                break;
                            }
                            case 122: {
                                RefreshIntent.Builder builder =
                                        typeCase_ == 15 ? ((RefreshIntent) type_).toBuilder() : null;
                                type_ = input.readMessage(RefreshIntent.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((RefreshIntent) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 15;
                                break;
                            }
                            // Field 16 is the first with a tag of 128 or more, so from here on
                            // each tag is a two-byte varint on the wire. readTag returns the
                            // decoded int, so the labels are still plain field-number arithmetic.
                            case 130: {
                                SpsPaymentPrompt.Builder builder =
                                        typeCase_ == 16 ? ((SpsPaymentPrompt) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(SpsPaymentPrompt.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((SpsPaymentPrompt) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 16;
                                break;
                            }
                            case 138: {
                                BeginExecution.Builder builder =
                                        typeCase_ == 17 ? ((BeginExecution) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(BeginExecution.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((BeginExecution) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 17;
                                break;
                            }
                            case 146: {
                                EndExecution.Builder builder =
                                        typeCase_ == 18 ? ((EndExecution) type_).toBuilder() : null;
                                type_ = input.readMessage(EndExecution.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((EndExecution) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 18;
                                break;
                            }
                            case 154: {
                                XVivHost.Builder builder =
                                        typeCase_ == 19 ? ((XVivHost) type_).toBuilder() : null;
                                type_ = input.readMessage(XVivHost.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((XVivHost) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 19;
                                break;
                            }
                            case 162: {
                                CapsulePivot.Builder builder =
                                        typeCase_ == 20 ? ((CapsulePivot) type_).toBuilder() : null;
                                type_ = input.readMessage(CapsulePivot.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CapsulePivot) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 20;
                                break;
                            }
                            case 170: {
                                CapsuleExecutionStarting.Builder builder =
                                        typeCase_ == 21 ? ((CapsuleExecutionStarting) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(CapsuleExecutionStarting.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CapsuleExecutionStarting) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 21;
                                break;
                            }
                            case 178: {
                                CapsuleExecutionFinished.Builder builder =
                                        typeCase_ == 22 ? ((CapsuleExecutionFinished) type_).toBuilder() : null;
                                type_ =
                                        input
                                                .readMessage(CapsuleExecutionFinished.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CapsuleExecutionFinished) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 22;
                                break;
                            }
                            case 186: {
                                AppLaunch.Builder builder =
                                        typeCase_ == 23 ? ((AppLaunch) type_).toBuilder() : null;
                                type_ = input.readMessage(AppLaunch.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((AppLaunch) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 23;
                                break;
                            }
                            case 194: {
                                AppContextWaitAborted.Builder builder =
                                        typeCase_ == 24 ? ((AppContextWaitAborted) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(AppContextWaitAborted.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((AppContextWaitAborted) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 24;
                                break;
                            }
                            case 202: {
                                CesServerInfo.Builder builder =
                                        typeCase_ == 25 ? ((CesServerInfo) type_).toBuilder() : null;
                                type_ = input.readMessage(CesServerInfo.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CesServerInfo) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 25;
                                break;
                            }
                            case 210: {
                                PaymentGatewayInvocation.Builder builder =
                                        typeCase_ == 26 ? ((PaymentGatewayInvocation) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(PaymentGatewayInvocation.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((PaymentGatewayInvocation) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 26;
                                break;
                            }
                            case 218: {
                                ClientAppInstallation.Builder builder =
                                        typeCase_ == 27 ? ((ClientAppInstallation) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(ClientAppInstallation.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((ClientAppInstallation) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 27;
                                break;
                            }
                            case 226: {
                                Unlock.Builder builder =
                                        typeCase_ == 28 ? ((Unlock) type_).toBuilder() : null;
                                type_ = input.readMessage(Unlock.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((Unlock) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 28;
                                break;
                            }
                            case 234: {
                                CapsuleExecutionInterrupted.Builder builder =
                                        typeCase_ == 29 ? ((CapsuleExecutionInterrupted) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(
                                                CapsuleExecutionInterrupted.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CapsuleExecutionInterrupted) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 29;
                                break;
                            }
                            case 242: {
                                InputRelaxations.Builder builder =
                                        typeCase_ == 30 ? ((InputRelaxations) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(InputRelaxations.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((InputRelaxations) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 30;
                                break;
                            }
                            case 250: {
                                NoInterpretation.Builder builder =
                                        typeCase_ == 31 ? ((NoInterpretation) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(NoInterpretation.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((NoInterpretation) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 31;
                                break;
                            }
                            case 258: {
                                CapsuleExecutionError.Builder builder =
                                        typeCase_ == 32 ? ((CapsuleExecutionError) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(CapsuleExecutionError.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CapsuleExecutionError) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 32;
                                break;
                            }
                            case 266: {
                                SystemPermission.Builder builder =
                                        typeCase_ == 33 ? ((SystemPermission) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(SystemPermission.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((SystemPermission) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 33;
                                break;
                            }
                            case 274: {
                                ServicePermission.Builder builder =
                                        typeCase_ == 34 ? ((ServicePermission) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(ServicePermission.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((ServicePermission) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 34;
                                break;
                            }
                            case 282: {
                                PermissionDenied.Builder builder =
                                        typeCase_ == 35 ? ((PermissionDenied) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(PermissionDenied.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((PermissionDenied) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 35;
                                break;
                            }
                            case 290: {
                                Asr2Response.Builder builder =
                                        typeCase_ == 36 ? ((Asr2Response) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(Asr2Response.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((Asr2Response) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 36;
                                break;
                            }
                            case 298: {
                                StartListening.Builder builder =
                                        typeCase_ == 37 ? ((StartListening) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(StartListening.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((StartListening) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 37;
                                break;
                            }
                            case 306: {
                                CesReady.Builder builder =
                                        typeCase_ == 38 ? ((CesReady) type_).toBuilder() : null;
                                type_ = input.readMessage(CesReady.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CesReady) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 38;
                                break;
                            }
                            case 314: {
                                BosConnectionFinished.Builder builder =
                                        typeCase_ == 39 ? ((BosConnectionFinished) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(BosConnectionFinished.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((BosConnectionFinished) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 39;
                                break;
                            }
                            case 322: {
                                MetaCommand.Builder builder =
                                        typeCase_ == 40 ? ((MetaCommand) type_).toBuilder() : null;
                                type_ = input.readMessage(MetaCommand.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((MetaCommand) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 40;
                                break;
                            }
                            case 330: {
                                StoreSearch.Builder builder =
                                        typeCase_ == 41 ? ((StoreSearch) type_).toBuilder() : null;
                                type_ = input.readMessage(StoreSearch.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((StoreSearch) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 41;
                                break;
                            }
                            case 338: {
                                CapsuleExecutionInfo.Builder builder =
                                        typeCase_ == 42 ? ((CapsuleExecutionInfo) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(CapsuleExecutionInfo.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CapsuleExecutionInfo) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 42;
                                break;
                            }
                            case 346: {
                                CapsuleExecutionDebug.Builder builder =
                                        typeCase_ == 43 ? ((CapsuleExecutionDebug) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(CapsuleExecutionDebug.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CapsuleExecutionDebug) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 43;
                                break;
                            }
                            case 354: {
                                CapsuleLockIn.Builder builder =
                                        typeCase_ == 44 ? ((CapsuleLockIn) type_).toBuilder() : null;
                                type_ = input.readMessage(CapsuleLockIn.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CapsuleLockIn) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 44;
                                break;
                            }
                            case 362: {
                                CapsuleRequestFinished.Builder builder =
                                        typeCase_ == 45 ? ((CapsuleRequestFinished) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(CapsuleRequestFinished.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CapsuleRequestFinished) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 45;
                                break;
                            }
                            case 370: {
                                MdeLinked.Builder builder =
                                        typeCase_ == 46 ? ((MdeLinked) type_).toBuilder() : null;
                                type_ = input.readMessage(MdeLinked.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((MdeLinked) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 46;
                                break;
                            }
                            case 378: {
                                StartNewConversation.Builder builder =
                                        typeCase_ == 47 ? ((StartNewConversation) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(StartNewConversation.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((StartNewConversation) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 47;
                                break;
                            }
                            case 386: {
                                IcpPaymentPrompt.Builder builder =
                                        typeCase_ == 48 ? ((IcpPaymentPrompt) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(IcpPaymentPrompt.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((IcpPaymentPrompt) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 48;
                                break;
                            }
                            case 394: {
                                DrivingModeDisplay.Builder builder =
                                        typeCase_ == 49 ? ((DrivingModeDisplay) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(DrivingModeDisplay.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((DrivingModeDisplay) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 49;
                                break;
                            }
                            case 402: {
                                HefFocus.Builder builder =
                                        typeCase_ == 50 ? ((HefFocus) type_).toBuilder() : null;
                                type_ = input.readMessage(HefFocus.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((HefFocus) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 50;
                                break;
                            }
                            case 410: {
                                PerformanceAnalysis.Builder builder =
                                        typeCase_ == 51 ? ((PerformanceAnalysis) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(PerformanceAnalysis.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((PerformanceAnalysis) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 51;
                                break;
                            }
                            case 418: {
                                ConversationTimeout.Builder builder =
                                        typeCase_ == 52 ? ((ConversationTimeout) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(ConversationTimeout.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((ConversationTimeout) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 52;
                                break;
                            }
                            case 426: {
                                VoiceSelectionVocab.Builder builder =
                                        typeCase_ == 53 ? ((VoiceSelectionVocab) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(VoiceSelectionVocab.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((VoiceSelectionVocab) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 53;
                                break;
                            }
                            case 434: {
                                CapsuleRequestReceived.Builder builder =
                                        typeCase_ == 54 ? ((CapsuleRequestReceived) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(CapsuleRequestReceived.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CapsuleRequestReceived) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 54;
                                break;
                            }
                            case 442: {
                                Interpretation.Builder builder =
                                        typeCase_ == 55 ? ((Interpretation) type_).toBuilder() : null;
                                type_ = input.readMessage(Interpretation.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((Interpretation) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 55;
                                break;
                            }
                            case 450: {
                                CategoryParticipantResolution.Builder builder =
                                        typeCase_ == 56
                                                ? ((CategoryParticipantResolution) type_).toBuilder()
                                                : null;
                                type_ =
                                        input.readMessage(
                                                CategoryParticipantResolution.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((CategoryParticipantResolution) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 56;
                                break;
                            }
                            case 458: {
                                ComponentSelectionState.Builder builder =
                                        typeCase_ == 57 ? ((ComponentSelectionState) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(ComponentSelectionState.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((ComponentSelectionState) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 57;
                                break;
                            }
                            case 466: {
                                EndUserInterpretation.Builder builder =
                                        typeCase_ == 58 ? ((EndUserInterpretation) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(EndUserInterpretation.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((EndUserInterpretation) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 58;
                                break;
                            }
                            // Field 59 is the highest number handled. Any larger field number
                            // reaches default and is skipped.
                            case 474: {
                                DeviceContextWaitAborted.Builder builder =
                                        typeCase_ == 59 ? ((DeviceContextWaitAborted) type_).toBuilder() : null;
                                type_ =
                                        input.readMessage(DeviceContextWaitAborted.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom((DeviceContextWaitAborted) type_);
                                    type_ = builder.buildPartial();
                                }
                                typeCase_ = 59;
                                break;
                            }
                            default: {
                                // skipField returns false for an end-group tag, which ends this
                                // message's part of the stream. Any other unknown field is skipped
                                // and reading goes on.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse failures leave
                        // wrapped in a RuntimeException. The partly filled instance is attached so
                        // a caller can see whatever had been read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain I/O failure is turned into an InvalidProtocolBufferException
                        // first, so callers unwrap a single exception type whatever the source of
                        // the failure.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // After parsing, control leaves the switch and reaches the final return. What was
                // parsed is in this instance, not in the value returned.
                break;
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
        // Only MERGE_FROM_STREAM reaches this line, through its break. Every other case returns or
        // throws inside the switch.
        return DEFAULT_INSTANCE;
    }

}
