/*
 * Radio-list entry for a capsule in the ask-when-you-use section. The constructor replaces null
 * name, title and id with "" and a null language with the current Bixby locale. As a result, the
 * getters never return null and equals can call equals on each string field. setChecked, from
 * RadioGroupAdapter.RadioItem, updates the same flag that isSelected reports.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items;

import com.samsung.android.bixby.assistanthome.marketplace.widget.RadioGroupAdapter;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.util.Objects;
import java.util.Optional;

public class AskWhenUseCapsuleItem extends CapsuleItem implements RadioGroupAdapter.RadioItem {
    private String capsuleName;
    private String title;
    private String capsuleId;
    private String language;
    private boolean pinned;
    private boolean selected;

    public AskWhenUseCapsuleItem(String capsuleName, String title, String capsuleId, String language, boolean selected, boolean pinned) {
        this.capsuleName = Optional.ofNullable(capsuleName).orElseGet(String::new);
        this.title = Optional.ofNullable(title).orElseGet(String::new);

        setCapsuleId(capsuleId);

        // orElse evaluates getBixbyLocale even when a language is given; the result is only used
        // when language is null.
        this.language = Optional.ofNullable(language).orElse(AssistantHomeUtils.getBixbyLocale());
        this.selected = selected;
        this.pinned = pinned;
    }

    public String getCapsuleId() {
        return capsuleId;
    }

    public String getCapsuleName () { return capsuleName; }

    public String getTitle() {
        return title;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public ItemType getType() {
        return ItemType.ASK_WHEN_YOU_USE;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCapsuleId(String capsuleId) {
        // A later null also becomes "", so getCapsuleId keeps its non-null guarantee after
        // construction.
        this.capsuleId = Optional.ofNullable(capsuleId).orElse("");
    }

    @Override
    public void setChecked(boolean checked) {
        selected = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AskWhenUseCapsuleItem)) {
            return false;
        }
        AskWhenUseCapsuleItem otherItem = (AskWhenUseCapsuleItem) o;
        // All six fields must match, including the selection flag. hashCode hashes the same six
        // fields, so equal items hash alike.
        return otherItem.isSelected() == this.isSelected() &&
                otherItem.getTitle().equals(this.getTitle()) &&
                otherItem.getCapsuleName().equals(this.getCapsuleName()) &&
                otherItem.getCapsuleId().equals(this.getCapsuleId()) &&
                otherItem.getLanguage().equals(this.getLanguage()) &&
                otherItem.isPinned() == this.isPinned();
    }

    @Override
    public String getItemId() {
        // Returns "" for every instance, whatever its capsule.
        return "";
    }

    @Override
    public String getGroupId() {
        // Entries with the same capsule name report the same group id, e.g. two languages of one
        // capsule share a group.
        return getCapsuleName();
    }

    @Override
    public int hashCode() {
        return Objects.hash(selected, capsuleName, title, capsuleId, language, pinned);
    }
}
