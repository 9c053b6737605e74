/*
 * Wraps a list of QuickCommand entries as an ActionResult, serialized under the JSON key
 * quickCommands.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.samsung.android.bixby.agent.common.action.ActionResult;

public class GetQuickCommandsResult extends ActionResult {
    @SerializedName("quickCommands")
    private final List<QuickCommand> mQuickCommands;

    /**
     * Stores the list reference as given, and the getter returns that same reference.
     */
    public GetQuickCommandsResult(List<QuickCommand> quickCommands) {
        mQuickCommands = quickCommands;
    }

    public List<QuickCommand> getQuickCommands() {
        return mQuickCommands;
    }
}
