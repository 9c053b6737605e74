package com.samsung.android.bixby.agent.input;

/**
 * Source of input, a subset of CoreInputMethodType names without key, touch or TTS kinds.
 */
public enum CoreInputSourceType {

    /**
     * Bixby Home Vocon.
     */
    BUILTIN_MIC,

    /**
     * BLUETOOTH. ex. Duet, etc.
     */
    BLUETOOTH,

    /**
     * Wire-based Earphone. ex. Trio, etc.
     */
    EARPHONE,

    /**
     * Bixby Home wakeup in sleep mode + Bixby Bubble.
     */
    WAKEUP,

    /**
     * Text Chat.
     */
    TEXT,

}
