/*
 * Holds a path-rule result whose content is {"result":"...","pathRule":[...]}. The parsing
 * constructor reads the result string and deserializes each array element into a PathRule with
 * Gson. toJson rebuilds the content from mResult and the list before the base serialization.
 * PathRuleCommandHandler fills instances through the no-argument constructor and setters when
 * replying.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent2.data.PathRule;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PathRuleResultCommand extends Command {
    private String mResult;
    /**
     * Starts empty so toJson writes "pathRule":[] when no list is set. The full constructor and
     * setPathRuleList replace it with the caller's list.
     */
    private List<PathRule> mPathRuleList = new ArrayList<>();

    public PathRuleResultCommand(String commandString) {
        super(commandString);
        convertContentToObject();
    }

    public PathRuleResultCommand() {

    }

    public PathRuleResultCommand(String command, String version, String requestId, String content,
                                 String result, List<PathRule> pathRuleList) {
        super(command, version, requestId, content);
        mResult = result;
        mPathRuleList = pathRuleList;
    }

    /**
     * Both keys are required; otherwise the thrown exception is caught and printed, leaving
     * mResult null and the list empty. If a later element fails, the elements already added stay
     * in the list.
     */
    private void convertContentToObject() {
        try {
            JSONObject contentJsonObj = new JSONObject(mContent);

            if ( ! contentJsonObj.has("pathRule") || ! contentJsonObj.has("result")) {
                throw new IllegalArgumentException("pathRule and result should appear in JSON");
            }

            mResult = contentJsonObj.getString("result");
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            JSONArray jsonArray = contentJsonObj.getJSONArray("pathRule");
            for (int i = 0; i < jsonArray.length(); i++) {
                PathRule pathRule = gson.fromJson(
                        jsonArray.optString(i), PathRule.class);
                mPathRuleList.add(pathRule);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toJson() {
        try {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();

            StringBuffer sb = new StringBuffer();
            sb.append("{");

            // The result is placed between quotes, so "success" gives "result":"success".
            sb.append("\"result\":\"").append(mResult).append("\",");

            // mPathRuleList will be used even in the case of list is empty
            sb.append("\"pathRule\":");
            sb.append(gson.toJson(mPathRuleList));

            sb.append("}");

            mContent = sb.toString();
        } catch (Exception ignored) {

        }
        return super.toJson();
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        mResult = result;
    }

    /**
     * Returns the list object itself, so changes by the caller show up in later toJson calls.
     */
    public List<PathRule> getPathRuleList() {
        return mPathRuleList;
    }

    public void setPathRuleList(List<PathRule> pathRuleList) {
        mPathRuleList = pathRuleList;
    }
}
