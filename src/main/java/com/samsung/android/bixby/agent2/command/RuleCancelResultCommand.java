/*
 * Wraps a cancel request's JSON for the reply; toJson is the base Command serialization unchanged.
 */
package com.samsung.android.bixby.agent2.command;

public class RuleCancelResultCommand extends Command {
    public RuleCancelResultCommand(String commandString) {
        super(commandString);
    }

    @Override
    public String toJson() {
        String jsonString = super.toJson();
        return jsonString;
    }
}
