/*
 * Plays a raw audio resource through MediaPlayer while holding transient audio focus, and hands a
 * completion callback back when playback ends or is cut off. play runs startPlayback, registers
 * this object with HeadlessTtsEventMediator as the TTS start and stop listener, then starts the
 * player. Natural completion, onStop and an explicit release all go through release, which frees
 * the player, gives up focus and fires the stored callback at most once.
 */
package com.samsung.android.bixby.agent.common.wakeup;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.tts.event.HeadlessTtsEventMediator;
import com.samsung.android.bixby.agent.common.tts.event.TtsEventListener;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class TtsManager implements TtsEventListener {

    /**
     * Focus changes are only logged; playback is neither paused nor ducked when focus is lost.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> {
        LogModule.CommonUi.info("TtsManager", "onAudioFocusChange, " + focusChange);
    };

    /**
     * Completion for the current playback; invokeAndClearCallback nulls it after firing so each
     * callback runs at most once.
     */
    private WakeUpListener.Completion callback;
    private MediaPlayer mediaPlayer;

    /**
     * Returns true only when a new player is ready; on false the given callback is not stored, so
     * this path never invokes it.
     */
    private boolean startPlayback(Context context, int resId, WakeUpListener.Completion callback) {
        if (resId == 0) {
            LogModule.CommonUi.info("TtsManager", "There is no resource");
            return false;
        }

        // A sound already playing is stopped and its own callback fired first, so the earlier
        // caller is told it finished before the new callback replaces it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
            invokeAndClearCallback();
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested before the player exists, so the failure branch below has to give it
        // back.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        AudioAttributes.Builder audioAttributeBuilder = new AudioAttributes.Builder();
        // Vendor media control fills the builder's attributes before the legacy stream type is set
        // on top of them.
        Vendor.getMediaControl().applyAudioAttributes(audioAttributeBuilder, "BIXBY");

        // MediaPlayer.create returns null when the resource cannot be prepared, which the next
        // check handles.
        mediaPlayer = MediaPlayer.create(context, resId, audioAttributeBuilder.setLegacyStreamType(getStreamType()).build(), audioManager.generateAudioSessionId());
        if (mediaPlayer == null) {
            LogModule.CommonUi.info("TtsManager", "Failed to create player");
            abandonFocus(audioManager);
            return false;
        }

        this.callback = callback;
        // The completion listener runs release, which both frees this player and fires the
        // callback stored just above.
        mediaPlayer.setOnCompletionListener(mp -> {
            onPlaybackCompleted(context, mp);
        });

        return true;
    }

    /**
     * Routes audio to the vendor SCO stream type while SCO is active, otherwise to the music
     * stream.
     */
    private int getStreamType() {
        return Vendor.getMediaControl().isScoActive() ? Vendor.getMediaControl().getScoStreamType() : AudioManager.STREAM_MUSIC;
    }

    private void onPlaybackCompleted(Context context, MediaPlayer mp) {
        LogModule.CommonUi.info("TtsManager", "onCompletion");
        release(context);
    }

    private void abandonFocus(AudioManager audioManager) {
        audioManager.abandonAudioFocus(audioFocusListener);
    }

    private void invokeAndClearCallback() {
        if (callback != null) {
            callback.onComplete();
            callback = null;
        }
    }

    private void startPlayer() {
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            LogModule.CommonUi.error("TtsManager", "Failed to start player");
        }
    }

    public void play(Context context, int resId, final WakeUpListener.Completion callback) {
        if (startPlayback(context, resId, callback)) {
            HeadlessTtsEventMediator.INSTANCE.publishTtsStart(this);
            startPlayer();
        }
    }

    /**
     * Tolerates repeated calls: a null player skips freeing and a cleared callback is not fired
     * again. With a null context the focus is left held.
     */
    public void release(Context context) {
        LogModule.CommonUi.info("TtsManager", "release");
        // Unregisters this object from the mediator's stop notifications before tearing the player
        // down.
        HeadlessTtsEventMediator.INSTANCE.clearOnStopListener(this);
        if (mediaPlayer != null) {
            try {
                // isPlaying can throw IllegalStateException on a player in a bad state; the catch
                // lets release still run.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (IllegalStateException e){
                LogModule.CommonUi.info("TtsManager", e.getMessage());
            }

            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (context == null) {
            LogModule.CommonUi.info("TtsManager", "Context is null");
        } else {
            abandonFocus((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        }

        // The callback fires last, after the player and the focus are gone.
        invokeAndClearCallback();
    }

    /**
     * Takes transient focus only when nothing is playing, because startPlayback already holds
     * focus for an active sound.
     */
    public void requestFocus(Context context) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Called through the mediator when TTS is stopped elsewhere; uses the application-wide context
     * since none is passed in.
     */
    @Override
    public void onStop() {
        release(ContextHolder.getContext());
    }
}
