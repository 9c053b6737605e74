/*
 * Plays streamed speech audio by pulling chunks from an AudioReader and writing them into a
 * pausable track. The constructor gives feed, release and the isNotDone test to a repeating
 * worker, with a 10 ms value, so track state is polled inside feed rather than reported by the
 * track. feed, pause, play and release share done, audioTrackState and requestedState, and take
 * the TAG lock around them. Listener callbacks go through one single-thread executor, so they run
 * in the order posted and off the feeding thread.
 */
package com.samsung.phoebus.audio.output;

import worker.Worker2;

import com.samsung.phoebus.utils.AppLog;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

import app.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class MultiCodecTtsPlayer implements TtsPlayer {
    private static final String TAG = "MultiCodecTtsPlayer";
    /**
     * checkState compares these values with getPlayState, and release compares the same scale with
     * AudioTrack.PLAYSTATE_STOPPED, so UNSPECIFIED_STATE also stands for a stopped track, and
     * seeing it ends the feed loop.
     */
    private static final int UNSPECIFIED_STATE = 1;
    private static final int PAUSED_STATE = 2;
    private static final int PLAYING_STATE = 3;

    private boolean done = false;
    private int audioTrackState = UNSPECIFIED_STATE;
    private int requestedState = UNSPECIFIED_STATE;
    private float playSpeedRate = 1.0f;
    private int totalSize = 0;
    private boolean released = false;
    private boolean completed = false;
    private int mErrorCode = 0;
    /**
     * Counts missing chunks in a row; a delivered, fully written chunk resets it, and going past
     * 1000 sets mErrorCode to -1.
     */
    private int mAudioDataTimeoutCnt = 0;

    private final AudioReader reader;
    private final PhAudioTrack audioTrack;
    private final ExecutorService callbackExecutor = Executors.newSingleThreadExecutor();
    private final TtsPlayerListener listener;

    public MultiCodecTtsPlayer(AudioReader reader,
                               String communicationId,
                               String destination,
                               String ssl,
                               AudioAttributes audioAttributes,
                               TtsPlayerListener listener) {
        this.reader = reader;
        // A null listener is replaced by a no-op one, so later callbacks never need a null check.
        this.listener = Optional.ofNullable(listener).orElseGet(this::createEmptyListener);
        // The 5.0f argument matches the highest rate that setSpeedRate accepts.
        this.audioTrack = PhTrackManager.getPausableAlternativeTracks(reader, communicationId, destination, ssl, audioAttributes, 5.0f);

        // Feed the track periodically while playback is not done
        Worker2.instance.repeatWhile(() -> {
                },
                this::feed,
                this::release,
                10L,
                this::isNotDone);
    }

    private TtsPlayerListener createEmptyListener() {
        return new TtsPlayerListener() {
            @Override
            public void onStarted() {
                // do-nothing
            }

            @Override
            public void onPaused() {
                // do-nothing
            }

            @Override
            public void onError(String msg) {
                // do-nothing
            }

            @Override
            public void onDone() {
                // do-nothing
            }
        };
    }

    private void feed() {
        // checkState runs first, so an error or a stopped track raised during the previous call is
        // acted on before more audio is written.
        synchronized (MultiCodecTtsPlayer.TAG) {
            checkState();
        }
        // At higher playback speeds, more chunks are written per call.
        int repeat = Math.max((int) playSpeedRate, 1);
        while (repeat > 0 && !reader.isClosed()) {
            AudioChunk chunk = reader.getChunk();
            // A missing chunk still uses up one of the repeat count, so a call never waits beyond
            // its allotted reads.
            if (chunk == null) {
                mAudioDataTimeoutCnt++;
                AppLog.debug(TAG, "Audio Chunk is not delivered yet! waiting.. " + mAudioDataTimeoutCnt);
                // The error only takes effect on the next call, when checkState sees mErrorCode
                // and sets done.
                if (mAudioDataTimeoutCnt > 1000) {
                    mErrorCode = -1;
                }
            } else {
                byte[] audioBytes = chunk.getByteAudio();
                int status = audioTrack.write(audioBytes, 0, audioBytes.length, AudioTrack.WRITE_BLOCKING);
                // A short write ends writing for this call without adding to totalSize or
                // resetting the miss counter.
                if (status < audioBytes.length) {
                    AppLog.error(TAG, "audioTrack writing--- requested size " + audioBytes.length + " >> write size : " + status);
                    break;
                }
                AppLog.debug(TAG, "audioTrack writing--- " + status + ", " + reader.isClosed() + ", " + released + ", " + audioTrackState);
                totalSize += status;
                mAudioDataTimeoutCnt = 0;
            }
            repeat--;
        }
        // The completed flag makes complete run once, the first time the reader is seen closed
        // after the writes.
        if (reader.isClosed() && !completed) {
            completed = true;
            audioTrack.complete();
            AppLog.debug(TAG, "audio feeding done : " + "total write size : " + totalSize + ",  reader closed :: " + reader.isClosed() + ", " + released + ", " + audioTrackState);
        }
    }

    /**
     * An error code wins over any state change; otherwise only a change from the last seen state
     * matters, and a change to playing just records the new value.
     */
    private void checkState() {
        if (mErrorCode != 0) {
            AppLog.error(TAG, "Error : " + mErrorCode);
            done = true;
            return;
        }
        int state = audioTrack.getPlayState();
        if (audioTrackState == state) {
            return;
        }
        AppLog.debug(TAG, "Audio State : " + audioTrackState + " >> " + state);
        audioTrackState = state;
        if (audioTrackState == PAUSED_STATE) {
            callbackExecutor.execute(listener::onPaused);
        } else if (audioTrackState == UNSPECIFIED_STATE) {
            done = true;
        }
    }

    private boolean isNotDone() {
        return done == false;
    }

    private void reportError() {
        listener.onError("Error Code : " + mErrorCode);
    }

    @Override
    public boolean isPlaying() {
        return audioTrack.isPlaying();
    }

    @Override
    public boolean isReleased() {
        // Both the flag and an uninitialized track are needed, so the result stays false while
        // release is still in progress.
        return released && audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED;
    }

    @Override
    public boolean pause() {
        // Pausing is only tried on a playing track; otherwise it logs the current state and
        // returns false.
        if (audioTrack.isPlaying()) {
            synchronized (TAG) {
                AppLog.debug(TAG, "pause");
                requestedState = PAUSED_STATE;
                boolean result = audioTrack.pause();
                return result;
            }
        }
        AppLog.debug(TAG, "pause failed " + audioTrack.isPlaying() + ", " + audioTrack.getPlayState());
        return false;
    }

    @Override
    public boolean play() {
        AppLog.debug(TAG, "play :: " + audioTrackState);

        // A released or already playing track is refused; in any other case onStarted is posted
        // without checking what the track's play did.
        if (isReleased() || audioTrack.isPlaying()) {
            return false;
        } else {
            synchronized (TAG) {
                requestedState = PLAYING_STATE;
                audioTrack.play();
                AppLog.debug(TAG, "play :: now");
            }
            callbackExecutor.execute(listener::onStarted);
            return true;
        }
    }

    @Override
    public void release() {
        AppLog.debug(TAG, "release called");
        // A second call returns here, so the track is not stopped again and no second callback is
        // posted.
        if (released) return;
        synchronized (TAG) {
            requestedState = UNSPECIFIED_STATE;
            released = true;
        }

        // The track is stopped before it is released, and released only while it still reports
        // being initialized.
        if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            audioTrack.stop();
        }
        if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            AppLog.debug(TAG, "release");
            audioTrack.release();
        }
        // Each first release posts one final callback chosen by mErrorCode; after 1001 missed
        // chunks, for example, the listener gets onError("Error Code : -1").
        if (mErrorCode == 0) {
            AppLog.debug(TAG, "done " + mErrorCode + ":" + done);
            callbackExecutor.execute(listener::onDone);
        } else {
            AppLog.debug(TAG, "error : " + mErrorCode);
            callbackExecutor.execute(this::reportError);
        }
    }

    @Override
    public void setPreferredDevice(AudioDeviceInfo deviceInfo) {
        audioTrack.setPreferredDevice(deviceInfo);
    }

    @Override
    public void setSpeedRate(float speedRate) {
        AppLog.debug(TAG, "setSpeedRate : " + speedRate);
        // Allowed rates run above 0 up to 5.0, so 0 throws and 5.0 passes; the stored rate also
        // sets how many chunks feed reads per call.
        if (speedRate <= 0 || speedRate > 5.0f) {
            throw new IllegalArgumentException("speed rate must > 0 and <= 5.0");
        }
        playSpeedRate = speedRate;
        audioTrack.setPlaySpeedRate(speedRate);
    }

    @Override
    public void setVolume(float volumeLevel) {
        AppLog.debug(TAG, "setVolume : " + volumeLevel);
        // The volume is passed to the track with no range check.
        audioTrack.setVolume(volumeLevel);
    }

}
