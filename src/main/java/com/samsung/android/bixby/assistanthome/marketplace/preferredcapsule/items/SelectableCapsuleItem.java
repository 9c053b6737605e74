/*
 * A capsule that can be picked as a radio option in the preferred-capsule list. The constructor
 * turns each null string into "", so getters and equals never meet null. sortCapsules orders a
 * list in place by title with a locale-aware collator, optionally putting selected capsules first.
 * getItemId returns the capsule id and getGroupId returns the group.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.marketplace.widget.RadioGroupAdapter;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.text.Collator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

public class SelectableCapsuleItem extends CapsuleItem implements RadioGroupAdapter.RadioItem {
    private String itemId;
    private String title;
    private String label;
    private String description;
    private String group;
    private boolean selected;

    public SelectableCapsuleItem(String itemId, String title, String label, String description, String group, boolean selected) {
        this.itemId = Optional.ofNullable(itemId).orElse("");
        this.title = Optional.ofNullable(title).orElse("");
        this.label = Optional.ofNullable(label).orElse("");
        this.description = Optional.ofNullable(description).orElse("");
        this.group = Optional.ofNullable(group).orElse("");
        this.selected = selected;
    }

    public static void sortCapsules(List<SelectableCapsuleItem> capsules, boolean ignoreCapsuleSelected) {
        String bixbyLanguage = AssistantHomeUtils.getBixbyLocale();

        LogModule.AssiHome.debug("PreferredCapsuleCapsuleItem", "sortCapsuleList(), bixbyLanguage : " + bixbyLanguage);
        // The collator follows the Bixby language tag. PRIMARY strength ignores case and accent
        // differences, e.g. "a" and "A" compare equal, and such ties keep their input order
        // because List.sort is stable.
        Collator collator = Collator.getInstance(Locale.forLanguageTag(bixbyLanguage));
        collator.setStrength(Collator.PRIMARY);

        capsules.sort((item1, item2) -> {
            // Unless selection is ignored, a selected item goes first. For example, A (unselected)
            // against B (selected) returns 1, so the order becomes B, A.
            if (!ignoreCapsuleSelected) {
                if (item1.isSelected()) return -1;
                if (item2.isSelected()) return 1;
            }
            // Titles are never null here because the constructor defaulted them to "".
            return collator.compare(item1.getTitle(), item2.getTitle());
        });
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String getItemId() {
        // The radio item id is the capsule id, which is "" when the constructor got null.
        return getCapsuleId();
    }

    public String getCapsuleId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getGroup() {
        return group;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public ItemType getType() {
        return ItemType.CAPSULE;
    }

    @Override
    public String getGroupId() {
        return getGroup();
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setChecked(boolean checked) {
        selected = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SelectableCapsuleItem)) {
            return false;
        }
        SelectableCapsuleItem otherItem = (SelectableCapsuleItem) o;
        // All six fields, including the selection flag, must match. hashCode uses the same six.
        return  otherItem.getCapsuleId().equals(this.getCapsuleId()) &&
                otherItem.getTitle().equals(this.getTitle()) &&
                otherItem.getLabel().equals(this.getLabel()) &&
                otherItem.isSelected() == this.isSelected() &&
                otherItem.getDescription().equals(this.getDescription()) &&
                otherItem.getGroup().equals(this.getGroup());
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemId, title, label, description, group, selected);
    }
}
