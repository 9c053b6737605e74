/*
 * Wraps a continue request's JSON, and toJson returns the base Command serialization unchanged.
 */
package com.samsung.android.bixby.agent2.command;

public class PathRuleContinueCommand extends Command {

    public PathRuleContinueCommand(String jsonCommand) {
        super(jsonCommand);
    }

    @Override
    public String toJson() {
        String jsonString = super.toJson();

        return jsonString;
    }
}
