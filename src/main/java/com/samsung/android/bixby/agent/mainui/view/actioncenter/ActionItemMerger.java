/*
 * Reconciles incoming action items with base items by tag and returns a new list sorted by view
 * type. If either list is null, the other is copied and sorted. Otherwise only incoming items with
 * a tag are kept: a match is marked animated and borrows the base title when its own is empty, and
 * an unmatched item needs its own title.
 */
package com.samsung.android.bixby.agent.mainui.view.actioncenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ActionItemMerger {
    public static List<ActionItem> mergeItems(List<ActionItem> baseItems,
                                              List<ActionItem> incomingItems) {

        List<ActionItem> mergedList = new ArrayList<>();

        if (baseItems == null || incomingItems == null) {
            mergedList.addAll(baseItems == null ? incomingItems : baseItems);
            mergedList.sort(Comparator.comparingInt(ActionItem::getViewType));
            return mergedList;
        }

        for (ActionItem item : incomingItems) {

            String key = item.getTag();
            if (key == null) continue;

            boolean found = false;

            for (ActionItem existingItem : baseItems) {

                if (existingItem.getTag().equals(key)) {

                    // A titleless match with an unchanged disabled state is skipped, and with
                    // found false and no title it is then dropped.
                    if (TextUtils.isEmpty(item.getTitle()) &&
                            item.isDisabled() == existingItem.isDisabled())
                        continue;

                    item.setAnimated(true);

                    if (TextUtils.isEmpty(item.getTitle()))
                        item.setTitle(existingItem.getTitle());

                    mergedList.add(item);
                    found = true;
                }
            }

            if (!found && !TextUtils.isEmpty(item.getTitle()))
                mergedList.add(item);
        }

        mergedList.sort(Comparator.comparingInt(ActionItem::getViewType));
        return mergedList;
    }
}
