/*
 * Push message payload: a text plus the service ids it targets, mapped to the JSON keys "message"
 * and "targetServiceIds". toString prints the message on one line and the targets as a
 * comma-separated list.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushMessage {

    @SerializedName("message")
    private String mMessage;

    @SerializedName("targetServiceIds")
    private List<String> mTargetServiceIds;

    public String getMessage() {
        return mMessage;
    }

    public List<String> getTargetServiceIds() {
        return mTargetServiceIds;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setTargetServiceIds(List<String> targetServiceIds) {
        this.mTargetServiceIds = targetServiceIds;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("Message:").append(mMessage).append("\n");
        sb.append("Targets:");

        // The guard makes sure at least one comma was written before the last character is
        // deleted. A null or empty list prints just "Targets:".
        if (mTargetServiceIds != null && mTargetServiceIds.isEmpty() == false) {
            for (String item : mTargetServiceIds) {
                sb.append(item).append(",");
            }
            // Drops the trailing comma: ["a","b"] prints "Targets:a,b".
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }
}
