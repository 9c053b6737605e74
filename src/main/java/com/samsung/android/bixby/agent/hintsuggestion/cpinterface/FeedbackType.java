/*
 * Two feedback kinds, touch and execute, as plain enum constants.
 */
package com.samsung.android.bixby.agent.hintsuggestion.cpinterface;

public enum FeedbackType {
    TOUCH,
    EXECUTE
}
