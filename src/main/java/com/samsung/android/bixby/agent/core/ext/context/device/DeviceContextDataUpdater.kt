/*
 * Supplies the SmartThings device id and server environment, either from copies cached in default
 * shared preferences or straight from the SmartThings cloud settings content provider.
 * updateSmartThingsData starts an IO coroutine that runs the synchronized updater, which queries
 * the provider and writes both values under prefixed preference keys. getSmartThingsDevice uses
 * the cache only once both keys exist, which happens after at least one update has finished. On
 * either path an empty environment is replaced by "prd" before the result is returned.
 */
package com.samsung.android.bixby.agent.core.ext.context.device

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import com.samsung.phoebus.utils.Logger2

object DeviceContextDataUpdater {
    private const val TAG = "DeviceContextDataUpdater"
    private const val SMART_THINGS_SERVER = "cloud_server"
    private const val SMART_THINGS_DEVICE_ID = "device_cloud_id"
    private const val DB_VALUE_COLUMN_ID = "cloud_settings_value"
    private const val DB_SELECTION = "cloud_settings_key=?"
    private const val PREFIX_SMART_THINGS = "SMART_THINGS_"

    const val SMART_THINGS_DATA_UPDATE_ACTION =
        "com.samsung.android.oneconnect.ACTION_INFO_CLOUD_SERVER"

    /**
     * Parsed once on first use; both provider queries share this URI and differ only in the
     * selection argument.
     */
    private val m_smartThingsContentUri: Uri by lazy {
        Uri.parse("content://com.samsung.android.oneconnect.db.clouddb/cloud/cloudsettings")
    }

    /**
     * Both preference keys are written together by updateSmartThingsDataLocked, and
     * isSmartThingsDataUpdateStarted tests them to decide whether the cache is usable.
     */
    private val m_prefKeySmartThingsServer: String by lazy {
        "$PREFIX_SMART_THINGS$SMART_THINGS_SERVER"
    }

    private val m_prefKeySmartThingsDeviceId: String by lazy {
        "$PREFIX_SMART_THINGS$SMART_THINGS_DEVICE_ID"
    }

    private fun getSmartThingsDeviceId(context: Context): String {
        return getSmartThingsItem(context, m_prefKeySmartThingsDeviceId)
    }

    /**
     * Returns "" when the key is absent, so callers never receive null.
     */
    private fun getSmartThingsItem(context: Context, key: String): String {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        return sp?.getString(key, "") ?: ""
    }

    private fun getSmartThingsServer(context: Context): String {
        return getSmartThingsItem(context, m_prefKeySmartThingsServer)
    }

    /**
     * Checks only that both keys are present, not their content, so cached empty strings still
     * count as started.
     */
    private fun isSmartThingsDataUpdateStarted(context: Context): Boolean {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        if (sp != null) {
            if (sp.contains(m_prefKeySmartThingsServer)
                && sp.contains(m_prefKeySmartThingsDeviceId)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * For example, a device with env "" comes back as a copy with env "prd" and the same device
     * id, while a non-empty env is returned unchanged.
     */
    private fun qualify(smartThingsDevice: SmartThingsDevice): SmartThingsDevice {
        if (smartThingsDevice.env.isEmpty()) {
            return smartThingsDevice.copy(env = "prd")
        }
        return smartThingsDevice
    }

    // Reads the SmartThings server and device id directly from the SmartThings cloud settings provider.
    private fun querySmartThingsDataForOtherDevices(context: Context): SmartThingsDevice {
        // Values stay null unless a cursor has at least one row; only the first row of each cursor
        // is read.
        var serverValue: String? = null
        var deviceId: String? = null

        // Both cursors are closed by use, even when the second query or a read throws.
        try {
            context.contentResolver.query(
                m_smartThingsContentUri, null, DB_SELECTION,
                arrayOf(SMART_THINGS_SERVER), null
            ).use { smartThingsServerCursor ->
                context.contentResolver.query(
                    m_smartThingsContentUri, null, DB_SELECTION,
                    arrayOf(SMART_THINGS_DEVICE_ID), null
                ).use { smartThingsDeviceIdCursor ->
                    serverValue = if (smartThingsServerCursor?.count ?: 0 > 0) {
                        smartThingsServerCursor?.run {
                            moveToFirst()
                            getString(getColumnIndex(DB_VALUE_COLUMN_ID))
                        }
                    } else {
                        null
                    }

                    // Lowercases the server value with the default locale, so "PRD" is stored and
                    // compared as "prd".
                    serverValue = serverValue?.lowercase(Locale.getDefault())

                    deviceId = if (smartThingsDeviceIdCursor?.count ?: 0 > 0) {
                        smartThingsDeviceIdCursor?.run {
                            moveToFirst()
                            getString(getColumnIndex(DB_VALUE_COLUMN_ID))
                        }
                    } else {
                        null
                    }
                }
            }
        } catch (e: RuntimeException) {
            // A RuntimeException from the provider is only logged; any value not read by then
            // stays null and ends up as "" below.
            Logger2.error(TAG, "Not able to get data from SmartThings: " + e.message)
        }

        Logger2.debug(TAG, "serverValue: $serverValue deviceId: $deviceId")
        // Missing values become empty strings, so an update after a failed query still writes both
        // keys.
        return SmartThingsDevice(deviceId ?: "", serverValue ?: "")
    }

    @JvmStatic
    fun getSmartThingsDevice(context: Context): SmartThingsDevice {
        // Decides between the cached preference values and a live provider query.
        val hasDataSmartThingsDataUpdate = isSmartThingsDataUpdateStarted(context)

        val smartThingsDevice = (if (hasDataSmartThingsDataUpdate)
            SmartThingsDevice(getSmartThingsDeviceId(context), getSmartThingsServer(context))
        else
            querySmartThingsDataForOtherDevices(context)).run {
            qualify(this)
        }

        Logger2.info(
            TAG, "getSmartThingsDevice(useCache: $hasDataSmartThingsDataUpdate) "
                    + smartThingsDevice.env
        )

        return smartThingsDevice
    }

    /**
     * An empty map writes nothing; otherwise all entries go into one editor and are saved
     * asynchronously by apply.
     */
    private fun updatePreference(context: Context?, data: Map<String, String>) {
        if (data.isEmpty()) return

        val sp = PreferenceManager.getDefaultSharedPreferences(context) ?: return

        val editor = sp.edit()
        data.keys.forEach { putPreferenceEntry(data, editor, it) }
        editor.apply()
    }

    private fun putPreferenceEntry(
        data: Map<String, String?>,
        sp: SharedPreferences.Editor,
        key: String
    ) {
        sp.putString(key, data[key])
    }

    @JvmStatic
    fun updateSmartThingsData(context: Context) {
        // Creates a new scope on each call and returns at once; the preferences are updated later
        // on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            updateSmartThingsDataLocked(context)
        }
    }

    /**
     * The object-level lock makes concurrent update coroutines run one after another, so their
     * writes cannot interleave.
     */
    @Synchronized
    private fun updateSmartThingsDataLocked(context: Context) {
        Logger2.info(TAG, "updateSmartThingsDataLocked")
        val smartThingsDevice = querySmartThingsDataForOtherDevices(context)
        val data = mutableMapOf<String, String>()
        data[m_prefKeySmartThingsServer] = smartThingsDevice.env
        data[m_prefKeySmartThingsDeviceId] = smartThingsDevice.deviceId

        updatePreference(context, data)
    }
}
