/*
 * One streaming speech-recognition session over gRPC: start submits run() to the executor, and
 * run() sends an init request, then audio chunks, then an empty final chunk. Responses come back
 * through responseObserver; transcription results are turned into Asr2Result and passed to the
 * listener, while completion, errors and a 10000 ms response timeout cancel the task and move the
 * state. The session counts as running exactly while sessionTask is non-null, and cancelTask is
 * the one place that clears it. Every synchronized block locks the TAG string.
 */
package speech.session;

import com.samsung.phoebus.recognizer.asr.AsrError;
import com.samsung.phoebus.recognizer.asr.AsrStreamFactory;
import com.samsung.phoebus.recognizer.asr.stream.AsrRequestBuilder;
import com.samsung.phoebus.recognizer.asr.stream.Asr2Result;
import com.samsung.phoebus.utils.LogHelper;
import com.tellerix.protos.asr2.Asr2Request;
import com.tellerix.protos.asr2.Asr2Response;
import com.tellerix.protos.codec.AudioCodec;
import com.tellerix.protos.service.VivServiceGrpc;

import app.audio.AudioChunk;
import app.audio.AudioStream;
import app.speech.engine.audio.reader.AudioReaderAdapter;
import app.speech.engine.audio.reader.ChunkingAudioReader;
import speech.session.VivService.RecognitionListener;
import speech.session.VivService.RecognitionSession;
import speech.session.VivService.VoiceConfig;

import io.grpc.stub.StreamObserver;

import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class Asr2Session implements RecognitionSession, Runnable {
    private final Communicator<Asr2Request, Asr2Response> grpcStream;
    private final ExecutorService executor;
    private final VoiceConfig config;
    /**
     * Besides logging, TAG is the lock object for all synchronized blocks; as a string literal it
     * is the same object in every instance, so all sessions share this lock.
     */
    private final static String TAG = "Asr2SessionImpl";

    private RecognitionListener listener;
    private SessionState state;
    private AudioStream audioReader;
    /**
     * Non-null only between a successful start() and cancelTask(); isRunning() and pushResponse()
     * use it to tell whether results should still be delivered.
     */
    private Future sessionTask;
    /**
     * Created on the first transcription response and reused for later ones, so each result is
     * built by the same builder.
     */
    private Asr2Result.Builder transcriptBuilder;

    /**
     * Passed to AsrStreamFactory, so server responses, completion and errors for this session
     * arrive here.
     */
    private final StreamObserver<Asr2Response> responseObserver = new StreamObserver<Asr2Response>() {
        @Override
        public void onNext(Asr2Response response) {
            LogHelper.debugSecure(TAG, "onNext:" + response);
            pushResponse(response);
        }

        @Override
        public void onCompleted() {
            LogHelper.debug(TAG, "onCompleted");
            // Cancelling before updating state means that, once the listener hears COMPLETE,
            // isRunning() is already false and late responses are dropped.
            cancelTask();
            updateState(SessionState.COMPLETE);
        }

        @Override
        public void onError(Throwable t) {
            LogHelper.debug(TAG, "onError:" + t);
            cancelTask();
            updateState(SessionState.GOT_ERROR);
            notifyError(t);
        }
    };

    public Asr2Session(VivServiceGrpc.VivServiceStub asyncStub,ExecutorService executor, VoiceConfig config) {
        this.config = config;
        this.executor = executor;
        this.grpcStream = AsrStreamFactory.create(executor, asyncStub, responseObserver);
        // Via Communicator.addTimeout, the timer starts once a request is put and is removed on a
        // response; if 10000 ms pass with no response, onTimeout cancels the task and reports an
        // error.
        grpcStream.addTimeout(10000, TimeUnit.MILLISECONDS, this::onTimeout);
        // transitionTo rather than updateState: no listener can be set yet, so nothing is notified
        // of INIT.
        transitionTo(SessionState.INIT);
    }

    private void onTimeout() {
        LogHelper.error(TAG, "Timeout!! There is no response for 10000");
        cancelTask();
        updateState(SessionState.GOT_ERROR);
        notifyError(new Throwable("Connection timeout!"));
    }

    private void notifyError(Throwable t) {
        // Reading the field once keeps a concurrent setListener from swapping the listener between
        // the null check and the call.
        RecognitionListener listener = this.listener;
        if (listener != null) {
            listener.onError(new AsrError(t));
        }
    }

    private void updateState(SessionState state) {
        RecognitionListener listener = this.listener;
        // The listener hears only real changes; a repeated state, such as a second GOT_ERROR,
        // makes transitionTo return false and is not reported.
        boolean changed = transitionTo(state);
        if (changed && listener != null) {
            listener.onStateChanged(state);
        }
    }

    private void pushResponse(Asr2Response data) {
        RecognitionListener listener = this.listener;
        // Responses that arrive after the task was cleared by cancel, timeout or completion are
        // dropped silently.
        if (listener != null && isRunning()) {
            if (data.getTypeCase() == Asr2Response.TypeCase.TRANSCRIPTIONRESULT) {
                transcriptBuilder = Optional.ofNullable(transcriptBuilder)
                        .orElseGet(Asr2Result.Builder::new);
                Asr2Result asrResult = transcriptBuilder.fromResponse(data).build();
                listener.onSessionReady(asrResult);
            } else {
                LogHelper.debug(TAG, "pushAsrResponse(). This response is not handled here. " + data.getTypeCase());
            }
        }
    }

    private boolean transitionTo(SessionState state) {
        synchronized (TAG) {
            // Returning false for an unchanged state is what lets updateState skip duplicate
            // notifications.
            if (getState() == state) return false;
            LogHelper.debug(TAG, "setState : " + state);
            this.state = state;
        }
        return true;
    }

    /**
     * Returns false when nothing is running, which run() uses to report an error only once;
     * otherwise it interrupts the worker, cancels the stream's state and timers, and clears the
     * task.
     */
    private boolean cancelTask() {
        synchronized (TAG) {
            if (sessionTask == null) {
                LogHelper.debug(TAG, "Fail to stop. No running task");
                return false;
            }
            sessionTask.cancel(true);
            grpcStream.cancelAll();
            sessionTask = null;
        }
        return true;
    }

    @Override
    public void setListener(RecognitionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAudioSink(AudioStream source) {
        // Sources that are not already chunking readers are wrapped, so run() can always call
        // getChunk() and isClosed().
        if (source instanceof ChunkingAudioReader) {
            this.audioReader = (ChunkingAudioReader)source;
        } else {
            this.audioReader = new ChunkingAudioReader(new AudioReaderAdapter(source));
        }
    }

    @Override
    public void cancel() {
        // Unlike the other paths, cancel() moves to CANCELED without calling onStateChanged on the
        // listener.
        synchronized (TAG){
            cancelTask();
            transitionTo(SessionState.CANCELED);
        }
    }

    public SessionState getState() {
        synchronized (TAG) {
            return state;
        }
    }

    public boolean isRunning() {
        synchronized (TAG) {
            return this.sessionTask != null;
        }
    }

    @Override
    public void run() {
        try {
            // An interrupt before the first step skips the init request, the loop and the final
            // request, leaving only the finally block to clean up.
            if (!Thread.currentThread().isInterrupted()) {
                LogHelper.debug(TAG, "START!!!");
                // The init request carries language, voice, the codec and the reader's sample
                // rate, and must reach the stream before any audio.
                Asr2Request data = AsrRequestBuilder.initRequest(config.getLanguageCode(), config.getVoiceName(), AudioCodec.SAMSUNG_OPUS, audioReader.getSampleRate());
                LogHelper.debug(TAG, "INITEVENT : " + data.getInitEvent().getConversationId());
                grpcStream.put(data);
                updateState(SessionState.SENDING);
            }
            // A null chunk is skipped and the loop asks again; it ends only when the reader closes
            // or the thread is interrupted.
            while (!audioReader.isClosed() && !Thread.currentThread().isInterrupted()) {
                AudioChunk chunk = this.audioReader.getChunk();
                if (chunk != null) {
                    LogHelper.debug(TAG, "send Audio");
                    grpcStream.put(AsrRequestBuilder.audioRequest(chunk.getBytes(), false));
                }
            }

            if (!Thread.currentThread().isInterrupted()) {
                LogHelper.debug(TAG, "SPEECH END");
                // An empty byte array with the final flag set marks end of speech; after it the
                // session only waits for results.
                grpcStream.put(AsrRequestBuilder.audioRequest(new byte[0], true));
                updateState(SessionState.WAITING_RESULT);
            }
        } catch (Exception e) {
            LogHelper.debug(TAG, "Fail to sending ASR data : " + e.toString());
            // The interrupt flag is restored so the finally block sees it and cancels the task;
            // any other exception is reported only if this call is the one that cleared the task.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            } else if (cancelTask()) {
                updateState(SessionState.GOT_ERROR);
                notifyError(e);
            }
        } finally {
            boolean isInterrupted = Thread.currentThread().isInterrupted();
            LogHelper.debug(TAG, "Runnable is done!! isInterrupted=" + isInterrupted);
            if (isInterrupted) {
                cancelTask();
            }
        }
    }

    @Override
    public boolean start() {
        synchronized (TAG) {
            if (this.sessionTask != null) {
                LogHelper.debug(TAG, "Already working");

            } else if (audioReader == null) {
                LogHelper.debug(TAG, "Cannot start without audio reader!!");

            } else {
                grpcStream.restart();
                sessionTask = this.executor.submit(this);
                return true;
            }
        }
        return false;
    }

}
