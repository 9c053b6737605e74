/*
 * A client-control message that copies a fixed set of optional keys from an incoming content
 * object and re-serializes only the keys that were present. Each value has a companion flag set
 * during parsing, and toJson checks those flags to decide what to write, in a fixed order.
 */
package com.samsung.android.bixby.agent2.command;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientControlCommand extends Command {

    public static final String VISIBLE = "visible";

    public static final String APP_VISIBLE = "appVisible" ;


    public static final String APP_TOUCHABLE = "appTouchable" ;
    public static final String PATH_RULE_TIMEOUT = "pathRuleTimeout" ;
    public static final String ACTIVITY_LAUNCHED = "activityLaunched";


    private boolean mAppVisible;
    private boolean mAppTouchable;
    private int mPathRuleTimeOut;
    private boolean mActivityLaunched;

    /**
     * Presence flags: each is true only when its key was in the parsed content, so a false or zero
     * value is still written if it was sent.
     */
    private boolean mAppVisibleField = false;
    private boolean mAppTouchableField = false;
    private boolean mPathRuleTimeOutField = false;
    private boolean mActivityLaunchedField = false;

    /**
     * Content that is not JSON object text throws JSONException from this constructor; errors in
     * the envelope itself are only logged by Command.
     */
    public ClientControlCommand(String json) throws JSONException {
        super(json);
        convertContentToObject();
    }

    /**
     * "visible" and "appVisible" are read as alternatives, first match in that order.
     * "appTouchable" is read independently of the visibility keys. "visible" is
     * re-emitted as "appVisible". A value of the wrong type throws JSONException to the caller.
     */
    private void convertContentToObject() throws JSONException {
        JSONObject jsonObject = new JSONObject(mContent);
        if (jsonObject.has(VISIBLE)) {
            mAppVisible = jsonObject.getBoolean(VISIBLE);
            mAppVisibleField = true;
        } else if (jsonObject.has(APP_VISIBLE)) {
            mAppVisible = jsonObject.getBoolean(APP_VISIBLE);
            mAppVisibleField = true;
        }
        if (jsonObject.has(APP_TOUCHABLE)) {
            mAppTouchable = jsonObject.getBoolean(APP_TOUCHABLE);
            mAppTouchableField = true;
        }


        if (jsonObject.has(PATH_RULE_TIMEOUT)) {
            mPathRuleTimeOut = jsonObject.getInt(PATH_RULE_TIMEOUT);
            mPathRuleTimeOutField = true;
        }

        if (jsonObject.has(ACTIVITY_LAUNCHED)) {
            mActivityLaunched = jsonObject.getBoolean(ACTIVITY_LAUNCHED);
            mActivityLaunchedField = true;
        }
    }

    /**
     * Writes the present keys in a fixed order, each followed by a comma, then strips the last
     * comma. Example: parsed {"visible":true,"pathRuleTimeout":5} gives
     * {"appVisible":true,"pathRuleTimeout":5}. With no keys present the last character is '{',
     * nothing is stripped, and the content is {}.
     */
    @Override
    public String toJson() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("{");
        if (mAppVisibleField) {
            buffer.append("\"");
            buffer.append(APP_VISIBLE);
            buffer.append("\":");
            buffer.append(mAppVisible);
            buffer.append(",");
        }
        if (mAppTouchableField) {
            buffer.append("\"");
            buffer.append(APP_TOUCHABLE);
            buffer.append("\":");
            buffer.append(mAppTouchable);
            buffer.append(",");
        }

        if (mPathRuleTimeOutField) {
            buffer.append("\"");
            buffer.append(PATH_RULE_TIMEOUT);
            buffer.append("\":");
            buffer.append(mPathRuleTimeOut);
            buffer.append(",");
        }

        if (mActivityLaunchedField) {
            buffer.append("\"");
            buffer.append(ACTIVITY_LAUNCHED);
            buffer.append("\":");
            buffer.append(mActivityLaunched);
            buffer.append(",");
        }



        if (buffer.charAt(buffer.length() - 1) == ',') {
            buffer.deleteCharAt(buffer.length() - 1);
        }

        buffer.append("}");

        String jsonString = buffer.toString();
        // The rebuilt content replaces the parsed one before the envelope wraps it.
        mContent = jsonString;

        return super.toJson();
    }
}
