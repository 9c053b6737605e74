/*
 * One scored result that Gson parses from the voiceselction list, holding a score, text and uri.
 */
package com.samsung.android.nlu.action.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Voiceselction {
    /**
     * Primitive int, so a missing score key leaves 0 rather than null, and getScore cannot throw
     * on unboxing.
     */
    @SerializedName("score")
    @Expose private int score;
    @SerializedName("text")
    @Expose private String text;
    @SerializedName("uri")
    @Expose private String uri;

    public int getScore() {
        return score;
    }

    public String getText() {
        return text;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return "Voiceselction{" +
                "score=" + score +
                ", text='" + text + '\'' +
                ", uri='" + uri + '\'' +
                '}';
    }
}
