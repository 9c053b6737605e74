/*
 * Base Room database type that StepRuleDatabase_Impl fills in with table handling.
 */
package com.samsung.android.bixby.agent.core.ext.interactiveuserguide.ruleDB

import androidx.room.RoomDatabase

abstract class StepRuleDatabase : RoomDatabase() {
}
