/*
 * Result command whose only content field read is appName, the app the result is forwarded to.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import org.json.JSONObject;

public class NlgResultCommand extends Command{

    private static final String APP_NAME = "appName";
    private String mAppName = null;

    public NlgResultCommand(String raw) {
        super(raw);
        convertContentToObject();
    }

    /**
     * A missing appName is logged and leaves mAppName null, which CommandSender then rejects as an
     * empty app name.
     */
    private void convertContentToObject() {
        try {
            JSONObject json = new JSONObject(mContent);
            if(!json.has(APP_NAME))
                throw new IllegalArgumentException("nlgRequest Not Found.");

            mAppName = json.getString(APP_NAME);
        } catch (Exception e) {
            LogModule.Em.error("BixbyEm", e.getMessage());
        }
    }

    public String getAppName() {
        return mAppName;
    }

    /**
     * The forwarded copy carries an empty content object, whatever the incoming content held.
     */
    @Override
    public String toJson() {
        mContent = "{}";
        return super.toJson();
    }
}
