/*
 * Serves settings-search data through a content provider that callers holding
 * READ_SEARCH_INDEXABLES can query. attachInfo builds two URI matchers on the same authority, one
 * for the sec_settings paths and one for the standard settings/ paths. query, getType and call try
 * the sec codes first and fall back to the settings codes. Raw rows come from addRows, which
 * writes one main-screen row plus one row per IndexableRegistry entry. queryNonIndexableKeys
 * either reuses those rows' key column or, when ActivityStarter is not ready, lists keys hidden by
 * locale and feature checks. Before building data, each data path seeds AppContextProvider with a
 * context when it has none and calls ListFactory.prepare.
 */
package com.samsung.android.bixby.settings.search

import icons.DrawableIds
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import config.DebugConfigReader
import packages.PackageInfoHelper
import common.AppContextProvider
import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags
import launcher.ActivityStarter
import formatting.StringFormatter
import strings.StringReplacer
import strings.StringUtils2
import setup.ListFactory
import indexing.IndexableRegistry
import columns.IndexableColumns
import com.samsung.android.bixby.agent.common.util.ondevicebixby.OnDeviceBixbyChecker
import com.samsung.android.bixby.agent.common.util.ondevicebixby.OnDeviceBixbyLocale
import com.samsung.android.bixby.settings.main.SettingsMainActivity

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

class GlobalSettingSearchProvider : ContentProvider() {
    /**
     * Holds the last isDexMode value, taken from a call bundle or a query parameter; it is -1 when
     * the bundle lacks the key or the parameter fails to parse.
     */
    val dexModeExtras: Bundle = Bundle()
    /**
     * Both authorities come from the same ProviderInfo.authority, so the two matchers differ only
     * in path and code range (300s versus 1–6); reading any of these before attachInfo throws
     * UninitializedPropertyAccessException.
     */
    lateinit var secAuthority: String
    lateinit var secUriMatcher: UriMatcher
    lateinit var settingsAuthority: String
    lateinit var settingsUriMatcher: UriMatcher

    /**
     * configureSettingsUris runs first and ends with super.attachInfo, so getContext is already
     * set when the fingerprint getter seeds AppContextProvider; the sec matcher is built only
     * after the fingerprint check passes.
     */
    override fun attachInfo(context: Context?, info: ProviderInfo) {
        configureSettingsUris(context, info)
        // The getter formats the package info string with the locale setting, and an empty result
        // stops attachment here.
        if (TextUtils.isEmpty(this.fingerprint)) throw ClassCastException("secQueryGetFingerprint must implement")
        secAuthority = info.authority
        secUriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        // Codes 300 and 301 do not overlap the settings matcher's 1–6, so callers can test this
        // matcher first and fall through on NO_MATCH.
        secUriMatcher.addURI(secAuthority, "sec_settings/sec_variable_raw_data", 301)
        secUriMatcher.addURI(secAuthority, "sec_settings/sec_non_indexables_key", 300)
    }

    /**
     * Registers six settings/ paths under codes 1–6 and then enforces the provider contract:
     * exported, grantUriPermissions, and readPermission equal to READ_SEARCH_INDEXABLES. Any
     * failed check throws SecurityException before super.attachInfo runs.
     */
    fun configureSettingsUris(context: Context?, info: ProviderInfo) {
        settingsAuthority = info.authority
        settingsUriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        settingsUriMatcher.addURI(
            settingsAuthority,
            "settings/indexables_xml_res",
            1
        )
        settingsUriMatcher.addURI(
            settingsAuthority,
            "settings/indexables_raw",
            2
        )
        settingsUriMatcher.addURI(
            settingsAuthority,
            "settings/non_indexables_key",
            3
        )
        settingsUriMatcher.addURI(
            settingsAuthority,
            "settings/site_map_pairs",
            4
        )
        settingsUriMatcher.addURI(
            settingsAuthority,
            "settings/slice_uri_pairs",
            5
        )
        settingsUriMatcher.addURI(
            settingsAuthority,
            "settings/dynamic_indexables_raw",
            6
        )
        if (!info.exported) throw SecurityException("Provider must be exported")
        if (!info.grantUriPermissions) throw SecurityException("Provider must grantUriPermissions")
        if ("android.permission.READ_SEARCH_INDEXABLES" != info.readPermission) throw SecurityException(
            "Provider must be protected by READ_SEARCH_INDEXABLES"
        )
        super.attachInfo(context, info)
    }

    /**
     * Only codes 1, 2, 3 and 6 map to a type, with 6 sharing the indexables_raw type of 2; site
     * map (4), slice pairs (5) and unmatched paths throw IllegalArgumentException.
     */
    fun settingsMimeType(uri: Uri): String =
        when (settingsUriMatcher.match(uri)) {
            1 -> "vnd.android.cursor.dir/indexables_xml_res"
            2, 6 -> "vnd.android.cursor.dir/indexables_raw"
            3 -> "vnd.android.cursor.dir/non_indexables_key"
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }

    /**
     * A bundle without isDexMode stores -1, and a null bundle leaves dexModeExtras unchanged. Each
     * known method writes into the caller's bundle, or a fresh one when it is null, and returns
     * that bundle; other method names go to the superclass.
     */
    override fun call(method: String, arg: String?, bundle: Bundle?): Bundle? {
        var mode = -1
        bundle?.let { bundle ->
            mode = bundle.getInt("isDexMode", -1)
            dexModeExtras.putInt("isDexMode", mode)
        }

        return when (method) {
            "secGetVersion" -> (bundle ?: Bundle()).run {
                // The version is stored as the string "1", not as an int.
                putString("key_version", 1.toString())
                this
            }

            "secGetAvailability" -> (bundle ?: Bundle()).run {
                // availability is 1 when preference_key is missing or empty. Otherwise column 0 of
                // the non-indexable keys is scanned: the result is 0 for an empty cursor or no
                // match and 1 on the first match. For example, with FeatureFlags enabled and
                // ActivityStarter not ready, the marketing-info key gives 1.
                if (TextUtils.isEmpty(getString("preference_key", ""))) {
                    putInt("availability", 1)
                } else {
                    val cursor = if (containsKey("requiringConfigInfo")) {
                            queryNonIndexableKeys()
                        } else {
                            queryNonIndexableKeys()
                        }
                    if (cursor.count < 1) {
                        putInt("availability", 0)
                    } else {
                        var availabilityValue = 0
                        while (cursor.moveToNext()) {
                            if (getString("preference_key") == cursor.getString(0)) {
                                availabilityValue = 1
                                break
                            }
                        }
                        putInt("availability", availabilityValue)
                    }
                }
                this
            }

            "secGetFingerprint" -> (bundle ?: Bundle()).run {
                // Recomputed on every call through the fingerprint getter, so it is the same kind
                // of value attachInfo required to be non-empty.
                putString("key_fingerprint", fingerprint)
                this
            }

            else -> super.call(method, arg, bundle)
        }
    }

    /**
     * Answers the settings/ paths: 1 gives an empty cursor with the indexables columns, 2 gives
     * the addRows data, 3 gives the non-indexable keys, and 4–6 give null.
     * UnsupportedOperationException for an unknown URI reaches the caller, while any other
     * exception is logged and becomes a null result.
     */
    fun querySettings(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return try {
            when (settingsUriMatcher.match(uri)) {
                // No XML resources are listed: the cursor has its columns but zero rows.
                1 -> return MatrixCursor(IndexableColumns.indexables)
                2 -> {
                    val queryRawDataCursor = getRawDataCursor()
                    return queryRawDataCursor
                }

                3 -> {
                    val queryNonIndexableKeys = queryNonIndexableKeys()
                    return queryNonIndexableKeys
                }

                // Code 6 has a MIME type in settingsMimeType, but its query yields no cursor.
                4, 5, 6 -> return null
                else -> throw UnsupportedOperationException("Unknown Uri $uri")
            }
        } catch (e: UnsupportedOperationException) {
            throw e
        } catch (e2: Exception) {
            Log.e("IndexablesProvider", "Provider querying exception:", e2)
            null
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("Delete not supported")
    }

    /**
     * Anything the sec matcher does not match, including every settings/ path, goes to
     * settingsMimeType, which throws for unknown URIs rather than returning null.
     */
    override fun getType(uri: Uri): String {
        return when (secUriMatcher.match(uri)) {
            300 -> "vnd.android.cursor.dir/sec_non_indexables_key"
            301 -> "vnd.android.cursor.dir/sec_variable_raw_data"
            else -> settingsMimeType(uri)
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Insert not supported")
    }

    override fun onCreate(): Boolean {
        return true
    }

    /**
     * Records isDexMode from the query parameters first, then dispatches: 300 gives the
     * non-indexable keys, 301 gives null, and everything else goes to querySettings.
     */
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        if (uri != null) {
            uri.queryParameterNames?.let { queryParameters ->
                if (queryParameters.isNotEmpty()) {
                    for (key in queryParameters) {
                        if (key == "isDexMode") {
                            var mode = -1
                            mode = try {
                                // For example, ?isDexMode=1 stores 1, while ?isDexMode=on or an
                                // empty value fails to parse and stores -1.
                                Integer.parseInt(uri.getQueryParameter("isDexMode"))
                            } catch (e: NumberFormatException) {
                                Log.e("SecSearchIndexablesProvider", "getValueAsInt() $uri / $e")
                                -1
                            } catch (e2: NullPointerException) {
                                Log.e("SecSearchIndexablesProvider", "getValueAsInt() $uri / $e2")
                                -1
                            }
                            dexModeExtras.putInt("isDexMode", mode)
                        }
                    }
                }
            }
        }
        return when (secUriMatcher.match(uri)) {
            300 -> {
                val queryParameters2 = uri.queryParameterNames
                if (queryParameters2 != null && queryParameters2.isNotEmpty()) {
                    val extras = Bundle()
                    for (key2 in queryParameters2) {
                        extras.putString(key2, uri.getQueryParameter(key2))
                    }
                }
                // Code 300 returns the same key list as settings/non_indexables_key (code 3),
                // whatever parameters came with it.
                queryNonIndexableKeys()
            }

            301 -> null
            else -> querySettings(uri, projection, selection, selectionArgs, sortOrder)
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        throw UnsupportedOperationException("Update not supported")
    }

    /**
     * Builds a one-column cursor of preference keys to keep out of search. Without a provider
     * context it returns the cursor empty; otherwise it seeds the app context and calls
     * ListFactory.prepare before any check.
     */
    fun queryNonIndexableKeys(): MatrixCursor {
        val nonIndexables = MatrixCursor(IndexableColumns.nonIndexables)
        val context = context
        if (context == null) {
            AppLogger.Settings.info(TAG, "context is null")
            return nonIndexables
        }
        // Read before the ready check, but only the locale and feature path below uses it.
        val isSecain = FeatureFlags.isEnabled()
        if (AppContextProvider.getAppContext() == null) {
            AppContextProvider.setAppContext(getContext())
        }
        ListFactory.prepare()
        // When ActivityStarter is ready, the keys come from the rows of addRows and the locale and
        // feature checks below are skipped.
        if (ActivityStarter.isReady()) {
            val rows = MatrixCursor(IndexableColumns.indexables)
            addRows(rows, context)
            while (rows.moveToNext()) {
                // Index 12 is where addRows puts each key, so this path reports the main-screen
                // key plus one key per registry entry.
                nonIndexables.addRow(arrayOf<Any?>(rows.getString(12)))
            }
            rows.close()
            return nonIndexables
        }
        // An unsupported locale adds both the on-device key and the without-wakeup key. A
        // supported locale adds only the without-wakeup key, and only when the on-device checker
        // reports unavailable. For example: supported and available gives 0 rows, unsupported
        // gives 2, and each case gets 3 more rows when FeatureFlags is enabled.
        val locale = DebugConfigReader.read("bixby_locale")
        val isOnDeviceSupportedLocale = OnDeviceBixbyLocale.instance.isSupported(locale)
        if (!isOnDeviceSupportedLocale) {
            nonIndexables.addRow(
                arrayOf<Any?>(
                    context.getString(StringIds.pref_key_ondevice_bixby)
                )
            )
        }
        if (isOnDeviceSupportedLocale.not() || OnDeviceBixbyChecker.isAvailable().not()) {
            nonIndexables.addRow(
                arrayOf<Any?>(
                    context.getString(StringIds.pref_key_bixby_without_wakeup)
                )
            )
        }
        // With the flag on, personalized, voice privacy and marketing info are appended in that
        // order after the locale-driven keys.
        if (isSecain) {
            nonIndexables.addRow(
                arrayOf<Any?>(context.getString(StringIds.pref_key_personalized_bixby))
            )
            nonIndexables.addRow(
                arrayOf<Any?>(context.getString(StringIds.pref_key_voice_privacy))
            )
        }
        if (isSecain) {
            nonIndexables.addRow(arrayOf<Any?>(context.getString(StringIds.pref_key_bixby_marketing_info)))
        }
        return nonIndexables
    }

    /**
     * Fills the indexables columns using the app-wide context rather than the provider's; if that
     * context is still null after seeding, the cursor comes back with no rows.
     */
    fun getRawDataCursor(): MatrixCursor {
        AppLogger.Settings.debug(TAG, "queryRawData")
        if (AppContextProvider.getAppContext() == null) {
            AppContextProvider.setAppContext(getContext())
        }
        ListFactory.prepare()
        val indexables = MatrixCursor(IndexableColumns.indexables)
        addRows(indexables, AppContextProvider.getAppContext() ?: return indexables)
        return indexables
    }

    /**
     * Computed fresh on each read from the package info's string form and the current locale
     * setting, after the same context seeding and prepare step the query paths use.
     */
    val fingerprint: String
        get() {
            if (AppContextProvider.getAppContext() == null) {
                AppContextProvider.setAppContext(getContext())
            }
            ListFactory.prepare()
            return StringFormatter.format(
                PackageInfoHelper.getPackageInfo("com.samsung.android.bixby.agent").toString(),
                DebugConfigReader.read("bixby_locale")
            )
        }

    companion object {
        private const val TAG = "GlobalSettingSearchProvider"

        /**
         * Each row has 16 slots, and only indexes 1, 5, 6, 7, 9 and 12 are filled, plus 8 on the
         * main row; the rest stay null. The fixed main-screen row comes first, then one row per
         * IndexableRegistry entry in registry order, each keyed by its keyRes string.
         */
        @JvmStatic
        fun addRows(cursor: MatrixCursor, context: Context) {
            val mainRow = arrayOfNulls<Any>(16)
            mainRow[12] = "top_level_bixby_client_setting_main_screen"
            mainRow[1] = context.getString(StringIds.settings_general_screen_title)
            mainRow[8] = DrawableIds.bixby_app_icon
            val generalTitle = context.getString(StringIds.settings_general_screen_title)
            mainRow[6] = generalTitle
            // When the title contains the escaped string, slot 5 gets a copy with that text
            // replaced by the literal in the call; otherwise slot 5 stays null.
            if (StringUtils2.contains(generalTitle, "\ube45\uc2a4\ube44", false)) {
                mainRow[5] = StringReplacer.replace(generalTitle, "\ube45\uc2a4\ube44", "Bixby")
            }
            mainRow[7] = SettingsMainActivity::class.java.name
            mainRow[9] = "com.samsung.android.bixby.settings.BIXBY_VOICE_SETTINGS_SCREEN"
            cursor.addRow(mainRow)

            for (entry in IndexableRegistry.entries) {
                val row = arrayOfNulls<Any>(16)
                val rawKey = context.getString(entry.keyRes)
                row[12] = rawKey
                AppLogger.Settings.info(TAG, "key : $rawKey")
                // The privacy-reset title is a format string that gets the privacy category title
                // substituted in; every other entry uses its titleRes text unchanged.
                val title = if (entry.titleRes == StringIds.settings_privacy_reset_bixby_title) {
                    context.getString(StringIds.settings_privacy_reset_bixby_title)
                        .format(context.getString(StringIds.settings_privacy_pref_category_bixby))
                } else {
                    context.getString(entry.titleRes)
                }
                row[1] = title
                if (StringUtils2.contains(title, "\ube45\uc2a4\ube44", false)) {
                    row[5] = StringReplacer.replace(title, "\ube45\uc2a4\ube44", "Bixby")
                }
                // This runs after the replacement check, so for the voice registration entry the
                // wakeup-options title overwrites whatever slot 5 held.
                if (entry.titleRes == StringIds.settings_voice_registration_title) {
                    row[5] = context.getString(StringIds.settings_voice_wakeup_options_title)
                }
                // Every entry row shares the main row's general-screen title in slot 6, and the
                // same activity class and action.
                row[6] = context.getString(StringIds.settings_general_screen_title)
                row[7] = SettingsMainActivity::class.java.name
                row[9] = "com.samsung.android.bixby.settings.BIXBY_VOICE_SETTINGS_SCREEN"
                cursor.addRow(row)
            }
        }
    }
}
