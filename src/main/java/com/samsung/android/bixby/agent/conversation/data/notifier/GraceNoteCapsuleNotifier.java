/*
 * Turns capsule lifecycle callbacks into broadcasts of one EVENT_ON_CAPSULE action, but only when
 * a capsule id from the fixed GraceNote set is involved. Each broadcast carries an "event" extra
 * of PAUSE, HISTORY_BACK or CAPSULE_CHANGE and goes only to receivers holding the EVENT_ON_CAPSULE
 * permission. Pause events are posted on the main looper after a short delay, so cancelPausedEvent
 * can withdraw them. A request and finish pair tracks one open client function call by its action
 * id and service call id. isTargetCapsule reports whether that call is still open for a given
 * capsule.
 */
package com.samsung.android.bixby.agent.conversation.data.notifier;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchResult;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GraceNoteCapsuleNotifier implements CapsuleNotifier {

    private static final String[] GRACENOTE_CAPSULES = {"viv.gracenote", "bixby.gracenoteCN"};
    private static final Set<String> GRACENOTE_CAPSULE_SET =
            new HashSet(Arrays.asList(GRACENOTE_CAPSULES));
    private final Context context;
    private final Handler handler;
    /**
     * Holds only the most recently scheduled pause task, which is the one cancelPausedEvent
     * removes.
     */
    private Runnable pendingPauseTask;
    /**
     * Set by onClientFunctionCallRequest and cleared only by an onClientFunctionCallFinish whose
     * ids match.
     */
    private boolean clientActionInProgress;
    /**
     * Ids of the latest request; a finish must match both of them to clear clientActionInProgress.
     */
    private String actionId;
    private String serviceCallId;

    public GraceNoteCapsuleNotifier(Context context) {
        this.context = context;
        // Binding the handler to the main looper makes delayed pause tasks run on the UI thread,
        // whichever thread scheduled them.
        handler = new Handler(Looper.getMainLooper());
    }

    private boolean isGraceNoteCapsule(String capsule) {
        // Rejects null or empty ids before the set lookup.
        return !TextUtils.isEmpty(capsule) &&
                !GRACENOTE_CAPSULE_SET.isEmpty() &&
                GRACENOTE_CAPSULE_SET.contains(capsule);
    }

    private void sendPauseEvent() {
        broadcastEvent("PAUSE");
    }

    /**
     * Builds a new intent on each call, and each extra becomes a string extra, so CAPSULE_CHANGE
     * adds both capsule ids while the other events send only the type.
     */
    private void broadcastEvent(String type, EventExtra... extras) {
        Intent EventOnCapsuleIntent = new Intent("com.samsung.android.bixby.action.EVENT_ON_CAPSULE");
        EventOnCapsuleIntent.putExtra("event", type);
        for (EventExtra extra : extras) {
            EventOnCapsuleIntent.putExtra(extra.key, extra.value);
        }
        // Passes the permission string so the broadcast is limited to receivers holding it.
        context.sendBroadcast(
                EventOnCapsuleIntent,
                "com.samsung.android.bixby.agent.permission.EVENT_ON_CAPSULE");
        LogModule.MainUi.info("GraceNoteCapsuleNotifier","EventOnCapsule notified !!!");
    }

    @Override
    public void notifyHistoryBack(String prevCapsule) {
        if (!isGraceNoteCapsule(prevCapsule)) {
            return;
        }
        LogModule.MainUi.debug("GraceNoteCapsuleNotifier","notifyHistoryBackEvent for " + prevCapsule);

        broadcastEvent("HISTORY_BACK");
    }

    @Override
    public boolean isTargetCapsule(String capsuleId) {
        // Needs an open client call, an id from the GraceNote set, and that id appearing as a
        // substring of the stored action id; for example, an action id of "viv.gracenote.play"
        // matches capsule "viv.gracenote".
        boolean bIsTarget = (clientActionInProgress
                && isGraceNoteCapsule(capsuleId)
                && actionId.contains(capsuleId));
        if(bIsTarget){
            LogModule.MainUi.info("GraceNoteCapsuleNotifier","isTargetCapsuleInClientFunctionCallAction: true, Skip original back press operation");
        }
        return bIsTarget;
    }

    @Override
    public void cancelPausedEvent() {
        // Does nothing when no task is pending, and clearing the field afterwards makes a second
        // cancel a no-op.
        if (pendingPauseTask != null) {
            handler.removeCallbacks(pendingPauseTask);
            pendingPauseTask = null;
            LogModule.MainUi.debug("GraceNoteCapsuleNotifier","PausedEventOnCapsule notify CANCELED");
        }
    }

    @Override
    public void onClientFunctionCallFinish(AppLaunchResult appLaunchResult) {
        LogModule.MainUi.debug("GraceNoteCapsuleNotifier", "onClientFunctionCallActionFinish:" + appLaunchResult.getActionId() + "," + appLaunchResult.getServiceCallId());
        // A finish for any other request leaves the in-progress flag set, and TextUtils.equals
        // treats two nulls as equal.
        if(!(TextUtils.equals(actionId, appLaunchResult.getActionId())) ||
                !(TextUtils.equals(serviceCallId, appLaunchResult.getServiceCallId()))){
            LogModule.MainUi.error("GraceNoteCapsuleNotifier", "onClientFunctionCallActionFinish: actionId, serviceCallId Not MATCHED" + actionId + "," + serviceCallId);
            return;
        }
        clientActionInProgress = false;
    }

    @Override
    public void notifyCapsulePaused(String prevCapsule) {
        if (!isGraceNoteCapsule(prevCapsule)) {
            return;
        }
        LogModule.MainUi.debug("GraceNoteCapsuleNotifier","notifyCapsulePausedEvent for " + prevCapsule);

        // Delayed so that cancelPausedEvent() can still withdraw it
        pendingPauseTask = () -> sendPauseEvent();
        // If cancelPausedEvent runs within the 50 ms delay, no PAUSE broadcast is sent.
        handler.postDelayed(pendingPauseTask, 50L);
    }

    @Override
    public void onClientFunctionCallRequest(AppLaunchResult result) {
        // Overwrites any earlier request without checking whether it finished, so only the latest
        // ids are tracked.
        clientActionInProgress = true;
        actionId = result.getActionId();
        serviceCallId = result.getServiceCallId();
        LogModule.MainUi.debug("GraceNoteCapsuleNotifier", "onClientFunctionCallActionRequest:" + actionId + "," + serviceCallId);
    }

    @Override
    public void notifyCapsuleChanged(String prev, String curr) {
        // Goes on when either side is in the GraceNote set, so both entering and leaving the set
        // produce a broadcast.
        if (!isGraceNoteCapsule(curr) && !isGraceNoteCapsule(prev)) {
            return;
        }
        LogModule.MainUi.debug("GraceNoteCapsuleNotifier", "notifyCapsuleChangedEvent-prev:" + prev + "|curr:" + curr);
        // Sends nothing when both sides hold the same id, including when both are null.
        if (TextUtils.equals(curr, prev)) {
            LogModule.MainUi.debug("GraceNoteCapsuleNotifier", "Capsule not changed. CANCELED");
            return;
        }
        broadcastEvent(
                "CAPSULE_CHANGE",
                new EventExtra("currentCapsule", curr),
                new EventExtra("previousCapsule", prev));
    }

    private static class EventExtra {
        final String key;
        final String value;

        public EventExtra(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

}
