/*
 * Enumerates the device-specific item kinds. Each kind pairs a layout resource id with an
 * identifier equal to its ordinal. The item classes return these constants from getIdentifier.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.items;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

public enum ItemType implements Identifiable {
    LINK(LayoutIds.assistanthome_device_specific_link_item),
    SECTION_NAME(LayoutIds.assistanthome_device_specific_section_name_item),
    MY_QUICK_COMMANDS(LayoutIds.assistanthome_device_specific_quick_command),
    THINGS_YOU_CAN_SAY(LayoutIds.assistanthome_device_specific_things_you_can_say_item);

    private final int mId;

    private final int mLayoutResId;

    ItemType(int layoutResId) {
        // Ids follow declaration order (LINK is 0, THINGS_YOU_CAN_SAY is 3), so reordering the
        // constants changes every id after the move.
        mId = ordinal();
        mLayoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }

    @Override
    public int getId() {
        return mId;
    }
}
