/*
 * Holds a summary that Gson parses from JSON: a $type string and a list of Section objects, both
 * marked with @Expose. sections stays null when the JSON has no sections key.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Summary {

    @Expose
    @SerializedName("$type")
    public String $type;
    @Expose
    @SerializedName("sections")
    public List<Section> sections = null;

    public String get$type() {
        return $type;
    }

    public void set$type(String $type) {
        this.$type = $type;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

}
