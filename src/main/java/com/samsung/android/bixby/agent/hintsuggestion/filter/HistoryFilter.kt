/*
 * Checks a goal string against executed capsule goals, which are loaded from the history DAO once
 * and cached in memory.
 */
package com.samsung.android.bixby.agent.hintsuggestion.filter

import com.samsung.android.bixby.agent.common.history.ExecutedCapsuleGoal
import com.samsung.android.bixby.agent.common.history.SuggestionHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class HistoryFilter constructor(private val suggestionHistory: SuggestionHistory) {
    private val executedGoals = mutableListOf<ExecutedCapsuleGoal>()

    fun isInHistory(goal: String): Boolean {
        // This blocks the caller while the DAO loads on the IO dispatcher; if the table is empty,
        // it is read again on every call.
        if (executedGoals.isEmpty()) {
            runBlocking {
                withContext(Dispatchers.IO) {
                    executedGoals.addAll(suggestionHistory.executedCapsuleGoalDao.all)
                }
            }
        }
        return executedGoals.any {
            // Launcher LaunchApplication goals never count as in history.
            if (goal.contains("bixby.launcher.LaunchApplication")) {
                false
            } else {
                it.goal == goal
            }
        }
    }
}
