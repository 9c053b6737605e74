/*
 * Static predicates that compare a response type name, as produced by
 * VivResponse.getTypeCase().name(), against one or more TypeCase constants. Each puts the
 * constant's name on the left of equals, so a null type returns false instead of throwing. getUri
 * is the only method that reads a response body: it pulls the "uri" field from a client function
 * call's argument JSON. Other classes here use these predicates to route responses, for example
 * clearing the driving-mode display on startup types.
 */
package com.samsung.android.bixby.agent.platform;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.tellerix.protos.viv.VivResponse;

public final class VivResponseMatcher {
    public static boolean isAppLaunch(String vivResponseType) {
        return VivResponse.TypeCase.APPLAUNCH.name().equals(vivResponseType);
    }

    public static boolean isBosConnectionFinished(String vivResponseType) {
        return VivResponse.TypeCase.BOSCONNECTIONFINISHED.name().equals(vivResponseType);
    }

    /**
     * True for Unlock, ClientFunctionCall, CapsuleExecutionError or StartNewConversation. Each of
     * these also has its own single-type check below.
     */
    public static boolean isCapsuleStartOrError(String vivResponseType) {
        return VivResponse.TypeCase.UNLOCK.name().equals(vivResponseType)
                || VivResponse.TypeCase.CLIENTFUNCTIONCALL.name().equals(vivResponseType)
                || VivResponse.TypeCase.CAPSULEEXECUTIONERROR.name().equals(vivResponseType)
                || VivResponse.TypeCase.STARTNEWCONVERSATION.name().equals(vivResponseType);
    }

    public static boolean isCapsuleExecutionError(String vivResponseType) {
        return VivResponse.TypeCase.CAPSULEEXECUTIONERROR.name().equals(vivResponseType);
    }

    public static boolean isCapsuleExecutionStarting(String vivResponseType) {
        return VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING.name().equals(vivResponseType);
    }

    public static boolean isCapsuleLockIn(String vivResponseType) {
        return VivResponse.TypeCase.CAPSULELOCKIN.name().equals(vivResponseType);
    }

    public static boolean isCapsulePivot(String vivResponseType) {
        return VivResponse.TypeCase.CAPSULEPIVOT.name().equals(vivResponseType);
    }

    public static boolean isCapsuleRequestFinished(String vivResponseType) {
        return VivResponse.TypeCase.CAPSULEREQUESTFINISHED.name().equals(vivResponseType);
    }

    public static boolean isClientAppInstallation(String vivResponseType) {
        return VivResponse.TypeCase.CLIENTAPPINSTALLATION.name().equals(vivResponseType);
    }

    public static boolean isClientFunctionCall(String vivResponseType) {
        return VivResponse.TypeCase.CLIENTFUNCTIONCALL.name().equals(vivResponseType);
    }

    /**
     * Returns the "uri" string from the arguments JSON, or an empty string when any step fails. A
     * missing "uri" key makes get return null, and getAsString on it throws into the catch, as
     * does malformed or non-object JSON. Example: {"uri":"x"} returns "x".
     */
    public static String getUri(VivResponse vivResponse) {
        try {
            String argumentsJson = vivResponse.getClientFunctionCall().getArgumentsJson();
            return new com.google.gson.JsonParser().parse(argumentsJson).getAsJsonObject().get("uri").getAsString();
        } catch (Exception e) {
            // Best effort.
            LogModule.CoreSvc.error("BixbyEventHelper", "Error on Parsing argumentsJson in ClientFunctionCall");
        }
        return "";
    }

    public static boolean isDeletePage(String vivResponseType) {
        return VivResponse.TypeCase.DELETEPAGE.name().equals(vivResponseType);
    }

    public static boolean isDrivingModeDisplay(String vivResponseType) {
        return VivResponse.TypeCase.DRIVINGMODEDISPLAY.name().equals(vivResponseType);
    }

    /**
     * Broader than isEndExecution because BosConnectionFinished also counts. This is the check
     * that lets isNoneAction run on either end signal.
     */
    public static boolean isExecutionEnd(String vivResponseType) {
        return VivResponse.TypeCase.ENDEXECUTION.name().equals(vivResponseType)
                || VivResponse.TypeCase.BOSCONNECTIONFINISHED.name().equals(vivResponseType);
    }

    public static boolean isEndExecution(String vivResponseType) {
        return VivResponse.TypeCase.ENDEXECUTION.name().equals(vivResponseType);
    }

    public static boolean isEndUserInterpretation(String vivResponseType) {
        return VivResponse.TypeCase.ENDUSERINTERPRETATION.name().equals(vivResponseType);
    }

    /**
     * Matches CapsuleExecutionStarting as well as CapsuleExecutionInterrupted and EndExecution, so
     * the start of a capsule execution also returns true.
     */
    public static boolean isExecutionStop(String vivResponseType) {
        return isCapsuleExecutionStarting(vivResponseType)
                || VivResponse.TypeCase.CAPSULEEXECUTIONINTERRUPTED.name().equals(vivResponseType)
                || VivResponse.TypeCase.ENDEXECUTION.name().equals(vivResponseType);
    }

    public static boolean isMessage(String vivResponseType) {
        return VivResponse.TypeCase.MESSAGE.name().equals(vivResponseType);
    }

    public static boolean isNlHighlighting(String vivResponseType) {
        return VivResponse.TypeCase.NLHIGHLIGHTING.name().equals(vivResponseType);
    }

    public static boolean isNoInterpretation(String vivResponseType) {
        return VivResponse.TypeCase.NOINTERPRETATION.name().equals(vivResponseType);
    }

    public static boolean isRendererEvent(String vivResponseType) {
        return VivResponse.TypeCase.RENDEREREVENT.name().equals(vivResponseType);
    }

    public static boolean isStartNewConversation(String vivResponseType) {
        return VivResponse.TypeCase.STARTNEWCONVERSATION.name().equals(vivResponseType);
    }

    /**
     * Matches server info, BeginExecution and CesReady. DrivingModeDisplayHandler drops its held
     * response on any of these.
     */
    public static boolean isCesStartup(String vivResponseType) {
        return VivResponse.TypeCase.CESSERVERINFO.name().equals(vivResponseType)
                || VivResponse.TypeCase.BEGINEXECUTION.name().equals(vivResponseType)
                || VivResponse.TypeCase.CESREADY.name().equals(vivResponseType);
    }

    /**
     * Seven types count here: Message, AuthorizationPrompt, RendererEvent, ServicePermission,
     * SystemPermission, CapsuleLockIn and IcpPaymentPrompt. Message, RendererEvent and
     * CapsuleLockIn also have their own single-type checks.
     */
    public static boolean isUserPromptType(String vivResponseType) {
        return VivResponse.TypeCase.MESSAGE.name().equals(vivResponseType)
                || VivResponse.TypeCase.AUTHORIZATIONPROMPT.name().equals(vivResponseType)
                || VivResponse.TypeCase.RENDEREREVENT.name().equals(vivResponseType)
                || VivResponse.TypeCase.SERVICEPERMISSION.name().equals(vivResponseType)
                || VivResponse.TypeCase.SYSTEMPERMISSION.name().equals(vivResponseType)
                || VivResponse.TypeCase.CAPSULELOCKIN.name().equals(vivResponseType)
                || VivResponse.TypeCase.ICPPAYMENTPROMPT.name().equals(vivResponseType);
    }

    public static boolean isUnlock(String vivResponseType) {
        return VivResponse.TypeCase.UNLOCK.name().equals(vivResponseType);
    }

    /**
     * True when either isClientAppInstallation or isStartNewConversation matches; it adds no other
     * types.
     */
    public static boolean isAppOrConversationStart(String vivResponseType) {
        return VivResponseMatcher.isClientAppInstallation(vivResponseType) || VivResponseMatcher.isStartNewConversation(vivResponseType);
    }

}
