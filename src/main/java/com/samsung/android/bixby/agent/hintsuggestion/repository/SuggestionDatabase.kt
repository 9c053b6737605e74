/*
 * Defines the Room database that stores context sessions, context events and personas, and exposes
 * one DAO for each. The companion keeps a single cached instance: the first call to getDatabase
 * builds it, and every later call returns that same object.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.samsung.android.bixby.agent.hintsuggestion.data.ContextSession
import com.samsung.android.bixby.agent.hintsuggestion.data.Persona
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.data.ContextEventData
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.repository.ContextEventDao
import com.samsung.android.bixby.agent.hintsuggestion.repository.ContextSessionDao

@Database(
    entities = [(ContextSession::class), ContextEventData::class, Persona::class],
    version = 15,
    exportSchema = true
)
abstract class SuggestionDatabase : RoomDatabase() {
    abstract fun getHintSuggestionDao(): ContextSessionDao
    abstract fun getSuggestionDao(): PersonaDao
    abstract fun getJobHistoryDao(): ContextEventDao

    /**
     * Upgrades schema version 7 to 8 by dropping the `batch_job_history` table outright, so none
     * of its rows are kept.
     */
    class BatchJobMigration : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE `batch_job_history`")
        }
    }

    companion object DatabaseProvider {
        private var instance: SuggestionDatabase? = null
        private fun getInstance(): SuggestionDatabase? {
            return instance
        }

        private fun getMigration7To8() : BatchJobMigration = BatchJobMigration()

        private fun setInstance(db: SuggestionDatabase?) {
            instance = db
        }

        /**
         * The first call opens "suggestion.db". Upgrading from version 7 goes through
         * BatchJobMigration, and upgrading from versions 1 to 6 recreates the database empty.
         * Later calls ignore context and return the cached instance.
         */
        fun getDatabase(context: Context): SuggestionDatabase {
            if (getInstance() == null) {
                setInstance(
                    Room.databaseBuilder(
                        context,
                        SuggestionDatabase::class.java,
                        "suggestion.db"
                        )
                        .addMigrations(getMigration7To8())
                        .fallbackToDestructiveMigrationFrom(1,2,3,4,5,6)
                        .build()
                )
            }
            // The cast cannot fail, because the branch above stores a built database whenever the
            // field was null.
            return getInstance() as SuggestionDatabase
        }
    }
}
