/*
 * Pairs one utterance's response metadata, which holds its text and source event, with the audio
 * stream used to play it.
 */
package com.samsung.android.bixby.agent.tts;

import app.audio.AudioStream;

import com.tellerix.protos.tts.TtsResponse;

public class TtsData {

    TtsResponse.Metadata metadata;
    AudioStream request;

    public TtsData(TtsResponse.Metadata metadata, AudioStream request) {
        this.metadata = metadata;
        this.request = request;
    }

    public AudioStream getRequest() {
        return request;
    }

    public TtsResponse.Metadata getMetadata() {
        return metadata;
    }

}
