/*
 * Declares bulk History storage as three abstract operations plus replaceAll, which clears
 * existing rows only if any exist and inserts the new list only if it is non-empty.
 */
package com.samsung.android.bixby.agent.data.history.local;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.History;

import java.util.List;

public abstract class HistoryDao {
    public void replaceAll(List<History> histories) {
        List<History> historyTemp = getAll();
        try {
            if (!historyTemp.isEmpty()) {
                deleteAll();
            }

            if (!histories.isEmpty()) {
                insertAll(histories);
            }
        } catch (SQLiteFullException e) {
            LogModule.Repository.error("ConversationHistoryDao", e.getMessage());
        }
    }

    public abstract void insertAll(List<History> histories);

    public abstract void deleteAll();

    public abstract List<History> getAll();
}
