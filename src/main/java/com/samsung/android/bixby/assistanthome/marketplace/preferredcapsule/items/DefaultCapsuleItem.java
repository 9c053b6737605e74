/*
 * A selectable capsule standing for a category's default choice. It passes null description and
 * group, which become "", and it starts selected.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items;

public class DefaultCapsuleItem extends SelectableCapsuleItem {

    public DefaultCapsuleItem(String itemId, String title, String label) {
        super(itemId, title, label, null, null, true);
    }

    @Override
    public ItemType getType() {
        return ItemType.DEFAULT_CAPSULE;
    }

    @Override
    public boolean equals(Object o) {
        // Limits equality to default capsule items, then compares the six inherited fields.
        if (o instanceof DefaultCapsuleItem) {
            return super.equals(o);
        }
        return false;
    }
}
