/*
 * Serves debug-settings requests that arrive as wearable data-layer messages. A GET starts a fetch
 * of the debug endpoint list, then replies with the current settings as JSON once the settings
 * store reports a new endpoint update time. Any other method parses a JSON DebugSettings and
 * applies its country code, renderer branch, endpoint and SQE auto-test flag, in that order.
 * Values live in two private SharedPreferences files, and each setter first compares with the
 * stored value so that unchanged fields are skipped. Changing the endpoint clears app data,
 * rewrites the server address, schedules a relaunch and kills the process.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.widget.Toast

import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.contract.JobServiceContract
import com.samsung.android.bixby.agent.common.dataclear.DataClearManager
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.EndpointUtils
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.MccTable
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.agent.common.wear.ScreenWakerActivity
import com.samsung.android.bixby.agent.common.wear.data.DebugSettings
import com.samsung.android.bixby.agent.common.wear.data.EndPoint

import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The method string fixed at construction decides how every message is handled. "GET" produces a
 * reply, and anything else is treated as an update.
 */
class DebugSettingsHandler(context: Context, val method: String) :
    BaseDataLayerHandler(context) {

    /**
     * DataMap items are ignored. Only message requests do anything.
     */
    override suspend fun handleRequest(dataMapItem: DataMap) {
    }

    override suspend fun handleMessageRequest(path: String, data: String) {
        Log.Common.i(TAG, "handleMessage : $method")
        // The comparison is exact, so "get" or an empty method falls through to handlePost.
        if (method == "GET") {
            handleGet(path)
        } else {
            handlePost(data)
        }
    }

    fun handleGet(path: String) {
        // The job service is asked to fetch the endpoint list. No reply goes out unless a
        // "debug_endpoints_update_time" write follows within 10 seconds. The timeout sits before
        // the filter, so a write to any key resets the window. On timeout the error handler only
        // logs.
        downloadDebugEndpoints()
        SettingsDataManager.getSetDataObservable()
            .timeout(10, TimeUnit.SECONDS)
            .filter { it.key == "debug_endpoints_update_time" }
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    Log.Common.i(TAG, "endpoint updated")
                    // The subscription stays active after a match, so each later matching write
                    // before an error sends another fresh snapshot.
                    sendMessage(path, "/bixby/bixbyvoice/debugSettings/POST", Gson().toJson(getSettingsData()))
                },
                { error -> Log.Common.e(TAG, "error ${error.message}") })
    }

    fun handlePost(data: String?) {
        Log.Common.i(TAG, "data $data")
        // Gson yields null for null or empty input, and let then skips every setter. Malformed
        // JSON throws here and is not caught.
        val debugSettingsDetail = Gson().fromJson(data, DebugSettings::class.java)
        debugSettingsDetail?.let {
            Log.Common.i(TAG, "convert data $it")
            // The country code is written before setEndpoint runs. setEndpoint reads it and writes
            // it back after clearing data, so a posted code survives an endpoint change.
            setCountryCodeAndNotify(it.countryCode)
            setRendererVersion(it.rendererVersion)
            setEndpoint(it.currentEndPoint)
            setSqeAutoTest(it.sqeAutoTest)
        }
    }

    fun getSettingsData(): DebugSettings {
        // The list is read once so that the current endpoint is matched against the same entries
        // that are returned.
        val endpoints = getEndPoints()
        return DebugSettings(
            endpoints,
            getCurrentEndPoint(endpoints),
            getRendererVersion(),
            getCountryCode(),
            getSqeAutoTest())
    }

    fun getEndPoints(): List<EndPoint> {
        return EndpointUtils.getDebugEndpointList()
            .map { it.split(":") }
            .filter { it.size > 1 }
            .map { EndPoint(it.first(), it.slice(1 until it.size).joinToString(":")) }
    }

    fun getCurrentEndPoint(list: List<EndPoint>): EndPoint {
        val currentUrl = EndpointUtils.getDebugServerEndpoint()
        // A URL missing from the list still yields an EndPoint with only its URL set.
        return list.find { it.url == currentUrl } ?: EndPoint(url = currentUrl)
    }

    fun getRendererVersion(): String {
        // Stored values map to labels. A missing or unknown value gives "PRD".
        return toRendererBranchLabel(getBixbyConfigPreference().getString("config_renderer_branch", "prod"))
    }

    fun getCountryCode(): String {
        return getBixbyConfigPreference().getString("assi_home_country_code", "") ?: ""
    }

    fun getSqeAutoTest() : String {
        // The flag is returned as "true" or "false" text, which setSqeAutoTest compares against.
        return getBixbyConfigPreference().getBoolean(
            "debug_sqe_test", false).toString()
    }

    fun setSqeAutoTest(autoTest: String?) {
        // The match is on exact text, but toBoolean ignores case. So "TRUE" when the stored value
        // is true rewrites the same value and re-applies the receiver state.
        if (autoTest == null || getSqeAutoTest() == autoTest) return
        getBixbyConfigPreference().edit().putBoolean("debug_sqe_test", autoTest.toBoolean()).apply()
        setSqeAutoTestReceiverEnabledSetting(context, autoTest.toBoolean())
    }

    fun setSqeAutoTestReceiverEnabledSetting(context: Context, enabled: Boolean) {
        // DONT_KILL_APP keeps the process running while the receiver is enabled or disabled to
        // match the flag.
        context.packageManager.setComponentEnabledSetting(
            ComponentName(
                context.packageName,
                "com.samsung.android.bixby.agent.receivers.SqeAutoTestReceiver"),
            if (enabled)
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP)
    }

    fun getBixbyConfigPreference(): SharedPreferences {
        return context.getSharedPreferences("default-bixby-prefs", Context.MODE_PRIVATE)
    }

    fun getEndpointPreference(): SharedPreferences {
        return context.getSharedPreferences(
            "debug_endpoints", Context.MODE_PRIVATE)
    }

    fun downloadDebugEndpoints() {
        Log.Common.d(TAG, "downloadDebugEndpoints")
        val intent = Intent("com.samsung.android.bixby.action.ACTION_FETCH_DEBUG_ENDPOINTS")
        LaunchUtils.startJobIntentService(
            context, JobServiceContract.Service.DEBUG_MENU_CHANGE, intent)
    }

    /**
     * This is the inverse of toRendererBranchLabel. "PRD" and any unknown label fall to "prod", so
     * "STG" becomes "stage" and reads back as "STG".
     */
    fun toRendererBranchValue(branch: String?): String {
        return when (branch) {
            "DEV" -> "eng"
            "STG" -> "stage"
            "TEST1" -> "test1"
            "TEST2" -> "test2"
            "TEST3" -> "test3"
            else -> "prod"
        }
    }

    fun toRendererBranchLabel(branch: String?): String {
        return when (branch) {
            "eng" -> "DEV"
            "stage" -> "STG"
            "test1" -> "TEST1"
            "test2" -> "TEST2"
            "test3" -> "TEST3"
            else -> "PRD"
        }
    }

    fun setEndpoint(endPoint: EndPoint?) {
        // The update is skipped for null, a blank alias or URL, or an endpoint equal to the one
        // currently resolved from the list.
        if (endPoint == null || endPoint.aliasName.isNullOrEmpty() || endPoint.url.isNullOrEmpty() ||
            endPoint == getCurrentEndPoint(getEndPoints())
        ) {
            Log.Common.i(TAG, "setEndpoint NOT changed : $endPoint")
            return
        }
        Log.Common.i(TAG, "setEndpoint $endPoint")

        // Both values are captured before clearAllData so they can be written back afterwards.
        val currentCountryCode = getCountryCode()
        val endpointSet = getEndpointPreference().getStringSet(endPoint.aliasName, null)

        DataClearManager.getInstance().clearAllData()
        val urlWithoutScheme = getUrlRemovedScheme(endPoint.url)
        getEndpointPreference().edit().apply {
            putString("config_grpc_server", urlWithoutScheme)
            // If the alias had no stored set, putting null removes that key.
            putStringSet(endPoint.aliasName, endpointSet)
            apply()
        }

        getBixbyConfigPreference().edit().apply {
            putString("config_grpc_server", urlWithoutScheme)
            apply()
        }

        // This writes the old country code back and recomputes its MCC.
        setCountryCode(currentCountryCode)

        SettingsDataManager.setString(
            "debug_server_pointing",
            endPoint.aliasName)

        Toast.makeText(
            context, "Restarting OnBoarding due to endpoint set changes",
            Toast.LENGTH_LONG).show()

        // Restart the app shortly after killing the process so onboarding runs again
        GlobalScope.launch {
            delay(1000)
            val startProvisioningIntent =
                Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION").putExtra(
                "bixby_trigger_source_type", -1).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

            // The provisioning intent travels as the "data" extra of the activity that the alarm
            // launches.
            val restartIntent = Intent(context, ScreenWakerActivity::class.java)
                .putExtra("data", startProvisioningIntent)

            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent of this
            // form.
            val pendingIntent = PendingIntent.getActivity(context, 0, restartIntent,
                PendingIntent.FLAG_CANCEL_CURRENT)

            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?)?.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                pendingIntent
            )
            // The alarm was registered with the system one second ahead, so the relaunch fires
            // after this process has died.
            Process.killProcess(Process.myPid())
        }
    }

    fun getUrlRemovedScheme(url: String?): String {
        val lowerCase = url!!.lowercase()
        return when {
            lowerCase.startsWith("http://") -> url.substring(7)
            lowerCase.startsWith("https://") -> url.substring(8)
            else -> url.substring(url.lastIndexOf("://") + 3)
        }
    }

    fun setRendererVersion(version: String?) {
        // The version is compared as a label such as "DEV". A label that toRendererBranchValue
        // does not recognise is stored as "prod".
        if (version.isNullOrEmpty() || version == getRendererVersion()) {
            Log.Common.i(TAG, "setRendererVersion NOT changed : $version")
            return
        }
        Log.Common.i(TAG, "setRendererVersion $version")
        getBixbyConfigPreference().edit()
            .putString(
                "config_renderer_branch",
                toRendererBranchValue(version)).apply()
        // Runs only after a branch change, so no cached content or index from the previous branch
        // remains.
        resetRendererContentPreferencesValues()
    }

    fun resetRendererContentPreferencesValues() {
        val filePath = context.filesDir.absolutePath + "/renderer/0a"
        val globalContentPath = File(filePath)
        globalContentPath.deleteRecursively()

        val prefs = getBixbyConfigPreference()
        val editor = prefs.edit()
        editor.remove("rr-content-INDEX")
        editor.remove("rr-content-files")
        editor.remove("rr-content-LOCALE")
        editor.remove("rr-manifest-ts")
        editor.apply()
    }

    fun setCountryCodeAndNotify(value: String?) {
        // A null or empty code never passes here. Only setCountryCode, as called from setEndpoint,
        // can store an empty code.
        if (value.isNullOrEmpty() || value == getCountryCode()) {
            Log.Common.i(TAG, "setCountryCode NOT changed : $value")
            return
        }
        Log.Common.i(TAG, "setCountryCode $value")
        setCountryCode(value)
        // Fires country change event to this app only
        notifyCountryCodeChange()
    }

    fun setCountryCode(value: String?) {
        getBixbyConfigPreference().edit().apply {
            putString("assi_home_country_code", value)
            // The MCC is kept consistent with the country. An empty country stores an empty MCC.
            if (TextUtils.isEmpty(value)) {
                putString("assi_home_mcc", "")
            } else {
                putString(
                    "assi_home_mcc",
                    MccTable().mccForCountryCode(value).toString()
                )
            }
            apply()
        }
    }

    fun notifyCountryCodeChange() {
        GlobalScope.launch {
            // The broadcast goes out on GlobalScope after 100 ms, independent of this handler's
            // lifetime.
            delay(100)
            val intent = Intent("com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED")
            Log.Common.d(TAG, "notifyCountryCodeChange()")
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent)
        }
    }

    companion object {
        private const val TAG = "GetDebugSettingsHandler"
    }
}
