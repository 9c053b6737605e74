/*
 * Holds a result's detail sections, filled by Gson from the "sections" key; getSections gives the
 * list as parsed, or null when the key is absent.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Details layout of a result: its sections.
 */
public class Details {

    @Expose
    @SerializedName("sections")
    public List<Section> sections = null;

    public List<Section> getSections() {
        return sections;
    }
}
