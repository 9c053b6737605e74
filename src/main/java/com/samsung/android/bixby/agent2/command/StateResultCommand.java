/*
 * Parses an app's reply to a state into a result string and a PathRuleState that Gson decodes from
 * the "state" object. StateCommandHandlerThread compares this state's id with the pending command.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.data.PathRuleState;

import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class StateResultCommand extends Command {

    private String mResult;
    private PathRuleState mPathRuleState;

    public StateResultCommand(String content) {
        super(content);
        convertContentToObject();
    }

    /**
     * Every exception, including the missing-field IllegalArgumentException, is caught and logged,
     * so the object can come back with a null result or state.
     */
    private void convertContentToObject() {

        try {
            JSONObject mainObject = new JSONObject(mContent);
            if (!mainObject.has("state") || !mainObject.has("result"))
                throw new IllegalArgumentException("state and result field should appear in JSON.");

            mResult = mainObject.getString("result");
            GsonBuilder mapper = new GsonBuilder();

            mPathRuleState = mapper.create().fromJson(mainObject.get("state").toString(), PathRuleState.class);

        } catch (Exception e) {
            LogModule.Em.error("BixbyEm", e.getMessage());
        }
    }

    public PathRuleState getPathRuleState() {
        return mPathRuleState;
    }

    public String getResult() {
        return mResult;
    }

    public void setPathRuleState(PathRuleState pathRuleState) {
        this.mPathRuleState = pathRuleState;
    }

    public void setResult(String result) {
        this.mResult = result;
    }

    /**
     * The state is written by Gson and the result is appended unescaped. If an exception occurs,
     * mContent keeps its earlier value.
     */
    @Override
    public String toJson() {

        try {
            GsonBuilder mapper = new GsonBuilder();

            StringBuffer sb = new StringBuffer();
            sb.append("{");
            sb.append("\"result\":\"").append(mResult).append("\",");
            sb.append("\"state\":").append(mapper.create().toJson(mPathRuleState));
            sb.append("}");
            mContent = sb.toString();

        } catch (Exception e) {
        }

        return super.toJson();
    }

    /**
     * Leaves result and state null until the setters are used.
     */
    public StateResultCommand() {
    }

    /**
     * The envelope fields go to Command; result and state are kept here.
     */
    public StateResultCommand(String version, String command, String requestId, String ruleId, String result, PathRuleState state) {
        super(version, command, requestId, ruleId);
        this.mResult = result;
        this.mPathRuleState = state;
    }
}
