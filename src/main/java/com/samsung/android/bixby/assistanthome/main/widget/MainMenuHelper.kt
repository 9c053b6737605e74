/*
 * Builds the home screen's overflow menu, shows a new-badge on two of its items and routes item
 * selections to activities. Badge state lives in one process-wide map keyed by menu item id.
 * createBadgeObserver seeds an entry and returns an Observer that records each new value and then
 * runs the caller's action, and inflateMenus reads the map to set badge text. onMenuItemSelected
 * launches the matching screen from the application context and reports most choices through
 * logEvent.
 */
package com.samsung.android.bixby.assistanthome.main.widget

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.view.menu.SeslMenuItem
import androidx.lifecycle.Observer
import com.samsung.android.bixby.agent.common.dex.DexUtils
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager
import com.samsung.android.bixby.assistanthome.R
import com.samsung.android.bixby.assistanthome.base.AppContextHolder
import com.samsung.android.bixby.assistanthome.notices.NoticeActivity
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils

internal object MainMenuHelper {
    private val badgeStates = HashMap<Int, Boolean>()

    /**
     * State is stored before postAction runs, so an updateBadge call made from postAction reads
     * the new value.
     */
    private fun storeStateAndRun(id: Int, postAction: Runnable, state: Boolean) {
        badgeStates[id] = state
        postAction.run()
    }

    private fun logEvent(screen: String, label: String? = null) {
        AnalyticsUiLog.logEvent("510", screen, label)
    }

    /**
     * Seeds the entry with false, so no badge shows until the observer first receives true. A
     * second call for the same id resets it.
     */
    fun createBadgeObserver(id: Int, postAction: Runnable): Observer<Boolean> {
        badgeStates[id] = false
        return Observer { storeStateAndRun(id, postAction, it) }
    }

    fun inflateMenus(menu: Menu, menuInflater: MenuInflater) {
        // Search entries are added only when the beta feature is on, and the extension menu only
        // when labs is on, so which items exist depends on these flags at inflation time.
        if (AssistantHomeUtils.isBetaFeatureEnabled()) {
            menuInflater.inflate(R.menu.assi_home_search_more_menu, menu)
        }
        menuInflater.inflate(R.menu.assistanthome_main_menu, menu)
        // Runs after the main menu is inflated because findItem needs menu_settings to be present.
        // Demo devices hide it.
        if (DeviceInfoUtils.isShopDemoDevice()) {
            menu.findItem(R.id.menu_settings).isVisible = false
        }
        if (AssistantHomeUtils.isBixbyLabsEnabled()) {
            menuInflater.inflate(R.menu.assistanthome_main_menu_extension, menu)
        }

        // An id with no stored state defaults to false, which sets null badge text.
        updateBadge(menu, R.id.menu_notices)
        updateBadge(menu, R.id.menu_quick_command)
    }

    fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Without an application context nothing is launched and the item is reported as
        // unhandled.
        val context = AppContextHolder.getContext() ?: return false
        var handled = true
        when (menuItem.itemId) {
            R.id.assi_home_search -> {
                val intent = Intent("com.samsung.android.bixby.assistanthome.SEARCH")
                intent.putExtra("intent_extra_home_as_up_to_back", true)
                LaunchUtils.startActivity(context, intent)
                logEvent("5101")
            }
            R.id.menu_quick_command -> {
                // In Dex mode the list is not opened. A toast goes to the Dex display instead, and
                // no analytics event is logged.
                if (DexUtils.isDexModeActive(context)) {
                    showToastOnDisplay(context.applicationContext)
                } else {
                    LaunchUtils.startActivity(context, Intent("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_LIST"))
                    logEvent("5102", "Quick command")
                }
            }
            R.id.menu_settings -> {
                // addFlags returns the same Intent, so let yields the intent carrying both the
                // extra and CLEAR_TOP.
                LaunchUtils.startActivity(context, Intent("com.samsung.android.bixby.settings.BIXBY_VOICE_SETTINGS_SCREEN").let { intent ->
                    intent.putExtra("from_assistant_home", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
                logEvent("5102", "Settings")
            }
            R.id.menu_conversation_history -> {
                // putExtra returns the Intent itself, so the launched intent carries the service
                // id cached at the moment of selection.
                LaunchUtils.startActivity(context, Intent("com.samsung.android.bixby.assistanthome.CONVERSATION_HISTORY").let { intent ->
                    intent.putExtra("service_id", ProvisionDataManager.getCachedProvisionValue())
                })
                logEvent("5102", "Conversation history")
            }
            R.id.menu_notices -> {
                LaunchUtils.startActivity(context, Intent(context, NoticeActivity::class.java))
                logEvent("5102", "Notices")
            }
            // Labs and translator launches log no analytics event.
            R.id.menu_labs -> {
                LaunchUtils.startActivity(context, Intent("com.samsung.android.bixby.assistanthome.BIXBY_LABS"))
            }
            R.id.menu_translator -> {
                LaunchUtils.startActivity(context, Intent("com.samsung.android.bixby.agent.translation.TRANSLATION"))
            }
            else -> handled = false
        }
        return handled
    }

    private fun showToastOnDisplay(context: Context) {
        val display = DexUtils.getDexDisplay(context)
        // When no Dex display is found, nothing is shown.
        if (display != null) {
            val appContext = context.applicationContext
            // A display context built from the application context places the toast on the Dex
            // display.
            appContext.createDisplayContext(display).run {
                Toast.makeText(this, DexUtils.getQuickCommandUnavailableMessage(context), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun updateBadge(menu: Menu, id: Int) {
        val context = AppContextHolder.getContext() ?: return
        val item = menu.findItem(id)
        val showBadge = badgeStates[id] ?: false
        // A true state yields the localized new-badge string, and false yields null.
        val text = when {
            showBadge -> context.getString(R.string.assi_home_new_badge)
            else -> null
        }
        SeslMenuItem.setBadgeText(item, text)
    }
}
