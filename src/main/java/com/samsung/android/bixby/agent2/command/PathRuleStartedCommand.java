/*
 * Fixed emdc_pathrule_started command with constant version and request id and an empty JSON
 * object as content.
 */
package com.samsung.android.bixby.agent2.command;

public class PathRuleStartedCommand extends Command {
    public static final String EMDC_PATH_RULE_STARTED = "emdc_pathrule_started";

    public PathRuleStartedCommand() {
        mCommand = EMDC_PATH_RULE_STARTED;
        mVersion = "1.0";
        mRequestId = "1.0";
        mContent = "{}";
    }
}
