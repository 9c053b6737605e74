/*
 * Kinds of market item; each constant's id is its ordinal, so Review is 1 and reordering the
 * constants shifts the ids.
 */
package com.samsung.android.bixby.assistanthome.market.item;

import com.samsung.android.bixby.assistanthome.widget.Identifiable;

public enum ItemType implements Identifiable {
    Capsule,
    Review,
    Preference,
    Permission,
    Transaction,
    Device,
    Section,
    DeviceType;

    private final int mId = ordinal();

    @Override
    public int getId() {
        return this.mId;
    }
}
