/*
 * Contract for capsule reads: conversation hints from the server or from a local cache, one
 * capsule's category list, and display items for a batch of capsule ids, with remote results as
 * RxJava Singles.
 */
package com.samsung.android.bixby.agent.data.capsule;

import com.samsung.android.bixby.agent.data.common.vo.capsule.service.CapsuleDisplayItem;
import com.samsung.android.bixby.agent.data.companionrepository.vo.service.ConversationHint;

import io.reactivex.Single;

import java.util.List;

public interface ConversationHintRepository {

    Single<List<ConversationHint>> fetchConversationHints(int count);

    Single<List<String>> fetchCategories(String capsuleId);

    Single<List<CapsuleDisplayItem>> fetchCapsuleDisplayItems(List<String> capsuleIds);

    List<ConversationHint> getCachedConversationHints();
}
