/*
 * Shows the on-device testing settings for one device, chosen by the service id, device id and
 * device type read from the fragment arguments. In onCreate the fragment either registers a local
 * broadcast receiver, when serviceId is the current device, or creates a watch manager, when the
 * type is a watch. Results from either source are written to the OnDeviceTestingData singleton and
 * then posted. initViews binds the switch bar and preferences and draws the first state; toggling
 * the switch opens RevisionIdDialog to enable, or disables by the route that fits the device.
 * onDestroy removes the switch listener, unregisters the receiver and stops the watch manager.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SeslSwitchBar
import androidx.appcompat.widget.SwitchCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.Preference
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog
import com.samsung.android.bixby.agent.common.util.analytics.statuslog.StatusLogHelper
import com.samsung.android.bixby.resources.R
import com.samsung.android.bixby.settings.util.SettingsUtils
import com.samsung.android.bixby.settings.base.NonScrollFragment
import com.samsung.android.bixby.settings.base.SettingsPresenter
import com.samsung.android.bixby.settings.companion.PhraseCallback
import com.samsung.android.bixby.settings.companion.WatchManagerWrapper

/**
 * Fragment class for managing the UI of On-Device Testing settings.
 * Supports both the current device and a connected watch.
 */
class DeviceSettingFragment : NonScrollFragment<SettingsPresenter<*>>(),
    SeslSwitchBar.OnSwitchChangeListener {

    /**
     * Read from the arguments in onCreate and null if absent; serviceId is the key for every
     * state, revision id and CES host lookup below.
     */
    private var serviceId: String? = null
    private var deviceId: String? = null
    private var deviceType: String? = null

    /**
     * Assigned only in initViews, which returns early without an activity, so onDestroy checks
     * isInitialized before touching it.
     */
    private lateinit var switchBar: SeslSwitchBar
    private var revisionPreference: Preference? = null
    private var privacyPreference: Preference? = null
    private var cesHostPreference: Preference? = null

    /**
     * Backing field for odtActivatedReceiver; unregisterOdtReceiver sets it back to null, so the
     * next access builds a new receiver.
     */
    private var odtReceiver: BroadcastReceiver? = null

    // Created lazily, stores the activation result reported by the broadcast
    private val odtActivatedReceiver: BroadcastReceiver
        get() {
            if (odtReceiver == null) {
                odtReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        if (ACTION_ODT_ACTIVATED == intent.action) {
                            val activated: Boolean =
                                intent.getBooleanExtra("activated",
                                    false)
                            LogModule.Settings.info(TAG,
                                "ODT_ACTIVATION_FINISHED : $activated")
                            // The boolean extra becomes a state string: true gives "ENABLED", and
                            // false or a missing extra gives "NONE". It is stored with setState
                            // and then published with postState.
                            val state =
                                if (activated) "ENABLED" else "NONE"
                            OnDeviceTestingData.getInstance().setState(serviceId, state)
                            OnDeviceTestingData.getInstance().postState(serviceId, state)
                        }
                    }
                }
            }
            // Not null here, because the branch above assigns the field whenever it was null.
            return odtReceiver!!
        }
    private var watchManager: WatchManagerWrapper? = null
    /**
     * Turns watch events into watch states: onSuccess gives CONNECTED, onComplete gives
     * DISCONNECTED and onError gives ERROR, each stored and posted through notifyWatchState.
     */
    private val watchListener = object : PhraseCallback {
        override fun onSuccess(watchId: String) =
            notifyWatchState(watchId, OnDeviceTestingData.WatchState.CONNECTED)

        override fun onComplete(watchId: String) =
            notifyWatchState(watchId, OnDeviceTestingData.WatchState.DISCONNECTED)

        override fun onError(watchId: String) =
            notifyWatchState(watchId, OnDeviceTestingData.WatchState.ERROR)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            serviceId = it.getString(KEY_SERVICE_ID)
            deviceId = it.getString(KEY_DEVICE_ID)
            deviceType = it.getString(KEY_DEVICE_TYPE)
        }

        when {
            // The current-device check wins. A device that is neither the current one nor a watch
            // gets no receiver and no watch manager, so watchManager stays null.
            OnDeviceTestingUtils.isCurrentDevice(serviceId) -> registerOdtReceiver()
            OnDeviceTestingUtils.isWatch(deviceType) -> watchManager =
                WatchManagerWrapper.create(preferenceManager.context, watchListener)
        }
    }

    override fun onDestroy() {
        if (this::switchBar.isInitialized) {
            switchBar.removeOnSwitchChangeListener(this)
        }
        unregisterOdtReceiver()
        watchManager?.let(WatchManagerWrapper::stop)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUiLog.logScreenOnly("631")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onSwitchChanged(switchView: SwitchCompat, isChecked: Boolean) {
        // onSwitchToggled always returns true, and that value is dropped here.
        onSwitchToggled(isChecked)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            revisionPreference?.key -> {
                AnalyticsUiLog.logScreenEvent("631", "6312")
                showDeviceDialog()
            }
            privacyPreference?.key -> {
                val intent = Intent(context, OdtCapsulePermissionActivity::class.java)
                intent.putExtra(KEY_SERVICE_ID, serviceId)
                LaunchUtils.startActivity(context, intent)
            }
            cesHostPreference?.key -> showRevisionDialog()
        }
        // The handled branches do not consume the click; super is always called afterwards.
        return super.onPreferenceTreeClick(preference)
    }

    // Load the preferences from an XML resource
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.settings_device_setting)
    }

    override fun createPresenter(): SettingsPresenter<*>? {
        // No presenter is created, so the presenter type argument is never used by this fragment.
        return null
    }

    private fun initViews() {
        val activity: Activity =
            this.activity ?: return
        // The switch bar is looked up in the activity layout, not in this fragment's own view.
        switchBar = activity.findViewById(R.id.device_setting_switch)
        switchBar.setSessionDescription(activity.title.toString())
        revisionPreference =
            findPreference(getString(R.string.pref_key_on_device_testing_revision_id))
        revisionPreference?.let { SettingsUtils.applyPreferenceColor(it, true) }
        privacyPreference =
            findPreference(getString(R.string.pref_key_on_device_testing_privacy))
        cesHostPreference =
            findPreference(getString(R.string.pref_key_on_device_testing_ces_host))
        cesHostPreference?.setVisible(true)
        cesHostPreference?.let { SettingsUtils.applyPreferenceColor(it, true) }
        // The first state is drawn before the listener is added, so the initial setChecked does
        // not reach onSwitchToggled.
        refreshUi(OnDeviceTestingUtils.getState(serviceId))
        switchBar.addOnSwitchChangeListener(this)
    }

    /**
     * The stored state, not the switch position, decides the action. Turning on works only from a
     * logged-out or disabled state, and then only opens the dialog. Turning off works only from an
     * enabled state; for example, an enabled watch sends "DISABLE" through notifyWatch. Any other
     * combination does nothing.
     */
    private fun onSwitchToggled(on: Boolean): Boolean {
        val state: String = OnDeviceTestingUtils.getState(serviceId)
        if (on) {
            if (OnDeviceTestingUtils.isLoggedOut(state) ||
                OnDeviceTestingUtils.isDisabled(state)
            ) {
                showDeviceDialog()
            }
        } else {
            if (OnDeviceTestingUtils.isEnabled(state)) {
                when {
                    OnDeviceTestingUtils.isCurrentDevice(serviceId) ->
                        OnDeviceTestingUtils.updateStateAndCallProvider(
                            context,
                            "disable",
                            serviceId,
                        )
                    OnDeviceTestingUtils.isWatch(deviceType) -> notifyWatch("DISABLE")
                    else -> OnDeviceTestingUtils.updateStateAndNotify(
                        "DISABLE",
                        serviceId,
                    )
                }
            }
        }
        return true
    }

    private fun registerOdtReceiver() {
        LogModule.Settings.info(TAG, "registerOdtActivatedBroadcastReceiver")
        val filter = IntentFilter()
        filter.addAction(ACTION_ODT_ACTIVATED)
        // odtActivatedReceiver is read only inside this lambda, so with no context no receiver is
        // created. LocalBroadcastManager delivers only broadcasts sent inside this process.
        context?.let { LocalBroadcastManager.getInstance(it)?.registerReceiver(odtActivatedReceiver, filter) }
    }

    private fun unregisterOdtReceiver() {
        LogModule.Settings.info(TAG, "unregisterOdtActivatedBroadcastReceiver")
        // Does nothing if no receiver was ever created, which is the case for watches and other
        // devices.
        odtReceiver?.let {
            context?.let { ctx -> LocalBroadcastManager.getInstance(ctx)?.unregisterReceiver(it) }
            odtReceiver = null
        }
    }

    private fun showDeviceDialog() {
        val fragment = RevisionIdDialog()
        // The dialog gets the same three keys this fragment received. watchManager is passed as a
        // Serializable and is null for devices that are not watches.
        fragment.arguments = Bundle().apply {
            putString(KEY_SERVICE_ID, serviceId)
            putString(KEY_DEVICE_ID, deviceId)
            putString(KEY_DEVICE_TYPE, deviceType)
            putSerializable(KEY_WATCH_MANAGER_WRAPPER, watchManager)
        }
        showFragment(fragment)
    }

    private fun showRevisionDialog() {
        val fragment = CesHostDialog()
        val bundle = Bundle()
        bundle.putString(KEY_SERVICE_ID, serviceId)
        fragment.arguments = bundle
        showFragment(fragment)
    }

    private fun showFragment(fragment: OdtDialogFragment) {
        // With no fragment manager the dialog is silently not shown. The dialog's simple class
        // name is used as the tag.
        fragmentManager?.run {
            fragment.show(this, fragment::class.java.simpleName)
        }
    }

    // A watch device is usable only while it is connected
    private fun refreshUi(state: String) {
        // For a phone, isWatch is false, so true is passed. For a watch whose deviceId is not
        // connected, false is passed and the switch and preferences are disabled.
        updateUi(state, !OnDeviceTestingUtils.isWatch(deviceType) ||
            OnDeviceTestingData.getInstance().isWatchConnected(deviceId))
    }

    /**
     * Public, but it needs switchBar; calling it before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    fun updateUi(state: String?, isWatchConnected: Boolean) {
        LogModule.Settings.info(TAG, "updateUi : " + state + ", isWatchConnected : " + isWatchConnected)
        switchBar.setChecked(OnDeviceTestingUtils.isEnabled(state))
        // The switch stays disabled while activation is in progress, even when the watch is
        // connected.
        switchBar.setEnabled(!OnDeviceTestingUtils.isActivating(state) && isWatchConnected)
        if (OnDeviceTestingUtils.isCurrentDevice(serviceId)) {
            // The manual status is logged only for the current device, from the switch position
            // just set.
            StatusLogHelper.logManualStatus("on_device_testing") { switchBar.isChecked() }
        }
        revisionPreference?.setSummary(statusText)
        revisionPreference?.setEnabled(OnDeviceTestingUtils.isEnabled(state) && isWatchConnected)
        // This follows revisionPreference.isEnabled() and also needs a non-empty revision id. It is false
        // when revisionPreference is null.
        privacyPreference?.setEnabled((revisionPreference?.isEnabled() ?: false) &&
            OnDeviceTestingUtils.getRevisionId(serviceId).isNotEmpty())
        // The CES host can be edited only in the logged-out state, which is the same state in
        // which turning the switch on opens the revision dialog.
        cesHostPreference?.setEnabled(OnDeviceTestingUtils.isLoggedOut(state) &&
            isWatchConnected)
        cesHostPreference?.setSummary(OnDeviceTestingData.getInstance().getCesHost(serviceId))
    }

    fun notifyWatch(eventType: String) {
        LogModule.Settings.info(TAG, "notifyClientMessageForWatch")
        // Does nothing when watchManager is null or does not hold deviceId. Otherwise the local
        // state is updated first, and then the message is sent with the current revision id and
        // CES host.
        if (watchManager?.hasWatch(deviceId) == true) {
            OnDeviceTestingUtils.updateStateLocally(eventType, serviceId)
            watchManager?.notifyClientMessage(deviceId,
                eventType,
                OnDeviceTestingUtils.getRevisionId(serviceId),
                OnDeviceTestingUtils.getCesHost(serviceId))
        }
    }

    private val statusText: String
        get() {
            // The state is read again here rather than taken from updateUi's argument. An active
            // state shows the running revision id, and every other state shows the common "off"
            // text.
            return if (OnDeviceTestingUtils.isActive(OnDeviceTestingUtils.getState(serviceId))) {
                getString(R.string.settings_on_device_testing_running_revision_id,
                    OnDeviceTestingUtils.getRevisionId(serviceId))
            } else getString(R.string.settings_common_off)
        }

    private fun notifyWatchState(watchId: String, state: OnDeviceTestingData.WatchState) {
        // Same order as the activation receiver: store the state, then post it.
        val data: OnDeviceTestingData = OnDeviceTestingData.getInstance()
        data.setWatchState(watchId, state)
        data.postWatchState(watchId, state)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogModule.Settings.info(TAG, "onActivityResult, requestCode : $requestCode")
        // Only the request code from OnDeviceTestingUtils produces the toast; other results are
        // only logged.
        if (requestCode == OnDeviceTestingUtils.getRequestCode()) {
            Toast.makeText(context,
                R.string.settings_on_device_testing_pull_down_refresh_toast,
                Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val TAG = "DeviceSettingFragment"
        private const val ACTION_ODT_ACTIVATED = "com.samsung.android.bixby.agent.common.action.ODT_ACTIVATED"
        /**
         * These keys name the argument bundles both for this fragment and for the dialogs it
         * opens, so both sides must use the same strings.
         */
        private const val KEY_SERVICE_ID = "service_id"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_DEVICE_TYPE = "device_type"
        private const val KEY_WATCH_MANAGER_WRAPPER = "watch_manager_wrapper"
    }
}
