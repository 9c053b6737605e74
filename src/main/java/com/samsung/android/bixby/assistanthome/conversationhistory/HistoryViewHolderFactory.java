/*
 * Picks the holder class for a row type and inflates that type's layout; any other value, null
 * included, gets a plain ConversationViewHolder around an empty LinearLayout.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.content.Context;
import android.widget.LinearLayout;

public class HistoryViewHolderFactory {

    public static ConversationViewHolder create(Context context, HistoryItemType itemType) {
        // Calling equals on the constant keeps a null itemType from throwing.
        if (HistoryItemType.DATE.equals(itemType)) {
            return new DateViewHolder(HistoryItemType.inflate(context, itemType));
        }
        if (HistoryItemType.HISTORY.equals(itemType)) {
            return new HistoryViewHolder(HistoryItemType.inflate(context, itemType));
        }
        return new ConversationViewHolder(new LinearLayout(context));
    }
}
