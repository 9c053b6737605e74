/*
 * Abstract conversation history database with one DAO accessor; its companion builds the shared
 * instance for conversation_history.db once, when first loaded, from the app context, throwing if
 * that context is null.
 */
package com.samsung.android.bixby.agent.conversationhistoryupdater.local

import androidx.room.D_2
import androidx.room.RoomDatabase
import appcontext.AppContextProvider

/**
 * Conversation history DB class for Conversation history data
 */
abstract class ConversationHistoryDatabase : RoomDatabase() {

    abstract fun conversationHistoryDao(): ConversationHistoryDao

    companion object {
        val database: ConversationHistoryDatabase = D_2.b(
            "conversation_history.db",
            AppContextProvider.getContext() ?: throw IllegalArgumentException("Required value was null."),
            ConversationHistoryDatabase::class.java
        ).apply { c() }
            .b()
    }
}
