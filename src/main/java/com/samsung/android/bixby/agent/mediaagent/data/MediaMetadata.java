/*
 * Snapshots ten fields of a MediaMetadataCompat into an immutable value object with value
 * equality. The constructor reads each field once through parse or parseLong, which turn a null
 * metadata object into "" and 0. equals and hashCode compare the same ten fields, while the static
 * lookupString and lookupLong read a single key directly with no null handling.
 */
package com.samsung.android.bixby.agent.mediaagent.data;

import android.support.v4.media.MediaMetadataCompat;

import java.util.Objects;
import java.util.Optional;

/**
 * MediaController에서 제공하는 meta data들을 간편하게 가져올 수 있도록 구현한다.
 */
public class MediaMetadata {

    /**
     * The string fields are never null once the constructor has run, so equals can call equals on
     * them without null checks.
     */
    private final String mArtist;

    private final String mArtUri;

    private final long mDuration;

    private final String mAlbumArtUri;

    private final String mMediaId;

    private final String mMediaUri;

    private final long mTrackNumber;

    private final String mAlbum;

    private final String mTitle;

    private final String mAlbumArtist;

    /**
     * MediaMetadataCompat에서 지원하는 값들을 간단히 가져오도록 작업함.
     */
    public MediaMetadata(MediaMetadataCompat metadataCompat) {
        // For example, metadata holding only the title Song and a duration of 180000 gives mTitle
        // Song and mDuration 180000, with the other strings "" and mTrackNumber 0.
        this.mArtist = parse(metadataCompat, MediaMetadataCompat.METADATA_KEY_ARTIST);
        this.mArtUri = parse(metadataCompat, MediaMetadataCompat.METADATA_KEY_ART_URI);
        this.mDuration = parseLong(metadataCompat, MediaMetadataCompat.METADATA_KEY_DURATION);
        this.mAlbumArtUri = parse(metadataCompat, MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
        this.mMediaId = parse(metadataCompat, MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        this.mMediaUri = parse(metadataCompat, MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
        this.mTrackNumber = parseLong(metadataCompat, MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER);
        this.mAlbum = parse(metadataCompat, MediaMetadataCompat.METADATA_KEY_ALBUM);
        this.mTitle = parse(metadataCompat, MediaMetadataCompat.METADATA_KEY_TITLE);
        this.mAlbumArtist = parse(metadataCompat, MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST);
    }

    /**
     * MediaMetadataCompat에서 지원하는 String Value Key를 이용하여 들어 있는 값을 return한다.
     * @param metadataCompat MediaMetadataCompat Object
     * @param key MediaMetadataCompat에서 정의한 METADATA_KEY_*
     */
    public static String lookupString(MediaMetadataCompat metadataCompat, String key) {
        // Unlike the constructor's parse, a null metadataCompat makes this throw
        // NullPointerException.
        return lookupStringByKey(key, metadataCompat);
    }

    /**
     * MediaMetadataCompat에서 지원하는 Long Value Key를 이용하여 들어 있는 값을 return한다.
     * @param metadataCompat MediaMetadataCompat Object
     * @param key MediaMetadataCompat에서 정의한 METADATA_KEY_*
     */
    public static Long lookupLong(MediaMetadataCompat metadataCompat, String key) {
        // Unlike parseLong, a null metadataCompat makes this throw NullPointerException.
        return lookupLongByKey(key, metadataCompat);
    }

    private static Long lookupLongByKey(String key, MediaMetadataCompat metadataCompat) {
        return metadataCompat.getLong(key);
    }

    private static String lookupStringByKey(String key, MediaMetadataCompat metadataCompat) {
        return metadataCompat.getString(key);
    }

    private String parse(MediaMetadataCompat metadataCompat, String key) {
        // Optional.map treats a null from getString as empty, so a missing key also ends as "".
        return Optional.ofNullable(metadataCompat)
                .map(metadata -> metadata.getString(key))
                .orElse("");
    }

    private Long parseLong(MediaMetadataCompat metadataCompat, String key) {
        // The Long result is unboxed when stored in the long fields; it is never null here because
        // orElse supplies 0L.
        return Optional.ofNullable(metadataCompat)
                .map(metadata -> metadata.getLong(key))
                .orElse(0L);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MediaMetadata that = (MediaMetadata) o;

        // Durations and track numbers compare as primitives with ==; every other field compares by
        // String equals.
        return getArtist().equals(that.getArtist()) &&
                getArtUri().equals(that.getArtUri()) &&
                getDuration() == that.getDuration() &&
                getAlbumArtUri().equals(that.getAlbumArtUri()) &&
                getMediaId().equals(that.getMediaId()) &&
                getMediaUri().equals(that.getMediaUri()) &&
                getTrackNumber() == that.getTrackNumber() &&
                getAlbum().equals(that.getAlbum()) &&
                getTitle().equals(that.getTitle()) &&
                getAlbumArtist().equals(that.getAlbumArtist());
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal objects hash alike.
        return Objects.hash(mArtist, mArtUri, mDuration, mAlbumArtUri, mMediaId, mMediaUri, mTrackNumber, mAlbum, mTitle, mAlbumArtist);
    }

    public String getAlbum() {
        return mAlbum;
    }

    public String getAlbumArtUri() {
        return mAlbumArtUri;
    }

    public String getAlbumArtist() {
        return mAlbumArtist;
    }

    public String getArtUri() {
        return mArtUri;
    }

    public String getArtist() {
        return mArtist;
    }

    public long getDuration() {
        return mDuration;
    }

    public String getMediaId() {
        return mMediaId;
    }

    public String getMediaUri() {
        return mMediaUri;
    }

    public String getTitle() {
        return mTitle;
    }

    public long getTrackNumber() {
        return mTrackNumber;
    }
}
