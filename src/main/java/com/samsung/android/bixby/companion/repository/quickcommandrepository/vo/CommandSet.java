/*
 * Holds one command entry as Gson maps it: the JSON keys command, commandOrder and capsuleId fill
 * the three private fields, and plain getters and setters read and replace them.
 */
package com.samsung.android.bixby.companion.repository.quickcommandrepository.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommandSet {
    @SerializedName("command")
    @Expose
    private String mCommand;

    /**
     * A primitive int, so a missing commandOrder key leaves 0, which cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("commandOrder")
    @Expose
    private int mCommandOrder;

    @SerializedName("capsuleId")
    @Expose
    private String mCapsuleId;

    public String getCapsuleId() {
        return this.mCapsuleId;
    }

    public String getCommand() {
        return this.mCommand;
    }

    public int getCommandOrder() {
        return this.mCommandOrder;
    }

    public void setCapsuleId(String capsuleId) {
        this.mCapsuleId = capsuleId;
    }

    public void setCommand(String command) {
        this.mCommand = command;
    }

    public void setCommandOrder(int commandOrder) {
        this.mCommandOrder = commandOrder;
    }
}
