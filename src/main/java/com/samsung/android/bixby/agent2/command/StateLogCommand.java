/*
 * Holds a log request made of appName, logType and a comma-separated stateIds string. The
 * constructor parses these from mContent, and toJson rebuilds mContent from the fields before
 * delegating to Command.toJson.
 */
package com.samsung.android.bixby.agent2.command;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class StateLogCommand extends Command {


    private String mAppName;
    private String mLogType;
    private String mStateIds;

    public StateLogCommand(String content) {
        super(content);
        convertContentToObject();
    }

    /**
     * A missing key throws IllegalArgumentException out of the constructor, since only
     * JSONException is caught; malformed JSON is printed and leaves the fields null.
     */
    private void convertContentToObject() {
        try {
            JSONObject mainObject = new JSONObject(mContent);
            if (!mainObject.has("logType") || !mainObject.has("stateIds") || !mainObject.has("appName")) {
                throw new IllegalArgumentException("Fields don't exist.");
            }

            mAppName = mainObject.getString("appName");
            mLogType = mainObject.getString("logType");
            mStateIds = mainObject.getString("stateIds");


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getAppName() {
        return mAppName;
    }

    public String getLogType() {
        return mLogType;
    }

    public String getStateIds() {
        return mStateIds;
    }

    /**
     * "a,b,,a" yields {a, b}: StringTokenizer skips empty tokens and the set drops the duplicate.
     * A null stateIds yields an empty set.
     */
    public Set<String> getStateIdsSet() {
        Set<String> stateIdsSet = new HashSet<>();
        if (mStateIds != null) {
            StringTokenizer multiTokenizer = new StringTokenizer(mStateIds, ",");
            while (multiTokenizer.hasMoreTokens()) {
                stateIdsSet.add(multiTokenizer.nextToken());
            }
        }
        return stateIdsSet;
    }

    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    public void setLogType(String logType) {
        this.mLogType = logType;
    }

    public void setStateIds(String stateIds) {
        this.mStateIds = stateIds;
    }


    /**
     * The fields are appended as they are, without escaping; a null field is written as the text
     * null inside quotes.
     */
    @Override
    public String toJson() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"appName\":\"").append(mAppName).append("\",");
        sb.append("\"logType\":\"").append(mLogType).append("\",");
        sb.append("\"stateIds\":\"").append(mStateIds).append("\"");
        sb.append("}");
        mContent = sb.toString();
        return super.toJson();
    }
}
