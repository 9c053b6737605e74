/*
 * Carries a result string plus an optional AppContext in both directions. The string constructor
 * parses JSON content, reading "result" and decoding "appContext" with Gson. toJson writes both
 * back and leaves appContext out when it is null. The no-argument constructor lets a sender fill
 * both fields through the setters before serialising.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.data.AppContext;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class AppContextAsResultCommand extends Command {
    private static final String RESULT = "result";
    private static final String APP_CONTEXT = "appContext";

    /**
     * Starts as an empty string rather than null, so toJson on a freshly built command writes
     * "result":"".
     */
    private String mResult = "";
    private AppContext mAppContext = null;

    public AppContextAsResultCommand() {
    }

    public AppContextAsResultCommand(String content) {
        super(content);
        convertContentToObject();
    }

    /**
     * Bad JSON or a missing result key is logged and leaves the defaults ("" and null) in place.
     * For example, content {"result":"ok"} sets mResult to "ok" and leaves mAppContext null.
     */
    private void convertContentToObject() {
        try {
            JSONObject json = new JSONObject(mContent);

            if (!json.has(RESULT)) {
                throw new IllegalArgumentException("result Not Found");
            }

            Gson gsonObj = new GsonBuilder().create();
            mResult = json.getString(RESULT);
            if (json.has(APP_CONTEXT)) {
                // The nested object is turned back into text so Gson can map it onto AppContext.
                mAppContext = gsonObj.fromJson(json.get(APP_CONTEXT).toString(), AppContext.class);
            } else {
                mAppContext = null;
            }

        } catch (Exception e) {
            LogModule.Em.error("BixbyEm", e.getMessage());
        }
    }

    /**
     * @return the AppContext
     */
    public AppContext getAppContext() {
        return mAppContext;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return mResult;
    }

    /**
     * @param appCtx the AppContext object to set
     */
    public void setAppContext(AppContext appCtx) {
        this.mAppContext = appCtx;
    }

    /**
     * @param result the result to set
     */
    public void setResult(String result) {
        this.mResult = result;
    }

    @Override
    public String toJson() {

        try {
            String appContextJson = "";
            Gson gsonObj = new GsonBuilder().create();


            if (mAppContext != null) {
                // The leading comma joins this after the result field, giving {"result":"ok",
                // "appContext":{...}}.
                appContextJson = ", \"appContext\":" + gsonObj.toJson(mAppContext);
            }
            StringBuffer sb = new StringBuffer();
            sb = sb.append("{");
            sb = sb.append("\"").append(RESULT).append("\":\"").append(mResult).append("\"");
            mContent = sb.append(appContextJson).append("}").toString();
        } catch (Exception ex) {
        }
        return super.toJson();
    }

}
