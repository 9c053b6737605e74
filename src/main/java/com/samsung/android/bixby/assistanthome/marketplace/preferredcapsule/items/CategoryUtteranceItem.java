/*
 * Builds a copy of a category item field by field and reports the CATEGORY_UTTERANCE type. The
 * copy shares the source's default capsule object and child capsule list rather than copying them.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items;

public class CategoryUtteranceItem extends CategoryItem {

    public CategoryUtteranceItem(CategoryItem categoryItem) {
        super(categoryItem.getCategoryId(), categoryItem.getTitle(), categoryItem.getCategoryKey(),
                categoryItem.getLanguage(), categoryItem.isSelected(), categoryItem.getDefaultCapsule(),
                categoryItem.getCapsules());
    }

    @Override
    public ItemType getType() {
        return ItemType.CATEGORY_UTTERANCE;
    }

    @Override
    public boolean equals(Object o) {
        // Only another utterance item can match, so a plain CategoryItem with identical fields is
        // never equal to one of these.
        if (o instanceof CategoryUtteranceItem) {
            return super.equals(o);
        }
        return false;
    }
}
