/*
 * Shuffle settings, each holding its own name as a string.
 */
package com.samsung.android.bixby.agent.mediaagent.reporting;

public enum ShuffleMode {
    OFF("OFF"), ON("ON");

    private String shuffleMode;

    ShuffleMode(String shuffleMode) {
        this.shuffleMode = shuffleMode;
    }
}
