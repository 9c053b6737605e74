/*
 * Buffers the audio of streamed text-to-speech responses and exposes each response as an
 * AudioStream. deliver receives every message. A METADATA message creates a TtsController under
 * the message id and, if an interceptor is registered, passes the interceptor the metadata and a
 * stream opened over that controller. Each message whose id has a controller then goes to consume,
 * where DATA appends a chunk and END closes the buffer. deliver calls initialize itself if nothing
 * has done so yet.
 */
package com.samsung.android.bixby.agent.tts2;

import android.util.SparseArray;

import com.samsung.android.bixby.agent.audio2.CodecConfig;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.tts.TtsEngine;
import com.samsung.android.bixby.agent.tts.TtsInitializer;
import com.samsung.phoebus.audio.generate.AudioConfigBuilder;
import com.tellerix.protos.tts.TtsResponse;

import app.audio.AudioChunk;
import app.audio.AudioConfig;
import app.audio.AudioStream;
import app.audio.stream.AudioDataBuilder;
import app.audio.stream.TtsCodecFactory;
import app.audio.stream.TtsRequestData;

import java.util.ArrayList;

/**
 * Receives TTS responses, keeps one controller per response id
 * and hands the audio stream of each new response to the registered interceptor.
 */
public class TtsService implements TtsEngine {
    /**
     * Keyed by response id; entries are never removed, and a repeated METADATA id replaces the
     * earlier controller.
     */
    private final SparseArray<TtsController> controllers = new SparseArray<>();
    /**
     * Set by registerCallback; if it is still null when a METADATA message arrives, that response
     * is buffered but no stream is handed out.
     */
    private TtsInterceptor interceptor;
    private boolean initialized = false;

    @Override
    public void release() {
        LogModule.CoreSvc.info("TtsService", "uninit " + hashCode());
    }

    @Override
    public void registerCallback(TtsInterceptor newInterceptor) {
        LogModule.CoreSvc.error("TtsService", "setInterceptor");
        interceptor = newInterceptor;
    }

    @Override
    public void initialize() {
        LogModule.CoreSvc.info("TtsService", "init " + hashCode());
        TtsInitializer.registerCallbacks();
        initialized = true;
    }

    @Override
    public String getCodec() {
        LogModule.CoreSvc.info("TtsService", "getCodecId " + hashCode());
        return "OPUS";
    }

    @Override
    public void deliver(TtsResponse response, boolean isFile) {

        LogModule.CoreSvc.info("TtsService", "handle, id = " + response.getId()
                + ", type = " + response.getTypeCase()
                + ", size = " + response.getData().size()
                + ", playFile = " + isFile
                + ", hashCode = " + hashCode()
                + ", text len = " + response.getMetadata().getText().length()
        );
        LogModule.CoreSvc.debug("TtsService", "text = " + response.getMetadata().getText());
        // The first delivered message registers the initializer callbacks when initialize has not
        // been called beforehand.
        if (!isInitialized()) {
            initialize();
        }

        int key = response.getId();
        if (response.getTypeCase() == TtsResponse.TypeCase.METADATA) {
            LogModule.CoreSvc.info("TtsService", "Create a new TtsController. by " + response.getMetadata().getLanguage() + ":" + response.getMetadata().getText().length());
            TtsController controller = new TtsController(response);
            controllers.put(key, controller);

            if (interceptor != null) {
                // The stream is opened before any DATA message is buffered, so the reader starts
                // on an empty, open buffer.
                interceptor.onMetadata(key, response.getMetadata(), controller.openStream());
            } else {
                LogModule.CoreSvc.error("TtsService", "Failed to create audio reader receiver for " + key);
            }
        }

        // DATA and END messages for an id that never had a METADATA message are dropped because no
        // controller exists. A METADATA message reaches consume twice, once in the constructor and
        // once here, but consume ignores that type, so nothing is added twice.
        TtsController controller = controllers.get(key);
        if (controller != null) {
            controller.consume(response);
        }
    }

    @Override
    public boolean isInitialized() {
        LogModule.CoreSvc.debug("TtsService", "isInitialized " + hashCode());
        return initialized;
    }

    public interface TtsInterceptor {
        /**
         * Receives the metadata of a new TTS response together with the stream of its audio.
         *
         * @param id             response ID
         * @param metadata       ttsMetaData
         * @param ttsAudioStream AudioStream stream
         * @return boolean result of the interceptor
         */
        boolean onMetadata(int id, TtsResponse.Metadata metadata, AudioStream ttsAudioStream);
    }

    /**
     * TTS controller buffers the audio chunks of one TTS response until its end is received.
     */
    static class TtsController implements TtsRequestData {
        /**
         * Static, so one lock serializes chunk appends across all controllers.
         */
        private static final Object LOCK = new Object();
        private final ArrayList<AudioChunk> chunks = new ArrayList<>();
        /**
         * Set once END arrives and never cleared, which tells a finished response apart from one
         * still waiting for data.
         */
        private boolean closed = false;

        private void addChunk(AudioChunk chunk) {
            chunks.add(chunk);
        }

        private void markClosed() {
            closed = true;
        }

        /**
         * Always returns true, since it reads back the flag it has just set.
         */
        private boolean finish() {
            markClosed();
            return isClosed();
        }

        /**
         * An index past the end yields null instead of an exception, e.g. chunkAt(3) with two
         * buffered chunks returns null.
         */
        @Override
        public AudioChunk chunkAt(int index) {
            try {
                return chunks.get(index);
            } catch (IndexOutOfBoundsException ignored) {
            }
            return null;
        }

        @Override
        public AudioConfig getRequestConfig() {
            // Every controller reports the default codec settings, whatever its response metadata
            // says.
            return buildAudioRequest(CodecConfig.DEFAULT);
        }

        @Override
        public AudioChunk getLastChunk() {
            // Returns null while no chunk has arrived yet.
            return size() > 0 ? chunkAt(size() - 1) : null;
        }

        @Override
        public boolean isClosed() {
            return closed;
        }

        @Override
        public int size() {
            return chunks.size();
        }

        /**
         * Any channelCount other than 1, including 0 or 6, maps to mask 12.
         */
        private AudioConfig buildAudioRequest(CodecConfig codecConfig) {
            // 4 and 12 are the mono and stereo channel masks
            return AudioConfigBuilder.create()
                    .setSampleRate(codecConfig.sampleRate)
                    .setChannelMask(codecConfig.channelCount == 1 ? 4 : 12)
                    .setEncoding(codecConfig.encoding);
        }

        private AudioStream openStream() {
            return TtsCodecFactory.createStream(this);
        }

        /**
         * A null type case is only logged. METADATA needs no work here because the controller is
         * built from it, DATA copies the payload bytes into a new chunk under the shared lock, and
         * END closes the buffer without adding a chunk. DATA messages after END are still
         * appended.
         */
        private void consume(TtsResponse ttsResponse) {
            TtsResponse.TypeCase type = ttsResponse.getTypeCase();

            if (type == null) {
                LogModule.CoreSvc.warn("TtsService", "ttsResponse.getTypeCase() cannot be null");
                return;
            }

            switch (type) {
                case DATA:
                    enqueueChunk(new AudioDataBuilder().setData(ttsResponse.getData().toByteArray()).build());
                    break;
                case END:
                    finish();
                    break;
                case METADATA:
                default:
                    break;
            }
        }

        private void enqueueChunk(AudioChunk chunk) {
            synchronized (LOCK) {
                addChunk(chunk);
            }
        }

        /**
         * Used only by deliver for METADATA messages, so the consume call here adds nothing to the
         * buffer.
         */
        private TtsController(TtsResponse ttsResponse) {
            consume(ttsResponse);
        }
    }
}
