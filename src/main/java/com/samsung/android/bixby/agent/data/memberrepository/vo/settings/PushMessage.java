/*
 * Gson-mapped push payload holding a message text and the service ids it targets, with a toString
 * that makes both readable.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.settings;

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
        mMessage = message;
    }

    public void setTargetServiceIds(List<String> targetServiceIds) {
        mTargetServiceIds = targetServiceIds;
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder("Message:");
        builder.append(mMessage);
        builder.append("\nTargets:");
        // Adds each id followed by a comma and then drops the last comma, so [a, b] gives
        // "Targets:a,b". A null or empty list leaves nothing after "Targets:".
        if (mTargetServiceIds != null && !mTargetServiceIds.isEmpty()) {
            for (String serviceId : mTargetServiceIds) {
                builder.append(serviceId);
                builder.append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }
}
