/*
 * Holds the select button's label as plain text, plus two channel objects, one for the text
 * channel and one for the speech channel, each read from its JSON key by Gson. The accessors only
 * read or replace these fields.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectButtonText {

    @SerializedName("speechChannel")
    @Expose
    public TextSpeeechChannel speechChannel;
    @SerializedName("text")
    @Expose
    public String text;
    @SerializedName("textChannel")
    @Expose
    public TextSpeeechChannel textChannel;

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
