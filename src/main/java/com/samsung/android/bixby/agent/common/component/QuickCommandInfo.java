/*
 * Pairs a list of command names with a list of QuickCommandDeviceTypeData values.
 */
package com.samsung.android.bixby.agent.common.component;

import java.util.List;

public class QuickCommandInfo {
    private List<String> commandNames;
    private List<QuickCommandDeviceTypeData> deviceTypes;

    public QuickCommandInfo(List<String> commandNames,
                            List<QuickCommandDeviceTypeData> deviceTypes) {
        // Both lists are stored as passed, with no copy or null check. The getters return those
        // same references, so later changes by the caller show through.
        this.commandNames = commandNames;
        this.deviceTypes = deviceTypes;
    }

    public List<String> getCommandNames() {
        return commandNames;
    }

    public List<QuickCommandDeviceTypeData> getDeviceTypes() {
        return deviceTypes;
    }
}
