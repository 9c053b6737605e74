/*
 * Content provider that serves a single on/off menu item for the Bixby switch through call(). Its
 * state lives in menuItems, which updateMenuData rebuilds from the
 * bixby_globalsetting_switch_enabled system setting at creation and on each get_menu_list, and
 * from the caller's data on checked_change. checked_change also writes status and usage logs and
 * adjusts launcher components and provisioning when the switch turns on. When it turns off, it
 * requests shortcut removal and schedules a delayed task, and in both cases it notifies observers
 * of the item's URI. Standard query, insert, update, delete and getType do nothing.
 */
package com.samsung.android.bixby.settings.dynamicmenu.switch_

import Cr.UnmatchedBranchException
import Os.AppContextProvider
import Pn.DebugConfigReader
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import b5.NonNullFilter
import b3.setComponentsEnabled
import cn.SettingsReader
import com.samsung.android.bixby.agent.common.sap.DelayedRunnable
import com.samsung.android.settings.external.DynamicMenuData
import com.samsung.android.settings.external.DynamicSummaryData
import l4.UsageLogger
import oa.ActivityStarter
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import com.samsung.android.bixby.agent.common.util.samsunganalytics.statuslog.StatusLoggingHelper
import y5.ListFactory
import yq.ArrayUtils3
import u9.CommonStringIds
import java.util.ArrayList
import java.util.HashMap

class SwitchProvider : ContentProvider() {

    /**
     * Captured in attachInfo and used only to build the change-notification URI in checked_change.
     */
    var authority: String? = null
    /**
     * Keyed by menu key; updateMenuData only ever stores key_bixby_voice, so the map holds at most
     * one entry.
     */
    private val menuItems: HashMap<String, DynamicMenuData> = HashMap()

    override fun onCreate(): Boolean {
        AppLogger.Settings.log("SwitchProvider", "onCreateData")
        // Stores the provider's context when no application context is set, so later
        // AppContextProvider.get() calls here, such as in isAppIconSwitchEnabled, find one.
        if (AppContextProvider.get() == null) {
            AppLogger.Settings.log("SwitchProvider", "Application context is null")
            context?.let { AppContextProvider.set(it) }
        }
        ListFactory.initialize()

        // Seeds menuItems from the setting; an unset value counts as on.
        val isEnabled = Settings.System.getInt(context?.contentResolver, "bixby_globalsetting_switch_enabled", 1) == 1
        updateMenuData(isEnabled)

        return false
    }

    /**
     * super.attachInfo runs first, and authority is assigned only after it returns.
     */
    override fun attachInfo(context: Context?, info: ProviderInfo) {
        super.attachInfo(context, info)
        authority = info.authority
    }

    /**
     * Only get_menu_list re-reads the setting before delegating; every other method works on the
     * cached menuItems state.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if ("get_menu_list" == method) {
            val isEnabled = Settings.System.getInt(context?.contentResolver, "bixby_globalsetting_switch_enabled", 1) == 1
            updateMenuData(isEnabled)
        }
        return handleCall(method, arg, extras)
    }

    /**
     * Dispatches call() methods by name; any branch that does not return a Bundle falls through to
     * super.call at the end.
     */
    fun handleCall(method: String?, arg: String?, extras: Bundle?): Bundle? {
        when (method) {
            "get_menu_list" -> {
                val menuList = ArrayList<DynamicMenuData>()
                // Copies the map values into an ArrayList for putParcelableArrayList, and calls
                // a(context) on each item before packing it.
                menuList.addAll(menuItems.values)
                for (menuData in menuList) {
                    menuData.a(context)
                }
                return Bundle().apply {
                    classLoader = DynamicMenuData::class.java.classLoader
                    putParcelableArrayList("menu_list", menuList)
                }
            }

            "select_menu" -> {
                // arg must be a key in menuItems, which in practice means key_bixby_voice; any
                // other key makes the !! throw NullPointerException.
                val menuData = menuItems[arg]
                menuData!!.a(context)
                return Bundle().apply {
                    classLoader = DynamicMenuData::class.java.classLoader
                    putParcelable("menu", menuData)
                }
            }

            "checked_change" -> {
                // The class loader is set before reading so the DynamicMenuData parcelable can be
                // unmarshalled; missing extras or a missing "menu" entry throws at the !!.
                extras?.classLoader = DynamicMenuData::class.java.classLoader
                val dynamicMenuData = extras?.getParcelable<DynamicMenuData>("menu")
                // In this provider, field a holds the menu key and e holds the enabled flag,
                // matching how updateMenuData fills them.
                val menuKey = dynamicMenuData!!.a
                val isEnabled = dynamicMenuData.e
                AppLogger.Settings.log("SwitchProvider", "onCheckedChanged : $isEnabled")
                val sharedPreferencesReader = SettingsReader
                AppLogger.Settings.log("SwitchProvider", "provisioning : " + sharedPreferencesReader.isProvisioned)

                // select_menu returns this caller-supplied state, while get_menu_list re-reads the
                // system setting and rebuilds the entry anyway.
                updateMenuData(isEnabled)

                // Status logging runs only when StatusLoggingHelper is enabled and has an entry
                // for global_settings_bixby_switch; that entry converts the boolean before it is
                // written under the entry's key.
                if (StatusLoggingHelper.enabled) {
                    val statusLoggingEntry = StatusLoggingHelper.entries["global_settings_bixby_switch"]
                    if (statusLoggingEntry != null) {
                        val convertedValue = statusLoggingEntry.converter.convert(java.lang.Boolean.valueOf(isEnabled))
                        AppLogger.Common.info(
                            "StatusLoggingHelper",
                            "logStatusManual - " + statusLoggingEntry.key + " : " + convertedValue,
                        )
                        DebugConfigReader.writeValue(statusLoggingEntry.key, convertedValue)
                    }
                }

                UsageLogger.logEvent(
                    null,
                    "612",
                    null,
                    "6122",
                    if (isEnabled) "ON" else "OFF",
                )

                if (isEnabled) {
                    // When the feature flag forces the app icon and the switchable launcher is not
                    // explicitly enabled, this enables the AssistantHome and Switchable launchers,
                    // disables the Searchable one and records bixby_setting_show_app_icon_enabled
                    // as 1.
                    if (FeatureFlag.FORCE_SHOW_BIXBY_ON_APPS_SCREEN.isEnabled() && !isAppIconSwitchEnabled()) {
                        val applicationContext2 = AppContextProvider.get()
                        if (applicationContext2 != null) {
                            AppLogger.Common.log("AppIconComponentUtils", "showAppIconOnAppsScreen")

                            val componentsToEnable = ArrayUtils3.toList(
                                arrayOf<ComponentName>(
                                    ComponentName(
                                        applicationContext2,
                                        "com.samsung.android.bixby.assistanthome.AssistantHomeLauncherActivity",
                                    ),
                                    ComponentName(
                                        applicationContext2,
                                        "com.samsung.android.bixby.assistanthome.SwitchableLauncherActivity",
                                    ),
                                )
                            )

                            val componentToDisable = ListFactory.single(
                                ComponentName(
                                    applicationContext2,
                                    "com.samsung.android.bixby.assistanthome.SearchableLauncherActivity",
                                )
                            )

                            setComponentsEnabled(applicationContext2, componentsToEnable, true)
                            setComponentsEnabled(applicationContext2, componentToDisable, false)

                            Settings.System.putInt(
                                AppContextProvider.contentResolver(),
                                "bixby_setting_show_app_icon_enabled",
                                1,
                            )
                        }
                    }

                    // Turning the switch on while SettingsReader reports no provisioning starts
                    // provisioning.
                    if (!sharedPreferencesReader.isProvisioned) {
                        NonNullFilter.startProvisioning(1, 11)
                    }
                }

                // Turning off while the switchable launcher component is enabled starts a
                // REMOVE_SHORTCUT intent limited to this package.
                if (!isEnabled && isAppIconSwitchEnabled()) {
                    val applicationContext3 = AppContextProvider.get()
                    if (applicationContext3 != null) {
                        val intent = Intent("com.samsung.android.bixby.agent.cn.shortcut.action.REMOVE_SHORTCUT")
                        val context = context
                        ActivityStarter.start(applicationContext3, intent.setPackage(context?.packageName))
                    }
                }

                // After turning off, DelayedRunnable(this, 26) is posted to the main looper to run
                // 100 ms later.
                if (!isEnabled) {
                    Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(this, 26), 100L)
                }

                val contentResolver = context!!.contentResolver
                contentResolver.notifyChange(
                    Uri.parse("content://$authority/$menuKey"),
                    null
                )
            }

            "get_menu_summary" -> {
                val SUMMARY_STRING: String? = null
                if (!TextUtils.isEmpty(SUMMARY_STRING)) {
                    val summaryData = DynamicSummaryData().apply {
                        a = DEFAULT_VALUE
                        b = SUMMARY_STRING
                    }
                    return Bundle().apply {
                        classLoader = DynamicSummaryData::class.java.classLoader
                        putParcelable("menu_summary", summaryData)
                    }
                }
            }
        }

        // checked_change, get_menu_summary when it builds no summary, and unknown methods all end
        // here; the base ContentProvider.call returns null.
        return super.call(method, arg, extras)
    }

    /**
     * Builds a fresh DynamicMenuData for key_bixby_voice, titled with the Bixby app name string id
     * and with e carrying isEnabled while the other fields stay fixed, and replaces any earlier
     * entry.
     */
    fun updateMenuData(isEnabled: Boolean) {
        AppLogger.Settings.log("SwitchProvider", "updateMenuData : $isEnabled")
        val title = CommonStringIds.app_name_bixby

        if (TextUtils.isEmpty("key_bixby_voice")) {
            throw UnmatchedBranchException("Key cannot be empty", 1)
        }

        val menuData = DynamicMenuData().apply {
            this.a = "key_bixby_voice"
            this.b = null
            this.c = title
            this.d = null
            this.e = isEnabled
            this.f = true
            this.g = true
            this.h = false
        }
        menuItems["key_bixby_voice"] = menuData
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * Returns true only when the SwitchableLauncherActivity component state is exactly 1
         * (COMPONENT_ENABLED_STATE_ENABLED). The default state 0, the disabled state 2, or a
         * missing application context all give false.
         */
        fun isAppIconSwitchEnabled(): Boolean {
            val applicationContext = AppContextProvider.get()
            val z = if (applicationContext != null) {
                applicationContext.packageManager.getComponentEnabledSetting(
                    ComponentName(
                        applicationContext,
                        "com.samsung.android.bixby.assistanthome.SwitchableLauncherActivity",
                    )
                ) == 1
            } else {
                false
            }
            AppLogger.Common.log(
                "AppIconComponentUtils",
                "isAppIconSwitchComponentEnabled: $z",
            )
            return z
        }
    }

    // Unsupported ContentProvider operations
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun getType(uri: Uri): String? = null
}
