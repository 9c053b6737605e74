/*
 * Carries one message's id, URI, body text, timestamp, participants and box type as a mutable
 * bean; each field is a plain get/set pair except text, whose setter rewrites the value before
 * storing it.
 */
package com.samsung.bixby.grounding.model.message;

import com.samsung.bixby.grounding.model.datetime.DateTime;

import java.util.List;

public class MessageInfo {
    private int messageId;
    private String messageUri;
    private String text;
    private DateTime timeStamp;
    private List<ChatParticipant> chatParticipants;
    private String boxType;

    /**
     * Leaves messageId at 0 and every other field null until the setters fill them.
     */
    public MessageInfo() {
    }

    public MessageInfo(int messageId, String messageUri, String text, DateTime timeStamp,
            List<ChatParticipant> chatParticipants, String boxType) {
        this.messageId = messageId;
        this.messageUri = messageUri;
        this.text = text;
        this.timeStamp = timeStamp;
        this.chatParticipants = chatParticipants;
        this.boxType = boxType;
    }

    public String getBoxType() {
        return boxType;
    }

    public List<ChatParticipant> getChatParticipants() {
        return chatParticipants;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getMessageUri() {
        return messageUri;
    }

    public String getText() {
        return text;
    }

    public DateTime getTimeStamp() {
        return timeStamp;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public void setChatParticipants(List<ChatParticipant> chatParticipants) {
        this.chatParticipants = chatParticipants;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageUri(String messageUri) {
        this.messageUri = messageUri;
    }

    /**
     * Both calls are regex replaceAll and remove every match, not only the ends: ["hi"] becomes
     * hi, while ["a","b"] becomes a","b. A null argument throws NullPointerException, and the
     * constructor stores text unchanged, so only this setter strips.
     */
    public void setText(String text) {
        // strips the JSON array brackets and quotes around the text
        this.text = text.replaceAll("\\[\"", "").replaceAll("\"]", "");
    }

    public void setTimeStamp(DateTime timeStamp) {
        this.timeStamp = timeStamp;
    }

}
