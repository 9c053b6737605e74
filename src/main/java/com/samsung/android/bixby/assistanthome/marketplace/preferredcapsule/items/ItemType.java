/*
 * Row types for the preferred-capsule list. Each constant's id is its ordinal, e.g. CATEGORY is 0
 * and ASK_WHEN_YOU_USE is 6, so inserting or reordering constants shifts the ids of those after
 * it.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items;

import com.samsung.android.bixby.assistanthome.widget.Identifiable;

public enum ItemType implements Identifiable {
    CATEGORY,
    CAPSULE,
    TOOL_TIP,
    CATEGORY_UTTERANCE,
    DEFAULT_CAPSULE,
    ALWAYS_ASK,
    ASK_WHEN_YOU_USE;

    private final int mId;

    ItemType() {
        mId = ordinal();
    }

    @Override
    public int getId() {
        return mId;
    }
};
