/*
 * Turns JSON track descriptions into AudioItem objects and those into PlaybackTrack entries. The
 * static convert(String) splits a JSON array and hands each element's text to the constructor,
 * which reads fields one by one through JsonFieldReader and maps the audioStreams array to
 * AudioStream objects through Gson. convert(List) and convert(AudioItem) then build PlaybackTrack
 * values from id, title, artist and album art URL. toJsonElement writes an item back under the
 * same keys the constructor reads.
 */
package com.samsung.android.bixby.agent.mediaagent.data;

import com.samsung.android.bixby.agent.mediaagent.commandparse.PlaybackTrack;
import com.samsung.android.bixby.agent.mediaagent.streaming.JsonFieldReader;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AudioItem {
    /**
     * getAsJsonArray throws if results is not a JSON array. Each element is turned back into text
     * and parsed again by the constructor, so an array of two objects yields two items in the same
     * order.
     */
    public static List<AudioItem> convert(String results) {
        JsonArray array = JsonParser.parseString(results).getAsJsonArray();

        List<AudioItem> items = new ArrayList<>();
        // Starts at -1 and increments inside the condition, so the index runs from 0 to size-1,
        // the same as a plain counting loop.
        for (int i = -1; ++i < array.size(); ) {
            items.add(new AudioItem(array.get(i).toString()));
        }
        return items;
    }

    /**
     * Keeps the input order, one track per item; an empty list gives an empty list.
     */
    public static List<PlaybackTrack> convert(List<AudioItem> items) {
        List<PlaybackTrack> tracks = new ArrayList<>();
        for (AudioItem item : items) {
            tracks.add(AudioItem.convert(item));
        }
        return tracks;
    }

    /**
     * Both false arguments are fixed for every track, and the subtitle is not passed on.
     */
    public static PlaybackTrack convert(AudioItem audioItem) {
        return new PlaybackTrack(
                audioItem.getId(),
                audioItem.getMetadataTitle(),
                audioItem.getMetadataArtist(),
                false,
                audioItem.getMetadataAlbumartUrl(),
                false);
    }

    /**
     * The constructor below fills these fields by hand rather than through Gson, so these
     * annotations do not govern that path.
     */
    @SerializedName("id")
    private String mId;

    @SerializedName("metadataTitle")
    private String mMetadataTitle;

    @SerializedName("metadataSubTitle")
    private String mMetadataSubTitle;

    @SerializedName("metadataArtist")
    private String mMetadataArtist;

    @SerializedName("metadataAlbumartUrl")
    private String mMetadataAlbumartUrl;

    @SerializedName("stream")
    private AudioStream[] mAudioStreams;

    public AudioItem(final String item) {
        JsonObject jsonObject = JsonParser.parseString(item).getAsJsonObject();
        mId = JsonFieldReader.getString(jsonObject, "id", "");

        // The audioStreams key is read here with a new empty JsonArray as the fallback, which Gson
        // then turns into an empty AudioStream array rather than null.
        JsonArray audioStreams = JsonFieldReader.getObject(jsonObject, "audioStreams", new JsonArray());
        mAudioStreams = new Gson().<AudioStream[]>fromJson(audioStreams, AudioStream[].class);

        // mMetadataSubTitle is never assigned here, so getMetadataSubTitle returns null for items
        // built by this constructor.
        mMetadataTitle = JsonFieldReader.getString(jsonObject, "metadataTitle", "");
        mMetadataArtist = JsonFieldReader.getString(jsonObject, "metadataArtist", "");
        mMetadataAlbumartUrl = JsonFieldReader.getString(jsonObject, "metadataAlbumartUrl", "");
    }

    public AudioStream[] getAudioStreams() {
        return mAudioStreams;
    }

    public String getId() {
        return mId;
    }

    public String getMetadataAlbumartUrl() {
        return mMetadataAlbumartUrl;
    }

    public String getMetadataArtist() {
        return mMetadataArtist;
    }

    public String getMetadataSubTitle() {
        return mMetadataSubTitle;
    }

    public String getMetadataTitle() {
        return mMetadataTitle;
    }

    /**
     * Writes the same keys the constructor reads, so new AudioItem(toJsonElement().toString())
     * restores id, title, artist, album art and streams; the subtitle is left out.
     */
    public JsonElement toJsonElement() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", mId);
        jsonObject.addProperty("metadataTitle", mMetadataTitle);
        jsonObject.addProperty("metadataArtist", mMetadataArtist);
        jsonObject.addProperty("metadataAlbumartUrl", mMetadataAlbumartUrl);
        jsonObject.add("audioStreams", new Gson().toJsonTree(mAudioStreams));
        return jsonObject;
    }
}
