/*
 * A settings screen for one on-device-testing device, identified by intent extras, that hosts a
 * DeviceSettingFragment beneath a description and a log-out button. Both the button and the
 * fragment follow state LiveData from OnDeviceTestingData: each emission goes through updateUi,
 * which sets whether the button is enabled and forwards the state to the fragment. Pull-to-refresh
 * reloads the device list, writes each device's capability and state back into
 * OnDeviceTestingData, and so triggers those same observers. Log-out opens a browser page and then
 * notifies the device by one of three routes. Rx subscriptions are collected in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.samsung.android.bixby.agent.common.contract.PushContract
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog
import com.samsung.android.bixby.agent.data.component.DataRegistry
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device
import com.samsung.android.bixby.resources.DimensionIds
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringResources
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.settings.base.SettingsBaseActivity
import com.samsung.android.bixby.settings.util.SettingsUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DeviceSettingActivity : SettingsBaseActivity() {

    /**
     * These three are copied from intent extras in onCreate and stay null when an extra is
     * missing.
     */
    private var serviceId: String? = null
    private var deviceId: String? = null
    private var deviceType: String? = null
    /**
     * Holds the loadData subscription so that onDestroy can cut off callbacks arriving after the
     * activity is gone.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    // ui variable
    private lateinit var logOutBtn: Button
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var contentLayout: View

    companion object {
        private const val TAG = "DeviceSettingActivity"
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.settings_device_setting_activity
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val orientation = newConfig.orientation
        // ORIENTATION_UNDEFINED and other changes that leave orientation alone do not touch the
        // layout.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
            adjustLogOutLayout()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands every result on to the hosted fragment; if no fragment sits at that id, the ?.
        // call does nothing.
        supportFragmentManager
                .findFragmentById(ViewIds.device_setting_fragment)
                ?.onActivityResult(requestCode, resultCode, data)
    }

    private fun adjustLogOutLayout() {
        // The margin is reread from resources on each call, so a dimension that differs by
        // orientation takes effect after rotation.
        contentLayout.setPadding(0, 0, 0, 0)

        val layoutParams = logOutBtn.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = this.resources.getDimension(
                DimensionIds.settings_log_out_btn_bottom_margin)
                .toInt()
        logOutBtn.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupExtendedAppBar(intent.getStringExtra("device_name"))

        serviceId = intent.getStringExtra("service_id")
        deviceId = intent.getStringExtra("device_id")
        deviceType = intent.getStringExtra("device_type")
        val deviceName = intent.getStringExtra("device_name")

        swipeRefreshLayout = findViewById(ViewIds.device_setting_swipe_down)
        // swipeRefreshLayout must be assigned first, because setupSwipeRefresh uses it straight
        // away.
        setupSwipeRefresh()

        findViewById<TextView>(ViewIds.device_setting_description).text =
                getString(
                        StringResources.settings_on_device_testing_device_setting_summary,
                        deviceName
                )

        logOutBtn = findViewById(ViewIds.device_setting_log_out_btn)
        logOutBtn.setOnClickListener {
            logOut()
        }

        // Any postState for this serviceId, including those made by updateDeviceState during a
        // refresh, comes back here while the activity is started.
        OnDeviceTestingData.getInstance()
                .getStateLiveData(serviceId)
                .observe(
                        this,
                        Observer { state: String ->
                            refreshUiForState(
                                    state
                            )
                        })

        // Watches start with the button disabled and only enable it once the watch LiveData emits
        // and updateUi sees both a state other than logged out and a connected watch. Other
        // devices decide from the current state alone.
        if (OnDeviceTestingUtils.isWatch(deviceType)) {
            logOutBtn.isEnabled = false
            OnDeviceTestingData.getInstance()
                    .getWatchStateLiveData(deviceId)
                    .observe(this, Observer {
                        val status = OnDeviceTestingUtils.getState(serviceId)
                        updateUi(status, OnDeviceTestingData.WatchState.matchesConnected(it))
                    })
        } else {
            logOutBtn.isEnabled = !OnDeviceTestingUtils.isLoggedOut(OnDeviceTestingUtils.getState(serviceId))
        }

        contentLayout = findViewById(ViewIds.device_setting_content_layout)

        val fragment = DeviceSettingFragment()
        // The fragment receives every intent extra as its arguments.
        fragment.setArguments(intent.extras)
        SettingsUtils.replaceFragment(this, ViewIds.device_setting_fragment, fragment)
    }

    private fun setupSwipeRefresh() {
        val offset: Int = resources
                .getDimensionPixelSize(DimensionIds.on_device_testing_swipe_refresh_progress_offset)
        // With an offset of, for example, 100 px, the spinner scales in from 99 px to 100 px.
        swipeRefreshLayout.setProgressViewOffset(
                true,
                offset - 1,
                offset
        )
        swipeRefreshLayout.setOnRefreshListener { loadData() }
        // Refresh is allowed only while the app bar is fully expanded: a verticalOffset of -60
        // with a scroll range of 300 gives 0.2, which disables it, while offset 0 gives 0 and
        // enables it. A scroll range of 0 gives NaN, which compares false, so refresh stays
        // disabled.
        findExtendedAppBar()
                .addOnOffsetChangedListener(
                        AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
                            val progress =
                                    Math.abs(verticalOffset)
                                            .toFloat() / appBarLayout.totalScrollRange
                            swipeRefreshLayout.isEnabled = progress <= 0
                        }
                )
    }

    private fun loadData() {
        LogModule.Settings.info(TAG, "loadData")
        DataRegistry.getSecondaryStore()
                .getDeviceList(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<List<Device>> {

                    override fun onSubscribe(d: Disposable) {
                        getDisposables().add(d)
                    }

                    override fun onSuccess(deviceList: List<Device>) {
                        LogModule.Settings.info(
                                TAG, "getDeviceList onSuccess")
                        updateDevices(deviceList)

                        // The spinner is stopped on both the success path and the error path;
                        // errors are otherwise dropped without logging.
                        swipeRefreshLayout.isRefreshing = false
                    }

                    override fun onError(e: Throwable) {
                        swipeRefreshLayout.isRefreshing = false
                    }
                })
    }

    fun getDisposables(): CompositeDisposable {
        return disposables
    }

    /**
     * True only when this screen's device is not the current device and the given id matches it,
     * so toasts never appear for the current device or for other devices in the list.
     */
    private fun isCurrentService(serviceId: String): Boolean {
        return !OnDeviceTestingUtils.isCurrentDevice(this.serviceId) && this.serviceId == serviceId
    }

    private fun logOut() {
        // The log-out page opens before the device is notified, whichever branch runs.
        openLogOutPage()
        if (OnDeviceTestingUtils.isCurrentDevice(serviceId)) {
            OnDeviceTestingUtils.updateStateAndCallProvider(this, "logout", serviceId)
        } else {
            if (OnDeviceTestingUtils.isWatch(deviceType)) {
                // Watches are notified through the fragment; if no fragment is attached, nothing
                // is sent.
                val fragment = supportFragmentManager
                        .findFragmentById(ViewIds.device_setting_fragment) as DeviceSettingFragment?
                fragment?.notifyWatch("LOGOUT")
            } else {
                OnDeviceTestingUtils.updateStateAndNotify("LOGOUT", serviceId)
            }
        }
        AnalyticsUiLog.logScreenEvent("631", "6843")
    }

    private fun showAuthToast(oldInfo: String, newInfo: String) {
        // A new state that is still activating means not confirmed; moving from activating to
        // logged out means failed; any other pair shows no toast.
        if (OnDeviceTestingUtils.isActivating(newInfo)) {
            Toast.makeText(
                    this, StringResources.settings_on_device_testing_auth_not_confirmed_toast,
                    Toast.LENGTH_SHORT
            ).show()
        } else if (OnDeviceTestingUtils.isActivating(oldInfo) && OnDeviceTestingUtils.isLoggedOut(newInfo)) {
            Toast.makeText(this, StringResources.settings_on_device_testing_auth_failed_toast, Toast.LENGTH_SHORT)
                    .show()
        }
    }

    private fun openLogOutPage() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(buildLogOutUrl()))
        LaunchUtils.startActivity(this, intent)
    }

    private fun buildLogOutUrl(): String {
        // cesHost is set in the initializer of an anonymous subclass, so it is in place before
        // serverEnvironment is read below.
        val odtInformation: PushContract.OdtInformation = object : PushContract.OdtInformation() {
            init {
                cesHost = OnDeviceTestingUtils.getCesHost(serviceId)
            }
        }

        var environment = odtInformation.serverEnvironment
        // An empty environment leaves both hosts without a prefix; a value such as "qa" becomes
        // "qa." and prefixes both the logout host and the redirect host.
        if (environment.isNotEmpty()) {
            environment = "$environment."
        }

        return String.format(
                "https://%sdevportal.example/sso/logout?post_logout_redirect_uri=https%%3A%%2F%%2F%sdevportal.example%%2Fdev%%2Fodt-logout",
                environment, environment
        )
    }

    private fun updateDevices(list: List<Device>) {
        // The old state is captured once, before any device is updated, so the toast compares
        // against the state from before this refresh.
        val oldInfo = OnDeviceTestingData.getInstance().getState(serviceId)
        list.forEach { device ->
            updateDeviceState(oldInfo, device)
        }
    }

    private fun updateDeviceState(oldInfo: String, device: Device) {
        val capability = OnDeviceTestingUtils.findSupportedValue(device.capabilities)
        LogModule.Settings.debug(TAG, "capability : $capability")
        // Devices that need registration are skipped entirely, and their stored state is left
        // unchanged.
        if (OnDeviceTestingUtils.needsRegistration(device, capability)) {
            return
        }

        LogModule.Settings.info(TAG, "updateData : ${device.deviceName}")
        // This local serviceId belongs to the listed device and shadows the screen's own
        // this.serviceId.
        val serviceId = device.serviceId

        OnDeviceTestingData.getInstance()
                .updateOdtInformation(serviceId, capability)

        // Posting fires the state observers, so the current screen also refreshes its UI through
        // refreshUiForState.
        OnDeviceTestingData.getInstance()
                .postState(serviceId, OnDeviceTestingUtils.getState(serviceId))

        if (isCurrentService(serviceId)) {
            val newInfo = OnDeviceTestingData.getInstance()
                    .getState(this.serviceId)
            showAuthToast(oldInfo, newInfo)
        }
    }

    private fun refreshUiForState(state: String?) {
        updateUi(
                state,
                !OnDeviceTestingUtils.isWatch(deviceType) || OnDeviceTestingData.getInstance()
                        .isWatchConnected(deviceId)
        )
    }

    private fun updateUi(state: String?, isWatchConnected: Boolean) {
        LogModule.Settings.debug("DeviceSettingActivity", "updateUi : " + state + ", isWatchConnected : " + isWatchConnected)
        // For example, a watch that is not logged out but disconnected keeps the button disabled.
        logOutBtn.isEnabled = !OnDeviceTestingUtils.isLoggedOut(state) && isWatchConnected

        val fragment = supportFragmentManager
                .findFragmentById(ViewIds.device_setting_fragment) as DeviceSettingFragment?
        fragment?.updateUi(state, isWatchConnected)
    }

    override fun onDestroy() {
        // Disposing first stops a pending getDeviceList result from touching views after
        // destruction.
        disposables.dispose()
        swipeRefreshLayout.setOnRefreshListener(null)
        super.onDestroy()
    }
}
