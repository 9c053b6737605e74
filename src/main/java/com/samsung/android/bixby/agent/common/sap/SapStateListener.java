package com.samsung.android.bixby.agent.common.sap;

/**
 * This interface is implemented by classes interested in updates of SAP internal states.
 */
public interface SapStateListener {

    /**
     * Call this callback when there is a state update in SAP state.
     *
     * @param event   Event describing type of event for which callback is called.
     */
    void onStateChanged(SapEventType event);
}
