/*
 * Builds the conversation history data access object on a supplied MemberDatabase; each call
 * returns a new ConversationHistoryDao_Impl, and nothing is cached here.
 */
package com.samsung.android.bixby.agent.data.memberrepository.di;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;
import com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.local.ConversationHistoryDao;
import com.samsung.android.bixby.agent.data.memberrepository.conversationhistory.local.ConversationHistoryDao_Impl;

public class ConversationHistoryModule {

    public ConversationHistoryDao provideConversationHistoryDao(MemberDatabase memberDatabase) {
        return new ConversationHistoryDao_Impl(memberDatabase);
    }
}
