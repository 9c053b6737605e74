/*
 * Shows every companion device's rows in one category under the preference screen. The presenter
 * supplies the device list, which is kept in a map keyed by service id. Each list update or
 * per-device update rebuilds the whole category from that map through CompanionDeviceFactory.
 * Watches missing from a non-empty connected list get their rows disabled, and the category hides
 * itself when it ends up empty.
 */
package com.samsung.android.bixby.settings.main.companion

import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device
import com.samsung.android.bixby.resources.StringResources
import com.samsung.android.bixby.settings.companion.CompanionDeviceFactory
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil
import com.samsung.android.bixby.settings.main.base.BasePreferenceView

/**
 * Settings rows of a companion device, shown when the screen is opened for that device's service
 * id. Each device type brings its own rows through CompanionDeviceFactory.
 */
class CompanionSettingsViewImpl(parentFragment: PreferenceFragmentCompat) :
    BasePreferenceView<CompanionSettingsView, CompanionSettingsPresenter>(parentFragment.preferenceScreen),
    CompanionSettingsView {

    private val deviceCategory = PreferenceCategory(context)
    /**
     * The map keeps insertion order, so rows follow the order of deviceList. A repeated service id
     * keeps its first position but takes the later Device.
     */
    private val devices = LinkedHashMap<String, Device>()
    /**
     * An empty list turns the watch check off, so every watch counts as reachable.
     */
    private var connectedWatches: List<String> = emptyList()

    init {
        parentFragment.preferenceScreen.addPreference(deviceCategory)
        // The category starts hidden; showSignInRequired reveals it, and showDevices reveals it
        // only when it holds at least one row.
        deviceCategory.isVisible = false
    }

    override fun createPresenter(): CompanionSettingsPresenter {
        return CompanionSettingsPresenterImpl()
    }

    override fun setVisible(visibility: Boolean) {
        deviceCategory.isVisible = visibility
    }

    override fun showSignInRequired() {
        LogModule.Settings.info(TAG, "showSignInRequired")
        deviceCategory.removeAll()
        val signIn = Preference(context)
        signIn.setTitle(StringResources.common_signin_button_text)
        // The listener returns whatever startActivitySafe returns, and that value is the click
        // result.
        signIn.setOnPreferenceClickListener {
            GeneralSettingsUtil.instance.startActivitySafe(SaHelper.getAccountIntent(), context)
        }
        deviceCategory.addPreference(signIn)
        deviceCategory.isVisible = true
    }

    override fun showDeviceList(deviceList: List<Device>, isLanguageChanged: Boolean, connectedWatches: List<String>) {
        LogModule.Settings.info(TAG, "showDeviceList ${deviceList.size} languageChanged:$isLanguageChanged")
        this.connectedWatches = connectedWatches
        devices.clear()
        deviceList.forEach { devices[it.serviceId] = it }
        showDevices()
    }

    override fun updateDeviceSetting(deviceServiceId: String, isLanguageChanged: Boolean) {
        LogModule.Settings.info(TAG, "updateDeviceSetting $deviceServiceId languageChanged:$isLanguageChanged")
        // Unknown service ids are ignored. A known one rebuilds every device's rows, not just that
        // one, and isLanguageChanged is only logged.
        if (devices.containsKey(deviceServiceId)) {
            showDevices()
        }
    }

    private fun showDevices() {
        deviceCategory.removeAll()
        for (device in devices.values) {
            // A device for which the factory returns null is skipped and adds no rows.
            val setting = CompanionDeviceFactory.createForDevice(device) ?: continue
            deviceCategory.title = device.deviceName
            // A watch that is not connected now cannot take changes.
            val reachable = device.deviceType != "watch" || connectedWatches.isEmpty() || connectedWatches.contains(device.deviceId)
            for (preference in setting.createSettingsPreferences(context)) {
                // The AND keeps a row disabled if the setting built it disabled. Example: a watch
                // with deviceId w2 while connectedWatches is [w1] gives reachable false, so all
                // its rows are disabled.
                preference.isEnabled = preference.isEnabled && reachable
                deviceCategory.addPreference(preference)
            }
        }
        deviceCategory.isVisible = deviceCategory.preferenceCount > 0
    }

    companion object {
        private const val TAG = "CompanionSettingsView"
    }
}
