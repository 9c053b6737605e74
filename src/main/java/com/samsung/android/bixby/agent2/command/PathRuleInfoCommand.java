/*
 * Carries a PathRuleInfo object as a Command whose content is {"pathRuleInfo": ...}. One
 * constructor builds an outgoing emes_pathrule_info command with fixed version and request id. The
 * other parses incoming JSON and deserializes the pathRuleInfo entry with Gson. toJson rebuilds
 * the content from the current object before delegating to the base serialization.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent2.data.PathRuleInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class PathRuleInfoCommand extends Command {
    private static final String EMES_PATH_RULE_INFO = "emes_pathrule_info";
    private static final String PATH_RULE_INFO = "pathRuleInfo";

    private PathRuleInfo mPathRuleInfo = null;
    public PathRuleInfoCommand(PathRuleInfo pathRuleInfo) {
        mCommand = EMES_PATH_RULE_INFO;
        mRequestId = "1.0";
        mVersion = "1.0";
        mPathRuleInfo = pathRuleInfo;
    }

    public PathRuleInfoCommand(String commandString) {
        super(commandString);
        convertContentToObject();
    }

    /**
     * A missing key throws IllegalArgumentException, which the same catch prints and swallows
     * along with malformed JSON, leaving mPathRuleInfo null.
     */
    private void convertContentToObject() {
        try {
            JSONObject contentJsonObj = new JSONObject(mContent);

            if (contentJsonObj.has(PATH_RULE_INFO)) {
                // The entry is turned back into text so Gson can parse it into PathRuleInfo.
                String pathRuleString = contentJsonObj.get(PATH_RULE_INFO).toString();
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                mPathRuleInfo = gson.fromJson(pathRuleString, PathRuleInfo.class);
            } else {
                throw new IllegalArgumentException(PATH_RULE_INFO + " Not Found.");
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

            sb.append("\"").append(PATH_RULE_INFO).append("\":");
            sb.append(gson.toJson(mPathRuleInfo));

            sb.append("}");

            // Content is replaced on every call; a null object is written as
            // {"pathRuleInfo":null}.
            mContent = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.toJson();
    }
}
