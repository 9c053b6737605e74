// Stand-in for a response model of the maker's on-device NLU library, which no registry serves:
// only the members this app calls, read from the response JSON like its sibling Voiceselction.
package com.samsung.android.nlu.action.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wakeupless {
    @SerializedName("text")
    @Expose private String text;
    @SerializedName("uri")
    @Expose private String uri;

    public String getText() {
        return text;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return "Wakeupless{text='" + text + "', uri='" + uri + "'}";
    }
}
