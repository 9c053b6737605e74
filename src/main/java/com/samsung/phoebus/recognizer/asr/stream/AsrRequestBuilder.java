/*
 * Creates the protobuf requests for a recognition stream: one init request that carries a
 * generated conversation id, language, rampcode and audio parameters, followed by audio requests
 * whose end flag marks the last chunk.
 */
package com.samsung.phoebus.recognizer.asr.stream;

import com.tellerix.protos.asr2.Asr2Request;
import com.tellerix.protos.codec.AudioCodec;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class AsrRequestBuilder {

    /**
     * Copies the bytes into a ByteString, so later changes to rawBytes do not reach the request.
     * Set isEnd to true only on the last chunk.
     */
    public static Asr2Request audioRequest(byte[] rawBytes, boolean isEnd) {

        Asr2Request.AudioData audioData = Asr2Request.AudioData.newBuilder()
                .setAudioData(com.google.protobuf.ByteString.copyFrom(rawBytes))
                .setEnd(isEnd).build();

        return Asr2Request.newBuilder()
                .setAudioDataEvent(audioData).build();
    }

    /**
     * Builds "tr-", a timestamp to the millisecond, a dash, and the first eight characters of a
     * random UUID, which makes ids generated in the same millisecond unlikely to collide.
     */
    private static String conversationId() {
        return "tr-" + new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS'Z'").format(new Date()) + "-" +
                UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * The codec and sample rate are nested under SpeechToText, and each call gets a fresh
     * conversation id.
     */
    public static Asr2Request initRequest(String language, String rampcode, AudioCodec audioCodec, int sampleRate) {
        Asr2Request.Init.Builder initEvent = Asr2Request.Init.newBuilder();

        initEvent.setConversationId(conversationId())
                .setLanguage(language)
                .setRampcode(rampcode)
                .setSpeechToText(Asr2Request.SpeechToText.newBuilder()
                        .setAudioParams(audioParams(audioCodec, sampleRate))
                        .build());

        return Asr2Request.newBuilder().setInitEvent(initEvent.build()).build();
    }

    private static Asr2Request.AudioParams audioParams(AudioCodec codec, int sampleRate) {
        return Asr2Request.AudioParams.newBuilder()
                .setCodec(codec)
                .setSampleRateHertz(sampleRate)
                .build();
    }
}
