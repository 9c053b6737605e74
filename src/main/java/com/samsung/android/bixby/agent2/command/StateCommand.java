/*
 * Carries one PathRuleState as a Command whose content is {"state": ...}. The parsing constructor
 * reads the "state" entry with Gson, and toJson writes it back the same way before the base
 * serialization. The Gson annotations on the field name it "state" when a StateCommand itself is
 * serialized by Gson.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent2.data.PathRuleState;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class StateCommand extends Command {
    private static final String STATE = "state";

    @SerializedName(STATE)
    @Expose
    private PathRuleState mPathRuleState;

    public StateCommand(String commandString) {
        super(commandString);
        convertContentToObject();
    }

    public StateCommand() {
        super();
    }

    /**
     * The content passed here is kept only until toJson rebuilds it from the state.
     */
    public StateCommand(String command, String version, String requestId,
                        String content, PathRuleState pathRuleState) {
        super(command, version, requestId, content);

        this.mPathRuleState = pathRuleState;
    }

    /**
     * A missing "state" key or malformed content is caught and printed, leaving mPathRuleState
     * null.
     */
    private void convertContentToObject() {
        try {
            JSONObject contentJsonObj = new JSONObject(mContent);

            if (contentJsonObj.has(STATE)) {
                // The entry is turned back into text so Gson can parse it into PathRuleState.
                String stateString = contentJsonObj.get(STATE).toString();
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                mPathRuleState = gson.fromJson(stateString, PathRuleState.class);
            } else {
                throw new IllegalArgumentException(STATE + " Not Found.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PathRuleState getPathRuleState() {
        return mPathRuleState;
    }

    public void setPathRuleState(PathRuleState pathRuleState) {
        mPathRuleState = pathRuleState;
    }

    @Override
    public String toJson() {
        try {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();

            StringBuffer sb = new StringBuffer();
            sb.append("{");

            sb.append("\"").append(STATE).append("\":");
            sb.append(gson.toJson(mPathRuleState));

            sb.append("}");

            // Content is overwritten on each call; a null state is written as {"state":null}.
            mContent = sb.toString();
        } catch (Exception ignored) {

        }
        return super.toJson();
    }
}
