/*
 * Holds plain String copies of VivResponse.TypeCase constant names. Each value comes from
 * Enum.name(), which returns the identifier exactly as declared, with no case change or prefix. A
 * string can therefore be matched against these fields with equals, or turned back into the enum
 * with TypeCase.valueOf.
 */
package com.samsung.android.bixby.agent.event;

import com.tellerix.protos.viv.VivResponse;

/**
 * Interface fields are implicitly public, static and final. They are filled in when the interface
 * is initialized, on first access to any of them, which also loads VivResponse.TypeCase. Renaming
 * an enum constant changes the matching string here without any literal to edit.
 */
public interface VivEventType {
    /**
     * Example: this field holds "CAPSULEEXECUTIONSTARTING". Because the value comes from a method
     * call, it is not a compile-time constant, so these fields cannot be case labels in a switch
     * on String.
     */
    String capsuleExecutionStarting = VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING.name();
    String capsuleExecutionFinished = VivResponse.TypeCase.CAPSULEEXECUTIONFINISHED.name();
    String capsuleExecutionError = VivResponse.TypeCase.CAPSULEEXECUTIONERROR.name();
    String capsuleExecutionInterrupted = VivResponse.TypeCase.CAPSULEEXECUTIONINTERRUPTED.name();
    String capsulePivot = VivResponse.TypeCase.CAPSULEPIVOT.name();
    String capsuleLockIn = VivResponse.TypeCase.CAPSULELOCKIN.name();
    String capsuleRequestFinished = VivResponse.TypeCase.CAPSULEREQUESTFINISHED.name();
    String paymentGatewayInvocation = VivResponse.TypeCase.PAYMENTGATEWAYINVOCATION.name();
    String authorizationPrompt = VivResponse.TypeCase.AUTHORIZATIONPROMPT.name();
    String actions = VivResponse.TypeCase.ACTIONS.name();
    String appLaunch = VivResponse.TypeCase.APPLAUNCH.name();
    String clientAppInstallation = VivResponse.TypeCase.CLIENTAPPINSTALLATION.name();
    String clientFunctionCall = VivResponse.TypeCase.CLIENTFUNCTIONCALL.name();
    String deletePage = VivResponse.TypeCase.DELETEPAGE.name();
    String executionDecisions = VivResponse.TypeCase.EXECUTIONDECISIONS.name();
    String inputRelaxations = VivResponse.TypeCase.INPUTRELAXATIONS.name();
    String metaCommand = VivResponse.TypeCase.METACOMMAND.name();
    String noInterpretation = VivResponse.TypeCase.NOINTERPRETATION.name();
    String message = VivResponse.TypeCase.MESSAGE.name();
    String noResults = VivResponse.TypeCase.NORESULTS.name();
    String refreshIntent = VivResponse.TypeCase.REFRESHINTENT.name();
    String nlHighlighting = VivResponse.TypeCase.NLHIGHLIGHTING.name();
    String icpPaymentPrompt = VivResponse.TypeCase.ICPPAYMENTPROMPT.name();
    String beginExecution = VivResponse.TypeCase.BEGINEXECUTION.name();
    String spsPaymentPrompt = VivResponse.TypeCase.SPSPAYMENTPROMPT.name();
    String bosConnectionFinished = VivResponse.TypeCase.BOSCONNECTIONFINISHED.name();
    String endExecution = VivResponse.TypeCase.ENDEXECUTION.name();
    String newPage = VivResponse.TypeCase.NEWPAGE.name();
    String rendererEvent = VivResponse.TypeCase.RENDEREREVENT.name();
    String servicePermission = VivResponse.TypeCase.SERVICEPERMISSION.name();
    String systemPermission = VivResponse.TypeCase.SYSTEMPERMISSION.name();
    String startListening = VivResponse.TypeCase.STARTLISTENING.name();
    String unlock = VivResponse.TypeCase.UNLOCK.name();
    String xvivHost = VivResponse.TypeCase.XVIVHOST.name();
    String mdeLinked = VivResponse.TypeCase.MDELINKED.name();
    String startNewConversation = VivResponse.TypeCase.STARTNEWCONVERSATION.name();
    String conversationTimeout = VivResponse.TypeCase.CONVERSATIONTIMEOUT.name();
    String performanceAnalysis = VivResponse.TypeCase.PERFORMANCEANALYSIS.name();
}
