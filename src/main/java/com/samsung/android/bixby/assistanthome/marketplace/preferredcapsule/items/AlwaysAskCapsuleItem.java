/*
 * A default-capsule entry with empty id, title and label that reports the ALWAYS_ASK type.
 * CategoryItem falls back to it when no default capsule is given.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items;

public class AlwaysAskCapsuleItem extends DefaultCapsuleItem {

    public AlwaysAskCapsuleItem() {
        super("", "", "");
    }

    @Override
    public ItemType getType() {
        return ItemType.ALWAYS_ASK;
    }


    @Override
    public boolean equals(Object o) {
        // Only another always-ask item can match; the inherited field comparison then decides.
        if (o instanceof AlwaysAskCapsuleItem) {
            return super.equals(o);
        }
        return false;
    }
}
