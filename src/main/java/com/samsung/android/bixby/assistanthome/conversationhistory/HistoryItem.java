/*
 * Data for one history row: utterances with their commands, device, time text, flags and shortcut
 * label. HistoryViewModel fills it, and the row's data binding and HistoryViewHolder read it. Some
 * setters return this so calls can be chained. Utterance2 pairs an utterance's text with its
 * command text.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.text.TextUtils;
import android.util.Pair;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;

import java.util.List;

public class HistoryItem extends HistoryEntry {

    /**
     * shortcutLabel and deviceId start as empty strings; the other fields stay null or false until
     * set.
     */
    private String shortcutLabel = "";
    private String conversationKey;
    private String deviceId = "";
    private String title;
    private boolean successful;
    private boolean capsuleHidden;
    private List<Utterance2> utterances;
    private boolean locationShared;
    private String formattedTime;

    /**
     * Every history row gets the all-sides edge mode when created.
     */
    HistoryItem() {
        setEdge(AccessibilityMode.AppBarMode.All);
    }

    public String getShortcutLabel() {
        return shortcutLabel;
    }

    /**
     * HistoryViewHolder reads element 0 of this list, so a bound item needs at least one
     * utterance.
     */
    public List<Utterance2> getUtterances() {
        return utterances;
    }

    public String getConversationKey() {
        return conversationKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public HistoryItemType getIdentifier() {
        return HistoryItemType.HISTORY;
    }

    public boolean isLocationShared() {
        return locationShared;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public boolean isSuccessful() { return successful; }

    public boolean isCapsuleHidden() { return capsuleHidden; }

    void setShortcutLabel(String shortcutLabel) {
        this.shortcutLabel = shortcutLabel;
    }

    public HistoryItem setUtterances(List<Utterance2> utterances) {
        this.utterances = utterances;
        return this;
    }

    void setConversationKey(String conversationKey) {
        this.conversationKey = conversationKey;
    }

    void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    void setSuccessful(boolean isSuccess) { this.successful = isSuccess; }

    void setCapsuleHidden(boolean capsuleHidden) { this.capsuleHidden = capsuleHidden; }

    public HistoryItem setTitle(String title) {
        this.title = title;
        return this;
    }

    void setLocationShared(boolean locationShared) {
        this.locationShared = locationShared;
    }

    public HistoryItem setFormattedTime(final String formattedTime) {
        this.formattedTime = formattedTime;
        return this;
    }

    /**
     * first holds the quoted text and second the command, in the order passed to the constructor.
     */
    public static class Utterance2 extends Pair<String, String> {

        public Utterance2(final String quotedText, final String command) {
            super(quotedText, command);
        }

        public String getCommand() {
            return second;
        }

        /**
         * Wraps the text in double quotes, so hi comes back as "hi" with the quotes. Null or empty
         * text gives an empty string, which HistoryViewHolder treats as a reason to hide the
         * shortcut icon.
         */
        public String getQuotedText() {
            return TextUtils.isEmpty(first) ? "" : String.format("\"%s\"", first);
        }
    }
}
