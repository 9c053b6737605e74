/*
 * Identifies a voice by locale and speaker name. The speaker is lowercased on construction, so
 * equals and hashCode treat speaker names that differ only in letter case as the same voice.
 */
package com.samsung.android.bixby.framework.data;

import java.util.Locale;
import java.util.Objects;

public class VoiceInfo {
    Locale locale;

    String speaker;

    public VoiceInfo(Locale locale, String speaker) {
        this.locale = locale;
        // A null speaker throws NullPointerException here. Lowercasing uses the device's default
        // locale.
        this.speaker = speaker.toLowerCase();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        VoiceInfo voice = (VoiceInfo) o;

        if (!locale.equals(voice.locale)) return false;
        return speaker.equals(voice.speaker);
    }

    public Locale getLocale() {
        return locale;
    }

    public String getSpeaker() {
        return speaker;
    }

    @Override
    public int hashCode() {
        return Objects.hash(locale, speaker);
    }

    @Override
    public String toString() {
        // Example: locale en-US with speaker Voice1 prints en-US-voice1.
        return locale.toLanguageTag() + "-" +  speaker;
    }
}
