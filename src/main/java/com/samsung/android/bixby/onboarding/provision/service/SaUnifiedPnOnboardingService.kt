/*
 * Runs the unified PN onboarding or pending post-onboarding steps, depending on the intent action.
 * The onboarding action stops the service without network and records that no voice style
 * selection is needed. It then marks the unified PN flow, requests wake-up enrollment and a phrase
 * change when the matching feature flag is on, and blocks server logging. Finally it starts
 * OnboardingProvision with the unified flag forced to true. startBackgroundOnboarding skips
 * requesting terms when a required consent is stored. runPendingActions always ends by stopping
 * the service.
 */
package com.samsung.android.bixby.onboarding.provision.service

import Bg.PendingTask
import Cs.JsonParser
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import Pn.DebugConfigReader
import Ym.OnboardingProvision
import Ym.RegistrationHelper
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import cn.WakeupSettings
import com.bumptech.glide.e_2
import com.samsung.android.bixby.agent.common.push.PushRegistrar
import com.samsung.android.bixby.agent.common.serverlog.ServerLogger
import com.samsung.sdk.bixby.voice.onboarding.cms.vo.Consent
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
import xj.PendingTncsCallback

class SaUnifiedPnOnboardingService : Service() {

  companion object {
    const val DEFAULT_INT = 0
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    AppLogger.OnBoarding.log(javaClass.simpleName, "onStartCommand, $intent")

    when (intent?.action) {
      "com.samsung.android.bixby.onboarding.action.START_SA_UNIFIED_PN_ONBOARDING" -> {
        val context = applicationContext
        if (!ActivityStarter.isNetworkAvailable(context)) {
          stopSelf()
          return START_NOT_STICKY
        }

        // Background onboarding never asks for a voice style
        if (com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.d != null) {
          AppLogger.OnboardingSdk.log("VoiceStyleUseCase", "Voice Style Selection Needed: false")
        }
        if (e_2.k_2 == null) {
          throw IllegalStateException("PreferencesProvider not injected yet")
        }
        (PreferenceRegistry.get("preference_bixby_common_provision_status").store as PreferenceStore)
            .putBoolean("provision_status_voice_style_selection_is_needed", false)

        WakeupSettings.setUnifiedPnFlow(true)

        if (FeatureFlag.SUPPORT_VOICE_WAKE_UP_REGISTRATION_DURING_ONBOARDING.isEnabled()) {
          // Unlike the background Bixby 3 flow, enrollment and a phrase change are requested
          // without reading the current wakeup phrase.
          WakeupSettings.setEnrollmentEnabled(true)
          WakeupSettings.setPhraseChangeNeeded(true)
        }

        // Server logging stays blocked until the service is destroyed
        ServerLogger.setBlocked(true)

        // The first argument is fixed at true, where the other onboarding services read
        // SUPPORT_SA_UNIFIED_PN.
        OnboardingProvision(true, FeatureFlag.IS_BIXBY_COUNTRY_ENABLED.isEnabled())
            .start(
                ReconsentCallbackH(6, this, context),
                ReconsentCallbackI(14, this, context),
                null)
      }

      "com.samsung.android.bixby.onboarding.action.START_PENDING_ACTIONS" -> {
        runPendingActions()
      }
    }

    return START_NOT_STICKY
  }

  /**
   * Runs on every destroy, including after a pending-actions start that never blocked server
   * logging.
   */
  override fun onDestroy() {
    ServerLogger.setBlocked(false)
    super.onDestroy()
  }

  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  /**
   * Stops the service when the stored required_consent is non-empty and decodes to a non-null
   * Consent; a null, empty or null-decoding setting lets onboarding continue. The country code and
   * basic terms are then resolved as in silent onboarding and requested through PendingTask(true).
   */
  fun startBackgroundOnboarding(applicationContext: Context) {
    if (e_2.k_2 == null) {
      throw IllegalStateException("PreferencesProvider not injected yet")
    }
    val cmsSettingString: String? =
        (PreferenceRegistry.get("preference_bixby_samsung_consent_management_service").store
                as PreferenceStore)
            .getString("required_consent", "")

    if (!cmsSettingString.isNullOrEmpty() &&
        JsonParser.instance.decode(cmsSettingString, Consent.serializer()) != null) {
      AppLogger.OnBoarding.log(
          javaClass.simpleName, "Stop background onboarding if required consent is existed")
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

    PendingTask(true)
        .requestTncs(
            TncsAgreeCallback(
                applicationContext,
                basicTncs,
                3,
                this),
            MessageSupplier(this, 24),
            basicTncs,
            null,
            null)
  }

  /**
   * Unlike the silent service's version, this one always stops the service and passes a
   * PendingTncsCallback to processPendingTncs.
   */
  private fun runPendingActions() {
    val context = applicationContext

    DeviceUtils.processPendingTncs(PendingTncsCallback())

    PendingTask.syncPending(
        null, false)

    CloseableUtils.refresh(context)

    val bixbyTag: String = DebugConfigReader.get("bixby_locale")
    PushRegistrar.instance.updateLocale(context, bixbyTag)
    stopSelf()
  }
}
