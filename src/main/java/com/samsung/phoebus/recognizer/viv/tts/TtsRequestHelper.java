/*
 * Builds one speech synthesis request from the text, codec, language and voice settings, and
 * stamps it with a new conversation id.
 */
package com.samsung.phoebus.recognizer.viv.tts;

import com.samsung.phoebus.recognizer.viv.utils.Utilities;
import com.samsung.phoebus.utils.PhLog;
import com.tellerix.protos.codec.AudioCodec;
import com.tellerix.protos.tts.TtsRequest;

public class TtsRequestHelper {
    /**
     * Protobuf builder setters reject null, so every string argument and the codec must be
     * non-null.
     */
    public static TtsRequest createTtsRequestFrom(final String text, final String rampCode, final String language, final String voice, final AudioCodec codec) {
        final TtsRequest.Builder  builder = TtsRequest.newBuilder();

        builder.setCodec(codec);
        // The provider is fixed, not taken from the arguments.
        builder.setProvider(TtsRequest.Provider.BIXBY);
        builder.setRampcode(rampCode);
        builder.setLanguage(language);
        builder.setVoice(voice);
        // Each request gets a fresh id, so two calls with identical arguments still produce
        // different requests.
        builder.setConversationId(Utilities.createConversationId());
        builder.setText(text);
        PhLog.d("TtsRequestHelper", "setCodec " + codec);
        return builder.build();
    }
}
