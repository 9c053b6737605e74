package app.voice.media.audio.tts;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Set;

/**
 * The device's text-to-speech engine, as the embedded TTS player drives it: one TextToSpeech
 * instance, a voice picked by locale and speaker, and one progress listener per utterance.
 */
public class TtsEngine {
    private final TextToSpeech tts;

    public TtsEngine(Context context) {
        tts = new TextToSpeech(context, status -> { });
    }

    public int speak(CharSequence text, int queueMode, String utteranceId, Bundle params,
                     UtteranceProgressListener listener) {
        tts.setOnUtteranceProgressListener(listener);
        return tts.speak(text, queueMode, params, utteranceId);
    }

    public Voice getVoice() {
        return tts.getVoice();
    }

    /**
     * Picks the voice of the locale whose name holds the speaker tag; without a tag or a match,
     * the locale's default voice.
     */
    public void setVoice(Locale locale, String speaker) {
        if (locale == null) {
            return;
        }
        Set<Voice> voices = tts.getVoices();
        if (!TextUtils.isEmpty(speaker) && voices != null) {
            for (Voice voice : voices) {
                if (locale.equals(voice.getLocale()) && voice.getName() != null
                        && voice.getName().contains(speaker)) {
                    tts.setVoice(voice);
                    return;
                }
            }
        }
        tts.setLanguage(locale);
    }

    public void setSpeechRate(float rate) {
        tts.setSpeechRate(rate);
    }

    public void setPitch(float pitch) {
        tts.setPitch(pitch);
    }

    public void stop() {
        tts.stop();
    }

    public void shutdown() {
        tts.shutdown();
    }
}
