/*
 * Wraps one MediaPlayer that streams a Uri on the music stream. It keeps its own state integer
 * alongside the player and reports changes through two listener interfaces. setupPlayer resets the
 * player and prepares it asynchronously, and onPrepared then starts playback if a play was
 * requested in the meantime; play runs setupPlayer again whenever the state is outside PREPARED to
 * PAUSED. Audio focus changes and the volume fade-up both run as messages on mPlayerHandler, so
 * they are handled one at a time. A transient focus loss pauses playback and remembers it, and the
 * next focus gain resumes from silence with a fade-up. Both listeners must be set before
 * setupPlayer or any player callback runs, because they are called without null checks.
 */
package com.samsung.android.bixby.agent.mediaagent.audioplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.samsung.android.bixby.agent.common.log.Log;

import java.io.IOException;

public final class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {
    /**
     * Source of the current track; play() prepares it again when the player is not in a startable
     * state.
     */
    public Uri mUri;
    public static final String TAG = AudioPlayer.class.getSimpleName();
    public final AudioManager mAudioManager;
    /**
     * Forwards each focus change to mPlayerHandler instead of acting on it here, so focus handling
     * runs on the handler's thread in order with pending fade-up steps.
     */
    public final AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = new AudioManager
            .OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            mPlayerHandler.obtainMessage(MSG_AUDIO_FOCUS, focusChange, 0).sendToTarget();
        }
    };

    /**
     * Target volume, 0 to 1, applied to both channels for a plain start and used as the ceiling of
     * a fade-up.
     */
    public float mMaxVolume = 1;
    public int mPlayerState = PLAYER_STATE_IDLE;
    public boolean mNeedToPlay = false;
    /**
     * Set only when a transient focus loss actually paused playback; the next AUDIOFOCUS_GAIN
     * resumes playback only while this is true.
     */
    public boolean mPausedByTransientLossOfFocus = false;

    /**
     * State values are ordered, and canPlayState, seek and getPosition rely on numeric
     * comparisons, so any new state must keep that ordering.
     */
    private static final int PLAYER_STATE_IDLE = 0;
    private static final int PLAYER_STATE_PREPARING = 2;
    private static final int PLAYER_STATE_PREPARED = 3;
    private static final int PLAYER_STATE_PLAYING = 4;
    private static final int PLAYER_STATE_PAUSED = 5;
    private static final int PLAYER_STATE_STOPPED = 6;
    private static final int PLAYER_STATE_COMPLETED = 7;

    private static final int MSG_FADEUP = 0;
    private static final int MSG_AUDIO_FOCUS = 1;

    public final Handler mPlayerHandler = new Handler() {
        // Starts equal to mMaxVolume; the focus-gain path sets it to 0 before a fade-up so the
        // ramp begins from silence.
        public float mCurrentVolume = mMaxVolume;
        /**
         *  Handle fade-up and audio focus messages
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FADEUP:
                    // Increase volume gradually if volume is not max
                    mCurrentVolume += 0.01f;
                    // Each step adds 0.01 and reschedules itself 20 ms later, so a ramp from 0 to
                    // 1.0 takes about 100 steps, roughly 2 seconds; the last step clamps to
                    // mMaxVolume instead of overshooting.
                    if (mCurrentVolume < mMaxVolume) {
                        mPlayerHandler.sendEmptyMessageDelayed(MSG_FADEUP, 20);
                    } else {
                        mCurrentVolume = mMaxVolume;
                    }

                    mPlayer.setVolume(mCurrentVolume, mCurrentVolume);
                    break;
                case MSG_AUDIO_FOCUS:
                    handleAudioFocus(msg.arg1);
                    break;
                default:
                    break;
            }
        }

        /**
         * Control audio according to current audio-focus.
         * @param focusChange The type of focus change
         */
        public final void handleAudioFocus(int focusChange) {
            Log.MediaAgent.i(TAG, "handleAudioFocus() - focusChange : " + focusChange);
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // Resumes only if a transient loss caused the pause; a gain after a permanent
                    // loss, or after pauseWithDisablePlayByAudioFocus, leaves playback paused.
                    if (mPlayerState != PLAYER_STATE_PLAYING && mPausedByTransientLossOfFocus) {
                        mPausedByTransientLossOfFocus = false;
                        if (mPlayer != null) {
                            mCurrentVolume = 0.0f;
                            mPlayer.setVolume(mCurrentVolume, mCurrentVolume);
                            play(true);
                        }
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // Pending fade-up steps are dropped, so a later resume restarts the ramp from
                    // zero instead of continuing the old one.
                    mPlayerHandler.removeMessages(MSG_FADEUP);
                    if (isPlaying()) {
                        mPausedByTransientLossOfFocus = true;
                        pause();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (isPlaying()) {
                        // A permanent loss clears the flag, so a later gain does not restart
                        // playback on its own.
                        mPausedByTransientLossOfFocus = false;
                        pause();
                    }
                    break;
                default :
                    break;
            }
        }
    };

    public final MediaPlayer mPlayer;

    public interface OnSoundPlayerViewChangedListener {
        void onError(int errCaseNumber);
    }
    public OnSoundPlayerViewChangedListener mOnSoundPlayerChangedListener;

    public interface OnSoundPlayerStateListener {
        void onPlayStateChanged(AudioPlayer player);
        void onMetaChanged(AudioPlayer player);
        void onCompletion();
        void onSeekComplete(AudioPlayer player);
    }
    public OnSoundPlayerStateListener mOnSoundPlayerStateListener;

    public AudioPlayer(Context context) {
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnBufferingUpdateListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnSeekCompleteListener(this);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mPlayerState = PLAYER_STATE_IDLE;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.MediaAgent.i(TAG, "onPrepared()" + mNeedToPlay);
        mPlayerState = PLAYER_STATE_PREPARED;
        mOnSoundPlayerStateListener.onPlayStateChanged(this);
        // Starts playback when setupPlayer was called with needToPlay or when play() arrived
        // during preparation; the flag is cleared afterwards so the next prepare does not start by
        // itself.
        if (mNeedToPlay) {
            play();
            mNeedToPlay = false;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.MediaAgent.i(TAG, "onCompletion()");
        // Remove fade-up message
        mPlayerHandler.removeMessages(MSG_FADEUP);
        mPlayerState = PLAYER_STATE_COMPLETED;
        mOnSoundPlayerStateListener.onCompletion();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int precent) {
        Log.MediaAgent.i(TAG, "onBufferingUpdate() - precent : " + precent);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.MediaAgent.i(TAG, "onError() - what : " + what + ", extra : " + extra);
        mPlayerHandler.removeMessages(MSG_FADEUP);
        mPlayerState = PLAYER_STATE_IDLE;
        int errCaseNumber = 0;
        // Only this what/extra pair maps to error case 1; every other error reports case 0, the
        // same code used for a null Uri or a failed setDataSource.
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
            errCaseNumber = 1;
        }
        mOnSoundPlayerChangedListener.onError(errCaseNumber);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Log.MediaAgent.i(TAG, "onSeekComplete()");
        mOnSoundPlayerStateListener.onSeekComplete(this);
    }

    public void setupPlayer(Uri uri, boolean needToPlay, boolean infinitePlay) {
        Log.MediaAgent.i(TAG, "setDataSource() - uri : " + uri + ", needToPlay : " + needToPlay
                + ", mPlayerState : " + mPlayerState);
        mUri = uri;
        // A null Uri reports error 0 and returns before touching the player, so mPlayerState and
        // mNeedToPlay keep their previous values.
        if (mUri == null) {
            Log.MediaAgent.e(TAG, "Uri is null");
            mOnSoundPlayerChangedListener.onError(0);
            return;
        }
        mNeedToPlay = needToPlay;
        try {
            // reset puts MediaPlayer into the idle state that setDataSource requires; the state
            // becomes PREPARING before the asynchronous prepare, so play() calls in between only
            // set mNeedToPlay.
            reset();
            mPlayerState = PLAYER_STATE_PREPARING;
            mPlayer.setDataSource(mUri.toString());
            mPlayer.setLooping(infinitePlay);
            mPlayer.prepareAsync();
        } catch (IOException e) {
            Log.MediaAgent.e(TAG, "setDataSource() - IOException : " + e.getMessage());
            mPlayerState = PLAYER_STATE_IDLE;
            mOnSoundPlayerChangedListener.onError(0);
        } catch (IllegalStateException e) {
            Log.MediaAgent.e(TAG, "setDataSource() - IllegalStateException : " + e.getMessage());
            mPlayerState = PLAYER_STATE_IDLE;
            mOnSoundPlayerChangedListener.onError(0);
        }
    }

    /**
     * set volume default value and fade up(if needed) before play
     */
    public final void play() {
        play(false);
    }

    /**
     * Requests focus first, and if it is refused nothing changes. After that there are three
     * cases: already playing does nothing, preparing defers the start through mNeedToPlay, and any
     * other state either starts directly in PREPARED, PLAYING or PAUSED or reloads mUri with
     * autostart.
     */
    public final void play(boolean needFadeUp) {
        Log.MediaAgent.i(TAG, "play() - mPlayerState : " + mPlayerState + ", applyFadeUp : " + needFadeUp);
        if (mAudioManager.requestAudioFocus(mAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            Log.MediaAgent.e(TAG, "play() - Can't play because audio focus request is failed.");
            return;
        }

        if (!isPlaying() && !isPreparing()) {
            if (canPlayState()) {
                if (needFadeUp) {
                    // The ramp starts from the handler's last volume; if that is already
                    // mMaxVolume, the first step simply sets the maximum.
                    mPlayerHandler.sendEmptyMessageDelayed(MSG_FADEUP, 20);
                } else {
                    mPlayer.setVolume(mMaxVolume, mMaxVolume);
                }
                mPlayer.start();
                mPlayerState = PLAYER_STATE_PLAYING;
                mOnSoundPlayerStateListener.onPlayStateChanged(this);
            } else {
                // IDLE, STOPPED and COMPLETED reach this branch; the source is loaded again with
                // autostart and looping off, and listeners get onMetaChanged at once, before
                // preparation finishes.
                setupPlayer(mUri, true, false);
                mOnSoundPlayerStateListener.onMetaChanged(this);
            }
        } else if (isPreparing()) {
            mNeedToPlay = true;
        }
    }

    public void pause() {
        Log.MediaAgent.i(TAG, "pause() - mPlayerState : " + mPlayerState);
        // Only the PLAYING state can pause; every other state returns silently without a callback.
        if (mPlayerState != PLAYER_STATE_PLAYING) {
            return;
        }
        // Remove fade-up message
        mPlayerHandler.removeMessages(MSG_FADEUP);
        mPlayer.pause();
        mPlayerState = PLAYER_STATE_PAUSED;
        mOnSoundPlayerStateListener.onPlayStateChanged(this);
    }

    public void stop() {
        Log.MediaAgent.i(TAG, "stop() - mPlayerState : " + mPlayerState);
        // Remove fade-up message
        mPlayerHandler.removeMessages(MSG_FADEUP);
        if (isPlaying()) {
            mPlayer.pause();
            mPlayerState = PLAYER_STATE_PAUSED;
        }
        // seek only acts above PREPARING, so from IDLE or PREPARING it is skipped while stop still
        // runs; listeners then receive a seek-complete callback directly from this method.
        seek(0);
        mPlayer.stop();
        mPlayerState = PLAYER_STATE_STOPPED;
        mOnSoundPlayerStateListener.onPlayStateChanged(this);
        mOnSoundPlayerStateListener.onSeekComplete(this);
    }

    public void reset() {
        Log.MediaAgent.i(TAG, "reset()");
        mPlayer.reset();
        mPlayerState = PLAYER_STATE_IDLE;
    }

    public void release() {
        Log.MediaAgent.i(TAG, "release()");
        mPlayerState = PLAYER_STATE_IDLE;

        mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);

        // A null token removes every pending message, both fade-up steps and queued focus changes.
        mPlayerHandler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    /**
     * Check whether player can replay state
     * @return true Player is able to play, false Player isn't able to play
     */
    public final boolean canPlayState() {
        // True for PREPARED, PLAYING and PAUSED (3 to 5); STOPPED and COMPLETED need a new prepare
        // through setupPlayer.
        return (mPlayerState >= PLAYER_STATE_PREPARED
                && mPlayerState <= PLAYER_STATE_PAUSED);
    }

    public void pauseWithDisablePlayByAudioFocus() {
        if (isPlaying()) {
            pause();
        }
        // The flag is cleared even when nothing was playing, so a resume pending from an earlier
        // transient loss is cancelled too.
        mPausedByTransientLossOfFocus = false;
    }

    public void seek(long position) {
        // Acts in PREPARED and every later state, including STOPPED and COMPLETED; the int cast
        // keeps only the low 32 bits, so positions above Integer.MAX_VALUE wrap.
        if (mPlayerState > PLAYER_STATE_PREPARING) {
            mPlayer.seekTo((int) position);
        }
    }

    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public boolean isPlaying() {
        // Reads MediaPlayer's own flag, unlike the other is* checks, which read mPlayerState.
        return mPlayer.isPlaying();
    }

    public boolean isPaused() {
        return (mPlayerState == PLAYER_STATE_PAUSED);
    }

    public boolean isPreparing() {
        return (mPlayerState == PLAYER_STATE_PREPARING);
    }

    public boolean isPrepared() {
        return (mPlayerState == PLAYER_STATE_PREPARED);
    }

    public boolean isIdle() {
        return (mPlayerState == PLAYER_STATE_IDLE);
    }

    public boolean isStarted() {
        return (mPlayerState == PLAYER_STATE_PLAYING);
    }

    public long getPosition() {
        // Returns 0 in IDLE and PREPARING, where the player has no position to report.
        return (mPlayerState > PLAYER_STATE_PREPARING) ? mPlayer.getCurrentPosition() : 0;
    }

    public boolean isStopped() {
        return (mPlayerState == PLAYER_STATE_STOPPED);
    }

    public void setOnSoundPlayerViewChangedListener(OnSoundPlayerViewChangedListener listener) {
        mOnSoundPlayerChangedListener = listener;
    }

    public void setOnSoundPlayerStateListener(OnSoundPlayerStateListener listener) {
        mOnSoundPlayerStateListener = listener;
    }
}
