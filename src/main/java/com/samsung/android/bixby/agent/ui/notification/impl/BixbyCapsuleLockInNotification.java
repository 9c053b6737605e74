/*
 * Takes a snapshot of a protobuf CapsuleLockIn when constructed: the timeout, the clear-context
 * flag, the optional re-prompt settings and the timeout page message. getRawData returns the
 * notification itself, so listeners read the fields or getters directly.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

import com.tellerix.protos.viv.CapsuleLockIn;
import com.tellerix.protos.viv.Message;

public class BixbyCapsuleLockInNotification extends BixbyUiNotification {

    public final boolean clearContextOnTimeout;
    public final int timeoutSec;
    public CapsuleLockIn.RePromptSpec mRePromptSpec;
    public int rePromptTimeoutSec;
    public Message rePromptMessage;
    public int rePromptNum;
    public Message timeoutPageMessage;

    public BixbyCapsuleLockInNotification(CapsuleLockIn capsuleLockIn) {
        super(52);

        capsuleLockIn.getMoment();
        capsuleLockIn.getCapsuleId();
        capsuleLockIn.getAtPrompt();
        this.clearContextOnTimeout = capsuleLockIn.getClearContextOnTimeout();
        this.timeoutSec = capsuleLockIn.getTimeoutSec();

        // Without a re-prompt spec, mRePromptSpec stays null and the re-prompt getters return 0,
        // null and 0.
        if (capsuleLockIn.hasRePromptSpec()) {
            mRePromptSpec = capsuleLockIn.getRePromptSpec();
            rePromptTimeoutSec = mRePromptSpec.getTimeoutSec();
            rePromptMessage = mRePromptSpec.getMessage();
            rePromptNum = mRePromptSpec.getNumRePrompts();
        }
        // Read whether or not a re-prompt spec exists; an unset protobuf message field yields its
        // default instance, not null.
        timeoutPageMessage = capsuleLockIn.getTimeoutPageMessage();


    }

    @Override
    public Object getRawData() {
        return this;
    }

    public String toString() {
        return super.toString();
    }

    public boolean isClearContextOnTimeout() {
        return clearContextOnTimeout;
    }

    public int getTimeoutSec() {
        return timeoutSec;
    }

    public int getRePromptTimeoutSec() {
        return rePromptTimeoutSec;
    }

    public Message getRePromptMessage() {
        return rePromptMessage;
    }

    public int getRePromptNum() {
        return rePromptNum;
    }

    public Message timeoutPageMessage() {
        return timeoutPageMessage;
    }
}
