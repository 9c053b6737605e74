/*
 * Wraps one media command read from an Intent's string extras "commandId", "commandUuid" and
 * "rawCommand". The public constructor pulls all three extras, and the private one stores them
 * unchanged. getArguments parses rawCommand as a JSON object and returns its "arguments" array,
 * and the command services read element 0 of that array.
 */
package com.samsung.android.bixby.agent.mediaagent.commandparse;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class CommandRequest {

    private final String commandId;
    private final String commandUuid;
    private final String rawCommand;

    private CommandRequest(String commandId, String commandUuid, String rawCommand) {
        this.commandId = commandId;
        this.commandUuid = commandUuid;
        this.rawCommand = rawCommand;
    }

    public JsonArray getArguments() {
        String rawCommand = getRawCommand();
        // An empty or null raw command, or a missing or JSON-null "arguments" key, yields a new
        // empty array, so callers can check size() and never get null. Raw text that is not a JSON
        // object makes Gson throw instead.
        if (TextUtils.isEmpty(rawCommand)) {
            return new JsonArray();
        }
        JsonElement arguments = JsonParser.parseString(rawCommand)
                .getAsJsonObject().get("arguments");
        if (arguments == null || arguments.isJsonNull()) {
            return new JsonArray();
        }
        return arguments.getAsJsonArray();
    }

    public String getCommandId() {
        return commandId;
    }

    public String getCommandUuid() {
        return commandUuid;
    }

    public String getRawCommand() {
        return rawCommand;
    }

    public CommandRequest(Intent intent) {
        this(intent.getStringExtra("commandId"), intent.getStringExtra("commandUuid"), intent.getStringExtra("rawCommand"));
    }
}
