package com.samsung.android.bixby.agent.handlers;

import com.tellerix.protos.viv.VivResponse;

/**
 * Event helper for Bixby response events.
 */
public final class BixbyEventHelper {

    /**
     * Condition to check AppLaunch event.
     *
     * @param event event type
     * @return true if event is app launch event
     */
    public static boolean isAppLaunchEvent(String event) {
        // Matching is by exact enum constant name, so case matters. A null event gives false in
        // every check here.
        return VivResponse.TypeCase.APPLAUNCH.name().equals(event);
    }

    /**
     * Condition to check Unlock event.
     *
     * @param event event type
     * @return true if event is unlock event
     */
    public static boolean isUnlockEvent(String event) {
        return VivResponse.TypeCase.UNLOCK.name().equals(event);
    }

    /**
     * Condition to check bypass event.<br>
     * condition: unlock, clientfunctioncall, capsuleexecutionerror, clientappinstallation, startnewconversation, metacommand
     *
     * @param event event type
     * @return true if event is to be bypassed
     */
    public static boolean isByPassEvent(String event) {
        // UNLOCK also passes isUnlockEvent, so one event can satisfy both checks.
        return (VivResponse.TypeCase.UNLOCK.name().equals(event)
                || VivResponse.TypeCase.CLIENTFUNCTIONCALL.name().equals(event)
                || VivResponse.TypeCase.CAPSULEEXECUTIONERROR.name().equals(event)
                || VivResponse.TypeCase.CLIENTAPPINSTALLATION.name().equals(event)
                || VivResponse.TypeCase.STARTNEWCONVERSATION.name().equals(event)
                || VivResponse.TypeCase.METACOMMAND.name().equals(event));
    }

    /**
     * Condition to check DeletePageEvent.
     *
     * @param event event type
     * @return true if event is delete page event
     */
    public static boolean isDeletePageEvent(String event) {
        return VivResponse.TypeCase.DELETEPAGE.name().equals(event);
    }

    /**
     * Condition to check if need to pop Punchout case.<br>
     * condition: capsuleexecutionstarting, capsuleexecutioninterrupted, endexecution
     *
     * @param event event type
     * @return true if event to pop Punchout case
     */
    public static boolean isHistoryPopCaseForPunchout(String event) {
        // ENDEXECUTION also satisfies isEndExecutionEvent and isReplayTriggeringEvent, so one
        // event may match several checks.
        return (VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING.name().equals(event)
                || VivResponse.TypeCase.CAPSULEEXECUTIONINTERRUPTED.name().equals(event)
                || VivResponse.TypeCase.ENDEXECUTION.name().equals(event));
    }

    /**
     * Condition to check UiNotification event.<br>
     * condition: message, authorizationprompt, rendererevent, servicepermission, systempermission, capsulelockin, icppaymentprompt
     *
     * @param event event type
     * @return true if event is to show ui notification
     */
    public static boolean isUiNotificationEvent(String event) {
        // MESSAGE also satisfies isMessageEvent. Keep this list and the condition in the javadoc
        // in step.
        return (VivResponse.TypeCase.MESSAGE.name().equals(event)
                || VivResponse.TypeCase.AUTHORIZATIONPROMPT.name().equals(event)
                || VivResponse.TypeCase.RENDEREREVENT.name().equals(event)
                || VivResponse.TypeCase.SERVICEPERMISSION.name().equals(event)
                || VivResponse.TypeCase.SYSTEMPERMISSION.name().equals(event)
                || VivResponse.TypeCase.CAPSULELOCKIN.name().equals(event)
                || VivResponse.TypeCase.ICPPAYMENTPROMPT.name().equals(event));
    }

    /**
     * Condition to check Message event.
     *
     * @param event event type
     * @return true if event is message event
     */
    public static boolean isMessageEvent(String event) {
        return VivResponse.TypeCase.MESSAGE.name().equals(event);
    }

    /**
     * Condition to check BosConnectionFinished event.
     *
     * @param event event type
     * @return true if event is BosConnectionFinished event
     */
    public static boolean isBosConnectionFinishedEvent(String event) {
        return VivResponse.TypeCase.BOSCONNECTIONFINISHED.name().equals(event);
    }

    /**
     * Condition to check EndExecution event.
     *
     * @param event event type
     * @return true if event is end execution
     */
    public static boolean isEndExecutionEvent(String event) {
        return VivResponse.TypeCase.ENDEXECUTION.name().equals(event);
    }

    /**
     * Condition to check if event can trigger a replay.<br>
     * condition: endexecution, bosconnectionfinished
     *
     * @param event event type
     * @return true if event can trigger a replay
     */
    public static boolean isReplayTriggeringEvent(String event) {
        // Each of these two types also has its own single check above.
        return (VivResponse.TypeCase.ENDEXECUTION.name().equals(event)
                || VivResponse.TypeCase.BOSCONNECTIONFINISHED.name().equals(event));
    }

    /**
     * Condition to check Starting events.<br>
     * condition: cesserverinfo, beginexecution, cesready
     *
     * @param event event type
     * @return true if event is a starting event
     */
    public static boolean isStartingEvent(String event) {
        // Only these three types count as starting. Any other name gives false.
        return (VivResponse.TypeCase.CESSERVERINFO.name().equals(event)
                || VivResponse.TypeCase.BEGINEXECUTION.name().equals(event)
                || VivResponse.TypeCase.CESREADY.name().equals(event));
    }
}
