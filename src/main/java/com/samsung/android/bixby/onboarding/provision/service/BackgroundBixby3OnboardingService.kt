/*
 * Runs background onboarding for its single action. It registers with ListUtils and stops itself
 * if there is no network, no account sign-in, or SettingsReader reports onboarding blocked.
 * Otherwise it records that no voice style selection is needed and clears the unified PN flag.
 * When the voice wake-up registration flag is on, the current wakeup phrase decides whether
 * enrollment is completed now or flagged for later. Control then passes to
 * OnboardingProvision.start with callbacks that hold this service; this method does not stop the
 * service on that path.
 */
package com.samsung.android.bixby.onboarding.provision.service

import Os.AppContextProvider
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import Uq.ListUtils
import Ym.OnboardingProvision
import android.app.Service
import android.content.Intent
import android.os.IBinder
import ba.FeatureFlags
import cn.SettingsReader
import cn.WakeupSettings
import com.bumptech.glide.e_2
import d9.PreferenceRegistry
import h9.PreferenceStore
import hj.PhPausableRunnable
import la.TormeVanManager
import oa.ActivityStarter
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import tj.ReconsentCallbackH
import xj.StopServiceCallback

class BackgroundBixby3OnboardingService : Service() {

  companion object {
    const val DEFAULT_INT = 0
  }

  /**
   * Every path returns START_NOT_STICKY, so the system does not recreate the service after killing
   * it. A null intent or any other action only logs.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    AppLogger.OnBoarding.log(javaClass.simpleName, "onStartCommand, $intent")

    when (intent?.action) {
      "com.samsung.android.bixby.onboarding.action.START_BACKGROUND_BIXBY_3_ONBOARDING" -> {
        val context = applicationContext
        ListUtils.register(context, false)

        val appContext = applicationContext
        // Each failed check stops the service before any preference is written, so a rejected
        // start leaves provision status unchanged.
        if (!ActivityStarter.isNetworkAvailable(appContext)) {
          stopSelf()
          return START_NOT_STICKY
        }
        if (!FeatureFlags.isSamsungAccountSignedIn()) {
          stopSelf()
          return START_NOT_STICKY
        }

        if (SettingsReader.isOnboardingBlocked()) {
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
        // False marks the non-unified flow; SaUnifiedPnOnboardingService sets the same flag to
        // true.
        WakeupSettings.setUnifiedPnFlow(false)

        // VC-enrollment <<<
        if (FeatureFlag.SUPPORT_VOICE_WAKE_UP_REGISTRATION_DURING_ONBOARDING.isEnabled()) {
          AppLogger.OnBoarding.log(javaClass.simpleName, "Turn off enrollment as default if not set")
          // Enrollment starts disabled and is switched back on only in the branches below that
          // leave enrollment for later.
          WakeupSettings.setEnrollmentEnabled(false)

          val isTormeVanSettingAvailable = TormeVanManager.isSupported()
          if (isTormeVanSettingAvailable) {
            val currentPhrase = TormeVanManager.getWakeupPhrase()
            AppLogger.OnBoarding.log(javaClass.simpleName, "Current wakeup phrase $currentPhrase")
            // With the phrase already at sanxingxiaobei, an existing enrollment for it is
            // completed at once; otherwise enrollment is flagged as enabled and needed, and the
            // phrase is left alone.
            if (currentPhrase == "sanxingxiaobei") {
              if (TormeVanManager.isEnrolled(currentPhrase)) {
                TormeVanManager.completeEnrollment()
              } else {
                WakeupSettings.setEnrollmentEnabled(true)
                WakeupSettings.setEnrollmentNeeded(true)
              }
            } else {
              val context = AppContextProvider.get()
              // A null application context counts as hibixby being unavailable, which sends the
              // flow into the enrollment branch below.
              val isSupported =
                  if (context == null) {
                    false
                  } else {
                    PhPausableRunnable.isPhraseAvailable(context, "hibixby")
                  }
              AppLogger.OnBoarding.log(
                  javaClass.simpleName,
                  android.support.v4.media.c_2.t("Default wakeup phrase ", isSupported))
              if (isSupported) {
                TormeVanManager.completeEnrollment()
              } else {
                // A phrase change is requested only when the phrase differs from hibixby. For
                // example, a current phrase of hibixby with isSupported false sets just the two
                // enrollment flags.
                if (currentPhrase != "hibixby") {
                  WakeupSettings.setPhraseChangeNeeded(true)
                }
                WakeupSettings.setEnrollmentEnabled(true)
                WakeupSettings.setEnrollmentNeeded(true)
              }
            }
          }
        }
        // ^^^ VC-enrollment

        OnboardingProvision(
                FeatureFlag.SUPPORT_SA_UNIFIED_PN.isEnabled(),
                FeatureFlag.IS_BIXBY_COUNTRY_ENABLED.isEnabled())
            .start(
                ReconsentCallbackH(4, appContext, this),
                StopServiceCallback(this, 0),
                null)
      }
    }

    return START_NOT_STICKY
  }

  override fun onBind(intent: Intent?): IBinder? {
    return null
  }
}
