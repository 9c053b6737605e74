/*
 * A pinned subheader of the search results that reports the subheader template and carries how
 * many capsules and how many hints were found. Two instances are equal only when both counts match
 * and the base item state is equal. A change in either count therefore produces an unequal item.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.item;

import com.samsung.android.bixby.assistanthome.marketplace.search.widget.SearchViewFactory;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.Objects;

/**
 * Pinned subheader template with the capsule count and the hint count.
 */
public class CapsuleSearchResult extends WidgetItem {
    private final int capsuleCount;
    private final int hintCount;

    /**
     * Constructor.
     */
    public CapsuleSearchResult(int capsuleCount, int hintCount) {
        // Pinning is set before the counts are stored and does not depend on them, so every
        // subheader is pinned.
        setPinned(true);
        this.capsuleCount = capsuleCount;
        this.hintCount = hintCount;
    }

    public int getHintCount() {
        return hintCount;
    }

    public int getCapsuleCount() {
        return capsuleCount;
    }

    @Override
    public Identifiable getIdentifier() {
        return SearchViewFactory.TemplateType.SUBHEADER;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CapsuleSearchResult)) return false;
        if (!super.equals(o)) return false;
        CapsuleSearchResult that = (CapsuleSearchResult) o;
        return getCapsuleCount() == that.getCapsuleCount() &&
                getHintCount() == that.getHintCount();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getCapsuleCount(), getHintCount());
    }
}
