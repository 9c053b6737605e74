/*
 * Holds a text search response that Gson parses from JSON: a type, a layout id, a permission
 * review label, a permission review intent string and the search results. The accessors only read
 * or replace fields.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class TextSearchResponse {

    @SerializedName("$type")
    public String $type;
    @SerializedName("layoutId")
    public String layoutId;
    @SerializedName("permissionReviewButtonLabel")
    public String permissionReviewButtonLabel;
    @SerializedName("permissionReviewIntent")
    public String permissionReviewIntent;
    /**
     * Results are grouped under string keys, each key holding a list of SearchResult. The map
     * stays null when the JSON has no results key, so readers must check it before iterating.
     */
    @SerializedName("results")
    public Map<String, List<SearchResult>> results = null;


    public String get$type() {
        return $type;
    }


    public void set$type(String $type) {
        this.$type = $type;
    }


    public String getLayoutId() {
        return layoutId;
    }


    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }


    public String getPermissionReviewButtonLabel() {
        return permissionReviewButtonLabel;
    }


    public void setPermissionReviewButtonLabel(String permissionReviewButtonLabel) {
        this.permissionReviewButtonLabel = permissionReviewButtonLabel;
    }


    public String getPermissionReviewIntent() {
        return permissionReviewIntent;
    }


    public void setPermissionReviewIntent(String permissionReviewIntent) {
        this.permissionReviewIntent = permissionReviewIntent;
    }


    public Map<String, List<SearchResult>> getResults() {
        return results;
    }


    public void setResults(Map<String, List<SearchResult>> results) {
        this.results = results;
    }
}
