package com.tellerix.protos.viv;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.tellerix.protos.asr.AsrResponse;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.tts.TtsResponse;

public final class VivResponse extends
        GeneratedMessageLite<
                VivResponse, VivResponse.Builder> implements
        VivResponseOrBuilder {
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

    /**
     * The single shared empty message. Every Builder starts from it, so it must never be mutated
     * directly. Builders copy it before their first write.
     */
    private static final VivResponse DEFAULT_INSTANCE = new VivResponse();

    /**
     * Protobuf type {@code VivResponse}. Each setter copies the message on
     * first write and forwards the value to it.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    VivResponse, Builder> implements
            VivResponseOrBuilder {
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

        public Builder setAsr2Response(
                Asr2Response.Builder builderForValue) {
            copyOnWrite();
            instance.setAsr2Response(builderForValue);
            return this;
        }

        public Builder setStartListening(
                StartListening.Builder builderForValue) {
            copyOnWrite();
            instance.setStartListening(builderForValue);
            return this;
        }

        @java.lang.Deprecated
        public Builder setCesReady(
                CesReady.Builder builderForValue) {
            copyOnWrite();
            instance.setCesReady(builderForValue);
            return this;
        }

        public Builder setBosConnectionFinished(
                BosConnectionFinished.Builder builderForValue) {
            copyOnWrite();
            instance.setBosConnectionFinished(builderForValue);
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

        public Builder setCapsuleExecutionInterrupted(
                CapsuleExecutionInterrupted.Builder builderForValue) {
            copyOnWrite();
            instance.setCapsuleExecutionInterrupted(builderForValue);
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

        public Builder setCesServerInfo(
                CesServerInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setCesServerInfo(builderForValue);
            return this;
        }

        public Builder setClientAppInstallation(
                ClientAppInstallation.Builder builderForValue) {
            copyOnWrite();
            instance.setClientAppInstallation(builderForValue);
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

        public Builder setConversationTimeout(
                ConversationTimeout.Builder builderForValue) {
            copyOnWrite();
            instance.setConversationTimeout(builderForValue);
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

        public Builder setNlHighlighting(
                NlHighlighting.Builder builderForValue) {
            copyOnWrite();
            instance.setNlHighlighting(builderForValue);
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
}
