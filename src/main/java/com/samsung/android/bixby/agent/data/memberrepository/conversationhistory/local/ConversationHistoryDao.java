/*
 * Declares the storage operations for History rows and combines them into one replace-all step
 * that clears stored rows and writes a new list.
 */
package com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.local;

import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.History;

import java.util.List;

public abstract class ConversationHistoryDao {
    public abstract void insertConversationHistoryList(List<History> list);

    public abstract void deleteConversationHistoryAll();

    public abstract List<History> getConversatioinHistoryListAllSync();

    /**
     * The delete runs only when rows exist and the insert only when hList has items, so an empty
     * hList leaves the table empty; hList must not be null.
     */
    public void refreshWithFailedList(List<History> hList) {
        if (!getConversatioinHistoryListAllSync().isEmpty()) {
            deleteConversationHistoryAll();
        }
        if (!hList.isEmpty()) {
            insertConversationHistoryList(hList);
        }
    }
}
