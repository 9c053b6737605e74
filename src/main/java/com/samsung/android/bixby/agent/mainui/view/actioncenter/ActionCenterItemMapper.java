/*
 * Merges a newly created list of action center items against the ones already shown, matching them
 * by renderer id. When either list is null, the other is copied and sorted by type. Otherwise the
 * result holds only incoming items that bring a title or a changed disabled state, or that are new
 * and titled.
 */
package com.samsung.android.bixby.agent.mainui.view.actioncenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ActionCenterItemMapper {

    /**
     * Check items list to understand which items comes from inComing items.
     * @param displayed previously displayed items. Allow null if there is no displayed items.
     * @param inComing newly created items. Allow null if there is no new items.
     */
    public static List<ActionCenterItem> refineItems(@Nullable final List<ActionCenterItem> displayed,
                                                     @Nullable final List<ActionCenterItem> inComing) {
        List<ActionCenterItem> refinedItems = new ArrayList<>();
        // With one side missing there is nothing to match, so the present list, or an empty one,
        // is copied; sorting the copy leaves the caller's list unsorted.
        if (displayed == null || inComing == null) {
            refinedItems.addAll(displayed == null
                    ? (inComing == null ? new ArrayList<ActionCenterItem>() : inComing) : displayed);
            refinedItems.sort(Comparator.comparingInt(ActionCenterItem::getType));
            return refinedItems;
        }

        for (ActionCenterItem updateItem : inComing) {
            final String rendererId = updateItem.getRendererId();
            // Items without a renderer id cannot be matched and are dropped.
            if (rendererId == null) {
                continue;
            }
            boolean isRendererIdFound = false;
            for (ActionCenterItem originalItem : displayed) {
                if (originalItem.getRendererId().equals(rendererId)) {
                    // A match is kept only if it has a title or flips disabled; for example, an
                    // empty title with the same disabled flag counts as no change and the item is
                    // dropped.
                    if (!TextUtils.isEmpty(updateItem.getTitle())
                            || updateItem.isDisabled() != originalItem.isDisabled()) {
                        updateItem.setChanged(true);
                        // An empty title on a disabled-only change keeps the displayed title.
                        if (TextUtils.isEmpty(updateItem.getTitle())) {
                            updateItem.setTitle(originalItem.getTitle());
                        }
                        refinedItems.add(updateItem);
                    }
                    isRendererIdFound = true;
                }
            }

            // Unmatched items are new, but they need a title to be shown.
            if (!isRendererIdFound && !TextUtils.isEmpty(updateItem.getTitle())) {
                refinedItems.add(updateItem);
            }
        }

        return refinedItems;
    }
}
