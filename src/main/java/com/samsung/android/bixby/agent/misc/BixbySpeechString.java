/*
 * Holds the display text, speech text and TTS id read from a SpeechString message. They are
 * captured once in final fields at construction, and toString formats them.
 */
package com.samsung.android.bixby.agent.misc;

import com.tellerix.protos.viv.SpeechString;

/**
 * Class to represent string responses from Bixby
 *
 */
public class BixbySpeechString {
    // Display string
    public final String displayText;

    // Speech string
    public final String speechText;

    // Tts Id
    public final int ttsId;

    public BixbySpeechString(SpeechString speechString) {
        this.displayText = speechString.getDisplay();
        this.speechText = speechString.getSpeech();
        this.ttsId = speechString.getTtsId();
    }

    @Override
    public String toString() {
        StringBuilder speechStringBuilder = new StringBuilder();
        // Produces output such as "{ display = Hi, speech = Hello, tts = 3 }".
        speechStringBuilder
                .append("{ ")
                .append("display = ").append(displayText)
                .append(", speech = ").append(speechText)
                .append(", tts = ").append(ttsId)
                .append(" }");
        return speechStringBuilder.toString();
    }
}
