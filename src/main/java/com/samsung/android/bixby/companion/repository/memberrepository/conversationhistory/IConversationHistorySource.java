/*
 * Contract for reading and deleting conversation history, with each outcome returned as a
 * single-value RxJava Single. ConversationHistoryRepository implements it, and InjectionMember
 * hands it out.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.conversationhistory;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.DeletionState;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryList;

import java.util.List;

public interface IConversationHistorySource {
    /**
     * The implementation passes fetchTs and fetchFlag on unchanged, under the names startTime and
     * endTime.
     */
    Single<HistoryList> getConversationHistoryList(
            String familyGroup, Integer type, Long fetchTs, Long fetchFlag);

    Single<DeletionState> deleteConversationHistory(
            String familyGroup, boolean isAll, List<Long> delTsList);
}
