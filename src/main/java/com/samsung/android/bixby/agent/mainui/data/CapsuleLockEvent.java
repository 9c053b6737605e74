/*
 * Holds one capsule-lock setting as an immutable value. It records whether the lock is on, whether
 * context clears on timeout, the lock and re-prompt timeouts, the re-prompt count, the timeout
 * message, and the TTS ids for timeout and re-prompt speech.
 */
package com.samsung.android.bixby.agent.mainui.data;

public class CapsuleLockEvent {
    public final boolean mIsEnabled;
    public final boolean mIsClearContextOnTimeout;
    public final long mLockTimeout;
    public final int mRePromptNum;
    public final long mRePromptTimeout;
    public final String mTimeoutMessage;
    public final int mTimeoutTtsId;
    public final int mRePromptTtsId;

    /**
     * Sets every numeric field to -1, the message to an empty string and clear-context to false,
     * so only the enabled flag carries real data.
     */
    public CapsuleLockEvent(boolean isEnabled) {
        this(isEnabled, false, -1, -1, -1,
                "", -1, -1);
    }

    /**
     * Stores each argument as given, with no range or null checks.
     */
    public CapsuleLockEvent(boolean isEnabled,
                            boolean isClearContextOnTimeout,
                            long lockTimeout,
                            int rePromptNum,
                            long rePromptTimeout,
                            String timeoutMessage,
                            int timeoutTtsId,
                            int rePromptTtsId) {
        mIsEnabled = isEnabled;
        mIsClearContextOnTimeout = isClearContextOnTimeout;
        mLockTimeout = lockTimeout;
        mRePromptNum = rePromptNum;
        mRePromptTimeout = rePromptTimeout;
        mTimeoutMessage = timeoutMessage;
        mTimeoutTtsId = timeoutTtsId;
        mRePromptTtsId = rePromptTtsId;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public boolean isClearContextOnTimeout() {
        return mIsClearContextOnTimeout;
    }

    public long getLockTimeout() {
        return mLockTimeout;
    }

    public int getRePromptNum() {
        return mRePromptNum;
    }

    public long getRePromptTimeout() {
        return mRePromptTimeout;
    }

    public String getTimeoutMessage() {
        return mTimeoutMessage;
    }

    public int getTimeoutTtsId() {
        return mTimeoutTtsId;
    }

    public int getRePromptTtsId() {
        return mRePromptTtsId;
    }

    @Override
    public String toString() {
        // The log label reads CapsuleLockData, not the class name, so search logs for that string.
        return "CapsuleLockData{" +
                "mIsEnabled=" + mIsEnabled +
                ", mIsClearContextOnTimeout=" + mIsClearContextOnTimeout +
                ", mLockTimeout=" + mLockTimeout +
                ", mRePromptNum=" + mRePromptNum +
                ", mRePromptTimeout=" + mRePromptTimeout +
                ", mTimeoutMessage='" + mTimeoutMessage + '\'' +
                ", mTimeoutTtsId=" + mTimeoutTtsId +
                ", mRePromptTtsId=" + mRePromptTtsId +
                '}';
    }
}
