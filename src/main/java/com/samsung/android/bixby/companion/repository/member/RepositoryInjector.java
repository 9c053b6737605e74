/*
 * Static setters that store injected dependencies into a RepositoryRegistry's package-private
 * fields, which only code in this package can reach. Each call overwrites whatever the field held
 * before.
 */
package com.samsung.android.bixby.companion.repository.member;

import com.samsung.android.bixby.companion.repository.member.history.ConversationHistoryRepository;
import com.samsung.android.bixby.companion.repository.onboarding.OnboardingManager;
import com.samsung.android.bixby.companion.repository.settings.DeviceRepositoryImpl;

import dagger.Lazy;

public final class RepositoryInjector {


    public static void setConversationHistoryRepository(
            RepositoryRegistry instance, ConversationHistoryRepository conversationHistoryRepository) {
        instance.conversationHistoryRepository = conversationHistoryRepository;
    }

    /**
     * Stores the Lazy wrapper itself, so the OnboardingManager is not built until get() is called
     * on it.
     */
    public static void setHistoryProvider(
            RepositoryRegistry instance, Lazy<OnboardingManager> historyProvider) {
        instance.historyProvider = historyProvider;
    }

    public static void setMemberProvider(
            RepositoryRegistry instance, Lazy<DeviceRepositoryImpl> memberProvider) {
        instance.memberProvider = memberProvider;
    }

}
