package com.samsung.android.bixby.agent.conversation2;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields stay null until clear() or a setter runs.
 */
public class DrivingModeInfo {

    private String title;
    private String subtitle;
    private String displayName;
    private String packageName;
    /**
     * Intents sent in this conversation, oldest first; emptied by clear().
     */
    private final List<String> intents = new ArrayList<>();

    /**
     * Resets every field to an empty string, not null.
     */
    public void clear() {
        packageName = "";
        displayName = "";
        title = "";
        subtitle = "";
        intents.clear();
    }

    public void addIntent(String intent) {
        intents.add(intent);
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The final ASR transcript of the conversation, kept as its title.
     */
    public String getTranscript() {
        return title;
    }

    public void setTranscript(String transcript) {
        this.title = transcript;
    }

    /**
     * The capsule that runs the goal: its id as the package name, and its display name.
     */
    public void updateCapsule(String capsuleId, String displayName) {
        setPackageName(capsuleId);
        setDisplayName(displayName);
    }

    /**
     * The latest display text of the reply, kept as the subtitle.
     */
    public void updateDisplayText(String displayText) {
        this.subtitle = displayText;
    }

    public void setTitles(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
