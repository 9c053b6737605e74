/*
 * Exposes saved quick commands and recipes to other apps as read-only cursors. query checks the
 * feature flag, makes sure an app context is stored and calls ListFactory.initialize(). It then
 * picks one of three lookups by selectionArgs and URI, runs it through BlockingRunner.runBlocking
 * on AppDispatchers.IO, and copies the result into a MatrixCursor using the companion's helpers.
 */
package com.samsung.android.bixby.agent.quickcommandprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

import appcontext.AppContextProvider

import com.samsung.sdk.bixby.voice.quickcommand.QuickCommandDeviceType

import coroutines.BlockingRunner

import dispatchers.AppDispatchers

import feature.FeatureFlag

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

import queries.queryAllCommands
import queries.queryCommand
import queries.queryRecipe

import quickcommand.QuickCommandData
import quickcommand.QuickCommandRecipeData

import startup.ListFactory

class QuickCommandContentProvider : ContentProvider() {

    /**
     * Returns true without setting anything up, because context and list setup happen on each
     * query instead.
     */
    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        val logger = AppLogger.QuickCommandProvider
        logger.info(TAG, "query : request cursor from quick command")

        if (!FeatureFlag.IS_QUICK_COMMAND_SUPPORTED.isEnabled()) {
            logger.info(TAG, "QuickCommand is not supported in NextBixby. Force return empty cursor")
            // Gives a cursor with no columns and no rows, so callers get an empty result rather
            // than null.
            return MatrixCursor(emptyArray<String>())
        }

        // When no app context is stored yet, the provider's own context is stored so later code
        // that reads AppContextProvider finds one.
        if (AppContextProvider.getAppContext() == null) {
            logger.info(TAG, "Application context is null")
            AppContextProvider.setAppContext(context)
        }
        ListFactory.initialize()

        return when {
            // No selection arguments means every quick command is returned; a command with
            // commands [a, b] yields two rows, with command_order 0 and 1.
            selectionArgs.isNullOrEmpty() -> {
                val quickCommandList = BlockingRunner.runBlocking(AppDispatchers.IO) {
                    queryAllCommands() as List<QuickCommandData>
                }
                MatrixCursor(COMMAND_COLUMNS).apply {
                    if (quickCommandList.isNotEmpty()) {
                        quickCommandList.forEach { quickCommand ->
                            addCommandRows(quickCommand)
                        }
                    }
                }
            }
            else -> {
                logger.debug(TAG, "selectionArgs[0] : ${selectionArgs[0]}")
                // The URI must equal CONTENT_URI plus /recipe exactly as a string; any other URI,
                // including one with a trailing slash, falls through to the single command lookup.
                when (uri.toString() == CONTENT_URI.toString() + RECIPE_URI) {
                    true -> {
                        val quickCommandRecipe = BlockingRunner.runBlocking(AppDispatchers.IO) {
                            queryRecipe(selectionArgs) as QuickCommandRecipeData?
                        }
                        MatrixCursor(RECIPE_COLUMNS).apply {
                            // A null recipe or a null command list leaves three columns and no
                            // rows; otherwise each recipe command gets one row that repeats the
                            // recipe name and device type.
                            quickCommandRecipe?.commands?.forEach { command ->
                                newRow()
                                    .add("quick_command", quickCommandRecipe.quickCommand)
                                    .add("command", command)
                                    .add("device_type", describeDeviceType(quickCommandRecipe.deviceType))
                            }
                        }
                    }
                    false -> {
                        val quickCommand = BlockingRunner.runBlocking(AppDispatchers.IO) {
                            queryCommand(
                                selectionArgs
                            ) as QuickCommandData?
                        }
                        // A null queryCommand result leaves all command columns with no rows,
                        // since addCommandRows does nothing for null.
                        MatrixCursor(COMMAND_COLUMNS).apply {
                            addCommandRows(quickCommand)
                        }
                    }
                }
            }
        }
    }

    /**
     * Read-only provider: no MIME type is reported, insert returns null, and update and delete
     * report zero rows without touching data.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String?>?): Int = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int = 0

    internal companion object {
        private const val TAG = "QuickCommandContentProvider"

        val CONTENT_URI: Uri = Uri.parse("content://com.samsung.android.bixby.assistanthome.myprofile.quickcommand")
        private const val RECIPE_URI = "/recipe"

        /**
         * Sets the column order of every command cursor; addCommandRows fills the values by column
         * name.
         */
        val COMMAND_COLUMNS = arrayOf(
            "unique_id",
            "local_id",
            "quick_command",
            "command",
            "command_order",
            "device_type",
            "bixby_locale",
            "capsule_id",
            "timestamp",
            "time_offset",
            "should_run_quickly"
        )

        val RECIPE_COLUMNS = arrayOf(
            "quick_command",
            "command",
            "device_type"
        )

        /**
         * Adds one row per entry in commands, with command_order set to the entry's index.
         * unique_id, local_id and capsule_id are written as empty strings, and should_run_quickly
         * is written as 1 or 0.
         */
        private fun MatrixCursor.addCommandRows(quickCommand: QuickCommandData?) {
            quickCommand?.run {
                commands.forEachIndexed { index, command ->
                    newRow()
                        .add("unique_id", "")
                        .add("local_id", "")
                        .add("quick_command", this.quickCommand)
                        .add("command", command)
                        .add("command_order", index)
                        .add("quick_command", this.quickCommand)
                        .add("device_type", describeDeviceType(deviceType))
                        .add("bixby_locale", bixbyLocale)
                        .add("capsule_id", "")
                        .add("timestamp", timestamp)
                        .add("time_offset", timeOffset)
                        .add("should_run_quickly", if (shouldRunQuickly) 1 else 0)
                }
            }
        }

        /**
         * Joins device type, icon and type name with semicolons, so type phone, icon ic_phone and
         * name Phone become phone;ic_phone;Phone.
         */
        private fun describeDeviceType(deviceType: QuickCommandDeviceType): String = with(deviceType) {
            "${getDeviceType()};${getDeviceIconV2()};${getDeviceTypeName()}"
        }
    }
}
