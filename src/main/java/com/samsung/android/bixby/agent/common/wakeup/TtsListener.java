/*
 * Declares a wake-up listener that can also speak a text string and report completion.
 */
package com.samsung.android.bixby.agent.common.wakeup;

public interface TtsListener extends WakeUpListener {
    void speak(String ttsString, WakeUpListener.Completion completion);
}
