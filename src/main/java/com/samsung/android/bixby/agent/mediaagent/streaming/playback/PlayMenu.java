/*
 * Parses a play-menu JSON object into a play behavior, a content type, a menu id and a list of
 * StreamingTrack items, and toJson serializes them back. The tracks come from the audioItem array
 * through StreamingTrack.parseList. toJson rebuilds that array from each track's own toJson. A
 * null input or JSON null becomes an empty object, so every field takes its fallback and the track
 * list is empty.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming.playback;

import com.samsung.android.bixby.agent.mediaagent.streaming.JsonFieldReader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class PlayMenu {

    private final String playBehavior;
    private final String contentType;
    private final String menuId;
    private final List<StreamingTrack> audioItems;

    public PlayMenu(String json) {
        JsonObject data = Optional.ofNullable(JsonParser.parseString(Optional.ofNullable(json).orElse("")))
                .filter(e -> !e.isJsonNull())
                .map(JsonElement::getAsJsonObject)
                .orElseGet(JsonObject::new);

        this.playBehavior = JsonFieldReader.getString(data, "playBehavior", "");
        this.contentType = JsonFieldReader.getString(data, "cType", "");
        this.menuId = JsonFieldReader.getString(data, "menuId", "");
        // A missing audioItem member gives an empty list; when it is present it is re-serialized
        // to text and must be a JSON array of track objects for parseList to accept it.
        this.audioItems = data.has("audioItem") ?
                StreamingTrack.parseList(data.get("audioItem").toString()) :
                new ArrayList<>();
    }

    public List<StreamingTrack> getAudioItems() {
        return audioItems;
    }

    public String getPlayBehavior() {
        return playBehavior;
    }

    /**
     * Writes the same keys the constructor reads, including cType for contentType, so the output
     * can be fed back into the constructor.
     */
    public String toJson() {
        JsonObject data = new JsonObject();
        data.addProperty("playBehavior", this.playBehavior);
        data.addProperty("cType", this.contentType);
        data.addProperty("menuId", this.menuId);
        JsonArray audioItemArray = new JsonArray();
        for (final StreamingTrack track: audioItems) {
            audioItemArray.add(track.toJson());
        }
        data.add("audioItem", audioItemArray);
        return data.toString();
    }

}
