/*
 * Mutable holder of five song strings. Each has a plain getter and setter that neither checks nor
 * copies its value, so every field stays null until it is set. toString lists all five fields in
 * declaration order.
 */
package com.samsung.android.bixby.feature.musicrecognition.data;

/**
 * One recognized song, from the recognition response or the playing media's metadata.
 */
public class MetaMusic {
    private String songTitle;
    private String artistName;
    private String trackArtistName;
    private String albumName;
    /**
     * This is kept only as text; nothing in this class loads or checks it.
     */
    private String albumArtworkImgUrl;

    public String getSongTitle() {
        return songTitle;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getTrackArtistName() {
        return trackArtistName;
    }

    public void setTrackArtistName(String trackArtistName) {
        this.trackArtistName = trackArtistName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumArtworkImgUrl() {
        return albumArtworkImgUrl;
    }

    public void setAlbumArtworkImgUrl(String albumArtworkImgUrl) {
        this.albumArtworkImgUrl = albumArtworkImgUrl;
    }

    @Override
    public String toString() {
        // Plain string concatenation prints an unset field as the text null, so this never throws
        // however few fields were filled.
        return "MetaMusic{songTitle=" + songTitle + ", artistName=" + artistName + ", trackArtistName="
                + trackArtistName + ", albumName=" + albumName + ", albumArtworkImgUrl=" + albumArtworkImgUrl + "}";
    }
}
