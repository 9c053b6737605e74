/*
 * Immutable list item for a section header, made of a title resource, a view-more flag and an
 * optional descriptor string. Equality and hashing use exactly these three values, since equals
 * does not call the superclass. Two headers built from the same arguments therefore compare equal,
 * whatever callbacks are registered on them and whatever their pinned or expanded state.
 */
package com.samsung.android.bixby.assistanthome.main.item;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.widget.IdWidgetItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends IdWidgetItem {
    private final int titleResId;
    private final boolean hasViewMoreAction;
    private final String idDescriptor;

    /**
     * This constructor is used to initialize the discovery item with the title text
     *
     * @param titleResId Resource id of the title text
     */
    public HeaderItem(int titleResId, boolean hasViewMoreAction, String idDescriptor) {
        this.titleResId = titleResId;
        this.hasViewMoreAction = hasViewMoreAction;
        this.idDescriptor = idDescriptor;
        // Every header starts out pinned and expanded.
        setPinned(true);
        setExpanded(true);
    }

    public HeaderItem(int titleResId, boolean hasViewMoreAction, String idDescriptor, int mask, DefaultConstructorMarker marker) {
        // Mask bit 4 marks the descriptor as omitted and replaces it with null, as a Kotlin
        // default argument would. With mask 0 the passed value is kept.
        this(titleResId, hasViewMoreAction, (mask & 4) != 0 ? null : idDescriptor);
    }

    @Override
    public int getCount() {
        // Supplies the header layout resource.
        return LayoutIds.assistanthome_discovery_header;
    }

    public final boolean hasViewMoreAction() {
        return hasViewMoreAction;
    }

    public final int getTitleResId() {
        return titleResId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        HeaderItem headerItem = (HeaderItem) other;
        if (titleResId != headerItem.titleResId) {
            return false;
        }
        if (hasViewMoreAction != headerItem.hasViewMoreAction) {
            return false;
        }
        if (!Intrinsics.areEqual(idDescriptor, headerItem.idDescriptor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = titleResId;
        // For titleResId 7, hasViewMoreAction true and a null descriptor, the hash is (7*31 +
        // 1)*31 + 0 = 6758.
        int result2 = ((result * 31) + (hasViewMoreAction ? 1 : 0)) * 31;
        String str = idDescriptor;
        return result2 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "HeaderItem(titleResId=" + titleResId + ", hasViewMoreAction=" + hasViewMoreAction + ", idDescriptor=" + ((Object) idDescriptor) + ')';
    }
}
