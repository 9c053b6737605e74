/*
 * Runs one text-to-speech request at a time over a gRPC stream and hands the streamed audio to a
 * listener as a decoding reader. start stores the text and optional cache path, replaces the
 * timeout timer and submits run to the executor. run builds the request from the meta reader, arms
 * a 10 s timeout and opens the stream with the shared response observer. Responses pass through
 * pushTTSResult: METADATA creates the storage and the reader, DATA appends chunks, and END closes
 * the storage and may write a cache file. mRunningTask, guarded by a lock on TAG, marks the
 * session as working until stopWorking clears it on cancel, error, timeout or completion.
 */
package com.samsung.recognizer;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.pipe.PipeBufferedReader;
import com.samsung.phoebus.audio.pipe.PipeOpusDecoder;
import com.samsung.phoebus.audio.pipe.PipeSMTContainerDecoder;
import com.samsung.phoebus.audio.storage.AudioChunkBuilder;
import com.samsung.phoebus.audio.storage.AudioReaderUtils;
import com.samsung.phoebus.audio.storage.Storage;
import com.samsung.phoebus.recognizer.viv.VivErrorResult;
import com.samsung.phoebus.recognizer.viv.tts.TtsRequestHelper;
import com.samsung.phoebus.recognizer.viv.tts.TtsStorage;
import com.samsung.phoebus.recognizer.viv.tts.TtsUtils;
import com.samsung.phoebus.utils.PcmDump;
import com.samsung.phoebus.utils.PhLog;
import com.tellerix.protos.service.VivServiceGrpc;
import com.tellerix.protos.tts.TtsRequest;
import com.tellerix.protos.tts.TtsResponse;

import io.grpc.stub.StreamObserver;

import java.io.File;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class TtsSessionImpl implements VivService.TtsSession,
                                       Runnable {
    private static final String TAG = "TtsSessionImpl";

    public final VivServiceGrpc.VivServiceStub mService;
    public final ExecutorService mExecutor;
    public final VivService.TtsSessionMetaReader mMetaReader;
    /**
     * Cache length converted from milliseconds to 20 ms blocks, rounded up, and used as the
     * PipeBufferedReader buffer size.
     */
    public final int mCachedSize;
    public VivService.OnTtsResultListener mListener;
    public TtsStorage mSharedStorage;
    public File mCachedPath;
    public PcmDump mRecorderDump;
    public VivSessionState mState = VivSessionState.INIT;
    public String mTextToRead;
    public Future mRunningTask;
    /**
     * Given to each reader built on METADATA; completed on END so the reader learns that no more
     * data will arrive.
     */
    public CompletableFuture<Void> mStorageClosed = new CompletableFuture<>();

    /**
     * Callbacks arrive on gRPC threads, not the executor thread that ran run, so shared state is
     * touched under the TAG lock.
     */
    public final StreamObserver<TtsResponse> mResponseObserver = new StreamObserver<TtsResponse>() {
        @Override
        public void onNext(TtsResponse ttsResp) {
            PhLog.secure(TAG, "onNext:" + ttsResp);
            // Any response, including the first, disarms the timeout; because a cancelled Timer
            // cannot schedule again, start makes a new one each run.
            mTimeoutTimer.cancel();
            pushTTSResult(ttsResp);
        }

        @Override
        public void onError(Throwable e) {
            PhLog.d(TAG, "onError:" + e);
            // Stopping first means isWorking is already false when the listener sees GOT_ERROR.
            stopWorking();
            onStateChanged(VivSessionState.GOT_ERROR);
            notiErrorResult(e);

        }

        @Override
        public void onCompleted() {
            PhLog.d(TAG, "onCompleted");
            // stopWorking also closes the storage, so a stream that ends without END still closes
            // it.
            stopWorking();
            onStateChanged(VivSessionState.COMPLETE);
        }
    };

    public Timer mTimeoutTimer;


    public TtsSessionImpl(VivServiceGrpc.VivServiceStub service,
                   ExecutorService executor,
                   VivService.TtsSessionMetaReader metaReader,
                   long cachedSize) {
        mService = service;
        mExecutor = executor;
        mMetaReader = metaReader;

        final long blockTime = 20; // 20ms
        // Example: 50 ms gives 50 % 20 = 10, not zero, so 2 + 1 = 3 blocks; 40 ms gives exactly 2.
        mCachedSize = (int) ((cachedSize % blockTime) != 0 ? cachedSize / blockTime + 1 : cachedSize / blockTime);

        setState(VivSessionState.INIT);
        PhLog.d(TAG, "constructor!cacheSizeMillis:" + cachedSize + ", cachedSize:" + mCachedSize);

        // Created here so that start and stopWorking can always call cancel on it.
        mTimeoutTimer = new Timer();
    }

    @Override
    public void setTTSEventHandler(VivService.OnTtsResultListener listener) {
        // The listener can be replaced only while no task is running.
        if (isWorking()) {
            PhLog.w(TAG, "Cannot set OnTtsResultListener on working!!");
            return;
        }
        mListener = listener;
    }

    @Override
    public boolean start(String textToRead, File cachedPath) {
        // This lock on TAG is shared with stopWorking, isWorking, pushTTSResult, getCurrentState
        // and setState.
        synchronized (TAG) {
            mCachedPath = cachedPath;
            // mRunningTask is cleared only by stopWorking, so a run must complete, fail, time out
            // or be cancelled before another start succeeds.
            if (mRunningTask != null) {
                PhLog.d(TAG, "Already working");
                return false;
            } else {
                mTextToRead = textToRead;
                // A fresh future per run keeps an earlier run's END from marking this run's reader
                // as finished.
                mStorageClosed = new CompletableFuture<>();
                mTimeoutTimer.cancel();
                mTimeoutTimer = new Timer();
                mRunningTask = mExecutor.submit(this);
                return true;
            }
        }
    }

    @Override
    public boolean start(String textToRead) {
        return start(textToRead, null);
    }

    @Override
    public void run() {
        try {
            // Skips the request if stopWorking interrupted the thread before it got here.
            if (!Thread.currentThread().isInterrupted()) {
                PhLog.d(TAG, "START!!!");
                onStateChanged(VivSessionState.SENDING);

                final TtsRequest request = TtsRequestHelper.createTtsRequestFrom(mTextToRead,
                        mMetaReader.getRampCode(),
                        mMetaReader.getLanguageCode(),
                        mMetaReader.getVoiceType(),
                        mMetaReader.getAudioCodec());
                PhLog.d(TAG,"requestTtsStream : " + request.getConversationId());

                // The timer is armed before the request is sent, so a response that cancels it
                // cannot come first.
                final int timeout = 10000; // Milliseconds to wait for a response

                // Fires on the Timer's own thread after 10 s unless onNext or stopWorking has
                // cancelled the timer first.
                mTimeoutTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        PhLog.e(TAG, "Timeout!! There is no response for " + timeout);
                        stopWorking();
                        onStateChanged(VivSessionState.GOT_ERROR);
                        notiErrorResult(new Throwable("Connection timeout!"));
                    }
                }, timeout);
                // The call returns at once; responses come through mResponseObserver.
                mService.ttsStream(request, mResponseObserver);
                onStateChanged(VivSessionState.WAITING_RESULT);
            }
        } catch (Exception e) {
            PhLog.d(TAG, "Fail to sending TTS data : " + e.toString());
            // Reports the error only if this call actually stopped the task, so a session already
            // stopped by another path is not reported twice.
            if (stopWorking()) {
                onStateChanged(VivSessionState.GOT_ERROR);
                notiErrorResult(e);
            }
        } finally {
            boolean isInterrupted = Thread.currentThread().isInterrupted();
            PhLog.d(TAG, "Runnable is done!! isInterrupted=" + isInterrupted);
            // When the interrupt came from stopWorking, this second call finds no task and only
            // cancels the timer.
            if (isInterrupted) {
                stopWorking();
            }
        }
    }

    @Override
    public void cancel() {
        PhLog.d(TAG, "cancel()");
        stopWorking();
        // Uses setState, not onStateChanged, so the listener is not told about CANCELED.
        setState(VivSessionState.CANCELED);
    }

    /**
     * True from a successful start until stopWorking runs.
     */
    public boolean isWorking() {
        synchronized (TAG) {
            return mRunningTask != null;
        }
    }

    /**
     * Returns true only when a task was running; the timer is cancelled in either case.
     */
    public final boolean stopWorking() {
        synchronized (TAG) {
            mTimeoutTimer.cancel();
            if (mRunningTask == null) {
                PhLog.d(TAG, "Fail to stop. No running task");
                return false;
            }

            // The true flag interrupts run if it is still executing, which the finally block in
            // run checks.
            mRunningTask.cancel(true); // Cancel current task and then interrupted runnable
            mRunningTask = null;
            // Closes the storage only if a METADATA response has created one.
            Optional.ofNullable(mSharedStorage).ifPresent(TtsStorage::close);
            return true;
        }
    }

    public final void pushTTSResult(TtsResponse ttsResp) {
        synchronized (TAG) {
            // Responses arriving after the session stopped are dropped.
            if (!isWorking()) {
                PhLog.w(TAG, "Fail to pushTTSResult. Session is not working");
                return;
            }

            switch (ttsResp.getTypeCase()) {
                case METADATA:
                    PhLog.secure(TAG,"makeStorage : " + ttsResp);
                    mSharedStorage = new TtsStorage(ttsResp.getMetadata(),
                            TtsUtils.convertToAudioParams(mMetaReader));

                    onStateChanged(VivSessionState.STREAMING);
                    // The listener receives the reader before any DATA chunk has been stored.
                    notiTtsReaderCreated(getTtsReaderFromStorage(mSharedStorage));
                    break;
                case DATA:
                    // DATA that arrives before METADATA is logged and dropped.
                    if (mSharedStorage != null) {
                        AudioChunkBuilder builder = new AudioChunkBuilder();
                        builder.setByteAudio(ttsResp.getData().toByteArray());
                        mSharedStorage.add(builder.build());
                    } else {
                        PhLog.d(TAG,"saveStorage : What's going on?? did I receive TTS Meta first ? ");
                    }
                    break;
                case END:
                    if (mSharedStorage != null) {
                        mSharedStorage.close();
                        mStorageClosed.complete(null);

                        if(mCachedPath != null) {
                            // Runs on the common ForkJoin pool, outside this lock, only after the
                            // storage is closed.
                            CompletableFuture.runAsync(this::saveCache);
                        }
                    }
                    break;
                default:
                    PhLog.d(TAG, "Not expected result type.");
                    break;
            }
        }
    }

    public VivSessionState getCurrentState() {
        synchronized (TAG) {
            return mState;
        }
    }

    /**
     * Returns false when the state does not change, which lets onStateChanged skip duplicate
     * notifications.
     */
    public final boolean setState(VivSessionState newState) {
        synchronized (TAG) {
            if (getCurrentState() == newState) {
                return false;
            }
            PhLog.d(TAG, "setState : " + newState);
            mState = newState;
        }
        return true;
    }

    public final void onStateChanged(VivSessionState state) {
        // Reads the listener once so a concurrent setTTSEventHandler cannot change it between the
        // null check and the call.
        VivService.OnTtsResultListener listener = mListener;

        // Example: SENDING set twice in a row makes the second setState return false, so the
        // listener hears it once.
        if (!setState(state) || listener == null) {
            return;
        }
        listener.onStateChanged(state);
    }

    public final void notiErrorResult(Throwable t) {
        VivService.OnTtsResultListener listener = mListener;

        if (listener != null) {
            listener.onError(new VivErrorResult(t));
        }
    }

    public final void notiTtsReaderCreated(AudioReader reader) {
        PhLog.d(TAG, "notiTtsReaderCreated()::notify to " + mListener);
        Optional.ofNullable(mListener)
                .ifPresent(l -> l.onTtsReaderCreated(reader));
    }

    /**
     * Storage reader feeds the container decoder, then the Opus decoder, then a buffer of
     * mCachedSize blocks that ends when mStorageClosed completes.
     */
    public final PipeBufferedReader getTtsReaderFromStorage(Storage storage) {
        return new PipeBufferedReader(
                new PipeOpusDecoder(
                        new PipeSMTContainerDecoder(
                                AudioReaderUtils.getAudioReaderFromStorage(storage))),
                mCachedSize, mStorageClosed);
    }

    /**
     * Writes every stored chunk to mCachedPath, with the text passed to openFile; returns false
     * only when there is no path.
     */
    public final boolean saveCache() {
        PhLog.i(TAG, "saveCache");
        if(mCachedPath == null ) {
            PhLog.i(TAG, "cachepath is null. can't save cache file");
            return false;
        }

        mRecorderDump = new PcmDump();
        mRecorderDump.openFile(mCachedPath, mTextToRead);

        // The size is read once; the storage is already closed by END when this runs.
        for(int i= 0, size = mSharedStorage.size(); i<size; i++) {
            Optional.ofNullable(mSharedStorage.getChunk(i))
                    .ifPresent(audioChunk -> mRecorderDump.writeData(audioChunk.getByteAudio()));
        }

        mRecorderDump.closeFile();

        return true;
    }
}
