/*
 * Gson form of a quick command: a phrase, its locale, a timestamp, a quick-run flag and a list of
 * CommandSet entries.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickCommandSimple {
    @SerializedName("bixbyLocale")
    @Expose
    private String mBixbyLocale;

    /**
     * The key is all lower case, commandset, unlike the other camel-case keys, so renaming it to
     * commandSet would stop the list from parsing. The list keeps the order the JSON gives, and
     * nothing here sorts it by CommandSet.getCommandOrder().
     */
    @SerializedName("commandset")
    @Expose
    private List<CommandSet> mCommandSets;

    @SerializedName("quickCommand")
    @Expose
    private String mQuickCommand;

    /**
     * Read from isQuickCmdOn; a missing key leaves false.
     */
    @SerializedName("isQuickCmdOn")
    @Expose
    private boolean mShouldRunQuickly;

    @SerializedName("timestamp")
    @Expose
    private long mTimeStamp;

    public String getBixbyLocale() {
        return mBixbyLocale;
    }

    public List<CommandSet> getCommandSets() {
        return mCommandSets;
    }

    public String getQuickCommand() {
        return mQuickCommand;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setBixbyLocale(String bixbyLocale) {
        mBixbyLocale = bixbyLocale;
    }

    public void setCommandSets(List<CommandSet> list) {
        mCommandSets = list;
    }

    public void setQuickCommand(String quickCommand) {
        mQuickCommand = quickCommand;
    }

    public void setShouldRunQuickly(boolean shouldRunQuickly) {
        mShouldRunQuickly = shouldRunQuickly;
    }

    public void setTimeStamp(long timeStamp) {
        mTimeStamp = timeStamp;
    }

    public boolean shouldRunQuickly() {
        return mShouldRunQuickly;
    }
}
