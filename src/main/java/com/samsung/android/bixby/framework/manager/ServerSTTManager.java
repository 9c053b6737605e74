/*
 * Streams microphone audio to a server speech recognizer and reports through one
 * ServerSttCallback: input levels, audio state, partial and final text, and errors. A start first
 * tears down any previous run. It then builds an audio session, a recognition session that reads
 * that session's stream, and a background loop that sends input levels. The three share a
 * stopSignal future; stopRecording or a recognition error completes it, which ends the level loop.
 * startWith and start let the caller set request headers before the start action runs.
 */
package com.samsung.android.bixby.framework.manager;

import com.samsung.phoebus.utils.LogHelper;

import com.samsung.phoebus.recognizer.asr.AsrError;
import com.samsung.phoebus.recognizer.asr.stream.Asr2Result;

import app.audio.AudioChunk;
import app.audio.AudioSession;
import app.audio.AudioSessionBuilder;
import app.audio.RecordingSession;
import app.chunk.ChunkHolder;

import speech.session.ServiceConfig;
import speech.session.SessionState;
import speech.session.VivService;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public class ServerSTTManager {
    private final String clientId;
    private final ServerSttCallback callback;
    protected VivService serverClient;
    private AudioSession audioSession;
    private VivService.RecognitionSession sttSession;

    /**
     * Replaced with a new future on each start, after the old one has been completed, so a level
     * loop from an earlier run always sees its own signal done.
     */
    private CompletableFuture<Void> stopSignal = new CompletableFuture<>();

    protected ServerSTTManager(String clientId, ServiceConfig madProfile, ServerSttCallback callback) {
        this.clientId = clientId;
        this.callback = callback;
        serverClient = VivService.create(madProfile, null);
    }

    private void cancelServerSession() {
        if (sttSession != null) {
            LogHelper.info("ServerSTTManager", "cancelServerSession()");
            sttSession.cancel();
            // Cleared so that a repeated cancel, or the cancel at the next start, does nothing.
            sttSession = null;
        }
    }

    private static VivService.VoiceConfig createClientInfo(String clientId) {
        return new VivService.VoiceConfig() {
            @Override
            public String getLanguageCode() {
                // The clientId string is what the server receives as the language code.
                return clientId;
            }

            @Override
            public String getVoiceName() {
                return "mobile";
            }
        };
    }

    private void startRecordingWith(RecordingSession mode) {
        startRecordingMode(mode);
    }

    public void cancelRecording() {
        LogHelper.info("ServerSTTManager", "cancelRecording()");
        // Audio stops first, which also completes stopSignal; only then is the server session
        // cancelled.
        stopRecording();
        cancelServerSession();
    }

    private static class AudioSessionListener implements AudioSession.Listener {
        private final ServerSttCallback callback;

        @Override
        public void onSessionStateChange(app.audio.SessionState state) {
            LogHelper.debug("ServerSTTManager", "AudioSessionListener.onSessionStateChange() : " + state);
            if (callback != null) {
                callback.onSessionState(state);
            }
        }

        private AudioSessionListener(ServerSttCallback callback) {
            this.callback = callback;
        }
    }

    public void startRecording() {
        startRecordingMode(RecordingSession.OPTIMAL);
    }

    public void startRecordingMode(RecordingSession mode) {
        LogHelper.info("ServerSTTManager", "startRecording() " + mode);
        // Releases the previous audio and recognition sessions before their fields are overwritten
        // below.
        stopRecording();
        cancelServerSession();
        stopSignal = new CompletableFuture<>();

        audioSession = new AudioSessionBuilder().setType(mode).build();
        audioSession.setListener(new AudioSessionListener(callback));
        audioSession.setInitialTimeout(1000L);
        audioSession.setSilenceTimeoutMs(4000L);
        audioSession.start();

        sttSession = serverClient.createRecognitionSession(createClientInfo(clientId));
        // The recognizer reads audio from the stream of the session started above, so the audio
        // session must exist first.
        sttSession.setAudioSink(audioSession.getStream());
        sttSession.setListener(new RecogSessionListener(callback, stopSignal));
        sttSession.start();

        RmsSender rmsSender = new RmsSender(stopSignal, audioSession.getChunkHolder(), callback);
        // Runs on the default async executor, since none is given, and keeps polling until
        // stopSignal completes.
        CompletableFuture.runAsync(rmsSender::pumpRmsChunks);
    }

    public void startWith(RecordingSession mode, BiConsumer<BiConsumer<String, String>, Runnable> update) {
        // The caller receives sendMetadata as a header setter and a Runnable that starts
        // recording. Nothing starts until the caller runs that Runnable.
        update.accept(this::sendMetadata, () -> startRecordingWith(mode));
    }

    public void start(BiConsumer<BiConsumer<String, String>, Runnable> update) {
        startWith(RecordingSession.OPTIMAL, update);
    }

    public void stopRecording() {
        // Completed even when no audio session exists, so the level loop always ends. Completing
        // an already-done future has no effect.
        stopSignal.complete(null);
        if (audioSession != null) {
            LogHelper.info("ServerSTTManager", "stopRecording()");
            audioSession.stop();
            audioSession = null;
        }
    }

    public interface ServerSttCallback {
        void onLevel(float level, int type);

        void onError(AsrError asrError);

        void onStateChanged(SessionState state);

        void onResult(String text, boolean isFinal);

        void onSessionState(app.audio.SessionState state);
    }

    public void sendMetadata(String k, String v) {
        serverClient.updateHeader(k, v);
    }

    private static class RmsSender {
        private final CompletableFuture<Void> stopSignal;
        private final ChunkHolder chunkHolder;
        private final ServerSttCallback callback;

        private RmsSender(CompletableFuture<Void> stopSignal, ChunkHolder chunkHolder, ServerSttCallback callback) {
            this.stopSignal = stopSignal;
            this.chunkHolder = chunkHolder;
            this.callback = callback;
        }

        private void pumpRmsChunks() {
            LogHelper.info("ServerSTTManager", "getWaveReader");
            // Polls about every 10 ms. Each non-null chunk produces one onLevel call with its gain
            // and type, and an empty holder just waits for the next turn. Interruption also ends
            // the loop.
            while (!stopSignal.isDone()) {
                AudioChunk chunk = chunkHolder.getChunk();
                if (chunk != null) {
                    Optional.ofNullable(callback)
                            .ifPresent(cb -> cb.onLevel(chunk.getGain(), chunk.getType()));
                }

                try {
                    Thread.sleep(10);
                } catch (InterruptedException ex) {
                    LogHelper.error("ServerSTTManager", ex.getMessage());
                    break;
                }
            }
            LogHelper.info("ServerSTTManager", "rms sending finished");
        }
    }

    private static class RecogSessionListener implements VivService.RecognitionListener {
        private final ServerSttCallback callback;
        private final Runnable finishAction;

        @Override
        public void onStateChanged(SessionState state) {
            if (callback != null) {
                LogHelper.debug("ServerSTTManager", "RecogSessionListener.onStateChanged() : " + state);
                callback.onStateChanged(state);
            }
        }

        @Override
        public void onSessionReady(Asr2Result result) {
            // A null result is ignored; otherwise the display text and its final flag go to
            // onResult.
            if (callback != null && result != null) {
                String text = result.getDisplayResult().getText();
                LogHelper.debugSecure("ServerSTTManager", "RecogSessionListener.onAsrResult() : " + text + ", " + result.isFinal());
                callback.onResult(text, result.isFinal());
            }
        }

        @Override
        public void onError(AsrError error) {
            // Runs before the null checks, so any error, even a null one, completes stopSignal and
            // stops level sending.
            finishAction.run();
            if (callback != null && error != null) {
                LogHelper.error("ServerSTTManager", "RecogSessionListener.onError() : " + error.getMessage());
                callback.onError(error);
            }
        }

        public RecogSessionListener(ServerSttCallback callback, Runnable finishAction) {
            this.callback = callback;
            this.finishAction = finishAction;
        }

        public RecogSessionListener(ServerSttCallback callback, CompletableFuture<Void> stopSignal) {
            // Turns the shared stop signal into the finish action that runs on error.
            this(callback, () -> stopSignal.complete(null));
        }
    }
}
