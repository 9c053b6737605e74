package com.samsung.android.bixby.agent.mediaagent.commandparse;

/**
 * One track as the mirroring attributes show it: id, title, artist, album art and the adult and
 * locked (no streaming rights) flags.
 */
public class PlaybackTrack {

    private final String mTrackId;
    private final String mTitle;
    private final String mArtist;
    private final boolean mAdult;
    private final String mAlbumImageUrl;
    private final boolean mLocked;

    public PlaybackTrack(String trackId, String title, String artist, boolean adult, String albumImageUrl, boolean locked) {
        mTrackId = trackId;
        mTitle = title;
        mArtist = artist;
        mAdult = adult;
        mAlbumImageUrl = albumImageUrl;
        mLocked = locked;
    }

    public String getTrackId() {
        return mTrackId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getArtist() {
        return mArtist;
    }

    public boolean isAdult() {
        return mAdult;
    }

    public String getAlbumImageUrl() {
        return mAlbumImageUrl;
    }

    public boolean isLocked() {
        return mLocked;
    }
}
