package com.samsung.android.bixby.agent.data.capsule;

import com.samsung.android.bixby.agent.data.common.vo.capsule.service.CapsuleDisplayItem;
import com.samsung.android.bixby.agent.data.companionrepository.vo.service.ConversationHint;

import f.d.x;

import java.util.List;

public interface ConversationHintRepository {

    x<List<ConversationHint>> fetchConversationHints(int count);

    x<List<String>> fetchCategories(String capsuleId);

    x<List<CapsuleDisplayItem>> fetchCapsuleDisplayItems(List<String> capsuleIds);

    /**
     * Returns the list stored by the last successful fetchConversationHints, not a fresh server
     * result.
     */
    List<ConversationHint> getCachedConversationHints();
}
