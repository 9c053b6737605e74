/*
 * Keeps a JSON list of lux device ids in AgentComponents and starts a things update for those ids.
 * Each intent is handled on the IntentService worker thread. When UserSessionHolder is not
 * available, an incoming "lux_id" is only stored for later. When it is available, the given id is
 * stored and updated, or every stored id is updated if none is given. The companion functions load
 * the list and start one device's update, and they can also be called without the service.
 */
package com.samsung.android.bixby.agent.common.push

import android.app.IntentService
import android.content.Intent

import component.AgentComponents

import account.FeatureFlags

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import filter.NonNullFilter
import tracking.TrackConsumer
import binder.BinderInitializer
import marketplace.MarketplaceStatusMapper
import things.ArrayGenerator

import logging.AppLogger

import server.UserSessionHolder

open class ThingsUpdateService : IntentService("ThingsUpdateService") {
    override fun onCreate() {
        super.onCreate()
        AppLogger.Common.i(TAG, "onCreate")
    }

    override fun onDestroy() {
        AppLogger.Common.i(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        AppLogger.Common.i(TAG, "onHandleIntent")
        if (intent == null) {
            AppLogger.Common.i(TAG, "intent is null")
            return
        }

        val userSessionHolder = UserSessionHolder
        // The ids saved in this branch are updated later, when an intent arrives with no "lux_id"
        // while the session is available.
        if (!userSessionHolder.isAvailable(DEFAULT_RESULT)) {
            val luxDeviceIds = loadLuxDeviceIds()
            val luxId = intent.getStringExtra("lux_id")
            // Ids stay unique: stored ["a"] plus lux_id "b" becomes ["a","b"] and is saved as the
            // JSON text ["a","b"], while a second "b" changes nothing.
            if (luxId != null && !luxDeviceIds.contains(luxId)) {
                luxDeviceIds.add(luxId)
                val luxDeviceIdsJson = Gson().toJson(luxDeviceIds)
                AgentComponents.get().setLuxDeviceId(luxDeviceIdsJson)
                AppLogger.Common.d(TAG, "saveLuxDeviceId jsonLuxDeviceId : $luxDeviceIdsJson")
            }
        } else {
            val luxId = intent.getStringExtra("lux_id")
            // With no id in the intent, every stored id is refreshed; an empty stored list does
            // nothing.
            if (luxId == null) {
                val luxDeviceIds = loadLuxDeviceIds()
                for (id in luxDeviceIds) {
                    updateThingsForDevice(id)
                }
            } else {
                AppLogger.Common.d(TAG, "Lux ID : $luxId")
                val luxDeviceIds = loadLuxDeviceIds()
                // The new id is saved before its update starts, so later refresh-all calls include
                // it.
                if (!luxDeviceIds.contains(luxId)) {
                    luxDeviceIds.add(luxId)
                    AgentComponents.get().setLuxDeviceId(Gson().toJson(luxDeviceIds))
                }
                updateThingsForDevice(luxId)
            }
        }
    }

    companion object {
        private const val TAG = "ThingsUpdateService"
        private const val DEFAULT_RESULT = -1

        @JvmField
        val DEFAULT_STATE = 0

        fun loadLuxDeviceIds(): ArrayList<String> {
            val jsonLuxDeviceId = AgentComponents.get().getLuxDeviceId()
            // The anonymous TypeToken keeps the ArrayList<String> type that erasure would
            // otherwise lose.
            var luxDeviceIds = Gson().fromJson<ArrayList<String>>(jsonLuxDeviceId, object : TypeToken<ArrayList<String>>() {
            }.type)
            // When parsing gives null, an empty list is used, so callers can always add to the
            // result.
            if (luxDeviceIds == null) {
                luxDeviceIds = ArrayList()
            }
            AppLogger.Common.d(TAG, "updateLuxDeviceIdBySavedIds getLuxDeviceIds :$luxDeviceIds")
            return luxDeviceIds
        }

        fun updateThingsForDevice(luxId: String) {
            // With no account, no update is launched for this id.
            if (!FeatureFlags.hasAccount()) {
                AppLogger.Common.e(TAG, "No account")
                return
            }
            // The work runs in a new scope on the IO dispatcher, so this returns before the update
            // finishes.
            CoroutineScope(Dispatchers.IO).launch(
                block = ArrayGenerator(
                    luxId,
                    BinderInitializer(NonNullFilter(12), 26),
                    MarketplaceStatusMapper(TrackConsumer(6), 8),
                    null
                )
            )
        }
    }
}
