package com.samsung.android.bixby.feature.musicrecognition.data;

/**
 * Result of a music recognition action, sent to the callback as Gson JSON: state ("Success",
 * "Fail", "Cancel" ...) and a description of why.
 */
public class ActionResult {
    private String state;
    private String description;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
