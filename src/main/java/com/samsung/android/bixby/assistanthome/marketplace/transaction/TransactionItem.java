/*
 * Wraps one CapsuleInfo as the value of a widget list item. Every instance reports
 * ItemType.Transaction as its identifier, so all transaction rows share one item type whatever
 * capsule they hold.
 */
package com.samsung.android.bixby.assistanthome.marketplace.transaction;

import com.samsung.android.bixby.assistanthome.market.item.ItemType;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;
import com.samsung.android.bixby.assistanthome.widget.ValueDataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleInfo;

public class TransactionItem extends ValueDataItem<CapsuleInfo> {

    TransactionItem(CapsuleInfo capsule) {
        super(capsule);
    }

    @Override
    public Identifiable getIdentifier() {
        return ItemType.Transaction;
    }
}
