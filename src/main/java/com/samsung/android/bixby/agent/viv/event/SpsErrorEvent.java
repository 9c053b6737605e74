package com.samsung.android.bixby.agent.viv.event;

/**
 * A payment (SPS) action that failed on the provider side: the message, the action it belongs to,
 * the provider's error code and the pending action's state name. Carries ErrorEvent's type code.
 */
public class SpsErrorEvent extends BaseEvent {
    public final String errorMessage;
    public final int actionId;
    public final int cpErrorCode;
    public final String state;

    public SpsErrorEvent(String errorMessage, int actionId, int cpErrorCode, String state) {
        super(100);
        this.errorMessage = errorMessage;
        this.actionId = actionId;
        this.cpErrorCode = cpErrorCode;
        this.state = state;
    }
}
