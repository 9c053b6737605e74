/*
 * Command carrying one status string in its content. The status is read from a raw command or set
 * directly, and toJson writes it back as {"status":"..."}.
 */
package com.samsung.android.bixby.agent2.command;

import org.json.JSONObject;

public class PartialLandingCommand extends Command {
    String mStatus;

    public PartialLandingCommand(String raw) {
        super(raw);
        convertContentToObject();
    }

    /**
     * Checks that status exists and stores it in mStatus. Failures are printed, not thrown.
     */
    private void convertContentToObject() {
        try {
            JSONObject json = new JSONObject(this.mContent);
            if (!json.has("status"))
                throw new IllegalArgumentException("status field Not Found");
            this.mStatus = json.getString("status");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getStatus() {
        return this.mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    /**
     * Content is rebuilt on every call, with the status inserted as-is between quotes, so a null
     * status yields {"status":"null"}.
     */
    public String toJson() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"status\":\"").append(this.mStatus).append("\"");
        sb.append("}");
        this.mContent = sb.toString();
        return super.toJson();
    }

    /**
     * Empty instance for building a command through setStatus before toJson.
     */
    public PartialLandingCommand() {
    }
}
