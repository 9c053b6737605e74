/*
 * Builds the request body for uploading one quick command: the target device types, a two-letter
 * language code and a single QuickCommandSimple. The constructor normalizes the language code and
 * folds a list of QuickCommand rows into that one object. The shared header fields (name, locale,
 * run-quickly flag, timestamp) come from the first valid row, and every valid row becomes a
 * CommandSet. Gson serializes the three fields under the keys shown.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.vo;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Request body for posting a quick command.
 */
public class PostQuickCommandBody {
    private static final String TAG = "PostBodyForQuickCommand";

    @SerializedName("bixbyDeviceTypes")
    private List<String> mBixbyDeviceTypes;
    @SerializedName("languageCode")
    private String mLanguageCode;
    @SerializedName("quickCmd")
    private QuickCommandSimple mQuickCmd;

    public PostQuickCommandBody(String languageCode, List<QuickCommand> quickCommandList,
            List<String> bixbyDeviceTypes) {
        // An empty code falls back to Locale.US's tag, "en-US". languageCode must be non-null,
        // because isEmpty() is called on it first.
        String safeLanguageCode =
                languageCode.isEmpty() ? Locale.US.toLanguageTag() : languageCode;
        mBixbyDeviceTypes = bixbyDeviceTypes;
        // Only the first two characters are kept, e.g. "ko-KR" becomes "ko" and the fallback
        // "en-US" becomes "en". Input shorter than two characters throws
        // StringIndexOutOfBoundsException.
        mLanguageCode = safeLanguageCode.substring(0, 2);
        mQuickCmd = getQuickCommandSimple(quickCommandList);
    }

    private QuickCommandSimple getQuickCommandSimple(
            List<QuickCommand> quickCommands) {
        QuickCommandSimple quickCommandSimple = new QuickCommandSimple();
        // Null entries and entries with an empty command are dropped here. This stream runs
        // outside the try, so an entry whose getCommand() returns null throws to the caller.
        List<QuickCommand> validQuickCommandList = quickCommands.stream().filter(
                quickCommand -> quickCommand != null && !quickCommand.getCommand().isEmpty())
                .collect(Collectors.toList());

        try {
            List<CommandSet> commandSets = new ArrayList<>();
            for (QuickCommand quickCommand : validQuickCommandList) {
                if (quickCommand != null && !quickCommand.getCommand().isEmpty()) {
                    CommandSet commandSet = new CommandSet();
                    commandSet.setCommand(quickCommand.getCommand());
                    commandSet.setCommandOrder(quickCommand.getCommandOrder());
                    // A missing capsule id is sent as an empty string rather than null.
                    commandSet.setCapsuleId(
                            quickCommand.getCapsuleId() == null ? "" : quickCommand
                                    .getCapsuleId());
                    commandSets.add(commandSet);
                }
            }
            // With no valid rows, get(0) throws. The catch below logs it, and the method returns a
            // QuickCommandSimple with none of its fields set, including no command sets.
            QuickCommand firstCommand = validQuickCommandList.get(0);

            quickCommandSimple.setQuickCommand(firstCommand.getQuickCommand());
            quickCommandSimple.setBixbyLocale(firstCommand.getBixbyLocale());
            quickCommandSimple.setShouldRunQuickly(firstCommand.shouldRunQuickly());
            quickCommandSimple.setTimeStamp(firstCommand.getTimestamp());
            quickCommandSimple.setCommandSets(commandSets);
            LogModule.Repository.debug(TAG, "Object + " + quickCommandSimple.toString());
        } catch (Exception e) {
            LogModule.Repository.error(TAG, e.getMessage());
        }

        return quickCommandSimple;
    }

    public List<String> getBixbyDeviceTypes() {
        return mBixbyDeviceTypes;
    }

    public String getLanguageCode() {
        return mLanguageCode;
    }

    public QuickCommandSimple getQuickCmd() {
        return mQuickCmd;
    }

    public void setBixbyDeviceTypes(List<String> bixbyDeviceTypes) {
        mBixbyDeviceTypes = bixbyDeviceTypes;
    }

    public void setLanguageCode(String languageCode) {
        mLanguageCode = languageCode;
    }

    public void setQuickCmd(QuickCommandSimple quickCmd) {
        mQuickCmd = quickCmd;
    }
}
