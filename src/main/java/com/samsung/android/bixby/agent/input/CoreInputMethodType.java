package com.samsung.android.bixby.agent.input;

import com.samsung.android.bixby.agent.util.CoreUtil;

/**
 * How a session was started. The constructor flag marks wake-up-word (hands-free) methods.
 */
public enum CoreInputMethodType {
    /**
     * Bixby Home Vocon.
     */
    BUILTIN_MIC(false),

    /**
     * 2-point wake up word.
     * ex. Duet, etc.
     */
    BLUETOOTH(true),

    /**
     * 3-point wake up word. ex. Trio, etc.
     */
    EARPHONE(true),

    /**
     * Bixby Home wakeup in sleep mode + Bixby Bubble.
     */
    WAKEUP(true),

    /**
     * HOME key + side key.
     */
    HOME_KEY(false),

    /**
     * Bixby Bubble.
     */
    BIXBY_ICON(false),

    /**
     * Text Chat.
     */
    TEXT(false),

    /**
     * Text Chat with TTS.
     */
    TEXT_TTS(false),

    /**
     * Touch Chat. ex. Text Chat Button.
     */
    TOUCH(false),

    /**
     * Touch Chat with TTS.
     */
    TOUCH_TTS(false), ;

    CoreInputMethodType(boolean handsFreeModeType) {
        this.handsFreeModeType = handsFreeModeType;
    }

    public final boolean handsFreeModeType;

    /**
     * For HandsFree Mode (wake up word)
     */
    public boolean isHandsFreeModeType() {
        CoreUtil.getAppContext();
        // True only for BLUETOOTH, EARPHONE and WAKEUP, and fixed per constant.
        return handsFreeModeType;
    }
}
