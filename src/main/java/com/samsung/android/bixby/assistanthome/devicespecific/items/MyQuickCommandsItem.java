/*
 * Immutable list entry holding a titled list of quick command strings and an enabled flag. A null
 * command list becomes an empty list and a null title becomes an empty string, so the getters,
 * equals and hashCode never meet null.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.items;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class MyQuickCommandsItem extends DeviceSpecificItem {
    private final List<String> commands;
    private final boolean enabled;
    private final String title;

    public MyQuickCommandsItem(List<String> commands, boolean enabled, String title) {
        LogModule.AssiHome.debug("DeviceSpecificMyQuickCommandsItem", "DeviceSpecificMyQuickCommandsItem()");

        // The caller's list is stored as given, not copied, so later changes to it show through
        // getCommands, equals and hashCode.
        this.commands = Optional.ofNullable(commands).orElseGet(ArrayList::new);
        this.enabled = enabled;
        this.title = Optional.ofNullable(title).orElse("");
        setTopOverride(false);
    }

    public List<String> getCommands() {
        return commands;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MyQuickCommandsItem)) {
            return false;
        }

        MyQuickCommandsItem other = (MyQuickCommandsItem) o;
        // Equality needs all three fields plus WidgetItem's equality; hashCode covers the same
        // three fields.
        return super.equals(other) && other.getCommands().equals(commands) &&
                other.isEnabled() == enabled &&
                other.getTitle().equals(title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(commands, enabled, title);
    }

    @Override
    public Identifiable getIdentifier() {
        return ItemType.MY_QUICK_COMMANDS;
    }
}
