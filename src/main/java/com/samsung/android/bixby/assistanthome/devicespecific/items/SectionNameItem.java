/*
 * Header entry for one section of the device-specific list, holding a name, a subtitle, a count, a
 * divider flag and expanded2. Unlike the other item types here, which turn top-override off, it is
 * marked pinned and top-override when built. DeviceSpecificViewModel.openQuickCommands reads its
 * divider flag to pick which quick command screen to open, passing name as the device type and, in
 * the non-divider case, subtitle as the locale.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.items;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

import java.util.Objects;
import java.util.Optional;

public class SectionNameItem extends DeviceSpecificItem {
    private final boolean expanded2;
    private final int count;
    private final String name;
    private final boolean divider;
    private final String subtitle;

    public SectionNameItem(int count, boolean expanded2, String name, boolean divider, String subtitle) {
        LogModule.AssiHome.debug("DeviceSpecificSectionNameItem", "DeviceSpecificSectionNameItem()");

        this.expanded2 = expanded2;
        this.count = count;
        // A null name or subtitle becomes an empty string, so equals can call equals on them
        // without a null check.
        this.name = Optional.ofNullable(name).orElse("");
        this.divider = divider;
        this.subtitle = Optional.ofNullable(subtitle).orElse("");
        setPinned(true);
        setTopOverride(true);
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCount() {
        return count;
    }

    public boolean isDivider() {
        return divider;
    }

    public boolean isExpanded2() {
        return expanded2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SectionNameItem)) {
            return false;
        }

        SectionNameItem other = (SectionNameItem) o;
        // Equality covers all five fields plus WidgetItem's equality; hashCode hashes the same
        // five fields.
        return super.equals(other) && other.isExpanded2() == expanded2 &&
                other.getCount() == count &&
                other.getName().equals(name) &&
                other.isDivider() == divider &&
                other.getSubtitle().equals(subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(expanded2, count, name, divider, subtitle);
    }

    @Override
    public Identifiable getIdentifier() {
        return ItemType.SECTION_NAME;
    }
}
