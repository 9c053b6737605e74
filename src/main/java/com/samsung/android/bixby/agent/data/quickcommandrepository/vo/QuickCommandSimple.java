/*
 * Gson value object for a quick command: its Bixby locale, command text, command sets, a
 * run-quickly flag and a timestamp. Only @Expose fields under these JSON names are read or written
 * when Gson is set to honour @Expose.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickCommandSimple {
    @Expose
    @SerializedName("bixbyLocale")
    private String mBixbyLocale;

    @Expose
    @SerializedName("commandset")
    private List<CommandSet> mCommandSets;

    @Expose
    @SerializedName("quickCommand")
    private String mQuickCommand;

    /**
     * Maps the JSON key "isQuickCmdOn"; its getter is shouldRunQuickly() rather than a
     * get-prefixed name.
     */
    @Expose
    @SerializedName("isQuickCmdOn")
    private boolean mShouldRunQuickly;

    /**
     * Any JSON number that fits a long; this class does not interpret its unit.
     */
    @Expose
    @SerializedName("timestamp")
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

    public void setBixbyLocale(String value) {
        mBixbyLocale = value;
    }

    public void setCommandSets(List<CommandSet> value) {
        mCommandSets = value;
    }

    public void setQuickCommand(String value) {
        mQuickCommand = value;
    }

    public void setShouldRunQuickly(boolean value) {
        mShouldRunQuickly = value;
    }

    public void setTimeStamp(long timestamp) {
        mTimeStamp = timestamp;
    }

    public boolean shouldRunQuickly() {
        return mShouldRunQuickly;
    }
}
