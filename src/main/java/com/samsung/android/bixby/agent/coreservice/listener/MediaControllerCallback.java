/*
 * Turns media session callbacks into bus events: each callback posts a fresh snapshot of the
 * tracked player under the "AudioPlayerState" topic. The callback arguments are ignored, and the
 * snapshot is read from the AudioPlayerListener instance instead. A stopped playback state also
 * pauses that instance.
 */
package com.samsung.android.bixby.agent.coreservice.listener;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.viv.event.CoreServiceEvent;

import java.util.List;

public class MediaControllerCallback extends MediaControllerCompat.Callback {
    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        notifyPlayerState("onMetadataChanged");
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        notifyPlayerState("onPlaybackStateChanged");

        // The snapshot above is posted while the player is still connected; the pause that follows
        // then disconnects it and moves the listener to PAUSED.
        if (state != null && state.getState() == PlaybackStateCompat.STATE_STOPPED) {
            AudioPlayerListener.getInstance().pause();
        }
    }

    @Override
    public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
        notifyPlayerState("onQueueChanged");
    }

    @Override
    public void onQueueTitleChanged(CharSequence title) {
        notifyPlayerState("onQueueTitleChanged");
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        notifyPlayerState("onRepeatModeChanged");
    }

    @Override
    public void onSessionDestroyed() {
        notifyPlayerState("onSessionDestroyed");
    }

    @Override
    public void onSessionEvent(String event, Bundle extras) {
        notifyPlayerState("onSessionEvent");
    }

    @Override
    public void onSessionReady() {
        notifyPlayerState("onSessionReady");
    }

    /**
     * Each value in the snapshot is read from the controller at the time of this call, so several
     * callbacks in a row each post the latest state.
     */
    private void notifyPlayerState(String callbackName) {
        LogModule.CoreSvc.verbose("MediaControllerCallback", "Notifying audio player state change from " + callbackName);
        AudioPlayerSnapshot snapshot = AudioPlayerListener.getInstance().getSnapshot();
        CoreServiceEvent event = new CoreServiceEvent(snapshot);
        DefaultEventBus.getInstance().postEvent("AudioPlayerState", event);
    }
}
