/*
 * Parses an app's TTS reply holding appName and result. Unlike the other commands, a JSON error
 * reaches the caller as JSONException and a missing key as IllegalArgumentException.
 */
package com.samsung.android.bixby.agent2.command;

import org.json.JSONException;
import org.json.JSONObject;

public class TtsResultCommand extends Command {

    private static final String APP_NAME = "appName";
    private static final String RESULT = "result";

    // variables from above constants.
    private String mAppName;
    private String mResult;

    public TtsResultCommand(String content) throws JSONException {
        super(content);
        convertContentToObject();
    }

    private void convertContentToObject() throws JSONException {

        JSONObject mainObject = new JSONObject(mContent);
        if (!mainObject.has(APP_NAME) || !mainObject.has(RESULT)) {
            throw new IllegalArgumentException("appName and result field must exist.");
        }

        mAppName = mainObject.getString(APP_NAME);
        mResult = mainObject.getString(RESULT);
    }

    public String getAppName() {
        return mAppName;
    }

    /**
     * Writes both fields back in the same two-key shape the constructor reads.
     */
    @Override
    public String toJson() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"").append(APP_NAME).append("\":").append("\"").append(mAppName).append("\"").append(",");
        sb.append("\"").append(RESULT).append("\":").append("\"").append(mResult).append("\"");
        sb.append("}");

        mContent = sb.toString();

        return super.toJson();
    }
}
