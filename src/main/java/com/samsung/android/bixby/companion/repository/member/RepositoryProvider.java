/*
 * Static shortcuts to the RepositoryRegistry singleton. The first call to either method builds the
 * registry and runs its dependency injection.
 */
package com.samsung.android.bixby.companion.repository.member;

import com.samsung.android.bixby.companion.repository.member.history.ConversationHistoryDataSource;
import com.samsung.android.bixby.companion.repository.settings.DeviceRepository;

public class RepositoryProvider {

    public static DeviceRepository getMemberRepository() {
        return RepositoryRegistry.getInstance().getMemberRepository();
    }

    public static ConversationHistoryDataSource getConversationHistoryRepository() {
        return RepositoryRegistry.getInstance().getConversationHistoryRepository();
    }
}
