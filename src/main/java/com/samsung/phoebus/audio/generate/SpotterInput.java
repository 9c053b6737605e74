/*
 * Captures microphone audio produced by a separate wakeup service and exposes it as a queue of
 * byte chunks. The constructor opens a reliable socket pair and keeps the read end. It wraps the
 * write end in a LocalBinder and starts the service with that binder, the audio parameters and the
 * keyword. The service later calls getFd on the binder to fetch the write end together with a
 * backup path and session id. startRecording runs readAudio on a worker thread, which waits for
 * that handshake, cuts the stream into fixed-size chunks and queues them for getChunk. Failures
 * swap the chunk supplier to a fixed error chunk, and stop or release clear the recording flag and
 * close both descriptor ends.
 */
package com.samsung.phoebus.audio.generate;

import com.samsung.phoebus.utils.AppLog;
import worker.Worker2;

import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.samsung.android.bixby.wakeup.SpotterListener;
import com.samsung.android.bixby.wakeup.SpotterProviderStub;
import app.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioConfiguration;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.audio.AudioUtils;
import com.samsung.phoebus.audio.PhSpotterAudioSession;
import com.samsung.phoebus.audio.sensors.MicAwareAudioSource;
import com.samsung.phoebus.audio.storage.AudioChunkBuilder;
import com.samsung.phoebus.audio.storage.AwsPathStorage;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

/**
 *   Audio Source for wake up engine input
 *   1. use tormevan client {@link LocalBinder}
 *   2. get audio to {@link android.os.ParcelFileDescriptor}
 */
public class SpotterInput implements AudioChunkSource, MicAwareAudioSource {
    private final static String TAG = "SpotterInput";
    /**
     * Action and explicit component used by startWakeupAudioService, so the intent is delivered to
     * that one service.
     */
    public static final String ACTION_SPOTTER_RECORDING = "com.samsung.android.tormevan.action.SPOTTER_RECORDING";
    public static final String PACKAGE_WAKEUP = "com.samsung.android.bixby.wakeup";
    public static final String CLASS_SPOTTER_RECORD_SERVICE = "com.samsung.android.tormevan.audiorecord.SpotterService";

    /**
     * Positions of the two ends in the array from createReliableSocketPair: this class reads from
     * the first and hands the second to the service.
     */
    public static final int INDEX_READ = 0;
    public static final int INDEX_WRITE = 1;
    /**
     * State of the wakeup audio service connection
     * 0: STATE_UNINITIALIZED
     * 1: STATE_INITIALIZED
     */
    private final AtomicInteger mState = new AtomicInteger(0);

    /**
     * Client side recording state.
     * 1: RECORDSTATE_STOPPED
     * 3: RECORDSTATE_RECORDING
     */
    private final AtomicInteger mRecordingState = new AtomicInteger(AudioRecord.RECORDSTATE_STOPPED);
    /**
     * 500 polls at the 10 ms sleep used in readAudio bound the wait for the service's handshake to
     * about 5 seconds.
     */
    public static final int CHECKING_FD_COUNT = 500;    //500 for 10ms. total 5 sec
    public static final int CHECKING_NOT_AVAILABLE_COUNT = 500;

    /**
     * True between startRecording and stop or release; readAudio loops, and getChunkFromQueue
     * returns data, only while it is set.
     */
    private boolean mRecording;
    /**
     * Read end of the socket pair; stop and release set it to null, which also makes a later
     * startRecording fail its check.
     */
    private ParcelFileDescriptor mPfd;
    private String keyword;

    private final Queue<AudioChunk> mAudioQueue;
    private final AudioParams mAudioParams;
    private final AudioSrc mAudioSrc;
    /**
     * Bytes in 20 ms of audio, the size of every queued chunk.
     */
    private final int BUFFER_READ_SIZE;

    /**
     * Static, so the constructor or setSpotterListener sets it for all instances at once; the
     * service reads it through LocalBinder.getListener.
     */
    private static SpotterListener listener;
    private SpotterInput.LocalBinder mBinder;

    /**
     * getChunk delegates here; readAudio replaces it with an error-chunk supplier on failure,
     * after which every getChunk returns that error instead of audio.
     */
    private Supplier<AudioChunk> mChunkSupplier = this::getChunkFromQueue;

    public SpotterInput(AudioParams audioParams, AudioSrc audioSrc, Bundle bundle) {
        AppLog.debug(TAG, "SpotterInput created. audio source type : " + audioSrc + " bundle " + bundle);

        mAudioQueue = new LinkedBlockingQueue<>();
        mAudioParams = audioParams;
        mAudioSrc = audioSrc;
        // Sample rate x 0.02 s x bytes per sample x channels; for 16000 Hz mono with 2 bytes per
        // sample that is 16000 x 0.02 x 2 x 1 = 640 bytes, truncated to int.
        BUFFER_READ_SIZE = (int) (audioParams.getSampleRate() * 0.02 *
                                AudioUtils.getBytePerSample(audioParams.getFormat()) *
                                audioParams.getChannelCount());

        AppLog.debug(TAG, "audio param : " + audioParams + ", read size : " + BUFFER_READ_SIZE);

        keyword = bundle.getString("spotterKeyword");
        try {
            // The bundle's binder must be a PhSpotterAudioSession.LocalBinder; a missing or
            // different binder throws here, before the service is started, and lands in the catch
            // below.
            listener = ((PhSpotterAudioSession.LocalBinder)bundle.getBinder("listenerBinder")).getListener();
            startWakeupAudioService();
        } catch (Exception e) {
            AppLog.error(TAG, "Can NOT start WakeupAudioService :: " + e.getMessage());
            e.printStackTrace();
            // Closes the write end if the binder was already created, then forces the state to
            // uninitialized so startRecording only calls stop.
            Optional.ofNullable(mBinder).ifPresent(SpotterInput::closeWriteEnd);
            mState.set(AudioRecord.STATE_UNINITIALIZED);
        }
    }

    /**
     * Same error as getAudioRecordFailedChunk; readAudio installs this one when the stream fails
     * while mic access is allowed.
     */
    private static AudioChunk getRecordFailureChunk() {
        return AudioChunkError.AUDIO_RECORD_FAILED;
    }

    /**
     * Returned by getChunk after a read error when isMicAccessAllowed reports false.
     */
    private static AudioChunk getMicAccessFailedChunk() {
        return AudioChunkError.MIC_ACCESS_FAILED;
    }

    /**
     * Returned by getChunk once readAudio starts without a read descriptor.
     */
    private static AudioChunk getAudioRecordFailedChunk() {
        return AudioChunkError.AUDIO_RECORD_FAILED;
    }

    /**
     * Used by the view from getAudioParams to reach the live parameters.
     */
    public static AudioParams getAudioParamsOf(SpotterInput input) {
        return input.mAudioParams;
    }

    public static LocalBinder getBinderOf(SpotterInput input) {
        return input.mBinder;
    }

    public static SpotterListener getSpotterListener() {
        return listener;
    }

    /**
     * Bypasses mChunkSupplier, so it still returns queued audio after an error supplier has been
     * installed.
     */
    public static AudioChunk pollChunkOf(SpotterInput input) {
        return input.getChunkFromQueue();
    }

    public static void readAudioOf(SpotterInput input) {
        input.readAudio();
    }

    /**
     * closeWithError reports the close to the peer as an error, so the service side sees the
     * stream was stopped rather than ended normally.
     */
    private static void closeDescriptorQuietly(ParcelFileDescriptor pfd) {
        try {
            pfd.closeWithError("stop recording");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical to closeDescriptorQuietly; stop uses this one and release the other.
     */
    private static void closeDescriptorOnStop(ParcelFileDescriptor pfd) {
        try {
            pfd.closeWithError("stop recording");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes this side's reference to the write end held by the binder; IO errors are only
     * printed.
     */
    private static void closeWriteEnd(LocalBinder binder) {
        try {
            binder.writePfd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when not recording and when the queue is empty, so null alone does not
     * mean the stream ended; chunks still queued after stop are not returned here.
     */
    private AudioChunk getChunkFromQueue() {
        if (!mRecording) return null;
        return mAudioQueue.poll();
    }

    private LocalBinder getBinder(ParcelFileDescriptor fd) {
        return new LocalBinder(fd);
    }

    private void readAudio() {
        AppLog.debug(TAG, "readAudio");
        // local copy, stop() may clear the field from another thread
        ParcelFileDescriptor pfd = mPfd;
        // No read end means startWakeupAudioService never ran or stop already cleared the field;
        // getChunk reports a record failure from now on.
        if (pfd == null) {
            AppLog.error(TAG, "pfd is null. mRecording : " + mRecording);
            mChunkSupplier = SpotterInput::getAudioRecordFailedChunk;
            stop();
            return;
        }

        // Try-with-resources closes the stream, and with it the descriptor, on every exit;
        // checkError throws if the service already closed its end with an error.
        try (InputStream in = new FileInputStream(pfd.getFileDescriptor())) {
            pfd.checkError();
            AppLog.debug(TAG, "got input stream from fd");

            int count = 0;
            // Waits until the service has called getFd, polling every 10 ms up to
            // CHECKING_FD_COUNT times; an interrupt is only printed and the wait goes on.
            while (!LocalBinder.getFdBoundedFlagOf(mBinder).get()) {
                if (count++ >= CHECKING_FD_COUNT) break;
                try {
                    AppLog.warn(TAG, "write fd is not bounded yet. " + count);
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // On timeout stop clears mRecording, so the read loop below does not run.
            if (count >= CHECKING_FD_COUNT) {
                AppLog.error(TAG, "write fd is not bounded. 10*500ms");
                stop();
            }

            // offset counts the filled bytes of the current buffer; bufferSize totals queued bytes
            // for the log line only.
            int offset = 0;
            int lenRead = 0;
            int bufferSize = 0;
            boolean isPathUpdated = false;
            byte[] buffer = new byte[BUFFER_READ_SIZE];

            while (mRecording) {
                // -1 means the peer closed its end; each read asks only for the space left in the
                // buffer, so it may return fewer bytes than requested.
                if ((lenRead = in.read(buffer, offset, BUFFER_READ_SIZE-offset)) == -1) {
                    break;
                } else {
                    AppLog.verbose(TAG, "available : " + in.available());
                    // A full buffer is queued on the pass after it fills, when the read asks for
                    // zero bytes; with 640-byte chunks, reads of 320 and 320 give offset 640, the
                    // next pass queues it and a fresh array is allocated, so queued chunks never
                    // share storage.
                    if (offset == BUFFER_READ_SIZE) {
                        AudioChunk chunk = new AudioChunkBuilder().setByteAudio(buffer).build();
                        mAudioQueue.offer(chunk);
                        bufferSize += buffer.length;
                        buffer = new byte[BUFFER_READ_SIZE];
                        offset = 0;
                    } else {
                        offset += lenRead;
                    }
                    // Update Aws Path
                    if (!isPathUpdated && Optional.ofNullable(mBinder).map(LocalBinder::isFDBounded).orElse(false)) {
                        AwsPathStorage.AWS.updatePath(mBinder.getAwsPath());
                        isPathUpdated = true;
                    }
                }
            }

            AppLog.debug(TAG, "finish offer audio! mRecording : " + mRecording + ", buffer size : " + bufferSize + ", lastReadSize : " + lenRead);
            // Surfaces an error the service signalled when closing its end; checkError throws an
            // IOException that the catch turns into an error chunk.
            if (pfd.canDetectErrors()) {
                pfd.checkError();
            } else {
                AppLog.debug(TAG, "cannot detect error.");
            }

            // Closes the read end with an error so the service sees this side has stopped reading.
            pfd.closeWithError("read fd is closed");
        } catch (IOException e) {
            AppLog.debug(TAG, "readAudio exception : " + e.getLocalizedMessage());
            // Chooses between the two error chunks by current mic permission; either way getChunk
            // stops yielding audio.
            if (!isMicAccessAllowed()) {
                mChunkSupplier = SpotterInput::getMicAccessFailedChunk;
            } else {
                mChunkSupplier = SpotterInput::getRecordFailureChunk;
            }
        } finally {
            // Runs on every exit, so isClosed becomes true once this reader finishes even if stop
            // was never called.
            mRecordingState.set(AudioRecord.RECORDSTATE_STOPPED);
        }
    }

    private void startWakeupAudioService() throws IOException {
        AppLog.debug(TAG, "startWakeupAudioService with " + mAudioParams.getConfiguration());

        // A connected socket pair whose close can carry an error to the other end, which readAudio
        // and the close helpers rely on.
        ParcelFileDescriptor[] pfds = ParcelFileDescriptor.createReliableSocketPair();
        mPfd = pfds[INDEX_READ];

        Intent serviceIntent = new Intent(ACTION_SPOTTER_RECORDING);

        // binder for send to wakeup app.
        Bundle bundle = new Bundle();
        // The binder carries the write end; the service gets it by calling getFd, which also sets
        // the flag readAudio waits on.
        bundle.putBinder("SpotterBinder", mBinder = getBinder(pfds[INDEX_WRITE]));
        serviceIntent.putExtra("UtteranceBundle", bundle);

        // AudioParam bundle for set wakeup app.
        Bundle audioParamBundle = new Bundle();
        audioParamBundle.putInt("samplerate", mAudioParams.getSampleRate());
        audioParamBundle.putInt("source", mAudioParams.getSource());
        audioParamBundle.putInt("channel", mAudioParams.getChannelConfig());

        // At most one of these three flags is true, since each compares the same single source
        // value.
        audioParamBundle.putBoolean("needOptimal", mAudioSrc == AudioSrc.OPTIMAL);
        audioParamBundle.putBoolean("needEchoCancelled", mAudioSrc == AudioSrc.ECHO_CANCELLED);
        audioParamBundle.putBoolean("customEnroll", mAudioSrc == AudioSrc.CUSTOM_ENROLL);

        serviceIntent.putExtra("AudioParams", audioParamBundle);
        serviceIntent.putExtra("spotterKeyword", keyword);
        serviceIntent.setComponent(new ComponentName(PACKAGE_WAKEUP, CLASS_SPOTTER_RECORD_SERVICE));

        // The state is marked initialized as soon as the start request is made; it does not wait
        // for getFd, which readAudio waits for instead.
        GlobalConstant.get().startService(serviceIntent);

        mState.set(AudioRecord.STATE_INITIALIZED);
        AppLog.debug(TAG, "startWakeupAudioService DONE!");
    }

    @Override
    public AudioParams getAudioParams() {
        // Each getter reads the current parameters on every call; getConfiguration instead builds
        // from the binder's backup path and session id, which stay null and 0 until the service
        // has called getFd.
        return new AudioParams() {
            @Override
            public int getBufferSize() {
                return getAudioParamsOf(SpotterInput.this).getBufferSize();
            }

            @Override
            public int getChannelConfig() {
                return getAudioParamsOf(SpotterInput.this).getChannelConfig();
            }

            @Override
            public int getChannelCount() {
                return getAudioParamsOf(SpotterInput.this).getChannelCount();
            }

            @Override
            public AudioConfiguration getConfiguration() {
                return new AudioConfiguration.Builder()
                        .setBackupPath(LocalBinder.getAwsPathOf(getBinderOf(SpotterInput.this)))
                        .setSessionId(LocalBinder.getSessionIdOf(getBinderOf(SpotterInput.this)))
                        .build();
            }

            @Override
            public int getFormat() {
                return getAudioParamsOf(SpotterInput.this).getFormat();
            }

            @Override
            public int getReadBlockSize() {
                return getAudioParamsOf(SpotterInput.this).getReadBlockSize();
            }

            @Override
            public int getSampleRate() {
                return getAudioParamsOf(SpotterInput.this).getSampleRate();
            }

            @Override
            public int getSource() {
                return getAudioParamsOf(SpotterInput.this).getSource();
            }
        };
    }

    @Override
    public AudioChunk getChunk() {
        return mChunkSupplier.get();
    }

    @Override
    public int getRecordingState() {
        return mRecordingState.get();
    }

    @Override
    public int getState() {
        return mState.get();
    }

    @Override
    public boolean isClosed() {
        // True if either the flag is off or the state is not recording, which covers both stop and
        // the reader thread having finished.
        return !mRecording || getRecordingState() != AudioRecord.RECORDSTATE_RECORDING;
    }

    /**
     * Always returns -1; audio is only available as byte chunks through getChunk.
     */
    @Override
    public int read(short[] buffer, int offset, int size) {
        // Not Use short based. Because readAudio() is designed to byte based data stream..
        return -1;
    }

    /**
     * Like stop but also resets the connection state, so a later startRecording fails on the state
     * check too.
     */
    @Override
    public void release() {
        AppLog.debug(TAG, " release");
        mRecording = false;
        mRecordingState.set(AudioRecord.RECORDSTATE_STOPPED);
        mState.set(AudioRecord.STATE_UNINITIALIZED);
        Optional.ofNullable(mPfd).ifPresent(SpotterInput::closeDescriptorQuietly);
        Optional.ofNullable(mBinder).ifPresent(SpotterInput::closeWriteEnd);
        mPfd = null;
    }

    /**
     * Replaces the listener shared by all instances, including the one the service gets from
     * LocalBinder.getListener.
     */
    public void setSpotterListener(SpotterListener listener) {
        SpotterInput.listener = listener;
    }

    @Override
    public void startRecording() {
        AppLog.debug(TAG, "startRecording");
        // mPfd is null after stop or release and is only set in the constructor path, so a stopped
        // input cannot be restarted.
        if (mPfd == null || mState.get() != AudioRecord.STATE_INITIALIZED) { //Check if anything has been initiated!
            AppLog.error(TAG, "fd is null or Unavailable WakeupAudioService. so call stop : " + mState.get());
            stop();
        } else {
            // The flag and state are set before the reader is scheduled, so readAudio's loop
            // condition already holds when it runs.
            mRecording = true;
            mRecordingState.set(AudioRecord.RECORDSTATE_RECORDING);
            Worker2.EXECUTOR.execute(this::readAudio);
        }
    }

    @Override
    public void stop() {
        AppLog.debug(TAG, " stop");
        // Clearing the flag ends readAudio's loop at its next check; readAudio keeps its own
        // reference to the descriptor, since this method nulls the field.
        mRecording = false;
        mRecordingState.set(AudioRecord.RECORDSTATE_STOPPED);
        Optional.ofNullable(mPfd).ifPresent(SpotterInput::closeDescriptorOnStop);
        Optional.ofNullable(mBinder).ifPresent(SpotterInput::closeWriteEnd);
        mPfd = null;
    }

    /**
     *
     * BinderProvider for getting fd from client application
     *
     */
    public static class LocalBinder extends SpotterProviderStub {

        /**
         * Write end of the socket pair, returned to the service from getFd and closed by stop,
         * release or a failed constructor.
         */
        private final ParcelFileDescriptor writePfd;
        /**
         * Set once the service has called getFd; readAudio polls it before reading.
         */
        private final AtomicBoolean mIsFDBounded;
        private String awsPath;
        private int mSessionId;

        public LocalBinder(ParcelFileDescriptor pfd) {
            // Registers this object under the ISpotterProvider descriptor, so a local
            // queryLocalInterface with that descriptor returns it directly.
            attachInterface(this, "com.samsung.android.bixby.wakeup.ISpotterProvider");
            mIsFDBounded = new AtomicBoolean(false);
            mSessionId = 0;
            writePfd = pfd;
        }

        public static AtomicBoolean getFdBoundedFlagOf(LocalBinder localBinder) {
            return localBinder.mIsFDBounded;
        }

        public static String getAwsPathOf(LocalBinder localBinder) {
            return localBinder.awsPath;
        }

        public static int getSessionIdOf(LocalBinder localBinder) {
            return localBinder.mSessionId;
        }

        public int getAudioSessionId() {
            return mSessionId;
        }

        public String getAwsPath() {
            return awsPath;
        }

        @Override
        public ParcelFileDescriptor getFd(Bundle param) {

            try {
                AppLog.debug(TAG, "got pipe for write ");
                // Both values come from the service's bundle; a missing AudioSessionId reads as 0.
                awsPath = param.getString("AwsPath");
                mSessionId = param.getInt("AudioSessionId");
                AppLog.debug(TAG, "got Session Id from Provider = " + mSessionId);
                return writePfd;
            } finally {
                // In finally, so the flag is set even if reading the bundle throws, and readAudio
                // then stops waiting although awsPath may be unset.
                mIsFDBounded.set(true);
            }
        }

        @Override
        public SpotterListener getListener() {
            // Returns the static listener shared by all SpotterInput instances, null if none was
            // ever set.
            Log.d(TAG, "return " + getSpotterListener());
            return getSpotterListener();
        }

        public boolean isFDBounded() {
            return mIsFDBounded.get();
        }
    }
}
