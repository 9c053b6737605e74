/*
 * Declares the database with two DAO getters and holds one shared instance stored as
 * quick_command_v2.db.
 */
package com.samsung.android.bixby.agent.quickcommandprovider.local.room

import androidx.room.D_2
import androidx.room.RoomDatabase

import appcontext.AppContextProvider

import roomdao.ByteParser
import roomdao.PreferenceDelegate

internal abstract class QuickCommandDatabase : RoomDatabase() {

    abstract fun getQuickCommandDao(): PreferenceDelegate

    abstract fun getRecipeDao(): ByteParser

    internal companion object {
        /**
         * requireNotNull throws if no app context is stored when this companion is first
         * initialized.
         */
        val instance = D_2.b("quick_command_v2.db", requireNotNull(AppContextProvider.getAppContext()), QuickCommandDatabase::class.java).c().b() as QuickCommandDatabase
    }
}
