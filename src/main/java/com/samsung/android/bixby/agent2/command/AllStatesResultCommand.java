/*
 * Parses an incoming command whose JSON content must carry a "result" string, and writes it back
 * out as {"result":"..."}.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import org.json.JSONObject;

public class AllStatesResultCommand extends Command {
    private String mResult;

    public AllStatesResultCommand(String content) {
        super(content);
        convertContentToObject();
    }

    /**
     * For bad JSON or a missing result key, the error is only logged and mResult stays null; the
     * constructor still succeeds.
     */
    private void convertContentToObject() {
        boolean hasState = false;
        try {
            JSONObject json = new JSONObject(mContent);

            if (json.has("result")) {
                hasState = true;
                mResult = json.getString("result");
            }

            if (!hasState)
                throw new IllegalArgumentException(
                        "state and result field should appear in JSON.");

        } catch (Exception e) {
            LogModule.Em.error("BixbyEm", e.getMessage());
        }
    }

    /**
     * @return the result
     */
    public String getResult() {
        return mResult;
    }

    /**
     * @param result the result to set
     */
    public void setResult(String result) {
        this.mResult = result;
    }

    @Override
    public String toJson() {

        StringBuffer sb = new StringBuffer();

        sb = sb.append("{");
        // mResult is placed between quotes as is. A null mResult is written as the text null,
        // giving {"result":"null"}.
        sb = sb.append("\"result\":\"").append(mResult).append("\"");
        sb = sb.append("}");
        mContent = sb.toString();
        return super.toJson();
    }
}
