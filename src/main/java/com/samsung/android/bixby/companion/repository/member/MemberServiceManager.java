/*
 * Builds and holds three remote API clients, each created by RemoteClientFactory from an interface
 * type and a configuration read from ConfigHolder. The shared instance is built the first time
 * getInstance is called, and the constructor creates all three clients at once.
 * resetMemberServiceMgr rebuilds them in the same order. After a reset the getters return the new
 * clients, while callers that kept an earlier reference still hold the old one.
 */
package com.samsung.android.bixby.companion.repository.member;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.client.RemoteClientFactory;
import com.samsung.android.bixby.companion.repository.throttle.ConfigHolder;
import com.samsung.android.bixby.companion.repository.conversationhistory.HistoryApi;
import com.samsung.android.bixby.companion.repository.onboarding.listener.OnboardingCallback;
import com.samsung.android.bixby.companion.repository.settings.api.DeviceListApi;

public class MemberServiceManager {
    private DeviceListApi memberService;
    private OnboardingCallback historyService;
    private HistoryApi conversationService;

    public MemberServiceManager() {
        initMemberService();
        initHistoryService();
        initConversationService();
    }

    /**
     * The JVM initializes Holder, and so runs the constructor, only when getInstance first reads
     * it, and class initialization is thread-safe.
     */
    private static class Holder {
        private static final MemberServiceManager instance = new MemberServiceManager();
    }

    public static MemberServiceManager getInstance() {
        return MemberServiceManager.Holder.instance;
    }

    public HistoryApi getConversationService() {
        return conversationService;
    }

    public DeviceListApi getMemberService() {
        return memberService;
    }

    private void initConversationService() {
        conversationService = RemoteClientFactory.create(HistoryApi.class, ConfigHolder.getConversationHistoryConfig());
    }

    private void initMemberService() {
        memberService = RemoteClientFactory.create(DeviceListApi.class, ConfigHolder.getMemberApiConfig());
    }

    private void initHistoryService() {
        historyService = RemoteClientFactory.create(OnboardingCallback.class, ConfigHolder.getMemberApiConfig());
    }

    /**
     * Creates fresh clients from whatever ConfigHolder returns at this moment.
     * ConversationHistoryRepository looks the client up on every request, so it uses the new one
     * from its next call.
     */
    public void resetMemberServiceMgr() {
        LogBridge.debug("MemberServiceMgr", "resetMemberServiceMgr");
        initMemberService();
        initHistoryService();
        initConversationService();
    }
}
