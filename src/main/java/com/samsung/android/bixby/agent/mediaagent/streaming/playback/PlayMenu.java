package com.samsung.android.bixby.agent.mediaagent.streaming.playback;

import com.samsung.android.bixby.agent.mediaagent.streaming.JsonFieldReader;

import d.c.e.i_2;
import d.c.e.l_2;
import d.c.e.o;
import d.c.e.q;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class PlayMenu {

    private final String playBehavior;
    private final String contentType;
    private final String menuId;
    private final List<StreamingTrack> audioItems;

    /**
     * A null or unusable string falls back to an empty object, so every string field becomes ""
     * and audioItems becomes empty.
     */
    public PlayMenu(String json) {
        o data = Optional.ofNullable(q.d(Optional.ofNullable(json).orElse("")))
                .filter(e -> !e.s())
                .map(l_2::k)
                .orElseGet(o::new);

        this.playBehavior = JsonFieldReader.getString(data, "playBehavior", "");
        this.contentType = JsonFieldReader.getString(data, "cType", "");
        this.menuId = JsonFieldReader.getString(data, "menuId", "");
        // Without an audioItem key the list is empty and never null.
        this.audioItems = data.F("audioItem") ?
                StreamingTrack.parseList(data.A("audioItem").toString()) :
                new ArrayList<>();
    }

    /**
     * Returns the list held by this menu, not a copy.
     */
    public List<StreamingTrack> getAudioItems() {
        return audioItems;
    }

    public String getPlayBehavior() {
        return playBehavior;
    }

    /**
     * audioItem is always written, as an empty array when there are no tracks, and each track uses
     * StreamingTrack.toJson, so the keys match what the constructor reads.
     */
    public String toJson() {
        o data = new o();
        data.z("playBehavior", this.playBehavior);
        data.z("cType", this.contentType);
        data.z("menuId", this.menuId);
        i_2 audioItemArray = new i_2();
        for (final StreamingTrack track: audioItems) {
            audioItemArray.v(track.toJson());
        }
        data.v("audioItem", audioItemArray);
        return data.toString();
    }

}
