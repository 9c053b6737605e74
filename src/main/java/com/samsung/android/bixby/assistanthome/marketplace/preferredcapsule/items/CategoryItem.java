/*
 * A category header in the preferred-capsule list. It holds the category's id, key, title,
 * language and selected flag, plus its default capsule and the child capsules that can be chosen
 * for it. The constructor turns null strings into "", a null language into the Bixby locale, a
 * null child list into a new empty list and a null default into an AlwaysAskCapsuleItem. After
 * that, no getter returns null.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items;

import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class CategoryItem extends CapsuleItem {
    private String categoryId;
    private String title;
    private String categoryKey;
    private String language;
    private boolean selected;
    private DefaultCapsuleItem defaultCapsule;
    private List<SelectableCapsuleItem> capsules;

    public CategoryItem(String categoryId, String title, String categoryKey, String language, boolean selected, DefaultCapsuleItem defaultCapsule, List<SelectableCapsuleItem> childCapsules) {
        this.categoryId = Optional.ofNullable(categoryId).orElse("");
        this.title = Optional.ofNullable(title).orElse("");
        this.categoryKey = Optional.ofNullable(categoryKey).orElse("");
        // orElse calls getBixbyLocale even when a language is supplied; the value is discarded in
        // that case.
        this.language = Optional.ofNullable(language).orElse(AssistantHomeUtils.getBixbyLocale());
        this.selected = selected;
        // A non-null list is kept as given, not copied, so changes the caller makes to it show up
        // through getCapsules.
        this.capsules = Optional.ofNullable(childCapsules).orElse(new ArrayList<>());

        setDefaultCapsule(defaultCapsule);
        setSeparatorVisible(true);
        // A group header starts its group with top spacing, as section headers do.
        setTopOverride(true);
    }

    public List<SelectableCapsuleItem> getCapsules() {
        return capsules;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public DefaultCapsuleItem getDefaultCapsule() {
        return defaultCapsule;
    }

    public String getLanguage() {
        return language;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    @Override
    public ItemType getType() {
        return ItemType.CATEGORY;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDefaultCapsule(DefaultCapsuleItem defaultCapsule) {
        // Any later null falls back to a fresh AlwaysAskCapsuleItem as well, so getDefaultCapsule
        // never returns null.
        this.defaultCapsule = Optional.ofNullable(defaultCapsule).orElse(new AlwaysAskCapsuleItem());
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CategoryItem)) {
            return false;
        }

        CategoryItem otherItem = (CategoryItem) o;
        // Only the five scalar fields are compared; the child capsules and the default capsule
        // take no part in equality.
        return  otherItem.getCategoryId().equals(this.getCategoryId()) &&
                otherItem.getCategoryKey().equals(this.getCategoryKey()) &&
                otherItem.getTitle().equals(this.getTitle()) &&
                otherItem.getLanguage().equals(this.getLanguage()) &&
                otherItem.isSelected() == this.isSelected();
    }

    @Override
    public int hashCode() {
        return Objects.hash(categoryId, title, categoryKey, language, selected, capsules, defaultCapsule);
    }
}
