package com.samsung.android.bixby.agent.data.capsule;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Caches the fetched conversation hints as a side effect of the mapping chain and passes them on unchanged.
 */
public final class CacheHintsMapper implements Function {

    public static final CacheHintsMapper INSTANCE = new CacheHintsMapper();

    private CacheHintsMapper() {}

    @Override
    public final Object apply(Object o) {
        // Unchecked cast. Caching also records the fetch time that later throttle checks read.
        List conversationHintList = (List) o;
        ConversationHintRepositoryImpl.cacheConversationHints(conversationHintList);
        return conversationHintList;
    }
}
