/*
 * A result message carrying a success or failure flag and, on success, the device context with
 * per-app entries. It can be parsed from an incoming command or built with setters. Serialization
 * writes the content object by hand and wraps it in the shared command envelope.
 */
package com.samsung.android.bixby.agent2.command;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.data.DeviceContext;

import org.json.JSONObject;

public class AppContextResultCommand extends Command {
    private final static String RESULT = "result";
    private final static String DEVICE_CONTEXT = "deviceContext";

    private String mResult = null;
    private DeviceContext mDeviceContext = null;
    public AppContextResultCommand() {}
    /**
     * Parses the envelope first, then the content.
     */
    public AppContextResultCommand(String json) {
        super(json);
        convertContentToObject();
    }

    /**
     * Gson maps the deviceContext object into DeviceContext; when the key is absent the context is
     * null. A missing "result" or malformed JSON is only logged, leaving the fields null, so
     * getResult can return null.
     */
    private void convertContentToObject() {
        try {
            JSONObject jsonObject = new JSONObject(mContent);
            if (!jsonObject.has(RESULT)) {
                throw new IllegalArgumentException("result Not Found");
            }

            Gson gson = new GsonBuilder().create();

            mResult = jsonObject.getString(RESULT);

            if (jsonObject.has(DEVICE_CONTEXT)) {
                mDeviceContext = gson.fromJson(jsonObject.get(DEVICE_CONTEXT).toString(), DeviceContext.class);
            } else {
                mDeviceContext = null;
            }
        } catch (Exception e) {
            LogModule.Em.error("BixbyEm", e.getMessage());
        }
    }

    public DeviceContext getDeviceContext() {
        return mDeviceContext;
    }

    public String getResult() {
        return mResult;
    }

    public void setDeviceContext(DeviceContext deviceContext) {
        mDeviceContext = deviceContext;
    }

    public void setResult(String result) {
        mResult = result;
    }

    /**
     * Writes the content as {"result":"R"}, adding the Gson form of the device context only when
     * the result is "success" and a context exists, so a failure never carries app entries.
     * Example: result "failure" gives {"result":"failure"}. The result string is inserted without
     * escaping, and the content is stored in mContent before Command.toJson wraps it.
     */
    @Override
    public String toJson() {
        try {
            Gson gson = new GsonBuilder().create();
            StringBuffer buffer = new StringBuffer();

            buffer.append("{");
            buffer.append("\"");
            buffer.append(RESULT);
            buffer.append("\":\"");
            buffer.append(mResult);
            buffer.append("\"");

            // For the case that result is success but there is no app context info.
            if("success".equals(mResult)) {
                buffer.append((mDeviceContext != null) ? (", \"" + DEVICE_CONTEXT + "\":" + gson.toJson(mDeviceContext)) : "");
            }
            buffer.append("}");
            String jsonString = buffer.toString();
            mContent= jsonString;
        } catch (Exception e) {
            // If serialization throws, a plain failure content is used instead.
            mContent = "{\"result\":\"failure\"}";
        }
        return super.toJson();
    }
}
