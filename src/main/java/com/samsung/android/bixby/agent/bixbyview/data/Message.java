/*
 * Gson model for a message: its "$type", dialogMode and mode strings, a large-text flag and a
 * nested text object. The JSON key "text" fills messageText, an object rather than a string field.
 */
package com.samsung.android.bixby.agent.bixbyview.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    @Expose
    @SerializedName("$type")
    public String $type;
    @Expose
    @SerializedName("dialogMode")
    public String dialogMode;
    /**
     * A Boolean rather than a boolean, so getLargeText returns null when "isLargeText" is absent,
     * and unboxing that result into a boolean would throw.
     */
    @Expose
    @SerializedName("isLargeText")
    public Boolean isLargeText;
    @Expose
    @SerializedName("mode")
    public String mode;
    @Expose
    @SerializedName("text")
    public MessageText messageText;

    public String get$type() {
        return $type;
    }

    public void set$type(String $type) {
        this.$type = $type;
    }

    public String getDialogMode() {
        return dialogMode;
    }

    public void setDialogMode(String dialogMode) {
        this.dialogMode = dialogMode;
    }

    public Boolean getLargeText() {
        return isLargeText;
    }

    public void setLargeText(Boolean largeText) {
        isLargeText = largeText;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public MessageText getMessageText() {
        return messageText;
    }

    public void setMessageText(MessageText messageText) {
        this.messageText = messageText;
    }

}
