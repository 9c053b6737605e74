/*
 * Copies the display text, speech text and TTS id from a SpeechString message; only display is
 * public, and toString prints all three.
 */
package com.samsung.android.bixby.agent.misc;

import com.tellerix.protos.viv.SpeechString;

public class SpeechStringInfo {
    public final String display;
    private final String speech;
    private final int ttsId;

    public SpeechStringInfo(SpeechString input) {
        display = input.getDisplay();
        speech  = input.getSpeech();
        ttsId   = input.getTtsId();
    }

    @Override public String toString() {
        return "{ display = " + display + ", speech = " + speech + ", tts = " + ttsId + " }";
    }
}
