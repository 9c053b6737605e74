/*
 * Turns app broadcasts into promotion actions: marketing push arrivals become posted
 * notifications, package updates refresh the stored version header, and language, endpoint or
 * country changes re-run setup through SmcsHub and notify promotion listeners through
 * PromotionUtils. onReceive logs each action and then dispatches on the action string. The
 * branches share only the values read from the intent and the preferences.
 */
package com.samsung.android.bixby.assistanthome.promotion.promotionRepository

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.samsung.android.bixby.assistanthome.promotion.promotionRepository.utils.PromotionUtils
import com.samsung.android.bixby.assistanthome.promotion.promotionRepository.vo.PushNotification
import com.samsung.android.bixby.companion.repository.common.utils.PrefUtils
import consumers.PrefMapConsumer
import core.AppContextHolder
import app.errors.n_2
import info.AppInfo
import json.JsonUtils
import language.LanguageSupport
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import mappers.NotificationMapper
import settings.SettingsHolder
import smcs.SmcsConfig
import smcs.SmcsHub
import java.util.HashMap
import java.util.Optional

class PromotionConfigurationChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        AppLogger.AssiHome.debug("PromotionConfigurationChangeReceiver", "onReceive($action)")
        // Logging runs before this check, so a delivery with a null context or intent is still
        // recorded, with a null action when the intent is null.
        if (context == null || intent == null) return
        when (action) {
            "com.samsung.android.bixby.action.SMCS_MARKETING_PUSH_ARRIVED" -> {
                intent.getStringExtra("smp-requestID")
                val payload = intent.getStringExtra("appData")
                SmcsHub.getManager()
                AppLogger.AssiHome.verbose("SmcsManager", "sendPromotionNotification")
                val appContext = AppContextHolder.getContext() ?: return
                // A payload that fails to parse is logged and becomes null, so no notification is
                // posted and the exception does not leave the receiver.
                val pushNotification: PushNotification? = try {
                    val element = JsonUtils.parse(payload).f()
                    n_2().a().c(element, PushNotification::class.java)
                } catch (e: Exception) {
                    AppLogger.AssiHome.error("McsUtils", e.message)
                    null
                }
                // A null push stays empty through map, so orElse gives a null Notification and the
                // post below is skipped.
                val notification = Optional.ofNullable(pushNotification)
                    .map(NotificationMapper(appContext, 6)).orElse(null) as Notification?
                val notificationManager = appContext.getSystemService("notification") as NotificationManager?
                if (notification != null && notificationManager != null) {
                    // The id is the low 32 bits of the current millisecond time, so pushes at
                    // different milliseconds get separate ids and do not replace one another.
                    notificationManager.notify(System.currentTimeMillis().toInt(), notification)
                }
            }
            "com.samsung.android.bixby.action.SMCS_INITIALIZATION_NEEDED" -> SmcsHub.getManager().requestInitialization()
            "android.intent.action.MY_PACKAGE_REPLACED" -> {
                val map = HashMap<String, String>()
                // If the "smcs_promotion" preferences are absent, the map stays empty and the
                // stored version below reads as null.
                Optional.ofNullable(PrefUtils.getByPrefName("smcs_promotion")).ifPresent(PrefMapConsumer(1, map))
                val oldVersion = map["x-smcs-ver"]
                val newVersion = AppInfo.getVersion()
                // TextUtils.equals counts two nulls as equal, so a missing stored version against
                // a present current version counts as a change and is saved. Headers are rewritten
                // only when the versions differ.
                if (!TextUtils.equals(oldVersion, newVersion)) {
                    AppLogger.AssiHome.debug("McsUtils", "Old version : $oldVersion -> $newVersion")
                    map["x-smcs-ver"] = newVersion
                    PromotionUtils.saveHeaders(map)
                }
            }
            "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED" -> {
                SettingsHolder.getInstance()
                // An unsupported language ends handling here, leaving the SMCS config and
                // promotion listeners untouched.
                if (!LanguageSupport.isSupported()) return
                SmcsConfig.INSTANCE.reset()
                PromotionUtils.notifyChanged()
            }
            "com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED" -> {
                val serverNames = intent.getStringArrayListExtra("changed_server_names")
                // Only the presence of the extra is checked; the listed server names are not used
                // further.
                if (serverNames == null) return
                // Setup is re-registered with the receiver's context before the refresh, and
                // listeners are told only after both steps. The country-change branch below runs
                // the same sequence.
                SmcsHub.getInitializer().register(context)
                SmcsHub.getManager().refresh()
                PromotionUtils.notifyChanged()
            }
            "com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED" -> {
                SmcsHub.getInitializer().register(context)
                SmcsHub.getManager().refresh()
                PromotionUtils.notifyChanged()
            }
        }
    }
}
