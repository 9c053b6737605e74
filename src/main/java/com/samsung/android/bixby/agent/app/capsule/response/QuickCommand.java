/*
 * Pairs a title with its list of command strings in final fields, serialized by Gson under the
 * keys title and commands.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickCommand {
    // title string
    @SerializedName("title")
    private final String mTitle;
    @SerializedName("commands")
    private final List<String> mCommands;

    /**
     * The list is kept by reference, so later changes to it show through getCommands().
     */
    public QuickCommand(String title, List<String> commands) {
        mTitle = title;
        mCommands = commands;
    }

    public List<String> getCommands() {
        return mCommands;
    }

    public String getTitle() {
        return mTitle;
    }
}
