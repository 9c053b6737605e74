/*
 * Wraps one MediaPlayer with its own integer state, audio-focus handling and a fade-up of volume.
 * A caller sets the callback and error listener, then calls setDataSource. That resets the player
 * and prepares asynchronously, and onPrepared starts playback when playWhenPrepared is set. Focus
 * changes and fade steps are both delivered as messages to one Handler, so they run on the thread
 * whose looper that Handler uses. playerState uses 0 idle, 2 preparing, 3 prepared, 4 started, 5
 * paused, 6 stopped and 7 completed, and the public isX methods read these values. release ends
 * the player for good.
 */
package com.samsung.android.bixby.agent.mediaagent.playback;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.MirroringPlayer;

import java.io.IOException;

public final class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {
    private final AudioManager audioManager;
    private PlaybackCallback callback;
    private ErrorListener errorListener;
    private Uri uri;
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Forwards the change to the handler so focus handling runs on the handler's thread,
            // not the caller's.
            AudioPlayer.this.handler.obtainMessage(1, focusChange, 0).sendToTarget();
        }
    };
    /**
     * Target volume for both a direct set and the end of a fade.
     */
    private float volume = 1.0f;
    /**
     * Focus type requested on every play: AUDIOFOCUS_GAIN for full focus,
     * AUDIOFOCUS_GAIN_TRANSIENT otherwise.
     */
    private final int focusGainType;
    private int playerState = 0;
    /**
     * Stays -1 until the first data source. setDataSource resets it to 0, and buffering updates
     * then overwrite it with a percentage.
     */
    private int bufferPercent = -1;
    /**
     * Set when play is requested while preparing, or by setDataSource. onPrepared consumes it.
     */
    private boolean playWhenPrepared = false;
    private boolean looping = false;
    /**
     * Set only by a transient focus loss that paused playback. Cleared by a permanent loss, by a
     * resume, and by pauseAndClearResume.
     */
    private boolean resumeOnFocusGain = false;

    // Message 0 steps the fade-up volume, message 1 carries an audio focus change
    private final Handler handler = new Handler() {
        // volume is declared above this handler, so it is already 1.0 when this initializer runs.
        private float fadeVolume = AudioPlayer.this.volume;

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 0) {
                // Each step adds 0.01 every 20 ms. Starting from 0.0 toward 1.0, that is about 100
                // steps, or roughly two seconds.
                float nextVolume = this.fadeVolume + 0.01f;
                this.fadeVolume = nextVolume;
                if (nextVolume < AudioPlayer.this.volume) {
                    AudioPlayer.this.handler.sendEmptyMessageDelayed(0, 20);
                } else {
                    // Clamps the last step so float drift cannot leave the player above the target
                    // volume.
                    this.fadeVolume = AudioPlayer.this.volume;
                }
                AudioPlayer.this.mediaPlayer.setVolume(this.fadeVolume, this.fadeVolume);
            } else if (what == 1) {
                handleAudioFocus(msg.arg1);
            }
        }

        private void handleAudioFocus(int focusChange) {
            LogModule.MediaAgent.info("AudioPlayer", "handleAudioFocus() - focusChange : " + focusChange);
            // Transient losses: the player pauses and resumes on regain. Ducking
            // pauses too rather than lowering the volume.
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                    // On gain, the player resumes only if a transient loss paused it and it is
                    // not already started. It restarts at volume 0 and fades up.
                    if (focusChange == AudioManager.AUDIOFOCUS_GAIN && AudioPlayer.this.playerState != 4 && AudioPlayer.this.resumeOnFocusGain) {
                        AudioPlayer.this.resumeOnFocusGain = false;
                        if (AudioPlayer.this.mediaPlayer != null) {
                            this.fadeVolume = 0.0f;
                            AudioPlayer.this.mediaPlayer.setVolume(this.fadeVolume, this.fadeVolume);
                            AudioPlayer.this.play(true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // A permanent loss pauses without arming resume, so a later gain will not
                // restart playback.
                if (AudioPlayer.this.isPlaying()) {
                    AudioPlayer.this.resumeOnFocusGain = false;
                    AudioPlayer.this.pause();
                    return;
                }
                return;
            }
            // Cancels any fade in progress so it cannot raise the volume of the paused player.
            AudioPlayer.this.handler.removeMessages(0);
            if (AudioPlayer.this.isPlaying()) {
                AudioPlayer.this.resumeOnFocusGain = true;
                AudioPlayer.this.pause();
            }
        }
    };
    /**
     * Created after the handler. The handler only reaches this field when a message runs, by which
     * point construction has finished.
     */
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public interface ErrorListener {

        void onError(int errorCode);
    }

    /**
     * Registers this object for every MediaPlayer event and routes output to the music stream.
     * Focus is not requested until play.
     */
    public AudioPlayer(Context context, boolean requestFullFocus) {
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
        this.mediaPlayer.setOnBufferingUpdateListener(this);
        this.mediaPlayer.setOnErrorListener(this);
        this.mediaPlayer.setOnSeekCompleteListener(this);
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.playerState = 0;
        this.focusGainType = requestFullFocus ? AudioManager.AUDIOFOCUS_GAIN : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
    }

    /**
     * Precondition: uri is set. The reset returns the MediaPlayer to its idle state, where
     * setDataSource is allowed. State 2 is set before prepareAsync, so a play call during
     * preparation only marks playWhenPrepared. On failure the state goes back to idle and the
     * error listener gets code 0.
     */
    private void prepareSource() {
        try {
            reset();
            this.playerState = 2;
            this.mediaPlayer.setDataSource(this.uri.toString());
            this.mediaPlayer.setLooping(this.looping);
            this.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            LogModule.MediaAgent.error("AudioPlayer", "setDataSource() - IOException : " + e.getMessage());
            this.playerState = 0;
            this.errorListener.onError(0);
        } catch (IllegalStateException e2) {
            LogModule.MediaAgent.error("AudioPlayer", "setDataSource() - IllegalStateException : " + e2.getMessage());
            this.playerState = 0;
            this.errorListener.onError(0);
        }
    }

    /**
     * Prepared, started and paused are the states from which MediaPlayer.start can be called
     * directly without preparing again.
     */
    private boolean isInTransientState() {
        int i = this.playerState;
        return i >= 3 && i <= 5;
    }

    /**
     * Order matters: focus is requested first, then a running or preparing player is left alone,
     * then a prepared or paused player is started. Any other state reloads the source.
     */
    private void play(boolean fadeUp) {
        LogModule.MediaAgent.info("AudioPlayer", "play() - mPlayerState : " + this.playerState + ", applyFadeUp : " + fadeUp);
        // If the focus request failed, nothing starts, and a pending
        // play-when-prepared is left unchanged.
        if (this.audioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, this.focusGainType) == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            LogModule.MediaAgent.error("AudioPlayer", "play() - Can't play because audio focus request is failed.");
        } else if (isPlaying() || isPreparing()) {
            if (isPreparing()) {
                this.playWhenPrepared = true;
            }
        } else if (isInTransientState()) {
            // A fade always begins at the current fadeVolume. Only the focus-gain path passes
            // true, and it sets that value to 0 first.
            if (fadeUp) {
                this.handler.sendEmptyMessageDelayed(0, 20);
            } else {
                this.mediaPlayer.setVolume(this.volume, this.volume);
            }
            this.mediaPlayer.start();
            this.playerState = 4;
            this.callback.onStateChanged(this);
        } else {
            // Idle, stopped and completed players cannot be started directly, so the source is
            // prepared again with playWhenPrepared true.
            setDataSource(this.uri, true, this.looping);
            this.callback.onLoading(this);
        }
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * A null uri reports error code 0 and returns before the flags change, but the stored uri is
     * still cleared.
     */
    public void setDataSource(Uri uri, boolean playWhenPrepared, boolean looping) {
        LogModule.MediaAgent.info("AudioPlayer", "setDataSource() - uri : " + uri + ", needToPlay : " + playWhenPrepared + ", mPlayerState : " + this.playerState);
        this.uri = uri;
        if (this.uri == null) {
            LogModule.MediaAgent.error("AudioPlayer", "Uri is null");
            this.errorListener.onError(0);
            return;
        }
        this.playWhenPrepared = playWhenPrepared;
        // Starting at 0 lets isUnknownDuration treat a source that has never reported buffering as
        // unknown.
        this.bufferPercent = 0;
        this.looping = looping;
        prepareSource();
    }

    /**
     * Pausing first moves the state to 5, above the threshold seekTo needs, so a playing player is
     * rewound to 0 before stop. A player that is still idle or preparing skips the seek.
     */
    public void stop() {
        LogModule.MediaAgent.info("AudioPlayer", "stop() - mPlayerState : " + this.playerState);
        this.handler.removeMessages(0);
        if (isPlaying()) {
            this.mediaPlayer.pause();
            this.playerState = 5;
        }
        seekTo(0L);
        this.mediaPlayer.stop();
        this.playerState = 6;
        this.callback.onStateChanged(this);
        this.callback.onSeekDone(this);
    }

    /**
     * Example: for a stream with duration -1 and bufferPercent 0, prepareSource sets state 2. play
     * then only sets playWhenPrepared, and onPrepared starts playback.
     */
    public void togglePlayPause() {
        if (isPlaying()) {
            pause();
            return;
        }
        if (isUnknownDuration().booleanValue()) {
            prepareSource();
        }
        MirroringPlayer.getInstance().restoreMuteIfNeeded();
        play(false);
    }

    /**
     * Returns 0 until the player is at least prepared. MediaPlayer reports -1 when no duration is
     * available, as with live streams.
     */
    public int getDuration() {
        int i = this.playerState;
        if (i > 2) {
            return this.mediaPlayer.getDuration();
        }
        return 0;
    }

    public long getCurrentPosition() {
        if (this.playerState > 2) {
            return this.mediaPlayer.getCurrentPosition();
        }
        return 0L;
    }

    public boolean isIdle() {
        return this.playerState == 0;
    }

    /**
     * True only when the duration is -1 and no buffering percentage above 0 has arrived since the
     * source was set.
     */
    public Boolean isUnknownDuration() {
        LogModule.MediaAgent.info("AudioPlayer", "Duration: " + getDuration() + " mBufferPercent: " + this.bufferPercent);
        return Boolean.valueOf(getDuration() == -1 && this.bufferPercent == 0);
    }

    public boolean isPaused() {
        return this.playerState == 5;
    }

    /**
     * Asks the MediaPlayer directly instead of reading playerState, so it stays accurate after
     * playback ends on its own.
     */
    public boolean isPlaying() {
        return this.mediaPlayer.isPlaying();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        LogModule.MediaAgent.info("AudioPlayer", "onBufferingUpdate() - precent : " + percent);
        this.bufferPercent = percent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogModule.MediaAgent.info("AudioPlayer", "onCompletion()");
        this.handler.removeMessages(0);
        this.playerState = 7;
        this.callback.onCompleted();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogModule.MediaAgent.info("AudioPlayer", "onError() - what : " + what + ", extra : " + extra);
        // Reports code 1 only for what 1 with extra -1005, and code 0 for every other pair.
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion. playerState is left as it was.
        this.errorListener.onError(what == 1 && extra == -1005 ? 1 : 0);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        LogModule.MediaAgent.info("AudioPlayer", "onPrepared()" + this.playWhenPrepared);
        // The state must be 3 before play runs so that play takes the start branch. The flag is
        // cleared afterward even if the focus request inside play failed.
        this.playerState = 3;
        this.callback.onStateChanged(this);
        if (this.playWhenPrepared) {
            play(false);
            this.playWhenPrepared = false;
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        LogModule.MediaAgent.info("AudioPlayer", "onSeekComplete()");
        this.callback.onSeekDone(this);
    }

    public boolean isPrepared() {
        return this.playerState == 3;
    }

    public boolean isPreparing() {
        return this.playerState == 2;
    }

    public boolean isStarted() {
        return this.playerState == 4;
    }

    public boolean isStopped() {
        return this.playerState == 6;
    }

    /**
     * Only a started player pauses. In any other state this is a silent no-op with no callback.
     */
    public void pause() {
        LogModule.MediaAgent.info("AudioPlayer", "pause() - mPlayerState : " + this.playerState);
        if (this.playerState != 4) {
            return;
        }
        this.handler.removeMessages(0);
        this.mediaPlayer.pause();
        this.playerState = 5;
        this.callback.onStateChanged(this);
    }

    /**
     * Clearing the flag keeps a later focus gain from restarting playback that was paused on
     * purpose.
     */
    public void pauseAndClearResume() {
        if (isPlaying()) {
            pause();
        }
        this.resumeOnFocusGain = false;
    }

    /**
     * Abandons focus and drops every queued fade and focus message. The MediaPlayer cannot be used
     * again after its release.
     */
    public void release() {
        LogModule.MediaAgent.info("AudioPlayer", "release()");
        this.playerState = 0;
        this.audioManager.abandonAudioFocus(this.audioFocusListener);
        this.handler.removeCallbacksAndMessages(null);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Leaves queued fade messages in place. Only the MediaPlayer and playerState go back to idle.
     */
    public void reset() {
        LogModule.MediaAgent.info("AudioPlayer", "reset()");
        this.mediaPlayer.reset();
        this.playerState = 0;
    }

    /**
     * Ignored until the player is prepared. The millisecond position is narrowed to int for
     * MediaPlayer.
     */
    public void seekTo(long msec) {
        if (this.playerState > 2) {
            this.mediaPlayer.seekTo((int) msec);
        }
    }

    public void setCallback(PlaybackCallback playbackCallback) {
        this.callback = playbackCallback;
    }

    /**
     * Maps 0 through 11 to fixed labels and returns an empty string for any other value.
     */
    public String stateName(int state) {
        if (state == 0) {
            return "NONE";
        }
        if (state == 1) {
            return "STOPPED";
        }
        if (state == 2) {
            return "PAUSED";
        }
        if (state == 3) {
            return "PLAYING";
        }
        if (state == 4) {
            return "FAST_FORWARDING";
        }
        if (state == 5) {
            return "REWINDING";
        }
        if (state == 6) {
            return "BUFFERING";
        }
        if (state == 7) {
            return "ERROR";
        }
        if (state == 8) {
            return "CONNECTING";
        }
        if (state == 9) {
            return "SKIPPING_TO_PREVIOUS";
        }
        if (state != 10) {
            return state != 11 ? "" : "SKIPPING_TO_QUEUE_ITEM";
        }
        return "SKIPPING_TO_NEXT";
    }

    /**
     * onStateChanged fires after play, pause, stop and prepare transitions. onLoading fires when
     * play has to reload the source. onSeekDone fires after a seek completes and after stop.
     * onCompleted fires when the end of the media is reached.
     */
    public interface PlaybackCallback {
        void onCompleted();

        void onLoading(AudioPlayer audioPlayer);

        void onSeekDone(AudioPlayer audioPlayer);

        void onStateChanged(AudioPlayer audioPlayer);
    }
}
