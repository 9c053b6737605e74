/*
 * Enumerates the LED patterns. Each pattern carries the integer sent as the broadcast mode and a
 * flag telling LedManager whether it runs until explicitly ended; values run from 0 to 12 in
 * declaration order.
 */
package com.samsung.android.bixby.agent.common.led;

public enum LedPattern {
    IDLED_READY(0, false),
    WAIT_SETUP(1, false),
    PROCESSING_ANIMATION(2, true),
    FADE_IN_OUT1(3, true),
    FADE_IN_OUT2(4, true),
    NOTIFICATION(5, false),
    TIMER_ALARM(6, true),
    MIC_OFF(7, false),
    BIXBY_PROCESSING(8, true),
    BIXBY_WAKEUP(9, true),
    VOLUME_LEVEL(10, false),
    BIXBY_TIMEOUT(11, false),
    PATTERNS_MAX(12, false);

    private final int value;
    /**
     * True for patterns that keep running until LedManager sends an end broadcast with extra 0.
     */
    private final boolean isEndless;

    LedPattern(int value, boolean isEndless) {
        this.value = value;
        this.isEndless = isEndless;
    }

    public final int getValue() {
        return value;
    }

    public final boolean isEndless() {
        return isEndless;
    }

}
