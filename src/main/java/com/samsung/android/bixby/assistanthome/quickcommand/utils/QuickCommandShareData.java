/*
 * Holds one quick command prepared for sharing: its title, device type, icon and display name, the
 * sharing device's Bixby locale and a fixed version. The command list is flattened into one string
 * joined by "|-", and getCommandList splits that string back into a list. QuickCommandUtil turns
 * instances into Gson JSON and reads them back from it, so these field names form the shared
 * payload format.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.utils;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.util.Arrays;
import java.util.List;

public class QuickCommandShareData  {
    private static final String TAG = "QuickCommandShareData";
    private static final String VERSION_NUMBER = "1.0.0";
    private static final String DELIMITER = "|-";

    private final String title;
    private final String locale;
    private final String deviceType;
    private final String displayName;
    private final String icon;
    private final String commandListText;
    private final String version;

    public QuickCommandShareData(String title, List<String> commandList,
                                 QuickCommandDeviceTypeData quickCommandDeviceTypeData) {
        this.title = title;
        this.deviceType = quickCommandDeviceTypeData.getDeviceType();
        this.icon = quickCommandDeviceTypeData.getDeviceIcon();
        this.displayName = quickCommandDeviceTypeData.getDeviceTypeName();

        StringBuilder commandListBuilder = new StringBuilder();
        for (String command : commandList) {
            commandListBuilder.append(command).append(DELIMITER);
        }
        // Drops the trailing delimiter, so ["a","b"] becomes "a|-b|-" and then "a|-b". The list
        // must hold at least one command, because with none the end index is -2 and substring
        // throws.
        commandListText = commandListBuilder.toString()
                .substring(0, commandListBuilder.length() - DELIMITER.length());

        // The locale is read from this device when the object is built, not taken from the
        // commands.
        this.locale = AssistantHomeUtils.getBixbyLocale();
        this.version = VERSION_NUMBER;
    }

    public List<String> getCommandList() {
        // The backslash makes the regex match a literal '|' followed by '-'. A command that itself
        // contains "|-" comes back as two entries, and split drops trailing empty strings.
        String[] asArray = commandListText.split("\\" + DELIMITER);
        LogModule.AssiHome.info(TAG, "getCommandList() length = " + asArray.length);
        return Arrays.asList(asArray);
    }

    public String getTitle() {
        return title;
    }

    public String getLocale() {
        return locale;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIcon() {
        return icon;
    }
}
