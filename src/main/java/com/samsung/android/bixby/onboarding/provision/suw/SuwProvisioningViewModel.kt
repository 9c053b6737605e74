/*
 * Holds the provisioning screen state for SuwProvisioningActivity, together with LiveData for the
 * two action buttons and the provision error. During construction it reads the provisioned state
 * and a stored flag to pick the starting screen. updateScreen keeps currentScreen and the state
 * flow in step, and the activity collects that flow.
 */
package com.samsung.android.bixby.onboarding.provision.suw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.e_2
import flow.MutableValueFlow
import flow.ReadonlyValueFlow
import flow.ValueFlows
import prefs.Preferences
import prefstore.PreferenceStore
import screen.SuwScreen
import settings.SettingsReader
import state.ScreenState

class SuwProvisioningViewModel : ViewModel() {

    /**
     * Mirrors the latest emitted screen; onConfigurationChanged reads it directly instead of
     * collecting.
     */
    var currentScreen: SuwScreen = SuwScreen.Prepare
    val mutableScreenState: MutableValueFlow<ScreenState> = ValueFlows.mutableValueFlow(ScreenState(this.currentScreen))
    val screenState: ReadonlyValueFlow<ScreenState> = ReadonlyValueFlow(mutableScreenState)
    val primaryButtonEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val secondaryButtonEnabled: MutableLiveData<Boolean>
    val provisionError: MutableLiveData<Any>

    init {
        secondaryButtonEnabled = MutableLiveData()
        provisionError = MutableLiveData<Any>()
        primaryButtonEnabled.l(true)
        secondaryButtonEnabled.l(false)
        // A provisioned device goes to Permission when the stored flag is true and to Done
        // otherwise. An unprovisioned device sets the flag to true instead. Either branch throws
        // if e_2.k_2 is null.
        if (SettingsReader.isProvisioned()) {
            if (e_2.k_2 == null) {
                throw IllegalStateException("PreferencesProvider not injected yet")
            }
            if ((Preferences.get("preference_bixby_common_provision_status").store as PreferenceStore)
                    .getBoolean("provision_status_permission_check_is_needed", false)
            ) {
                updateScreen(SuwScreen.Permission)
            } else {
                updateScreen(SuwScreen.Done)
            }
        } else {
            if (e_2.k_2 == null) {
                throw IllegalStateException("PreferencesProvider not injected yet")
            }
            (Preferences.get("preference_bixby_common_provision_status").store as PreferenceStore)
                .putBoolean("provision_status_permission_check_is_needed", true)
        }
    }

    /**
     * The field is assigned before the emission, so a collector that reads currentScreen sees the
     * new screen.
     */
    fun updateScreen(screen: SuwScreen) {
        currentScreen = screen
        mutableScreenState.updateState(null, ScreenState(screen))
    }
}
