/*
 * A full-width tooltip row with no data. Any two ToolTipItems are equal, and all share the fixed
 * hash 31.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items;

public class ToolTipItem extends CapsuleItem {
    public ToolTipItem() {
        super();
        setFullWidth(true);
    }

    @Override
    public ItemType getType() {
        return ItemType.TOOL_TIP;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ToolTipItem;
    }

    @Override
    public int hashCode() {
        int result = 31;
        return result;
    }
}
