/*
 * Holds the state and control for a wake-up enrollment recording screen. UI, sentence, progress
 * and intro state are each kept in a MutableStateFlow and published as a read-only StateFlow built
 * in init. The constructor starts the setup and start blocks, and later steps run through
 * NextEnrollBlock in viewModelScope. Prompt speech goes through PlayTtsBlock in the enrollJob
 * scope, using a TtsPlayer pointed at the configured server host on port 443. Pause, resume and
 * next-step requests are acted on only while the nullable WakeUpEnrollManager reports ready.
 * onCleared tears down in a fixed order: TTS scope, enroll service, player, then the coroutine
 * helper.
 */
package com.samsung.android.bixby.onboarding.provision

import android.app.Application
import com.samsung.android.bixby.agent.common.util.CommonUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseViewModel
import coroutinehelpers.CoroutineScopeHelper
import device.DeviceUtils
import enrollcallback.WakeUpEnrollCallback
import enrollevents.EventObserver
import enrollsentence.SentenceState
import enrolltimer.EnrollTimer
import introstate.IntroState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ks.D_2
import com.samsung.android.bixby.agent.common.logging.LogModule
import network.ServerAddress
import onboarding.ContextProvider
import com.samsung.android.bixby.onboarding.R
import provisionflow.EnrollSetupBlock
import provisionflow.EnrollStartBlock
import provisionflow.NextEnrollBlock
import provisionflow.PlayTtsBlock
import provisionflow.ProvisionLocale
import provisionflow.RecordingPage
import provisioning.ProvisioningDependencies
import provisioning.ProvisioningDialogHelper
import recording.RecordingProgress
import recording.RecordingUiState
import settings.OnboardingSettings
import wakeup.TtsPlayer
import wakeup.WakeUpEnrollManager

class EnrollmentRecordingViewModel(
    application: Application,
    pageSequence: ProvisioningDependencies,
    provisionLocale: ProvisionLocale,
    dialog: ProvisioningDialogHelper,
    viewLifecycle: Lifecycle
) : ProvisioningBaseViewModel(
    application,
    pageSequence,
    provisionLocale,
    dialog,
    viewLifecycle
) {
    val mTtsPlayer: TtsPlayer
    /**
     * Each underscore flow is the writable side of state; observers should read the matching
     * asStateFlow view built in init, which offers no setter.
     */
    val _uiState = MutableStateFlow(RecordingUiState())
    val uiState: StateFlow<RecordingUiState>
    val _sentenceState = MutableStateFlow(SentenceState.INITIAL)
    val sentenceState: StateFlow<SentenceState>
    val _progressState = MutableStateFlow(RecordingProgress.INITIAL)
    val progressState: StateFlow<RecordingProgress>
    val _introState = MutableStateFlow(IntroState(RecordingPage.Intro))
    val introState: StateFlow<IntroState>
    val coroutineScopeHelper: CoroutineScopeHelper
    val enrollStepper: CoroutineDispatcher
    val enrollTimer: EnrollTimer
    val wakeUpEnrollCallback: WakeUpEnrollCallback
    val eventObserver: EventObserver
    /**
     * Starts null, and unbindEnrollService sets it back to null. Every method here copies it into
     * a local before the null check, so one read decides each call.
     */
    var wakeUpEnrollManager: WakeUpEnrollManager? = null
    /**
     * Selects the prompt text in getEnrollSentence: 0 and 1 share the first sentence, 2 the
     * second, and anything else the third.
     */
    var stepNo: Int = 0
    var nextStepNo: Int = 0
    var enrollErrorCount: Int = 0
    /**
     * Mirrors the last pause result reported by the manager. pauseEnroll and resumeEnroll use it
     * to skip redundant calls, and setNextEnroll refuses to advance while it is set.
     */
    var isPaused: Boolean = false
    /**
     * Once true, setNextEnroll returns at once, so no further step is launched.
     */
    var isEnrollDone: Boolean = false
    /**
     * Scope in which playTts launches speech. While it is null, playTts only stops the player and
     * launches nothing.
     */
    var enrollJob: CoroutineScope? = null

    init {
        val serverHost = OnboardingSettings.getServerHost()
        // Speech requests go to the host read from OnboardingSettings on port 443, the standard
        // TLS port.
        this.mTtsPlayer = TtsPlayer(
            ServerAddress(serverHost, 443),
            com.samsung.android.phoebus.assets.a_2(19)
        )
        // The read-only views are created once here, so they always reflect the backing flows
        // declared above.
        this.uiState = _uiState.asStateFlow()
        this.sentenceState = _sentenceState.asStateFlow()
        this.progressState = _progressState.asStateFlow()
        this.introState = _introState.asStateFlow()
        this.coroutineScopeHelper = CoroutineScopeHelper(19)
        this.enrollStepper = Dispatchers.IO
        this.enrollTimer = EnrollTimer(3)
        this.wakeUpEnrollCallback = WakeUpEnrollCallback()
        this.eventObserver = EventObserver(1)
        // Runs the setup block, then launches the start block in the view model scope
        D_2.I(EnrollSetupBlock(this, null))
        D_2.D(viewModelScope, null, null, EnrollStartBlock(this, null), 3)
    }

    /**
     * Runs when the owning store clears this view model. The TTS scope is cancelled and dropped
     * first, so playTts cannot launch into it during the rest of teardown.
     */
    public override fun onCleared() {
        val scope = enrollJob
        if (scope != null) {
            // Cancels the scope used for TTS playback
            D_2.h(scope, null)
        }
        enrollJob = null
        unbindEnrollService()
        mTtsPlayer.stop()
        coroutineScopeHelper.release()
    }

    /**
     * Stops and finishes the manager only when it reports ready. In every case the reference is
     * cleared at the end, so afterwards isWakeUpEnrollReady returns false and pause, resume and
     * next-step calls become no-ops.
     */
    fun unbindEnrollService() {
        val log = LogModule.OnBoarding
        log.info("EnrollmentRecordingViewModel", "unbindEnrollService")
        val manager = wakeUpEnrollManager
        if ((manager != null) && manager.isReady()) {
            log.info("EnrollmentRecordingViewModel", "stopEnroll")
            if (isWakeUpEnrollReady()) {
                val enrollManager = wakeUpEnrollManager
                if (enrollManager != null) {
                    enrollManager.stop()
                }
            }
            log.info("EnrollmentRecordingViewModel", "finish WakeUpEnrollManager")
            val enrollManager = wakeUpEnrollManager
            if (enrollManager != null) {
                enrollManager.finish()
            }
        }
        wakeUpEnrollManager = null
    }

    /**
     * Shared readiness gate: true only for a non-null manager whose isReady returns true.
     */
    fun isWakeUpEnrollReady(): Boolean {
        val manager = wakeUpEnrollManager
        return (manager != null) && manager.isReady()
    }

    /**
     * Acts only when ready and currently paused. isPaused becomes the inverse of resume()'s
     * result, so a failed resume leaves it true and a later call will try again.
     */
    fun resumeEnroll() {
        val log = LogModule.OnBoarding
        val tag = "EnrollmentRecordingViewModel"
        log.info(tag, "resumeEnroll")
        if (isWakeUpEnrollReady() && this.isPaused) {
            val manager = wakeUpEnrollManager
            var resumed = false
            if (manager != null) {
                resumed = manager.resume()
            }
            this.isPaused = !resumed
            log.info(tag, "resumeEnroll resumed : $resumed")
        }
    }

    /**
     * Acts only when ready and not already paused. isPaused takes pause()'s result directly, so a
     * failed pause leaves it false.
     */
    fun pauseEnroll() {
        val log = LogModule.OnBoarding
        val tag = "EnrollmentRecordingViewModel"
        log.info(tag, "pauseEnroll")
        if (isWakeUpEnrollReady() && !this.isPaused) {
            val manager = wakeUpEnrollManager
            var paused = false
            if (manager != null) {
                paused = manager.pause()
            }
            this.isPaused = paused
            log.info(tag, "Enroll paused : $paused")
        }
    }

    /**
     * Returns silently when enrollment is done or the manager is not ready. While paused it only
     * logs. Otherwise it launches NextEnrollBlock, and stepNo itself is not changed here.
     */
    fun setNextEnroll() {
        val log = LogModule.OnBoarding
        val tag = "EnrollmentRecordingViewModel"
        log.info(tag, "setNextEnroll, stepNo : ".plus(stepNo))
        if (isEnrollDone) {
            return
        }
        if (!isWakeUpEnrollReady()) {
            return
        }
        if (this.isPaused) {
            log.info(tag, "setNextEnroll : isPaused")
        } else {
            D_2.D(viewModelScope, null, null, NextEnrollBlock(this, null), 3)
        }
    }

    /**
     * Picks the sentence resource from stepNo and formats s into it. For example, stepNo 2 gives
     * sentence_2, while stepNo 5 or -1 falls to sentence_3.
     */
    fun getEnrollSentence(s: String?): String {
        val step = stepNo
        val strRes = if ((step == 0) || (step == 1)) {
            R.string.onboarding_provision_wake_up_enroll_sentence_1
        } else {
            if (step != 2) {
                R.string.onboarding_provision_wake_up_enroll_sentence_3
            } else {
                R.string.onboarding_provision_wake_up_enroll_sentence_2
            }
        }
        val context = ContextProvider.getContext()
        // Resolved through the system-locale context from CommonUtils rather than the
        // application's own resources.
        val sentence = CommonUtils.getSystemLocaleContext(context).getString(strRes, s)
        return sentence
    }

    /**
     * Any current speech is stopped before the new request, so prompts do not overlap. The stop
     * happens even when enrollJob is null and nothing new is launched.
     */
    fun playTts(s: String?) {
        LogModule.OnBoarding.info("EnrollmentRecordingViewModel", "playTTS : $s true")
        this.mTtsPlayer.stop()
        val scope = enrollJob
        if (scope != null) {
            D_2.D(
                scope,
                null,
                null,
                PlayTtsBlock(this, s, null),
                3
            )
        }
    }

    /**
     * Availability depends only on whether DeviceUtils reports voice feedback enabled for the
     * current context.
     */
    fun isEnrollServiceAvailable(): Boolean {
        return DeviceUtils.isVoiceFeedbackEnabled(ContextProvider.getContext())
    }
}
