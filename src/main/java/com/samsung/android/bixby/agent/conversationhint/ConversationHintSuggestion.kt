/*
 * Builds a hint list for the foreground package and hands it to the listener held by the adapter.
 * requestHint launches execute on the IO dispatcher under a shared parent job, and release cancels
 * that job's children, which stops pending requests and deliveries while the object stays usable.
 * execute first asks the engine for immediate hints and keeps only a randomly sampled promotion
 * set. When that set is empty, it issues a short delayed request and merges the two results. After
 * delivery it fires follow-up triggers on the engine.
 */
package com.samsung.android.bixby.agent.conversationhint

import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import com.samsung.android.bixby.agent.hint.engine.EngineExecutor
import com.samsung.android.bixby.agent.hint.engine.HintTypeResolver
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType
import com.samsung.android.bixby.agent.hintsuggestion.data.Feature
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConversationHintSuggestion(private val builder: HintListenerAdapter,
                                 private val engineExecutor: EngineExecutor = EngineExecutor(),
                                 private val engineCoordinator: HintTypeResolver = HintTypeResolver()) {

    /**
     * Parent of the coroutines started by requestHint and of the delivery step in execute.
     */
    private val scope: CompletableJob = Job()

    private var job: Job? = null

    init {
        // Referencing the object forces its initialization when this class is constructed.
        Feature
    }

    private fun getDispatcherContext(): CoroutineContext {
        return Dispatchers.IO + scope
    }
    private fun getDeviceType(): String {
        // The headless flag is checked first, so a device with both flags reports homeController.
        return when {
            FeatureFlag.IS_HEADLESS_HC.isEnabled() -> "homeController"
            FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled() -> "speaker"
            else -> "mobile"
        }
    }

    // Non-empty promotion hints are only kept for a random share (40%) of requests.
    private fun filterHints(hints: Map<HintType, List<Hint>>): Map<HintType, List<Hint>> {
        // Drawn once per call. With 0.3 and a non-empty promotion list, the result is that single
        // entry; with 0.7, or with no promotion hints, it is empty.
        val rand = Random.nextDouble()
        val hint = LinkedHashMap<HintType, List<Hint>>()
        hints.forEach { (hintType, hintList) ->
            if (hintType == HintType.CONVERSATION_PROMOTION && hintList.isNotEmpty()) {
                hint[hintType] = hintList
            }
        }
        return if ((rand <= 0.4) && hint.isNotEmpty()) {
            hint
        } else {
            emptyMap()
        }
    }

    /**
     * For each key in either map, the second map's list wins when it is non-empty, otherwise the
     * first map's list is used. For example, {A:[x], B:[y]} and {A:[z], B:[]} give {A:[z], B:[y]},
     * and keys that are empty on both sides are dropped.
     */
    private fun mergeHints(hint: Map<HintType, List<Hint>>,
                           smartThingsHint: Map<HintType, List<Hint>>): Map<HintType, List<Hint>> {
        val modifiedHints: MutableMap<HintType, List<Hint>> = mutableMapOf()
        val hintKeys = hint.keys
        val smartThingsKeys = smartThingsHint.keys
        val unionOfKeys = hintKeys.union(smartThingsKeys)
        unionOfKeys.forEach { hintKey ->
            modifiedHints[hintKey] = if (smartThingsHint[hintKey]?.isNotEmpty() == true) {
                smartThingsHint[hintKey] ?: listOf()
            } else {
                hint[hintKey] ?: listOf()
            }
        }
        return modifiedHints.filterValues { it.isNotEmpty() }
    }

    suspend fun execute(pkgName: String, timeStamp: String) {
        val hintType: List<HintType>
        val isGalleryOrMessage: Boolean
        val deviceType: String
        val immediateHints: Map<HintType, List<Hint>>
        var isSmartThingsHintPresent = false
        var hint: Map<HintType, List<Hint>>
        deviceType = getDeviceType()
        hintType = engineCoordinator.getHintTypes(deviceType)
        isGalleryOrMessage = engineCoordinator.isGalleryOrMessageApp(pkgName)

        immediateHints = engineExecutor.requestHint(
                context = getDispatcherContext(),
                timeout = 5000L,
                foregroundPackage = pkgName,
                types = hintType,
                trigger = SuggestionTrigger.IMMEDIATE,
                hasNewEvent = false,
                deviceType = deviceType,
                timestampTrigger = timeStamp
        )
        hint = filterHints(immediateHints)
        // Reached when the random draw rejected the promotion or none came back, so execute falls
        // back to a second, shorter request.
        if (hint.isEmpty()) {
            // Conversation types were already requested in the immediate call, so the delayed call
            // leaves them out.
            val delayedHints = hintType.filterNot {
                it == HintType.CONVERSATION_PROMOTION || it == HintType.CONVERSATION
            }
            val delayedHintsResponse = engineExecutor.requestHint(
                    context = getDispatcherContext(),
                    timeout = 500L,
                    foregroundPackage = pkgName,
                    types = delayedHints,
                    trigger = SuggestionTrigger.DELAYED,
                    hasNewEvent = isGalleryOrMessage,
                    deviceType = deviceType,
                    timestampTrigger = timeStamp
            )
            LogModule.HintSuggestion.info(TAG, "delayedHints ${delayedHintsResponse.keys} ${delayedHintsResponse.values}")

            // When the delayed response has no SMART_THINGS entry, the flag is set, and the end of
            // execute then fires the delayed SmartThings trigger.
            if (!delayedHintsResponse.containsKey(HintType.SMART_THINGS)) {
                isSmartThingsHintPresent = true
            }
            val immediateHintsResponse = mutableMapOf<HintType, List<Hint>>()
            // Promotion hints are dropped here so a sample rejected by filterHints cannot come
            // back through the merge.
            immediateHints.forEach { (t, u) -> if (t != HintType.CONVERSATION_PROMOTION) immediateHintsResponse[t] = u }
            hint = mergeHints(immediateHintsResponse, delayedHintsResponse)
        }

        val finalHints = engineExecutor.selectByPriority(hint)
        // Delivery runs on the main thread with scope as its job, so release also cancels a
        // callback that is still pending.
        withContext(Dispatchers.Main + scope) {
            builder.hintListener.onHintsReady(finalHints)
        }
        LogModule.HintSuggestion.info(TAG, "immediateHints ${immediateHints.keys} ${immediateHints.values}")
        LogModule.HintSuggestion.info(TAG, "candidateHints ${hint.keys} ${hint.values}")
        LogModule.HintSuggestion.info(TAG, "finalHints $finalHints")
        // Runs after delivery on each completed call, whichever path produced the hints.
        engineExecutor.triggerConversationHint(SuggestionTrigger.DELAYED)
        if (isSmartThingsHintPresent) {
            engineExecutor.triggerSmartThingsHint(SuggestionTrigger.DELAYED)
        }
    }

    companion object {
        private const val TAG = "ConversationHintSuggestion"
    }

    fun initialize(appContext: String) {
        engineExecutor.injectAppContext(appContext)
    }

    fun isNotHeadless(): Boolean {
        return !FeatureFlag.IS_HEADLESS_HC.isEnabled()
    }

    fun release() {
        LogModule.HintSuggestion.info(TAG, "release")
        engineExecutor.clearAppContext()
        if (scope.isActive) {
            LogModule.HintSuggestion.info(TAG, "Job's children are canceled")
            // cancelChildren leaves scope itself active, unlike cancel, so requestHint can still
            // launch new work afterwards.
            scope.cancelChildren(CancellationException("Job's children are canceled"))
        }
    }

    fun requestHint(packageName: String, currentTimestamp: String) {
        // Each call launches a fresh coroutine under scope, and the field keeps only the latest
        // one.
        job = CoroutineScope(getDispatcherContext()).launch {
            try {
                execute(packageName, currentTimestamp)
            } catch (cancellation: CancellationException) {
                LogModule.HintSuggestion.error(TAG, "RequestHint job is cancelled: ${cancellation.message}")
            }
        }
    }
}
