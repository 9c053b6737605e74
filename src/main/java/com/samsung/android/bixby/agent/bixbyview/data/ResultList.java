/*
 * Holds a list node from the JSON: its results, an optional header, smart picks and display flags
 * such as selectable, hasDetails and alwaysRespectOnClick. Gson fills each field from the key in
 * its @SerializedName, and each accessor reads or replaces one field with no checks.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultList {

    @SerializedName("$type")
    public String $type;
    /**
     * Stays null when the JSON has no results key, so callers must check for null as well as for
     * an empty list.
     */
    @SerializedName("results")
    public List<Result> results = null;
    /**
     * header has a getter but no setter, so after deserialization it can change only through the
     * public field.
     */
    @SerializedName("header")
    public Header header = null;
    @SerializedName("selectable")
    public Boolean selectable;
    @SerializedName("showMoreText")
    public String showMoreText;

    @SerializedName("smartPicks")
    public List<SmartPick> smartPicks = null;

    /**
     * These Boolean wrappers are null when their keys are absent, and unboxing them then throws
     * NullPointerException.
     */
    @SerializedName("hasDetails")
    public Boolean hasDetails;

    @SerializedName("singleResultView")
    public String singleResultView;

    @SerializedName("alwaysRespectOnClick")
    public Boolean alwaysRespectOnClick;

    /**
     * No args constructor for use in serialization
     */
    public ResultList() {
    }

    public String get$type() {
        return $type;
    }

    public void set$type(String $type) {
        this.$type = $type;
    }

    /**
     * Returns the stored list itself rather than a copy made here, so a caller's changes to it
     * show up in this object.
     */
    public List<Result> getResults() {
        return results;
    }

    public Header getHeader() {
        return header;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public Boolean getSelectable() {
        return selectable;
    }

    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
    }

    public String getShowMoreText() {
        return showMoreText;
    }

    public void setShowMoreText(String showMoreText) {
        this.showMoreText = showMoreText;
    }

    public List<SmartPick> getSmartPicks() {
        return smartPicks;
    }

    /**
     * Replaces the whole list reference; passing null makes getSmartPicks return null.
     */
    public void setSmartPicks(List<SmartPick> smartPicks) {
        this.smartPicks = smartPicks;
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

    public Boolean getAlwaysRespectOnClick() {
        return alwaysRespectOnClick;
    }

    public void setAlwaysRespectOnClick(Boolean alwaysRespectOnClick) {
        this.alwaysRespectOnClick = alwaysRespectOnClick;
    }
}
