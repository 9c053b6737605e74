/*
 * Room database that holds suggestion and execution history, exposed as one process-wide instance
 * with three DAO getters.
 */
package com.samsung.android.bixby.agent.common.history;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.util.Objects;

public abstract class SuggestionHistory extends RoomDatabase {

    public abstract SuggestedHintDaoBase getSuggestedAutomationDao();

    public abstract ExecutedCapsuleGoalDao getExecutedCapsuleGoalDao();

    public abstract SuggestedAutomationDao getSuggestedHintDao();

    public static SuggestionHistory getInstance() {
        return SuggestionHistoryHolder.INSTANCE;
    }

    private static class SuggestionHistoryHolder {
        private static final SuggestionHistory INSTANCE;

        static {
            Context context = ContextHolder.getContext();
            Objects.requireNonNull(context);
            INSTANCE = Room.databaseBuilder(context, SuggestionHistory.class, "suggestion_history.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
    }
}
