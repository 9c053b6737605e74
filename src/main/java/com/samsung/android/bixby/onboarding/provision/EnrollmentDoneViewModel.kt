/*
 * Builds the state for the page shown after voice enrollment finishes, and offers a static check
 * for whether an entry on the apps screen should be shown. The constructor reads a setting, a
 * debug switch and a feature restriction once, and from them fixes shouldSkipVoiceprintReview. It
 * then packs that value, a country check and a read-only view of voiceprintReviewFlow into
 * enrollmentState. doneEnabled and doneEnabledLive hold the same LiveData object, so a value set
 * through either one reaches the observers of both.
 */
package com.samsung.android.bixby.onboarding.provision

import strings.HashCombiner
import debug.DebugConfigReader
import steps.ArrayGenerator
import enrollment.Callback
import flags.FeatureFlags
import settings.SettingsReader
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import members.MemberRepositoryProvider
import provisioning.ProvisioningNavigator
import provisionflow.ProvisioningDialogHelper
import provisionflow.ProvisioningDependencies
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.BaseBundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseViewModel

import state.ReadOnlyStateHolder
import state.StateHolder
import state.StateHolders

public class EnrollmentDoneViewModel(
     application: Application,
     pageSequence: ProvisioningDependencies,
     provisionLocale: ProvisioningNavigator,
     dialog: ProvisioningDialogHelper,
     viewLifecycle: SavedStateHandle,
) : ProvisioningBaseViewModel(application, pageSequence, provisionLocale, dialog, viewLifecycle) {

    companion object {
        @JvmStatic
        fun shouldShowBixbyOnAppsScreen(context: Context): Boolean {
            val isEnabled = FeatureFlag.FORCE_SHOW_BIXBY_ON_APPS_SCREEN.isEnabled()
            var isHomeOnlyMode = false
            if (isEnabled) {
                try {
                    // The provider is queried only when the flag is on. A null bundle leaves
                    // isHomeOnlyMode false.
                    val cursor: BaseBundle? = context.contentResolver.call(
                        Uri.parse("content://com.sec.android.app.launcher.settings"),
                        "get_home_mode",
                        "home_mode",
                        null
                    )
                    if (cursor != null) {
                        val homeMode = cursor.getString("home_mode")
                        AppLogger.Common.info("DeviceInfoUtils", "Home mode : $homeMode")
                        isHomeOnlyMode = ("home_only_mode" == homeMode)
                    }
                } catch (e: Exception) {
                    AppLogger.Common.error("DeviceInfoUtils", HashCombiner.combine(e, "Failed to get home mode,  "))
                }
            }
            return isEnabled && !isHomeOnlyMode
        }
    }

    /**
     * This default is overwritten at the end of init with a Callback built from the computed
     * flags.
     */
    public var enrollmentState: Callback = Callback()

    public val voiceprintReviewFlow: StateHolder = StateHolders.create(false)

    public val doneEnabled: MutableLiveData<Boolean>
    public val doneEnabledLive: MutableLiveData<Boolean>

    public val stepper: ArrayGenerator

    public val shouldSkipVoiceprintReview: Boolean

    init {
        // Wraps the mutable holder so enrollmentState gets a view it can read but not set.
        // voiceprintReviewFlow itself starts at false.
        val voiceprintReview = ReadOnlyStateHolder(voiceprintReviewFlow)
        doneEnabled = MutableLiveData(true)
        doneEnabledLive = doneEnabled
        // The member repository has to be available before the stepper is created.
        MemberRepositoryProvider.get()!!
        stepper = ArrayGenerator(1)
        val hasReviewSetting = SettingsReader.getValue("AllowVoiceprintReview") != null
        val isReviewAllowed = DebugConfigReader.getBoolean("allow_voice_print_review")
        // Review is skipped only when the AllowVoiceprintReview setting exists, the debug switch
        // is off and FeatureFlags is not restricted. For example, setting present, debug false and
        // unrestricted gives true; turning the debug switch on gives false.
        shouldSkipVoiceprintReview = hasReviewSetting && !isReviewAllowed && !FeatureFlags.isRestricted()
        // Exact match on "CN"; any other code or a null code gives false.
        val isChina = SettingsReader.getCountryCode() == "CN"
        enrollmentState = Callback(
            shouldSkipVoiceprintReview,
            isChina,
            voiceprintReview
        )
    }

}
