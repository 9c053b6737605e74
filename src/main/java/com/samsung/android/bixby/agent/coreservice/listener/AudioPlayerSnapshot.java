/*
 * Holds a fixed, point-in-time view of the tracked player: its metadata, its playback state and
 * two queue flags. AudioPlayerListener.getSnapshot builds it, and MediaControllerCallback posts it
 * on the event bus.
 */
package com.samsung.android.bixby.agent.coreservice.listener;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public class AudioPlayerSnapshot {
    private final MediaMetadataCompat metadata;
    private final PlaybackStateCompat playbackState;
    private final boolean hasQueue;
    private final boolean hasNextItem;

    /**
     * metadata and playbackState are null when the player was not connected at capture time, and
     * both flags are then false.
     */
    public AudioPlayerSnapshot(android.support.v4.media.MediaMetadataCompat metadata,
                               android.support.v4.media.session.PlaybackStateCompat playbackState,
                               boolean hasQueue,
                               boolean hasNextItem) {
        this.metadata = metadata;
        this.playbackState = playbackState;
        this.hasQueue = hasQueue;
        this.hasNextItem = hasNextItem;
    }

    public MediaMetadataCompat getMetadata() {
        return metadata;
    }

    public PlaybackStateCompat getPlaybackState() {
        return playbackState;
    }

    public boolean hasNextItem() {
        return hasNextItem;
    }

    public boolean hasQueue() {
        return hasQueue;
    }

    /**
     * Returns Object's default class-and-hash form, not the field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
