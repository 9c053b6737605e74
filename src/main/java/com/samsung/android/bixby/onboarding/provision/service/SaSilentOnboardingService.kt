/*
 * Runs silent onboarding or pending post-onboarding steps, depending on the intent action. The
 * onboarding action stops the service if there is no network or onboarding is blocked. Otherwise
 * it records that no voice style selection is needed, stores permissionCheckNeeded, and starts
 * OnboardingProvision with callbacks holding this service and the application context.
 * startSilentOnboarding requests basic terms for a resolved country code. runPendingActions
 * processes pending terms, calls PendingTask.syncPending, refreshes and updates the push locale.
 */
package com.samsung.android.bixby.onboarding.provision.service

import Bg.PendingTask
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import Pn.DebugConfigReader
import Ym.OnboardingProvision
import Ym.RegistrationHelper
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import bn.OnboardingComponent
import cn.SettingsReader
import com.samsung.android.bixby.agent.common.push.PushRegistrar
import d9.PreferenceRegistry
import h9.PreferenceStore
import hm.DeviceUtils
import oa.ActivityStarter
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import tj.ReconsentCallbackH
import tj.ReconsentCallbackI
import tj.TncsAgreeCallback
import u3.CloseableUtils
import xi.MessageSupplier
import xj.NonNullFilter

class SaSilentOnboardingService : Service() {

  companion object {
    const val DEFAULT_INT = 0
  }

  /**
   * Computed once when the service instance is created. Only permission check mode 1 yields true,
   * and the value is written to the provision status store on each onboarding start.
   */
  @JvmField val permissionCheckNeeded = DeviceUtils.getPermissionCheckMode() == 1

  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    AppLogger.OnBoarding.log(javaClass.simpleName, "onStartCommand, $intent")

    // Unlike the background Bixby 3 service, this path does not check account sign-in before
    // provisioning.
    when (intent?.action) {
      "com.samsung.android.bixby.onboarding.action.START_SA_SILENT_ONBOARDING" -> {
        val context = applicationContext
        if (!ActivityStarter.isNetworkAvailable(context)) {
          AppLogger.OnBoarding.log(javaClass.simpleName, "no network")
          stopSelf()
          return START_NOT_STICKY
        }

        if (SettingsReader.isOnboardingBlocked()) {
          stopSelf()
          return START_NOT_STICKY
        }

        // Silent onboarding never asks for a voice style
        if (com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.d != null) {
          AppLogger.OnboardingSdk.log("VoiceStyleUseCase", "Voice Style Selection Needed: false")
        }
        if (com.bumptech.glide.e_2.k_2 == null) {
          throw IllegalStateException("PreferencesProvider not injected yet")
        }
        (PreferenceRegistry.get("preference_bixby_common_provision_status").store as PreferenceStore)
            .putBoolean("provision_status_voice_style_selection_is_needed", false)

        if (com.bumptech.glide.e_2.k_2 == null) {
          throw IllegalStateException("PreferencesProvider not injected yet")
        }
        (PreferenceRegistry.get("preference_bixby_common_provision_status").store as PreferenceStore)
            .putBoolean("provision_status_permission_check_is_needed", permissionCheckNeeded)

        OnboardingProvision(
                FeatureFlag.SUPPORT_SA_UNIFIED_PN.isEnabled(),
                FeatureFlag.IS_BIXBY_COUNTRY_ENABLED.isEnabled())
            .start(
                ReconsentCallbackH(5, this, context),
                ReconsentCallbackI(13, this, context),
                null)
      }

      "com.samsung.android.bixby.onboarding.action.START_PENDING_ACTIONS" -> {
        // Passing true makes runPendingActions stop the service once its steps finish.
        runPendingActions(applicationContext, true)
      }
    }
    return START_NOT_STICKY
  }

  /**
   * Stops the service when mandatory updated terms exist. Otherwise the country code comes from
   * RegistrationHelper, falling back to the device's, and the basic terms for it are requested
   * through PendingTask(false). TncsAgreeCallback receives those same terms and this service.
   */
  fun startSilentOnboarding(applicationContext: Context) {
    OnboardingComponent.get()

    if (SettingsReader.hasMandatoryUpdatedTncs()) {
      AppLogger.OnBoarding.log(
          javaClass.simpleName, "Stop background onboarding if mandatory updated Tncs exist")
      stopSelf()
      return
    }

    RegistrationHelper()
    var countryCode = RegistrationHelper.getCountryCode()

    // Fall back to the device's country code when none is stored
    if (countryCode.isEmpty()) {
      countryCode = DeviceUtils.getCountryCode(applicationContext)
    }

    RegistrationHelper()
    val basicTncs = RegistrationHelper.getBasicTncs(countryCode)

    PendingTask(false)
        .requestTncs(
            TncsAgreeCallback(
                applicationContext,
                basicTncs,
                2,
                this),
            MessageSupplier(this, 23),
            basicTncs,
            null,
            null)
  }

  /**
   * With stopService false, the same steps run but the service keeps running; the pending-actions
   * intent always passes true.
   */
  fun runPendingActions(applicationContext: Context, stopService: Boolean) {
    AppLogger.OnBoarding.log(javaClass.simpleName, "runPendingActions")
    DeviceUtils.processPendingTncs(NonNullFilter(1))

    PendingTask.syncPending(
        null, false)
    CloseableUtils.refresh(applicationContext)

    val bixbyTag = DebugConfigReader.get("bixby_locale")
    PushRegistrar.instance.updateLocale(applicationContext, bixbyTag)
    if (stopService) {
      stopSelf()
    }
  }
}
