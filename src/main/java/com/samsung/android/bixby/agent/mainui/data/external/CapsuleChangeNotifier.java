/*
 * Contract between the main UI and a capsule notifier: pause and history-back events keyed by
 * endpoint ID, cancelling a pending pause, and tracking a client function call action.
 */
package com.samsung.android.bixby.agent.mainui.data.external;

import com.samsung.android.bixby.agent.mainui.data.ClientFunctionCallData;

public interface CapsuleChangeNotifier {
    void notifyCapsulePausedEvent(String endPointId);
    void notifyHistoryBackEvent(String endPointId);
    void removePausedEvent();

    boolean isTargetCapsuleInClientFunctionCallAction(String endPointId);

    void onClientFunctionCallActionRequest(ClientFunctionCallData clientFunctionCallData);
    void onClientFunctionCallActionFinish(ClientFunctionCallData clientFunctionCallData);
}
