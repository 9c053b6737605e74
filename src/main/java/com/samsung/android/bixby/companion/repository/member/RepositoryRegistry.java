/*
 * Singleton container whose fields are filled by a Dagger member component during construction and
 * then handed out through two getters. The history repository field is set directly by injection.
 * The member repository sits behind a Lazy and is built on its first request.
 */
package com.samsung.android.bixby.companion.repository.member;

import com.samsung.android.bixby.companion.repository.di.DaggerMemberComponent;
import com.samsung.android.bixby.companion.repository.member.history.ConversationHistoryDataSource;
import com.samsung.android.bixby.companion.repository.member.history.ConversationHistoryRepository;
import com.samsung.android.bixby.companion.repository.onboarding.OnboardingManager;
import com.samsung.android.bixby.companion.repository.settings.DeviceRepository;
import com.samsung.android.bixby.companion.repository.settings.DeviceRepositoryImpl;

import dagger.Lazy;

public class RepositoryRegistry {

    ConversationHistoryRepository conversationHistoryRepository;
    Lazy<OnboardingManager> historyProvider;
    Lazy<DeviceRepositoryImpl> memberProvider;

    /**
     * Package-private, so code outside this package reaches the registry through getInstance.
     */
    RepositoryRegistry() {
        DaggerMemberComponent.create().inject(this);
    }

    private static class Holder {
        private static final RepositoryRegistry instance = new RepositoryRegistry();
    }

    public static RepositoryRegistry getInstance() {
        return Holder.instance;
    }

    public ConversationHistoryDataSource getConversationHistoryRepository() {
        return conversationHistoryRepository;
    }

    public DeviceRepository getMemberRepository() {
        // dagger.Lazy creates the DeviceRepositoryImpl on the first get() and returns that same
        // object on later calls.
        return memberProvider.get();
    }
}
