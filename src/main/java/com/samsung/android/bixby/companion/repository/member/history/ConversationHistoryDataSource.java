/*
 * Contract for reading and deleting conversation history, with both results delivered
 * asynchronously as RxJava Single values.
 */
package com.samsung.android.bixby.companion.repository.member.history;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.DeletionState;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryList;

import io.reactivex.Single;

import java.util.List;

public interface ConversationHistoryDataSource {
    Single<HistoryList> fetchHistory(String setServiceId, Integer parameter, Long fromDateTime, Long toDateTime);

    /**
     * Takes either a delete-all flag or a list of timestamps naming the entries to remove.
     */
    Single<DeletionState> deleteHistory(String setServiceId, boolean deleteAllFlag, List<Long> delTsList);
}
