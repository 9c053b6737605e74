/*
 * Kinds of row in the history list, each tied to its layout; the id used as the recycler view type
 * is the constant's ordinal.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

public enum HistoryItemType implements Identifiable {
    DATE(LayoutIds.assistanthome_conversation_history_date_view),
    HISTORY(LayoutIds.assistanthome_conversation_history_item_view);

    private final int mId;
    private final int mLayoutId;

    HistoryItemType(int layoutId) {
        mLayoutId = layoutId;
        // Ids follow declaration order (DATE 0, HISTORY 1), so reordering the constants changes
        // the view type numbers.
        mId = ordinal();
    }

    /**
     * Any index outside the values array, negative ones included, gives null instead of throwing.
     */
    public static HistoryItemType fromIndex(int index) {
        try {
            return HistoryItemType.values()[index];
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * The view is inflated with no parent, so the layout root's own layout params are not applied;
     * ConversationViewHolder sets them instead.
     */
    public static View inflate(Context context, HistoryItemType itemType) {
        return LayoutInflater.from(context).inflate(itemType.getLayoutId(), null);
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    @Override
    public int getId() {
        return mId;
    }
}
