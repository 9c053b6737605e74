// Stand-in for a request model of the maker's on-device NLU library, which no registry serves:
// only the members this app calls. One clickable text on screen and the uri it opens.
package com.samsung.android.nlu.action.data.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClickableItem {
    @SerializedName("text")
    @Expose private final String text;
    @SerializedName("uri")
    @Expose private final String uri;

    public ClickableItem(String text, String uri) {
        this.text = text;
        this.uri = uri;
    }

    public String getText() {
        return text;
    }

    public String getUri() {
        return uri;
    }
}
