/*
 * Wraps CapsuleInfo objects as WidgetItem list entries; toItemList builds one item per input entry
 * in input order and returns whatever decorate yields for them.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.model;

import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class CapsuleListItem extends WidgetItem {
    private final CapsuleInfo capsuleInfo;

    CapsuleListItem(CapsuleInfo info) {
        // A null info becomes an id-pair CapsuleInfo with empty ids, which has kind -98.
        capsuleInfo = Optional.ofNullable(info).orElse(new CapsuleInfo("", ""));
    }

    public static List<CapsuleListItem> toItemList(final List<CapsuleInfo> list) {
        List<CapsuleListItem> items = new ArrayList<>();
        for (CapsuleInfo info : list) {
            items.add(new CapsuleListItem(info));
        }

        return decorate(items);
    }

    public CapsuleInfo getCapsuleInfo() { return capsuleInfo; }
}
