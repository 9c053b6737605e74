/*
 * Repeat settings, each holding its own name as a string.
 */
package com.samsung.android.bixby.agent.mediaagent.reporting;

public enum RepeatMode {
    OFF("OFF"), ALL("ALL"), ONE("ONE");

    private String repeatMode;

    RepeatMode(String repeatMode) {
        this.repeatMode = repeatMode;
    }
}
