/*
 * Represents one streaming track parsed from a JSON object and converts it to a PlaybackTrack or
 * back to JSON. parseList walks a JSON array and builds one StreamingTrack per element, and
 * toPlaybackTrackList maps such a list into PlaybackTracks. toJson writes under the same keys the
 * constructor reads.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming.playback;

import com.samsung.android.bixby.agent.mediaagent.commandparse.PlaybackTrack;
import com.samsung.android.bixby.agent.mediaagent.streaming.JsonFieldReader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class StreamingTrack {

    private final String contentId;
    private final String trackId;
    private final String artistId;
    private final int offsetMillis;
    private final String title;
    private final String artist;
    private final String albumArtUrl;
    private final String album;
    private final int durationMillis;
    /**
     * The constructor passes true as the isAdult fallback, unlike the false fallback for
     * noStreamingRights.
     */
    private final boolean adult;
    private final boolean noStreamingRights;

    public StreamingTrack(String json) {
        // The input must parse to a JSON object; getAsJsonObject throws IllegalStateException for
        // an array or a primitive.
        JsonObject data = JsonParser.parseString(json)
                .getAsJsonObject();
        this.contentId = JsonFieldReader.getString(data, "id", "");
        this.trackId = JsonFieldReader.getString(data, "trackID", "");
        this.artistId = JsonFieldReader.getString(data, "artistId", "");
        this.offsetMillis = JsonFieldReader.getInt(data, "offsetInMilliseconds", 0);
        this.title = JsonFieldReader.getString(data, "metadataTitle", "");
        this.artist = JsonFieldReader.getString(data, "metadataArtist", "");
        this.albumArtUrl = JsonFieldReader.getString(data, "metadataAlbumartUrl", "");
        this.album = JsonFieldReader.getString(data, "metadataAlbum", "");
        this.durationMillis = JsonFieldReader.getInt(data, "metadataDuration", 0);
        this.adult = JsonFieldReader.getBoolean(data, "isAdult", true);
        this.noStreamingRights = JsonFieldReader.getBoolean(data, "noStreamingRights", false);
    }

    /**
     * Carries over only the track id, title, artist, adult flag, album art URL and
     * streaming-rights flag; the content id, artist id, offset, album and duration are not passed
     * on.
     */
    public static PlaybackTrack toPlaybackTrack(StreamingTrack streamingTrack) {
        return new PlaybackTrack(
                streamingTrack.getTrackId(),
                streamingTrack.getTitle(),
                streamingTrack.getArtist(),
                streamingTrack.isAdult(),
                streamingTrack.getAlbumArtUrl(),
                streamingTrack.isNoStreamingRights());
    }

    /**
     * The input must be a JSON array; an empty array returns an empty list.
     */
    public static List<StreamingTrack> parseList(String json) {
        JsonArray data = JsonParser.parseString(json)
                .getAsJsonArray();
        List<StreamingTrack> tracks = new ArrayList<>();
        // i starts at -1 and is pre-incremented, so the indices run from 0 to size-1: for a
        // two-element array the body runs with 0 and 1 and stops at 2. Each element is turned back
        // into a string and parsed again by the constructor.
        int i = -1;
        while (++i < data.size()) {
            tracks.add(new StreamingTrack(data.get(i).toString()));
        }
        return tracks;
    }

    public static List<PlaybackTrack> toPlaybackTrackList(List<StreamingTrack> streamingTracks) {
        List<PlaybackTrack> result = new ArrayList<>();
        for (StreamingTrack track: streamingTracks) {
            result.add(toPlaybackTrack(track));
        }
        return result;
    }

    public String getContentId() {
        return contentId;
    }

    public String getAlbum() {
        return album;
    }

    public String getAlbumArtUrl() {
        return albumArtUrl;
    }

    public String getArtist() {
        return artist;
    }

    public int getDurationMillis() {
        return durationMillis;
    }

    public String getTitle() {
        return title;
    }

    public String getTrackId() {
        return trackId;
    }

    public boolean isAdult() {
        return adult;
    }

    public boolean isNoStreamingRights() {
        return noStreamingRights;
    }

    /**
     * Returns a JsonElement rather than a string, so PlayMenu.toJson can add it straight into its
     * audioItem array.
     */
    public JsonElement toJson() {
        JsonObject data = new JsonObject();
        data.addProperty("id", contentId);
        data.addProperty("trackID", trackId);
        data.addProperty("artistId", artistId);
        data.addProperty("offsetInMilliseconds", offsetMillis);
        data.addProperty("metadataTitle", title);
        data.addProperty("metadataArtist", artist);
        data.addProperty("metadataAlbumartUrl", albumArtUrl);
        data.addProperty("metadataAlbum", album);
        data.addProperty("metadataDuration", durationMillis);
        data.addProperty("isAdult", adult);
        data.addProperty("noStreamingRights", noStreamingRights);
        return data;
    }
}
