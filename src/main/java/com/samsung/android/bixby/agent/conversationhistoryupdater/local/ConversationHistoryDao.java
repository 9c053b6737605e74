/*
 * A Room data-access class for the conversation history table. It declares bulk delete, full read
 * and list insert operations, and builds `refreshWithFailedList` from them to replace the stored
 * rows with a given list.
 */
package com.samsung.android.bixby.agent.conversationhistoryupdater.local;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.agent.conversationhistoryupdater.vo.conversationhistory.History;

import java.util.List;

public abstract class ConversationHistoryDao {
    private static final String TAG = "ConversationHistoryDao";

    public abstract void deleteConversationHistoryAll();

    public abstract List<History> getConversatioinHistoryListAllSync();

    public abstract void insertConversationHistoryList(List<History> list);

    /**
     * Reads every row first only to skip the delete when the table is already empty. An empty
     * `list` skips the insert, so passing one just clears the table. A SQLiteFullException is
     * logged and not rethrown, so the caller is not told of it.
     */
    public void refreshWithFailedList(List<History> list) {
        List<History> conversatioinHistoryListAllSync = getConversatioinHistoryListAllSync();
        try {
            if (!conversatioinHistoryListAllSync.isEmpty()) {
                deleteConversationHistoryAll();
            }
            if (!list.isEmpty()) {
                insertConversationHistoryList(list);
            }
        } catch (SQLiteFullException exception) {
            LogModule.Repository.e(TAG, exception.getMessage());
        }
    }
}
