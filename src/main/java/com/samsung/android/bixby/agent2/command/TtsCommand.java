/*
 * Carries a text-to-speech request: text, ttsMode and an optional appName, parsed from JSON and
 * written back by toJson.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import org.json.JSONException;
import org.json.JSONObject;

public class TtsCommand extends Command {
    private static final String TAG = "BixbyEm";

    private static final String APP_NAME = "appName";
    private static final String TEXT = "text";
    private static final String TTS_MODE = "ttsMode";

    private String mText;
    private String mTtsMode;
    private String mAppName;

    public TtsCommand(String content) {
        super(content);
        convertContentToObject();
    }

    private void convertContentToObject() {

        try {
            JSONObject mainObject = new JSONObject(mContent);
            // The IllegalArgumentException escapes the constructor, because only JSONException is
            // caught.
            if(!mainObject.has(TEXT) || !mainObject.has(TTS_MODE)){
                throw new IllegalArgumentException("text and ttsMode should be included.");
            }

            mText = mainObject.getString(TEXT);
            mTtsMode = mainObject.getString(TTS_MODE);

            if(mainObject.has(APP_NAME)){
                mAppName = mainObject.getString(APP_NAME);
            }else{
                // An absent appName becomes "", so toJson writes "appName":"" rather than null.
                mAppName = "";
            }

        } catch (JSONException e) {
            LogModule.Em.error(TAG, e.getMessage());
        }
    }

    @Override
    public String toJson() {
        // Only the text goes through JSONObject.quote, which escapes quotes and control
        // characters; appName and ttsMode are inserted as they are.
        mContent = "{"
                + "\"" + APP_NAME + "\":\"" + mAppName + "\"" + ","
                + "\"" + TEXT + "\":" + JSONObject.quote(mText) + ","
                + "\"" + TTS_MODE + "\":\"" + mTtsMode + "\""
                + "}";

        return super.toJson();
    }
}
