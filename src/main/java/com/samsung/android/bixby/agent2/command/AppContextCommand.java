/*
 * Reads an incoming app-context command that may carry a foreground flag and a preferred app. Its
 * outgoing content is always an empty object.
 */
package com.samsung.android.bixby.agent2.command;

import org.json.JSONException;
import org.json.JSONObject;

public class AppContextCommand extends Command {
    private static final String PREFERRED_APP = "preferredApp";
    private static final String IS_BIXBY_APP_FOREGROUND = "isBixbyAppForeground";

    private boolean mIsBixbyAppForeground = false;
    private String mPreferredApp = null;

    public AppContextCommand(String content) {
        super(content);
        convertContentToObject();
    }

    /**
     * Either key may be absent, which leaves false and null. Malformed JSON, or a key of the wrong
     * type such as isBixbyAppForeground given as "yes", throws IllegalArgumentException out of the
     * constructor instead of only being logged.
     */
    private void convertContentToObject() {
        try {
            JSONObject json = new JSONObject(mContent);

            if (json.has(IS_BIXBY_APP_FOREGROUND))
                mIsBixbyAppForeground = json.getBoolean(IS_BIXBY_APP_FOREGROUND);

            if (json.has(PREFERRED_APP))
                mPreferredApp = json.getString(PREFERRED_APP);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Can't handle this command");
        }
    }

    /**
     * @return the preferredApp
     */
    public String getPreferredApp() {
        return mPreferredApp;
    }

    /**
     * @return the isBixbyAppForeground
     */
    public boolean isBixbyAppForeground() {
        return mIsBixbyAppForeground;
    }

    @Override
    public String toJson() {
        // Outgoing content drops both parsed fields.
        mContent = "{}";
        return super.toJson();
    }
}
