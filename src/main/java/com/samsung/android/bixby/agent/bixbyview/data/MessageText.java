/*
 * Gson data model for a message: the raw text plus two channel objects of the same type, read from
 * the JSON keys "text", "textChannel" and "speechChannel" and exposed through plain getters and
 * setters.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageText {

    @SerializedName("text")
    @Expose
    public String text;
    /**
     * textChannel and speechChannel share the TextSpeeechChannel type. Either one stays null when
     * its key is missing from the JSON.
     */
    @SerializedName("textChannel")
    @Expose
    public TextSpeeechChannel textChannel;
    @SerializedName("speechChannel")
    @Expose
    public TextSpeeechChannel speechChannel;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TextSpeeechChannel getTextChannel() {
        return textChannel;
    }

    public void setTextChannel(TextSpeeechChannel textChannel) {
        this.textChannel = textChannel;
    }

    public TextSpeeechChannel getSpeechChannel() {
        return speechChannel;
    }

    public void setSpeechChannel(TextSpeeechChannel speechChannel) {
        this.speechChannel = speechChannel;
    }

}
