/*
 * Asks several hint engines for suggestions at once, each under a timeout, and then picks a small
 * set of hints to show. `requestHint` starts one `getHints` call per `HintType` in a scope built
 * from the caller's context, and it keeps only the results that finish in time. For rule-based
 * requests with a new event, `getHints` suspends until `injectAppContext` has set the shared
 * `appContext`; `clearAppContext` resets it. `selectByPriority` then returns either one random
 * conversation-promotion hint or up to five hints filled by priority, using `selectHints` for
 * random round-robin picks and `mergeHints` to sometimes swap in a history hint.
 */
package com.samsung.android.bixby.agent.hint.engine

import android.os.Bundle
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.conversationhint.SuggestionTrigger
import com.samsung.android.bixby.agent.dynamicparameter.DynamicParameterHelper
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintPriority
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield

class EngineExecutor(
    private val hintEngineFactory: HintEngineFactory = HintEngineFactory(),
    private val dynamicParameterHelper: DynamicParameterHelper = DynamicParameterHelper(null, null, 3, null)
) {
    /**
     * Shared between `injectAppContext`/`clearAppContext` and `getHints`, which polls it for
     * rule-based requests flagged with a new event.
     */
    private var appContext: String? = null

    private suspend fun getHints(
        foregroundPackage: String,
        type: HintType,
        trigger: SuggestionTrigger,
        hasNewEvent: Boolean,
        deviceType: String?,
        timestampTrigger: String
    ): List<Hint> {
        // The request bundle always carries `deviceType`, while `currentTimestamp` is added only
        // when the trigger timestamp is not blank.
        val param = RequestParam(trigger, Bundle()).apply {
            extras.putString("deviceType", deviceType)
            if (!timestampTrigger.isBlank()) {
                extras.putString("currentTimestamp", timestampTrigger)
            }
            if (type === HintType.RULE_BASED) {
                if (hasNewEvent) {
                    // Waits by yielding until `injectAppContext` supplies a value; if none
                    // arrives, the enclosing `withTimeoutOrNull` in `requestHint` ends the wait
                    // and this type is left out of the result.
                    while (appContext == null) {
                        yield()
                    }
                    LogModule.HintSuggestion.info("EngineExecutor", "AppContext is set")
                    extras.putString("appContext", appContext)
                }
                extras.putString("foregroundPackageName", foregroundPackage)
            }
        }
        val hints = mutableListOf<Hint>()
        // Runs the blocking engine call so that timeout cancellation can interrupt it; hints with
        // dynamic parameters are kept only if they have persona values and are then updated, and
        // parameterless hints follow them in the list.
        runInterruptible {
            hintEngineFactory.getEngine(type)
                .getHints(param, System.currentTimeMillis())
                .partition { dynamicParameterHelper.hasParameters(it) }
                .let { (hasParameters, noParameters) ->
                    hasParameters
                        .filter { dynamicParameterHelper.hasPersonaValues(it) }
                        .run { dynamicParameterHelper.updateParameters(this) }
                        .plus(noParameters)
                }
                .let { hints.addAll(it) }
        }
        return hints
    }

    /**
     * Request Hint to each HintEngine
     * @return Map<HintType, List<Hint>>
     * [HintType], the matching HintType
     * [List<Hint>], the matching hint of the HintType
     */
    suspend fun requestHint(
        context: CoroutineContext,
        timeout: Long,
        foregroundPackage: String,
        types: List<HintType>,
        trigger: SuggestionTrigger,
        hasNewEvent: Boolean,
        deviceType: String?,
        timestampTrigger: String
    ): Map<HintType, List<Hint>> {
        val hintMap = mutableMapOf<HintType, List<Hint>>()
        // One deferred per requested type, in the same order as `types`.
        val deferredList = mutableListOf<Deferred<Pair<HintType, List<Hint>>?>?>()

        val scope = CoroutineScope(context)
        val time = scope.launch {
            val startTime = System.currentTimeMillis()

            for (type in types) {
                deferredList.add(
                    async {
                        // A timed-out engine yields null here, so its type is absent from the
                        // returned map rather than mapped to an empty list.
                        withTimeoutOrNull(timeout) {
                            val hints = getHints(
                                foregroundPackage, type, trigger, hasNewEvent, deviceType, timestampTrigger
                            )
                            return@withTimeoutOrNull Pair(type, hints)
                        }
                    }
                )
            }

            // Awaiting in launch order does not add waiting time, because all requests already run
            // concurrently and each is bounded by `timeout`.
            for (deferred in deferredList) {
                val pair = deferred?.await()
                if (pair != null) {
                    hintMap[pair.first] = pair.second
                }
            }

            val consumedTime = System.currentTimeMillis() - startTime
            LogModule.HintSuggestion.info(
                "EngineExecutor", "Requesting hint on ${trigger.name} consumed: $consumedTime"
            )
        }
        // The map is read only after the launched job completes, so every deferred has been
        // awaited before returning.
        time.join()

        return hintMap.toMap()
    }

    /**
     * Prioritize hints before sending to client
     * @param hints, hint from each HintEngine
     * @return List<Hint>, list contains limited number of hints
     */
    fun selectByPriority(hints: Map<HintType, List<Hint>>): List<Hint> {
        val hintsToSend = mutableListOf<Hint>()

        // If CONVERSATION_PROMOTION hints are available, select one randomly
        if (hints.containsKey(HintType.CONVERSATION_PROMOTION)) {
            // Any entry for this type short-circuits all priority selection, even when its list is
            // empty, in which case an empty list is returned.
            val conversationHints = hints.getOrDefault(HintType.CONVERSATION_PROMOTION, mutableListOf()).shuffled()
            return conversationHints.take(1)
        }

        val maxHintCount = 5
        // Iterated in insertion order HIGH, MEDIUM, LOW; a count of 0 means "whatever is left of
        // five". For example, if HIGH yields 2 and MEDIUM 2, LOW is asked for 5 - 4 = 1.
        val allocation = mapOf (HintPriority.HIGH to maxHintCount , HintPriority.MEDIUM to 2, HintPriority.LOW to 0)
        for ((priority, count) in allocation) {
            if (hintsToSend.size >= maxHintCount) break

            val currentRequestCount = if (count == 0) maxHintCount - hintsToSend.size else count
            val prioritizedHint = mutableMapOf<HintType, List<Hint>>()
            hints.forEach {
                if (it.key.priority == priority) {
                    prioritizedHint[it.key] = it.value
                }
            }

            // Remove history based suggestions, select the rest and combine later
            val prioritizedHintCopy = prioritizedHint.toMutableMap()
            // For LOW, `BIXBY_CHAT_GENERAL` hints are kept out of the random pick and used only as
            // history by `mergeHints`.
            if (priority == HintPriority.LOW) {
                val history = prioritizedHintCopy.remove(HintType.BIXBY_CHAT_GENERAL) ?: listOf()
                 hintsToSend.addAll(mergeHints(selectHints(prioritizedHintCopy, currentRequestCount, hintsToSend), history))
                continue
            }

            val selectedHints = selectHints(prioritizedHintCopy, currentRequestCount, hintsToSend)
            hintsToSend.addAll(selectedHints)
        }

        return hintsToSend.toList()
    }

    /**
     * To get the personalized hints from the default and trending hints, with possibility of 2/8 by random
     * Replace the random default hint by one history based default hint that get in current hint list
     * @param currentHints, current existing hints
     * @param historyHints, history based default hints
     */
    private fun mergeHints(currentHints: List<Hint>, historyHints: List<Hint>): List<Hint> {
        // With no history hints the list is returned unchanged, and no random draw takes place.
        if (historyHints.isEmpty()) return currentHints

        // 2 out of 8 times returning history based default hint
        if (Random.nextDouble() <= 0.25) {
            // Only `DEFAULT` hints are candidates for replacement; without any, history hints are
            // never used.
            var defaultHints = currentHints.filter { it.hintType == HintType.DEFAULT }.toMutableList()
            if (defaultHints.isEmpty()) return currentHints

           // Choose the new default hint that not in current return list
            val availableHistoryHints = historyHints.filter  { hint ->
                defaultHints.none { it.utterance == hint.utterance }
            }

            // Choose 1 random index to replace
            if (availableHistoryHints.isNotEmpty()) {
                // Exactly one default hint is replaced, at a uniformly random position.
                val randomIndex = defaultHints.indices.random()
                defaultHints[randomIndex] = availableHistoryHints.shuffled()[0]
            }

            // The result lists non-default hints first and default hints last, so the original
            // order is not preserved.
            return currentHints.filter { it.hintType != HintType.DEFAULT } + defaultHints
        }

        return currentHints
    }

    /**
     * @param hintsList, hint from each HintEngine
     * @param count, number of suggestions needed for each priority
     * @param currentSelectedHints, currently selected hints from other priorities
     * @return List<Hint>, list of hints given the count number
     */
    private fun selectHints(hintsList: Map<HintType, List<Hint>>, count: Int, currentSelectedHints: List<Hint>):
            List<Hint> {
        // Fills up to `count` hints by visiting types in a reshuffled order each round and taking
        // at most one unused hint per type per round.
        if (hintsList.isEmpty()) return listOf()

        val rawHints = mutableListOf<Hint>()
        var foundUnused = true

        val hintMapCopy: MutableMap<HintType, List<Hint>> = mutableMapOf()
        hintMapCopy.putAll(hintsList)

        var selectingTurns = hintMapCopy.keys.shuffled().toList()
        while (foundUnused && rawHints.size < count) {
            // Each round visits the types in a new random order
            selectingTurns = selectingTurns.shuffled()
            var foundInRound = false

            for (type in selectingTurns) {
                // Each type's list is reshuffled on every visit, so the hint picked is random
                // within the type.
                val hints = hintMapCopy.getOrDefault(type, listOf()).shuffled()

                // A hint is unused if this call has not picked it yet and no earlier-selected hint
                // has the same utterance.
                val unusedHint = hints.firstOrNull { hint ->
                    !rawHints.contains(hint) && currentSelectedHints.none { it.utterance == hint.utterance }
                }

                if (unusedHint != null) {
                    // Once `count` is reached, the rest of the round is skipped, and the loop
                    // condition then ends selection.
                    if (rawHints.size >= count) continue

                    rawHints.add(unusedHint)
                    foundInRound = true
                } else {
                    // This value is overwritten after the round, so an exhausted type does not
                    // stop the loop by itself.
                    foundUnused = false
                }
            }
            // Selection stops only after a full round adds nothing. For example, with count 3 and
            // two types holding one hint each, round one picks 2, round two picks none, and 2
            // hints are returned.
            foundUnused = foundInRound
        }

        return rawHints
    }

    /**
     * Unblocks any `getHints` call waiting for the app context.
     */
    fun injectAppContext(appContext: String) {
        LogModule.HintSuggestion.info("EngineExecutor", "injectAppContext: $appContext")
        this.appContext = appContext
    }

    fun clearAppContext() {
        this.appContext = null
    }

    /**
     * Calls the conversation engine with a bare request and discards the returned hints.
     */
    fun triggerConversationHint(trigger: SuggestionTrigger) {
        LogModule.HintSuggestion.info("EngineExecutor", "Trigger ConversationHint engine")
        hintEngineFactory.getEngine(HintType.CONVERSATION).getHints(
            RequestParam(trigger, Bundle()), System.currentTimeMillis()
        )
    }

    /**
     * Calls the SmartThings engine with a bare request and discards the returned hints.
     */
    fun triggerSmartThingsHint(trigger: SuggestionTrigger) {
        LogModule.HintSuggestion.info("EngineExecutor", "Trigger SmartThings engine")
        hintEngineFactory.getEngine(HintType.SMART_THINGS).getHints(
            RequestParam(trigger, Bundle()), System.currentTimeMillis()
        )
    }

    companion object
}
