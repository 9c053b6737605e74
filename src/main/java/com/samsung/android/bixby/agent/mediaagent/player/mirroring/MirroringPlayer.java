/*
 * Keeps the device music stream volume and mute state in step with remote volume and mute
 * attributes. setContext must be called first: it caches the current stream ratio and mute flag,
 * then registers an observer on system settings that reports mute changes. adjustVolume and
 * updateMuteAndVolume change the stream through AudioManager and pass the requested ratio and mute
 * to updateVolumeAttribute. That method sends, through AttributeUpdater, only what differs from
 * the cached volume and muted fields. createVolumeAttribute rebuilds the full pair from those
 * fields, and a ratio saved in private preferences lets an unmute return to the volume held before
 * a local mute.
 */
package com.samsung.android.bixby.agent.mediaagent.player.mirroring;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute.AttributeData;
import com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute.AttributeUpdater;

import java.util.ArrayList;
import java.util.List;

public class MirroringPlayer {

    private ContentObserver volumeObserver = null;
    private Context appContext;
    /**
     * Last reported stream volume as a fraction of the maximum, from 0 to 1; it is set in
     * setContext and otherwise changed only inside updateVolumeAttribute.
     */
    private float volume = 0;
    /**
     * Cached mute state; setContext derives it from a zero ratio, and after that only
     * updateVolumeAttribute changes it.
     */
    private boolean muted = false;

    /**
     * Sent as the uuid of every volume and mute attribute; it is null until setMediaId is called.
     */
    private String mediaId;

    private AudioManager getAudioManager() {
        return (AudioManager) this.appContext.getSystemService(Context.AUDIO_SERVICE);
    }

    private SharedPreferences.Editor getPreferencesEditor() {
        return getPreferences().edit();
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * then, once, under the JVM's class initialisation.
     */
    private static class InstanceHolder {
        private static final MirroringPlayer INSTANCE = new MirroringPlayer();
    }

    public static MirroringPlayer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * setContext must run before any method that reads or sets volume, because they all use
     * appContext.
     */
    private MirroringPlayer() {}

    private SharedPreferences getPreferences() {
        return this.appContext.getSharedPreferences("MirroringPlayer", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when no ratio has been saved, so the 0.5 default is never reached; callers
     * treat null as an unknown previous volume.
     */
    private Float getSavedVolume() {
        SharedPreferences prefs = getPreferences();
        if (!prefs.contains(KEY_STATE_VOLUME)) return null;

        return prefs.getFloat(KEY_STATE_VOLUME, (float) 0.5);
    }

    private int getMaxVolume() {
        return getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Float division of the current stream index by the maximum index, e.g. 7 of 15 gives about
     * 0.467.
     */
    private float getCurrentVolumeRatio() {
        final AudioManager audioManager = getAudioManager();
        return (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private void saveVolume(float ratio) {
        getPreferencesEditor().putFloat(KEY_STATE_VOLUME, ratio).apply();
    }

    private static final String KEY_STATE_VOLUME = "key_volume";

    /**
     * Mute is sent when it is non-null and differs from the cache, and volume is sent when the
     * ratio differs and ignoreVolume is false. The cached ratio is updated even when ignoreVolume
     * keeps it from being sent. An empty list still reaches AttributeUpdater, which skips it.
     */
    private void updateVolumeAttribute(Boolean mute, float newVolume, boolean ignoreVolume) {
        LogModule.MediaAgent.info("MirroringPlayer", "updateVolumeAttribute() - volume : " + newVolume + " | mute : " + mute);
        List<AttributeData> attributeData = new ArrayList<>();

        if (mute != null && mute != this.muted) {
            LogModule.MediaAgent.info("MirroringPlayer","mute : " + mute + " | " + this.muted);
            this.muted = mute;
            attributeData.add(AttributeUpdater.createMuteButton(mediaId, mute));
        }

        if (Float.compare(newVolume, this.volume) != 0) {
            this.volume = newVolume;

            if (!ignoreVolume) {
                // The percentage truncates, e.g. 7/15, about 0.467, becomes 46.
                attributeData.add(AttributeUpdater.createVolume(mediaId, (int) (newVolume * 100)));
            }
        }

        AttributeUpdater.updateAttributes(this.appContext, attributeData);
    }

    /**
     * direction takes AudioManager adjustment constants such as ADJUST_RAISE or ADJUST_LOWER; the
     * flags show the system volume panel and play the feedback sound.
     */
    public void adjustVolume(int direction) {
        LogModule.MediaAgent.info("MirroringPlayer","adjustVolume() current " + getCurrentVolumeRatio() + " direction : " + direction);

        final AudioManager audioManager = getAudioManager();
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);

        float newVolume = getCurrentVolumeRatio();

        // While the cache says muted, this passes false and clears the mute; otherwise it passes
        // true only when the stream reached zero, e.g. lowering from the first step mutes.
        updateVolumeAttribute(!this.muted && Float.compare(newVolume, (float) 0) == 0, newVolume, false);
    }

    /**
     * Builds the full mute and volume pair from cached state, without the change check of
     * updateVolumeAttribute.
     */
    public List<AttributeData> createVolumeAttribute() {
        // Both entries are built even when nothing changed, so it is AttributeUpdater's filter
        // that drops values already sent.
        LogModule.MediaAgent.info("MirroringPlayer","createVolumeAttribute()");

        List<AttributeData> attributeData = new ArrayList<>();
        attributeData.add(AttributeUpdater.createMuteButton(this.mediaId, this.muted));
        attributeData.add(AttributeUpdater.createVolume(this.mediaId, (int) (this.volume * 100)));

        return attributeData;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Can be called again: the previous observer is unregistered before a new one is registered,
     * so only one observer stays active.
     */
    public void setContext(Context context) {
        LogModule.MediaAgent.info("MirroringPlayer","setContext()");

        this.appContext = context.getApplicationContext();

        if (this.volumeObserver != null) {
            this.appContext.getContentResolver().unregisterContentObserver(this.volumeObserver);
        }

        this.volume = getCurrentVolumeRatio();
        // Mute is inferred only from a zero stream level, and no attribute is sent here.
        this.muted = Float.compare(this.volume, (float) 0) == 0;

        this.volumeObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);

                float newRatio = getCurrentVolumeRatio();
                LogModule.MediaAgent.info("MirroringPlayer","system volume changed : " + newRatio);

                int maxVolume = getMaxVolume();

                // Step levels are compared instead of raw ratios, so float differences within one
                // step keep the cached ratio. A nonzero ratio that truncates to level 0 counts as
                // level 1, e.g. max 15 and ratio 0.05 give 0.75, which becomes 1.
                int currentLevel = (int) (volume * maxVolume);
                int newLevel = (int) (newRatio * maxVolume);

                if (currentLevel == 0 && Float.compare(volume, (float) 0) != 0) {
                    currentLevel = 1;
                }
                if (newLevel == 0 && Float.compare(newRatio, (float) 0) != 0) {
                    newLevel = 1;
                }

                // Mute stays null, which leaves the cached state alone, when the ratio is NaN,
                // because neither comparison matches it.
                Boolean mute = null;
                if (newRatio > 0) {
                    mute = false;
                } else if (newRatio == 0) {
                    mute = true;
                }

                // When the step is unchanged the cached ratio is kept, so a value set through
                // updateMuteAndVolume is not replaced by the step-rounded one. ignoreVolume is
                // true, so only mute can be sent from here.
                updateVolumeAttribute(mute, currentLevel == newLevel ? volume : newRatio, true);
            }
        };
        // Passing true also notifies for descendant URIs, so onChange runs for any system setting
        // change, not only volume.
        this.appContext.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.volumeObserver);
    }

    public void restoreMuteIfNeeded() {
        // Acts only on headless builds, where attributes are sent; the unmute restores the saved
        // ratio, or one step if none was saved.
        if (this.muted && FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            updateMuteAndVolume(false, null);
        }
    }

    /**
     * mute or newVolume may be null, but not both. A value given alone is completed from the other
     * argument and from cached state before the stream is set.
     */
    public void updateMuteAndVolume(Boolean mute, Float newVolume) {
        LogModule.MediaAgent.info("MirroringPlayer","updateMuteAndVolume() : " + mute + " | " + newVolume);
        if (newVolume == null && mute == null) return;

        // One stream step as a ratio, e.g. 1/15, about 0.067, when the maximum index is 15.
        float minUnmutingVolume = 1 / (float) getMaxVolume();

        if (newVolume == null) {
            // mute is non-null here, because the case where both arguments are null has already
            // returned.
            if (mute) {
                // Local mute, get current volume as ratio for later use
                saveVolume(getCurrentVolumeRatio());

                // mute == true, newVolume == null  --> set 0
                newVolume = (float) 0;
            } else {
                // A saved ratio of 0, or no saved ratio, falls back to one step, so an unmute does
                // not target zero.
                Float savedVolume = getSavedVolume();

                if (savedVolume != null && Float.compare(savedVolume, (float) 0) > 0) {
                    newVolume = savedVolume;
                } else {
                    // Unknown prev volume, set minimum volume as first
                    newVolume = minUnmutingVolume;
                }
            }
        }

        // newVolume != null  , mute == null  --> mute is based on current volume
        if (mute == null) {
            // Mute is inferred only for a change of state; a positive ratio while unmuted, or zero
            // while muted, leaves mute null.
            if (this.muted && Float.compare(newVolume, (float) 0) > 0) {
                mute = false;
            } else if (!this.muted && Float.compare(newVolume, (float) 0) == 0) {
                mute = true;
            }
        }

        // ratio keeps the requested value for the attribute, and the clamped newVolume only drives
        // the stream index, e.g. 0.03 with max 15 sets index 1 but reports 3 percent.
        float ratio = newVolume;

        if (Float.compare(newVolume, (float) 0) != 0) {
            newVolume = Math.max(minUnmutingVolume, newVolume);
        }

        // The index truncates, e.g. 0.5 with max 15 gives 7.
        int targetIndex = (int) (getMaxVolume() * newVolume);
        getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, targetIndex, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);

        updateVolumeAttribute(mute, ratio, false);
    }
}
