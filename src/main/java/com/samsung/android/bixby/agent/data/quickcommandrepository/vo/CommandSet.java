/*
 * Holds one step of a quick command for Gson: the command text, its position in the sequence and
 * its capsule id. PostQuickCommandBody fills these from QuickCommand objects, and QuickCommand's
 * detail-based constructor reads them back.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommandSet {

    @SerializedName("command")
    @Expose
    private String mCommand;
    /**
     * This is a primitive int, so a JSON object without commandOrder leaves it at 0.
     */
    @SerializedName("commandOrder")
    @Expose
    private int mCommandOrder;
    @SerializedName("capsuleId")
    @Expose
    private String mCapsuleId;

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getCommand() {
        return mCommand;
    }

    public int getCommandOrder() {
        return mCommandOrder;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public void setCommand(String command) {
        mCommand = command;
    }

    public void setCommandOrder(int commandOrder) {
        mCommandOrder = commandOrder;
    }
}
