/*
 * Plays text-to-speech audio by pulling chunks from an AudioReader and writing them into a
 * pausable track. The constructor hands feed, release, a 10 ms value and checkNotDone to Worker2's
 * loop. Each feed pass first reconciles the track's observed play state: it fires onPaused, or it
 * sets done when the track stops or an error code is set. Next it writes audio, but only after
 * play has set requestedState to playing. play, pause, release and feed share one lock on TAG, and
 * listener callbacks run in order on a single-thread executor.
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

class EmbeddedTtsPlayer implements TtsPlayer {
    private static final String TAG = "TtsPlayer";
    private final String text;
    private final TtsPlayerListener listener;
    private final AudioReader reader;
    private final PhAudioTrack audioTrack;
    /**
     * Besides the track's speed, this sets how many chunks each feed pass reads.
     */
    private float playSpeedRate = 1.0f;

    /**
     * Set only by checkState; checkNotDone returns its negation to the worker loop.
     */
    private boolean done = false;
    private boolean released = false;

    private int totalSize = 0;
    /**
     * Last play state seen by checkState, compared on each pass to detect transitions.
     */
    private int audioTrackState = AudioTrack.PLAYSTATE_STOPPED;
    /**
     * What play, pause, release or feed asked for; feed writes audio only while this is
     * PLAYSTATE_PLAYING.
     */
    private int requestedState = AudioTrack.PLAYSTATE_STOPPED;

    private int mErrorCode = 0;
    /**
     * Counts consecutive null chunks and is reset by each full-size write.
     */
    private int mAudioDataTimeoutCnt = 0;
    private final ExecutorService callbackExecutor = Executors.newSingleThreadExecutor();

    public EmbeddedTtsPlayer(AudioReader reader, String text, float speedRate, AudioAttributes aa, TtsPlayerListener l) {
        this.reader = reader;
        this.text = text;
        // A null listener becomes a listener whose methods do nothing, so callbacks never need
        // null checks.
        this.listener = Optional.ofNullable(l).orElseGet(this::createDefaultListener);
        this.playSpeedRate = speedRate;
        this.audioTrack = PhTrackManager.getStreamPauseAbleSingleTrack(reader, text, speedRate, 5f, aa);

        Worker2.INSTANCE.runLoop(this::noOp, this::feed, this::release,
                10L,
                this::checkNotDone
        );
    }

    /**
     * A nonzero error code wins over any state change. Otherwise each transition is handled once,
     * because audioTrackState is updated before acting: PLAYING to PAUSED fires onPaused a single
     * time, and reaching STOPPED sets done.
     */
    private void checkState() {
        if (mErrorCode != 0) {
            AppLog.error(TAG, "Error : " + mErrorCode);
            done = true;
        } else {
            int newState = audioTrack.getPlayState();
            if (audioTrackState != newState) {
                AppLog.debug(TAG, "Audio State : " + audioTrackState + " >> " + newState);
                audioTrackState = newState;
                if (newState == AudioTrack.PLAYSTATE_PAUSED) {
                    callbackExecutor.execute(listener::onPaused);
                } else if (newState == AudioTrack.PLAYSTATE_STOPPED) {
                    done = true;
                }
            }
        }
    }

    private void feed() {
        // The same TAG lock guards requestedState in play, pause and release, so a pause cannot
        // slip in between the state check and the early return.
        synchronized (TAG) {
            checkState();
            if (requestedState != AudioTrack.PLAYSTATE_PLAYING) return;
        }

        // Read more chunks per call when playing faster than normal speed
        int initialMaxLoop = Math.max((int) playSpeedRate, 1);
        // Speed 2.5 truncates to 2 chunks per pass; speed 0.5 truncates to 0 and is raised to 1.
        while (initialMaxLoop-- > 0) {
            if (reader.isClosed()) break;
            AudioChunk chunk = reader.getChunk();
            if (chunk != null) {
                byte[] audio = chunk.getByteAudio();
                int wrRes = audioTrack.write(audio, 0, audio.length, AudioTrack.WRITE_BLOCKING);
                // A write shorter than the reader's block size ends this pass without adding to
                // totalSize or resetting the null counter.
                if (wrRes >= reader.getReadBlockSize()) {
                    AppLog.debug(TAG, "audioTrack writing--- " + wrRes + ", " + reader.isClosed() + ", " + released + ", " +
                        audioTrackState);
                    this.totalSize += wrRes;
                    mAudioDataTimeoutCnt = 0;
                } else {
                    return;
                }
            } else {
                mAudioDataTimeoutCnt++;
                AppLog.error(TAG, "got NULL Audio Chunk! " + mAudioDataTimeoutCnt);

                // Once the counter passes 1000 across passes, the error code becomes -1, and the
                // next checkState sets done.
                if (mAudioDataTimeoutCnt > 1000) {
                    mErrorCode = -1;
                }
            }
        }

        if (reader.isClosed()) {
            // All audio has been read: let the track finish playing
            requestedState = AudioTrack.PLAYSTATE_STOPPED;
            audioTrack.complete();
            AppLog.debug(TAG, "audio feeding done : total write size : " + this.totalSize + ", " +
                    " reader closed :: " + reader.isClosed() + ", " + released + ", " +
                audioTrackState);
        }
    }

    private TtsPlayerListener createDefaultListener() {
        return new TtsPlayerListener() {
            @Override
            public void onStarted() {}
            @Override
            public void onPaused() {}
            @Override
            public void onDone() {}
            @Override
            public void onError(String errorMessage) {}
        };
    }

    private void noOp() {
    }

    private boolean checkNotDone() {
        return !done;
    }

    private void onReleaseError() {
        listener.onError("Error Code : " + mErrorCode);
    }

    @Override
    public boolean isPlaying() {
        return audioTrack.isPlaying();
    }

    @Override
    public boolean isReleased() {
        // Counts as released only once the track has also dropped to STATE_UNINITIALIZED.
        return this.released && audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED;
    }

    @Override
    public boolean pause() {
        if (audioTrack.isPlaying()) {
            synchronized (TAG) {
                AppLog.debug(TAG, "pause");
                requestedState = AudioTrack.PLAYSTATE_PAUSED;
                return audioTrack.pause();
            }
        }
        return false;
    }

    @Override
    public boolean play() {
        AppLog.debug(TAG, "play :: " + audioTrackState);
        // A released player cannot restart, and calling play on a track that is already playing
        // does nothing.
        if (!isReleased() && !audioTrack.isPlaying()) {
            synchronized (TAG) {
                requestedState = AudioTrack.PLAYSTATE_PLAYING;
                audioTrack.play();
                AppLog.debug(TAG, "play :: now");
            }
            // onStarted is queued after the lock is dropped, so listener code never runs while the
            // lock is held.
            callbackExecutor.execute(listener::onStarted);
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        // The guard makes release idempotent, so onDone or onError is queued at most once.
        if (!this.released) {
            synchronized (TAG) {
                requestedState = AudioTrack.PLAYSTATE_STOPPED;
                this.released = true;
            }

            if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                audioTrack.stop();
            }
            if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                AppLog.debug(TAG, "release");
                audioTrack.release();
            }
            // An error code of -1, from too many null chunks, leads to onError("Error Code : -1")
            // instead of onDone.
            if (mErrorCode == 0) {
                AppLog.debug(TAG, "done");
                callbackExecutor.execute(listener::onDone);
            } else {
                AppLog.debug(TAG, "error : " + mErrorCode);
                callbackExecutor.execute(
                        this::onReleaseError
                );
            }
        }
    }

    @Override
    public void setPreferredDevice(AudioDeviceInfo deviceInfo) {
        audioTrack.setPreferredDevice(deviceInfo);
    }

    @Override
    public void setSpeedRate(float speedRate) {
        AppLog.debug(TAG, "setSpeedRate : " + speedRate);
        // Valid speeds lie in (0, 5]: 5.0 is accepted, while 0 or 5.5 throws before any state
        // changes.
        if (speedRate <= 0f || speedRate > 5.0f) {
            throw new IllegalArgumentException("speed rate must > 0 and <= 5.0");
        }
        this.playSpeedRate = speedRate;
        audioTrack.setPlaySpeedRate(speedRate);
    }

    @Override
    public void setVolume(float volume) {
        this.audioTrack.setVolume(volume);
    }
}
