/*
 * The shared envelope for every command: version, command name, request id, and a content value
 * held as raw JSON text. Subclasses parse and rebuild mContent, then call toJson here to wrap it.
 */
package com.samsung.android.bixby.agent2.command;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import org.json.JSONObject;

public class Command {
    public static final String VERSION = "version";
    public static final String COMMAND = "command";
    public static final String REQUEST_ID = "requestId";
    public static final String CONTENT = "content";

    protected String mVersion = null;
    protected String mCommand = null;
    protected String mRequestId = null;
    protected String mContent = null;

    public Command() {}

    public Command(String version, String command, String requestId, String content) {
        mVersion = version;
        mCommand = command;
        mRequestId = requestId;
        mContent = content;
    }

    /**
     * Requires version, command and content, and defaults requestId to "1". Any failure, including
     * a missing key, is logged and swallowed, leaving fields not yet set as null, so getCommand
     * can return null.
     */
    public Command(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.has(VERSION) || !jsonObject.has(COMMAND) || !jsonObject.has(CONTENT)) {
                throw new IllegalArgumentException("Invalid command!");
            }

            mVersion = jsonObject.getString(VERSION);

            if (jsonObject.has(REQUEST_ID)) {
                mRequestId = jsonObject.getString(REQUEST_ID);
            } else {
                mRequestId = "1";
            }
            // Content is kept as JSON text, so subclasses can parse it again with JSONObject.
            mContent = jsonObject.get(CONTENT).toString();

            mCommand = jsonObject.getString(COMMAND);
        } catch (Exception e) {
            LogModule.Em.error("BixbyEm", "Command:Failed to parse JSON Command :" + e.getMessage());
        }
    }

    public String getCommand() {
        return mCommand;
    }

    public String getContent() {
        return mContent;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setCommand(String command) {
        mCommand = command;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    /**
     * Version, command and request id are quoted without escaping. Content is inserted as-is, so
     * it must already be valid JSON text; a null content is written as null. Example: version "1",
     * command "c", id "1" and content {} give
     * {"version":"1","command":"c","requestId":"1","content":{}}.
     */
    public String toJson() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("{");
        buffer.append("\"");
        buffer.append(VERSION);
        buffer.append("\":\"");
        buffer.append(mVersion);
        buffer.append("\",");

        buffer.append("\"");
        buffer.append(COMMAND);
        buffer.append("\":\"");
        buffer.append(mCommand);
        buffer.append("\",");

        buffer.append("\"");
        buffer.append(REQUEST_ID);
        buffer.append("\":\"");
        buffer.append(mRequestId);
        buffer.append("\",");

        buffer.append("\"");
        buffer.append(CONTENT);
        buffer.append("\":");
        buffer.append(mContent);
        buffer.append("}");

        return buffer.toString();
    }
}
