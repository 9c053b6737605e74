/*
 * Immutable list item for a link row, made of a title resource and a descriptor string. It is
 * expanded and given the All edge when built but, unlike HeaderItem, it is not pinned. Equality
 * and hashing use only the title and the descriptor, not the registered callbacks.
 */
package com.samsung.android.bixby.assistanthome.main.item;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.widget.IdWidgetItem;

import kotlin.jvm.internal.Intrinsics;

public final class LinkItem extends IdWidgetItem {
    private final int titleResId;
    private final String idDescriptor;

    /**
     * This constructor is used to initialize the discovery item with the title text
     *
     * @param titleResId Resource id of the title text
     */
    public LinkItem(int titleResId, String idDescriptor) {
        this.titleResId = titleResId;
        this.idDescriptor = idDescriptor;
        setExpanded(true);

        setEdge(AccessibilityMode.AppBarMode.All);
    }

    @Override
    public int getCount() {
        // Supplies the link layout resource.
        return LayoutIds.assistanthome_discovery_link;
    }

    public final int getTitleResId() {
        return titleResId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkItem)) {
            return false;
        }
        LinkItem linkItem = (LinkItem) other;
        if (titleResId != linkItem.titleResId) {
            return false;
        }
        // The descriptor comparison allows null on either side, and two null descriptors are
        // equal.
        if (!Intrinsics.areEqual(idDescriptor, linkItem.idDescriptor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = titleResId;
        // For titleResId 5 and a null descriptor, the hash is 5*31 + 0 = 155.
        int result2 = result * 31;
        String str = idDescriptor;
        result2 += (str == null ? 0 : str.hashCode());
        return result2;
    }

    @Override
    public String toString() {
        return "LinkItem(titleResId=" + titleResId + ", idDescriptor=" + ((Object) idDescriptor) + ')';
    }
}
