/*
 * Creates a single TTS request from the text, rampcode, language, voice and codec, with a fixed
 * provider and a new conversation id for each request.
 */
package com.samsung.phoebus.recognizer.tts;

import com.samsung.phoebus.recognizer.util.TrackIdGenerator;
import com.samsung.phoebus.utils.LogHelper;
import com.tellerix.protos.codec.AudioCodec;
import com.tellerix.protos.tts.TtsRequest;

public class TtsRequestFactory {
    public static TtsRequest newTtsRequest(String text, String rampCode, String language, String voice,
                                           AudioCodec codec) {
        // The conversation id comes from TrackIdGenerator on each call, so two requests for the
        // same text get different ids.
        TtsRequest.Builder builder = TtsRequest.newBuilder()
                .setCodec(codec)
                .setProvider(TtsRequest.Provider.BIXBY)
                .setRampcode(rampCode)
                .setLanguage(language)
                .setVoice(voice)
                .setConversationId(TrackIdGenerator.newTrackId())
                .setText(text);
        LogHelper.debug("TtsRequestHelper", "setCodec " + codec);
        return builder.build();
    }
}
