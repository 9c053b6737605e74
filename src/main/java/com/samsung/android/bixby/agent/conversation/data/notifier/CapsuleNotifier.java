/*
 * Defines callbacks for capsule history-back, pause, change and target checks, plus the request
 * and finish of a client function call, each given capsule ids or an AppLaunchResult.
 */
package com.samsung.android.bixby.agent.conversation.data.notifier;

import com.samsung.android.bixby.agent.conversation.data.AppLaunchResult;

public interface CapsuleNotifier {
    void notifyHistoryBack(String prevCapsule);

    boolean isTargetCapsule(String capsuleId);

    void cancelPausedEvent();

    void onClientFunctionCallFinish(AppLaunchResult result);

    void notifyCapsulePaused(String prevCapsule);

    void onClientFunctionCallRequest(AppLaunchResult result);

    void notifyCapsuleChanged(String prev, String curr);
}
