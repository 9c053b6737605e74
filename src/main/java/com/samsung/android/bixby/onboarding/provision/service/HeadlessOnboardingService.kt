/*
 * Handles headless provisioning and reconsent requests that arrive as intents with JSON extras.
 * The provision action clears debugProvision and parses registrationParams. The debug action sets
 * debugProvision and runs the same path with no intent. The reconsent action parses
 * reconsentParams. Each launch runs a coroutine on DispatcherProvider.dispatcher and keeps its Job
 * in a JobHolder of its own kind, cancelling any job still held there first. Early provisioning
 * failures are reported by sendCommandResult as a JSON payload of success flag, error code and
 * message.
 */
package com.samsung.android.bixby.onboarding.provision.service

import Ce.LogAction
import Hf.CallbackAdapter
import M.HashCombiner
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import Vp.BackgroundCall
import Ym.DispatcherProvider
import Ym.ErrorHandler
import Ym.JobHolder
import Ym.ProvisionBlock
import Ym.ProvisionError
import Ym.ReconsentBlock
import Ym.RegistrationHelper
import android.app.Service
import android.content.Intent
import android.os.IBinder
import ba.FeatureFlags
import bn.OnboardingComponent
import cn.SettingsReader
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.samsung.android.bixby.onboarding.model.entity.headless.ReconsentParams
import com.samsung.android.bixby.onboarding.model.entity.headless.RegistrationParams
import d9.PreferenceRegistry
import h9.PreferenceStore
import i9.AttributeTask
import k9.ReconsentResultCallback
import ks.CoroutineLauncher
import o.StringFormatter
import oa.ActivityStarter
import w.IdFormatter
import xi.MessageSupplier
import xj.HeadlessResultCallback
import yq.EmptyHistoryState

class HeadlessOnboardingService : Service() {

  companion object {
    const val DEFAULT_INT = 0
  }

  @JvmField val jobHolder = RegistrationHelper()
  /**
   * Written on every provision or debug action before startProvisioning2 runs; the reconsent
   * action leaves it unchanged.
   */
  @JvmField var debugProvision: Boolean = false

  /**
   * Separate holders mean a new reconsent request cancels only an earlier reconsent job, and a new
   * provisioning request only an earlier provisioning job.
   */
  private val reconsentJobHolder = JobHolder()
  private val provisionJobHolder = JobHolder()

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    AppLogger.OnBoarding.log(javaClass.simpleName, "onStartCommand, $intent")
    // A null intent is ignored here, unlike the debug action, which deliberately passes null to
    // startProvisioning2.
    if (intent == null) {
      return START_NOT_STICKY
    }

    when (intent.action) {
      "com.samsung.android.bixby.onboarding.action.START_HOMEHUB_PROVISION" -> {
        debugProvision = false
        startProvisioning2(intent)
      }

      "com.samsung.android.bixby.onboarding.action.START_HOMEHUB_RECONSENT" -> {
        // Gson returns null for a missing extra, so absent params fall back to empty terms and
        // reconsent still launches.
        val reconsentParams: ReconsentParams? =
            Gson().fromJson(intent.getStringExtra("reconsentParams"), ReconsentParams::class.java)
        val terms = reconsentParams?.terms ?: EmptyHistoryState.empty
        val reconsentJob = reconsentJobHolder
        val onResult = HeadlessResultCallback(this, 0)
        val onFinish = ReconsentResultCallback(29)
        if (com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.d != null) {
          AppLogger.OnboardingSdk.log("HeadlessUseCase", "reconsent(bixbyLanguageTag=)")
        }
        if (com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.d != null) {
          AppLogger.OnboardingSdk.log("HeadlessUseCase", "cancel previous job")
        }
        // Cancelling before reassigning lets a second reconsent request replace the first while
        // keeping the same holder.
        reconsentJob.job?.cancel(null)
        reconsentJob.job =
            CoroutineLauncher.launch(
                CoroutineLauncher.createScope(DispatcherProvider.dispatcher),
                ErrorHandler(onFinish, 3),
                null,
                ReconsentBlock(terms, reconsentJob, onResult, null),
                2)
      }

      "com.samsung.android.bixby.onboarding.action.START_HOMEHUB_DEBUG_PROVISION" -> {
        debugProvision = true
        // With no intent, every parsed field is empty. After the network and account checks, a
        // debug start therefore skips BCE_201 (terms are empty) and ends in the ILLEGAL_ARGUMENT
        // branch.
        startProvisioning2(null)
      }
    }

    return START_NOT_STICKY
  }

  /**
   * Checks preconditions in a fixed order and reports the first failure through sendCommandResult:
   * BCE_001 for no network, BCE_101 for no signed-in account, BCE_201 for terms without a country
   * code. Only when country code, mcc and terms are all non-empty does it store them and launch
   * ProvisionBlock.
   */
  fun startProvisioning2(intent: Intent?) {
    // check if network is connected
    if (!ActivityStarter.isNetworkAvailable(applicationContext)) {
      sendCommandResult("BCE_001", "Network is not available", false)
      return
    }

    if (!FeatureFlags.isSamsungAccountSignedIn()) {
      sendCommandResult("BCE_101", "Samsung account is not signed in", false)
      return
    }

    val registrationParams: RegistrationParams? =
        Gson().fromJson(
            intent?.getStringExtra("registrationParams"), RegistrationParams::class.java)

    // Missing fields become empty strings or empty terms, so the checks below test emptiness
    // rather than null.
    val bixbyLanguageTag: String = registrationParams?.language ?: ""
    val bixbyVoiceStyle: String = registrationParams?.voiceStyle ?: ""

    val countryCodeFromPlugin: String = registrationParams?.countryCode ?: ""
    val mccFromPlugin: String = registrationParams?.mcc ?: ""
    val basicTncsFromPlugin = registrationParams?.terms ?: EmptyHistoryState.empty
    val endpointSetNameFromPlugin: String = registrationParams?.endpointSetName ?: ""

    val logger = AppLogger.OnBoarding
    logger.log(
        "HeadlessOnboardingService",
        HashCombiner.logAndStartBuilder(
                logger,
                "HeadlessOnboardingService",
                "CountryCode from Plugin: $countryCodeFromPlugin",
                arrayOf<Any>(),
                "Terms from Plugin: ")
            .append(basicTncsFromPlugin)
            .toString())

    // For example, countryCode "" with two terms is answered with BCE_201. A request with neither
    // country nor terms skips this check and fails later with ILLEGAL_ARGUMENT, without any
    // command result being sent.
    if (countryCodeFromPlugin.isEmpty() && basicTncsFromPlugin.isNotEmpty()) {
      sendCommandResult("BCE_201", "Country code is not set before registration", false)
      return
    }

    val provisionJob = provisionJobHolder
    val onError = HeadlessResultCallback(this, 1)
    val onFailure = MessageSupplier(this, 20)
    // Only the number of terms goes into the SDK log message, not their contents.
    val size = basicTncsFromPlugin.size
    val builder =
        StringFormatter.build(
            "startProvisioning(bixbyLanguageTag=",
            bixbyLanguageTag,
            ", voiceStyle=",
            bixbyVoiceStyle,
            ", countryCode=")
    IdFormatter.append(builder, countryCodeFromPlugin, ", mcc=", mccFromPlugin, ", terms=")
    val message =
        builder
            .append(size)
            .append(", endpointSetName=")
            .append(endpointSetNameFromPlugin)
            .append(")")
            .toString()
    if (com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.d != null) {
      AppLogger.OnboardingSdk.log("HeadlessUseCase", message)
    }
    if (com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.d != null) {
      AppLogger.OnboardingSdk.log("HeadlessUseCase", "cancel previous job")
    }
    // The previous job is cancelled and SettingsReader.clearProvisionData is called before the
    // arguments are validated. Even a request that ends in ILLEGAL_ARGUMENT has already done both.
    provisionJob.job?.cancel(null)
    OnboardingComponent.get()
    SettingsReader.clearProvisionData()
    if (countryCodeFromPlugin.isNotEmpty() &&
        mccFromPlugin.isNotEmpty() &&
        basicTncsFromPlugin.isNotEmpty()) {
      OnboardingComponent.get()
      // The country code is saved through SettingsReader and as provision_countrycode_iso, and the
      // mcc in the common provision store. All of this happens before ProvisionBlock is launched.
      SettingsReader.saveCountryCode(countryCodeFromPlugin)
      if (com.bumptech.glide.e_2.k_2 == null) {
        throw IllegalStateException("PreferencesProvider not injected yet")
      }
      (PreferenceRegistry.get("preference_bixby_onboarding_provision").store as PreferenceStore)
          .putString("provision_countrycode_iso", countryCodeFromPlugin)
      if (com.bumptech.glide.e_2.k_2 == null) {
        throw IllegalStateException("PreferencesProvider not injected yet")
      }
      (PreferenceRegistry.get("preference_bixby_common_provision").store as PreferenceStore)
          .putString("provision_countrycode_mcc", mccFromPlugin)
      // Storing the new Job lets the next provision or debug request cancel it.
      provisionJob.job =
          CoroutineLauncher.launch(
              CoroutineLauncher.createScope(DispatcherProvider.dispatcher),
              ErrorHandler(onFailure, 3),
              null,
              ProvisionBlock(
                  provisionJob,
                  endpointSetNameFromPlugin,
                  countryCodeFromPlugin,
                  bixbyLanguageTag,
                  null,
                  onError,
                  basicTncsFromPlugin,
                  bixbyVoiceStyle,
                  null),
              2)
    } else {
      onFailure.onError(ProvisionError.ILLEGAL_ARGUMENT)
    }
  }

  /**
   * A null code or message is sent as an empty string. The outcome of the background attribute
   * update goes only to the two LogAction callbacks and is not returned to the caller.
   */
  fun sendCommandResult(errorCode: String?, errorMessage: String?, isSuccessful: Boolean) {
    val resultPayload = JsonObject()
    resultPayload.add("isSuccessful", JsonPrimitive(isSuccessful))
    resultPayload.add("errorCode", JsonPrimitive(errorCode ?: ""))
    resultPayload.add("errorMessage", JsonPrimitive(errorMessage ?: ""))

    BackgroundCall.of(AttributeTask(resultPayload, 21))
        .execute(
            CallbackAdapter(LogAction("update attribute regarding command result", 4), 25),
            CallbackAdapter(LogAction("update attribute regarding command result", 5), 26))
  }

  override fun onBind(intent: Intent?): IBinder? {
    return null
  }
}
