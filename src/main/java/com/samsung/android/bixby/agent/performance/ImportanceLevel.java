package com.samsung.android.bixby.agent.performance;

/**
 * The declaration order sets each constant's ordinal(), so reordering changes those values.
 */
public enum ImportanceLevel {
    NOT_SET,
    NONE_NOT_KEYGUARD,
    FAILED_UNSUPPORTED,
    FAILED_NO_PERMISSION,
    IMPORTANT
}
