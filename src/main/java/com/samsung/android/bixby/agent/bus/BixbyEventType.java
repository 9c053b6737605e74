/*
 * Holds string keys for events raised from server responses, each taken from the name() of a
 * VivResponse.TypeCase constant. The keys sit in a nested VivEvent interface, so they are
 * implicitly public, static and final. They are computed by a method call when the interface is
 * initialized, so they are not compile-time constants and cannot be switch case labels.
 */
package com.samsung.android.bixby.agent.bus;

import com.tellerix.protos.viv.VivResponse;

/**
 * Has no constants of its own; it only encloses VivEvent.
 */
public interface BixbyEventType {
/**
 * This class stores all of Event Types related with the Viv Response.
 *
 */
interface VivEvent {
    /**
     * Each key is the name() of a VivResponse.TypeCase constant, so the string equals the enum
     * constant name, e.g. "CAPSULEEXECUTIONSTARTING". Publishers and subscribers must use these
     * same strings. Renaming a case in the proto changes the key.
     */
    String TYPE_CAPSULE_EXECUTION_START =
            VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING.name();
    /**
     * Paired with TYPE_CAPSULE_EXECUTION_START, and the key keeps the past-tense
     * "CAPSULEEXECUTIONFINISHED".
     */
    String TYPE_CAPSULE_EXECUTION_FINISH =
            VivResponse.TypeCase.CAPSULEEXECUTIONFINISHED.name();
    String TYPE_CAPSULE_EXECUTION_ERROR =
            VivResponse.TypeCase.CAPSULEEXECUTIONERROR.name();
    String TYPE_CAPSULE_EXECUTION_INTERRUPTED =
            VivResponse.TypeCase.CAPSULEEXECUTIONINTERRUPTED.name();
    String TYPE_CAPSULE_PIVOT =
            VivResponse.TypeCase.CAPSULEPIVOT.name();
    String TYPE_CAPSULE_LOCK_IN =
            VivResponse.TypeCase.CAPSULELOCKIN.name();
    String TYPE_CAPSULE_REQUEST_FINISHED =
            VivResponse.TypeCase.CAPSULEREQUESTFINISHED.name();
    /**
     * Unlike most fields here, the name copies the enum spelling with no underscores.
     */
    String TYPE_PAYMENTGATEWAYINVOCATION =
            VivResponse.TypeCase.PAYMENTGATEWAYINVOCATION.name();
    String TYPE_AUTHORIZATIONPROMPT =
            VivResponse.TypeCase.AUTHORIZATIONPROMPT.name();
    String TYPE_ACTIONS =
            VivResponse.TypeCase.ACTIONS.name();
    String TYPE_APP_LAUNCH =
            VivResponse.TypeCase.APPLAUNCH.name();
    /**
     * The key is "CLIENTAPPINSTALLATION", longer than the field name suggests.
     */
    String TYPE_CLIENT_APP_INSTALL =
            VivResponse.TypeCase.CLIENTAPPINSTALLATION.name();
    String TYPE_CLIENT_FUNCTIONCALL =
            VivResponse.TypeCase.CLIENTFUNCTIONCALL.name();
    String TYPE_DELETE_PAGE =
            VivResponse.TypeCase.DELETEPAGE.name();
    /**
     * The key here is the plural "EXECUTIONDECISIONS", even though the field name is singular.
     */
    String TYPE_EXECUTION_DECISION =
            VivResponse.TypeCase.EXECUTIONDECISIONS.name();
    /**
     * The key is the plural "INPUTRELAXATIONS".
     */
    String TYPE_INPUT_RELAXATION =
            VivResponse.TypeCase.INPUTRELAXATIONS.name();
    String TYPE_META_COMMAND =
            VivResponse.TypeCase.METACOMMAND.name();
    String TYPE_NO_INTERPRETATION =
            VivResponse.TypeCase.NOINTERPRETATION.name();
    String TYPE_MESSAGE =
            VivResponse.TypeCase.MESSAGE.name();
    /**
     * The key is the plural "NORESULTS", though the field name is singular.
     */
    String TYPE_NO_RESULT =
            VivResponse.TypeCase.NORESULTS.name();
    String TYPE_REFRESH_INTENT =
            VivResponse.TypeCase.REFRESHINTENT.name();
    String TYPE_NL_HIGHLIGHTING =
            VivResponse.TypeCase.NLHIGHLIGHTING.name();
    String TYPE_ICP_PAYMENT_PROMPT =
            VivResponse.TypeCase.ICPPAYMENTPROMPT.name();
    /**
     * Paired with TYPE_END_EXECUTION, whose key is "ENDEXECUTION".
     */
    String TYPE_BEGIN_EXECUTION =
            VivResponse.TypeCase.BEGINEXECUTION.name();
    /**
     * The key is "BOSCONNECTIONFINISHED".
     */
    String TYPE_BOS_CONNECTION_FINISHED =
            VivResponse.TypeCase.BOSCONNECTIONFINISHED.name();
    String TYPE_END_EXECUTION =
            VivResponse.TypeCase.ENDEXECUTION.name();
    String TYPE_NEW_PAGE =
            VivResponse.TypeCase.NEWPAGE.name();
    /**
     * The key is "RENDEREREVENT", not the field name.
     */
    String TYPE_RENDERER =
            VivResponse.TypeCase.RENDEREREVENT.name();
    String TYPE_SERVICE_PERMISSION =
            VivResponse.TypeCase.SERVICEPERMISSION.name();
    String TYPE_SYSTEM_PERMISSION =
            VivResponse.TypeCase.SYSTEMPERMISSION.name();
    String TYPE_START_LISTENING =
            VivResponse.TypeCase.STARTLISTENING.name();
    String TYPE_UNLOCK =
            VivResponse.TypeCase.UNLOCK.name();
    /**
     * The key is "XVIVHOST".
     */
    String TYPE_XVIV_HOST =
            VivResponse.TypeCase.XVIVHOST.name();
    /**
     * The key is "MDELINKED".
     */
    String TYPE_MDE_LINKED =
            VivResponse.TypeCase.MDELINKED.name();
    /**
     * The key is "STARTNEWCONVERSATION".
     */
    String TYPE_START_NEW_CONVERSATION =
            VivResponse.TypeCase.STARTNEWCONVERSATION.name();
}
}
