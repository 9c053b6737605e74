/*
 * Gson model pairing a label's text with two channel objects of one shared type, read from
 * "textChannel" and "speechChannel"; each of the three fields is null when its key is missing.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.SerializedName;

public class Label {

    @SerializedName("text")
    public String text;

    @SerializedName("textChannel")
    public TextSpeeechChannel textChannel;

    @SerializedName("speechChannel")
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
