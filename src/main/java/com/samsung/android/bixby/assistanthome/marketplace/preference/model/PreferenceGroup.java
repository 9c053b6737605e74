/*
 * Describes one row of the preference group list: the capsule it belongs to, a subtitle, the group
 * name and the names of its enabled preferences. The constructor replaces null arguments with
 * empty values, so the getters never return null. equals and hashCode let the list widget compare
 * rows by content.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preference.model;

import com.samsung.android.bixby.assistanthome.market.item.ItemType;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class PreferenceGroup extends WidgetItem {

    private String parentName;
    private String subtitle;
    private String groupName;
    private List<String> preferenceNames;

    public PreferenceGroup(String parentName, String subtitle,
                           String groupName, List<String> preferenceNames) {
        // Null arguments become "" or an empty list, so equals can call methods on the fields
        // without null checks.
        this.parentName = Optional.ofNullable(parentName).orElse("");
        this.subtitle = Optional.ofNullable(subtitle).orElse("");
        this.groupName = Optional.ofNullable(groupName).orElse("");
        this.preferenceNames = Optional.ofNullable(preferenceNames).orElseGet(ArrayList::new);
    }

    public String getParentName() {
        return parentName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getPreferenceNames() {
        return preferenceNames;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PreferenceGroup)) {
            return false;
        }

        final PreferenceGroup other = (PreferenceGroup) obj;

        // Preference names are compared by size and containment, so order is ignored and [a, b]
        // equals [b, a].
        return super.equals(other) &&
                other.getParentName().equals(parentName) &&
                other.getSubtitle().equals(subtitle) &&
                other.getGroupName().equals(groupName) &&
                other.getPreferenceNames().size() == preferenceNames.size() &&
                other.getPreferenceNames().containsAll(preferenceNames);
    }

    @Override
    public int hashCode() {
        // Only the size of the name list enters the hash, which keeps groups that are equal in any
        // order on the same hash.
        return Objects.hash(super.hashCode(), parentName, subtitle, groupName, preferenceNames.size());
    }

    @Override
    public Identifiable getIdentifier() {
        // Every group reports the same item type, ItemType.Preference.
        return ItemType.Preference;
    }
}
