/*
 * Reads capsule data through the companion device API and unwraps each ResponseCommon envelope
 * down to the payload the caller wants. Conversation hints are gated by RequestThrottle. A
 * successful fetch passes through CacheHintsMapper, which calls back into cacheConversationHints
 * to store the list and record the fetch time, and getCachedConversationHints later reads it back
 * without a request. The other fetches are passed straight through uncached.
 */
package com.samsung.android.bixby.agent.data.capsule;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.vo.ResponseCommon;
import com.samsung.android.bixby.agent.data.common.vo.capsule.requestbody.CapsuleDisplayListRequestBody;
import com.samsung.android.bixby.agent.data.common.vo.capsule.service.CapsuleDisplay;
import com.samsung.android.bixby.agent.data.common.vo.capsule.service.CapsuleDisplayItem;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleDetail;
import com.samsung.android.bixby.agent.data.companionrepository.vo.service.Capsule;
import com.samsung.android.bixby.agent.data.companionrepository.vo.service.ConversationHint;
import com.samsung.android.bixby.agent.data.companionrepository.vo.service.ConversationHintList;
import com.samsung.android.bixby.agent.data.config.RequestThrottle;
import com.samsung.android.bixby.agent.data.companion.CompanionServiceManager;
import com.samsung.android.bixby.agent.data.cache.CacheUtils;
import com.samsung.android.bixby.agent.data.capsule.service.CapsuleApi;

import io.reactivex.Single;

import java.util.List;

public class ConversationHintRepositoryImpl implements ConversationHintRepository {

    /**
     * Fetched from CompanionServiceManager on every call; this class keeps no reference to it.
     */
    private CapsuleApi getCapsuleApi() {
        return CompanionServiceManager.getInstance().getDeviceApi();
    }

    /**
     * Envelope to Capsule, then Capsule to its detail; a failed request surfaces as an error of
     * the Single.
     */
    public Single<CapsuleDetail> fetchCapsuleDetail(String capsuleId) {
        return getCapsuleApi().getCapsule(capsuleId)
                .map(ResponseCommon::getDetail)
                .map(Capsule::getCapsuleDetail);
    }

    @Override
    public Single<List<ConversationHint>> fetchConversationHints(int coldStartHintCount) {
        // Checked under the same market and command names that cacheConversationHints passes to
        // recordFetchTime.
        final boolean shouldFetch = RequestThrottle.shouldSkipFetchFromServer("market_conversation_hint",
                "command_name_conversation_hints", Boolean.FALSE);

        LogModule.Repository.debug("ServiceRepository",
                "getConversationHintList() - shouldFetch: %b", shouldFetch);

        // If we should not fetch from the server, then inform the subscriber(observer) that we're not
        // fetching anything due to the throttle limit being hit
        if (!shouldFetch) {
            // An error rather than an empty list, so a throttled call stays distinguishable from a
            // reply with no hints.
            return Single.error(new RuntimeException(
                    "Request aborted due to the throttle limit."));
        }

        // The final map caches the list and emits it unchanged, so a failed request caches nothing
        // and records no fetch time.
        return getCapsuleApi().getConversationHints(coldStartHintCount)
                .map(ResponseCommon::getDetail)
                .map(ConversationHintList::getHints)
                .map(CacheHintsMapper.INSTANCE);
    }

    @Override
    public Single<List<String>> fetchCategories(String capsuleId) {
        return fetchCapsuleDetail(capsuleId).map(CapsuleDetail::getCategoryList);
    }

    @Override
    public Single<List<CapsuleDisplayItem>> fetchCapsuleDisplayItems(List<String> capsuleIds) {
        // All ids go in one POST body, and the reply's display list is returned as is.
        return getCapsuleApi().fetchCapsuleDisplayList(new CapsuleDisplayListRequestBody(capsuleIds))
                .map(ResponseCommon::getDetail)
                .map(CapsuleDisplay::getCapsuleDisplayList);
    }

    /**
     * Returns its input so CacheHintsMapper can sit inside a map chain.
     */
    static List cacheConversationHints(List hintList) {
        CacheUtils.cacheItem("market_conversation_hint", "cache_key_conversation_hints", hintList);
        RequestThrottle.recordFetchTime("market_conversation_hint", "command_name_conversation_hints");

        return hintList;
    }

    @Override
    public List<ConversationHint> getCachedConversationHints() {
        // Uses the same keys as cacheConversationHints; the parameterized type asks CacheUtils for
        // a List of ConversationHint.
        return CacheUtils.getCachedItem(
                "market_conversation_hint",
                "cache_key_conversation_hints",
                CacheUtils.getParameterizedType(List.class, ConversationHint.class));
    }
}
