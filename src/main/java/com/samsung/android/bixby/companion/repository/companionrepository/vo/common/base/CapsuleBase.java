/*
 * Holds the basic fields of one capsule as read from or written to JSON: id, name, icon URL,
 * categories, sections, star rating and example utterances. Every field carries @Expose, which
 * only matters for a Gson built to exclude unexposed fields. With a plain Gson, the serialized
 * names alone decide the mapping.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleBase {

    /**
     * List fields start as null and stay null when their key is absent, so callers must check
     * before iterating.
     */
    @Expose
    @SerializedName("categories")
    private List<String> category = null;

    /**
     * Defaults to the empty string rather than null when the id key is missing, because Gson
     * builds the object through the no-argument constructor.
     */
    @Expose
    @SerializedName("id")
    private String capsuleId = "";

    @Expose
    @SerializedName("name")
    private String capsuleName;

    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;

    @Expose
    @SerializedName("sections")
    private List<String> sections = null;

    /**
     * Primitive, so a missing rating reads as 0.0.
     */
    @Expose
    @SerializedName("starRating")
    private float starRating;

    @Expose
    @SerializedName("utteranceList")
    private List<String> utteranceList = null;

    public CapsuleBase() {
    }

    /**
     * Sets only the id; every other field keeps its default.
     */
    public CapsuleBase(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    public String getCapsuleId() {
        return capsuleId;
    }

    public String getCapsuleName() {
        return capsuleName;
    }

    public List<String> getCategory() {
        return category;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getSections() {
        return sections;
    }

    public float getStarRating() {
        return starRating;
    }

    public List<String> getUtteranceList() {
        return utteranceList;
    }

    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    public void setCapsuleName(String capsuleName) {
        this.capsuleName = capsuleName;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSections(List<String> sections) {
        this.sections = sections;
    }

    public void setStarRating(float starRating) {
        this.starRating = starRating;
    }

    public void setUtteranceList(List<String> utteranceList) {
        this.utteranceList = utteranceList;
    }
}
