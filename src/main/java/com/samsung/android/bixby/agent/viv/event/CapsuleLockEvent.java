/*
 * Copies a capsule lock-in message into plain fields at construction: the moment, capsule id,
 * prompt and timeout settings, the timeout page message and an optional reprompt spec, plus a
 * timestamp supplied by the caller. The getters only read these values, and no method here changes
 * them after construction.
 */
package com.samsung.android.bixby.agent.viv.event;

import com.tellerix.protos.viv.CapsuleLockIn;
import com.tellerix.protos.viv.Message;

public class CapsuleLockEvent extends BaseEvent {
    private final String moment;
    private final String capsuleId;
    private final boolean atPrompt;
    private final boolean clearContextOnTimeout;
    private final int timeoutSec;
    /**
     * Both stay 0 when the lock-in has no reprompt spec, since they are set only inside the
     * hasRePromptSpec branch.
     */
    private int numRePrompts, rePromptTimeoutSec;
    /**
     * rePromptMessage stays null without a reprompt spec, while timeoutPageMessage is always read
     * from the lock-in.
     */
    private Message timeoutPageMessage, rePromptMessage;
    private long timestamp;
    /**
     * Used only to read the three reprompt values; it is null when the spec is absent.
     */
    private CapsuleLockIn.RePromptSpec rePromptSpec;


    public CapsuleLockEvent(CapsuleLockIn capsuleLockIn, long timestamp) {
        super(52);
        moment = capsuleLockIn.getMoment();
        capsuleId = capsuleLockIn.getCapsuleId();
        atPrompt = capsuleLockIn.getAtPrompt();
        clearContextOnTimeout = capsuleLockIn.getClearContextOnTimeout();
        timeoutSec = capsuleLockIn.getTimeoutSec();

        // The presence check leaves the reprompt fields at 0 and null when the spec is missing.
        // Callers therefore cannot tell an absent spec from one with zero reprompts by the getters
        // alone.
        if (capsuleLockIn.hasRePromptSpec()) {
            rePromptSpec = capsuleLockIn.getRePromptSpec();
            rePromptTimeoutSec = rePromptSpec.getTimeoutSec();
            rePromptMessage = rePromptSpec.getMessage();
            numRePrompts = rePromptSpec.getNumRePrompts();
        }
        timeoutPageMessage = capsuleLockIn.getTimeoutPageMessage();
        // The timestamp comes from the caller, not from the lock-in message.
        this.timestamp = timestamp;
    }

    /**
     * Gets rePrompt message.
     *
     * @return the rePrompt message
     */
    public Message getRePromptMessage() {
        return rePromptMessage;
    }

    /**
     * Gets numRePrompts
     *
     * @return the numRePrompts
     */
    public int getNumRePrompts() {
        return numRePrompts;
    }

    /**
     * Gets rePromptTimeoutSec
     *
     * @return the rePromptTimeoutSec
     */
    public int getRePromptTimeoutSec() {
        return rePromptTimeoutSec;
    }

    /**
     * Gets timestamp
     *
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Gets timeoutSec
     *
     * @return the timeoutSec
     */
    public int getTimeoutSec() {
        return timeoutSec;
    }

    /**
     * checks clearContextOnTimeout
     *
     * @return the clearContextOnTimeout
     */
    public boolean isClearContextOnTimeout() {
        return clearContextOnTimeout;
    }

    /**
     * Gets Timeout PageMessage
     *
     * @return the TimeoutPageMessage
     */
    public Message getTimeoutPageMessage() {
        return timeoutPageMessage;
    }


    @Override
    public String toString() {
        return super.toString();
    }
}
