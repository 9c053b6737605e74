/*
 * Immutable record of capsule lock settings: an enabled flag, a clear-context-on-timeout flag, a
 * lock timeout and a re-prompt timeout, a re-prompt count, a timeout message, two TTS ids and a
 * request id. The full constructor takes every value, and the one-argument form fills the rest
 * with placeholders. Only getters and toString are exposed, so changing any setting means building
 * a new instance.
 */
package com.samsung.android.bixby.agent.conversation.data;

public class CapsuleLockData {

    private final boolean isEnabled;
    private final boolean isClearContextOnTimeout;
    private final long lockTimeout;
    private final int rePromptNum;
    private final long rePromptTimeout;
    private final String timeoutMessage;
    private final int timeoutTtsId;
    private final int rePromptTtsId;
    private final long requestedId;

    /**
     * Sets every numeric field to -1, the message to an empty string and clear-context to false;
     * for example, new CapsuleLockData(true) has lockTimeout -1 and rePromptNum -1.
     */
    public CapsuleLockData(boolean isEnabled) {
        this(isEnabled, false, -1, -1, -1, "", -1, -1, -1);
    }

    /**
     * Argument order matters because neighbours share types: lockTimeout, rePromptTimeout and
     * requestedId are all long, and rePromptNum, timeoutTtsId and rePromptTtsId are all int, so
     * swapped arguments still compile.
     */
    public CapsuleLockData(boolean isEnabled, boolean isClearContextOnTimeout, long lockTimeout, int rePromptNum, long rePromptTimeout, String timeoutMessage, int timeoutTtsId, int rePromptTtsId, long requestedId) {
        this.isEnabled = isEnabled;
        this.isClearContextOnTimeout = isClearContextOnTimeout;
        this.lockTimeout = lockTimeout;
        this.rePromptNum = rePromptNum;
        this.rePromptTimeout = rePromptTimeout;
        this.timeoutMessage = timeoutMessage;
        this.timeoutTtsId = timeoutTtsId;
        this.rePromptTtsId = rePromptTtsId;
        this.requestedId = requestedId;
    }

    public long getLockTimeout() {
        return this.lockTimeout;
    }

    public int getRePromptNum() {
        return this.rePromptNum;
    }

    public long getRePromptTimeout() {
        return this.rePromptTimeout;
    }

    public int getRePromptTtsId() {
        return rePromptTtsId;
    }

    public long getRequestedId() {
        return requestedId;
    }

    public String getTimeoutMessage() {
        return this.timeoutMessage;
    }

    public int getTimeoutTtsId() {
        return this.timeoutTtsId;
    }

    public boolean isClearContextOnTimeout() {
        return this.isClearContextOnTimeout;
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public String toString() {
        return "CapsuleLockData{" +
                "mIsEnabled=" + isEnabled +
                ", mIsClearContextOnTimeout=" + isClearContextOnTimeout +
                ", mLockTimeout=" + lockTimeout +
                ", mRePromptNum=" + rePromptNum +
                ", mRePromptTimeout=" + rePromptTimeout +
                ", mTimeoutMessage='" + timeoutMessage + '\'' +
                ", mTimeoutTtsId=" + timeoutTtsId +
                ", mRePromptTtsId=" + rePromptTtsId +
                ", mRequestedId=" + requestedId +
                '}';
    }
}
