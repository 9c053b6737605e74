/*
 * Widget item for a capsule preference that the user can toggle. It keeps the enabled state from
 * construction so it can report whether that state has since changed. Null strings become empty
 * strings, so the string getters never return null. The Preference constructor treats a state of
 * "enable", in any letter case, as enabled and every other state as disabled, and getStateText
 * maps the flag back. The key is the preference id and the item type is ItemType.Preference.
 */
package com.samsung.android.bixby.assistanthome.market.item;

import com.samsung.android.bixby.assistanthome.widget.Identifiable;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.Preference;

import java.util.Objects;
import java.util.Optional;

public class PreferenceItem extends WidgetItem {

    private final String capsuleId;
    private final String title;
    private final String group;
    private final String value;
    /**
     * Fixed at construction and compared by isChanged. An item created enabled reports a change
     * after setEnabled(false) and stops reporting one after setEnabled(true).
     */
    private final boolean originalEnabled;
    private final String itemId;
    private boolean enabled;

    public PreferenceItem(String itemId, String capsuleId, String title, String group, String value, boolean enabled) {
        this.itemId = Optional.ofNullable(itemId).orElse("");
        this.capsuleId = Optional.ofNullable(capsuleId).orElse("");
        this.title = Optional.ofNullable(title).orElse("");
        this.group = Optional.ofNullable(group).orElse("");
        this.value = Optional.ofNullable(value).orElse("");
        this.enabled = enabled;
        this.originalEnabled = enabled;
    }

    public PreferenceItem(Preference preference, String title) {
        this(preference.getId(), preference.getCapsuleId(), title, preference.getGroup(), preference.getValue(), "enable".equalsIgnoreCase(preference.getState()));
    }

    public String getCapsuleId() {
        return this.capsuleId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getGroup() {
        return this.group;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getStateText() {
        return this.enabled ? "enable" : "disable";
    }

    public String getValue() {
        return this.value;
    }

    public boolean isChanged() {
        return this.originalEnabled != isEnabled();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferenceItem)) {
            return false;
        }
        PreferenceItem pref = (PreferenceItem) obj;
        // Equality requires super.equals plus a matching key, value, group, enabled flag, capsule
        // id and title. Because the mutable enabled flag is included, toggling an item changes
        // both equals and hashCode.
        return !super.equals(pref) ? false : pref.getKey().equals(getKey()) && pref.getValue().equals(getValue()) && pref.getGroup().equals(getGroup()) && pref.isEnabled() == isEnabled() && pref.getCapsuleId().equals(getCapsuleId()) && pref.getTitle().equals(getTitle());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getKey(), getValue(), getGroup(), isEnabled(), getCapsuleId(), getTitle());
    }

    @Override
    public String getKey() {
        return this.itemId;
    }

    @Override
    public Identifiable getIdentifier() {
        return ItemType.Preference;
    }
}
