/*
 * Gson model for a candidates payload: a typed list of Result entries, an optional SmartPick list
 * and display flags, with plain getters and setters. A key missing from the JSON leaves its field
 * null, not false or empty, so the Boolean flags need a null check before unboxing. Every field
 * except smartPicks carries @Expose. A Gson built with excludeFieldsWithoutExposeAnnotation
 * therefore skips smartPicks, while any other Gson reads it like the rest.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Candidates {

    @SerializedName("$type")
    @Expose
    public String $type;
    @SerializedName("results")
    @Expose
    public List<Result> results = null;
    @SerializedName("smartPicks")
    public List<SmartPick> smartPicks = null;
    @SerializedName("selectable")
    @Expose
    public Boolean selectable;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: a String, a Double
     * for numbers, or a map or list for objects and arrays.
     */
    @SerializedName("showMoreText")
    @Expose
    public Object showMoreText;
    @SerializedName("hasDetails")
    @Expose
    public Boolean hasDetails;
    @SerializedName("singleResultView")
    @Expose
    public String singleResultView;
    @SerializedName("alwaysRespectOnClick")
    @Expose
    public Boolean alwaysRespectOnClick;

    public String get$type() {
        return $type;
    }

    public void set$type(String $type) {
        this.$type = $type;
    }

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    /**
     * Returns the boxed value, which is null when the key was absent.
     */
    public Boolean getSelectable() {
        return selectable;
    }

    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
    }

    public Object getShowMoreText() {
        return showMoreText;
    }

    public void setShowMoreText(Object showMoreText) {
        this.showMoreText = showMoreText;
    }

    public Boolean getHasDetails() {
        return hasDetails;
    }

    public void setHasDetails(Boolean hasDetails) {
        this.hasDetails = hasDetails;
    }

    public String getSingleResultView() {
        return singleResultView;
    }

    public void setSingleResultView(String singleResultView) {
        this.singleResultView = singleResultView;
    }

    /**
     * This value is also null when the key is absent, so unboxing it directly throws.
     */
    public Boolean getAlwaysRespectOnClick() {
        return alwaysRespectOnClick;
    }

    public void setAlwaysRespectOnClick(Boolean alwaysRespectOnClick) {
        this.alwaysRespectOnClick = alwaysRespectOnClick;
    }

    public List<SmartPick> getSmartPicks() {
        return smartPicks;
    }

    public void setSmartPicks(List<SmartPick> smartPicks) {
        this.smartPicks = smartPicks;
    }
}
