/*
 * Decides, when a conversation times out, whether to propose a SmartThings routine for the most
 * recent executed capsule goal. The latest goal must not be a routine and must be a single-device
 * power on/off goal. Earlier runs of the same intent text over the past eight days are then
 * checked for a daily, weekday/weekend or same-weekday pattern near the same time of day. On a
 * match, and unless that intent was already accepted once or rejected twice, a
 * RoutineSuggestionResult intent is sent and the suggestion is stored with confirm type NO.
 * updateConfirmType later rewrites that stored confirm type, which changes what
 * hasConfirmedSuggestion sees on the next timeout.
 */
package com.samsung.android.bixby.agent.hintautomation

import android.util.Base64
import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.common.history.ExecutedCapsuleGoal
import com.samsung.android.bixby.agent.common.history.SuggestedAutomation
import com.samsung.android.bixby.agent.common.history.SuggestionHistory
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.conversationhint.util.DayGroup
import com.samsung.android.bixby.agent.conversationhint.util.ScheduleUtil
import com.samsung.android.bixby.agent.data.common.utils.BixbyUtil
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintContract
import com.samsung.android.bixby.agent.hintsuggestion.repository.ConfigPreference
import com.samsung.android.bixby.agent.hintsuggestion.repository.sdk.SuggestionConfigPreference
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * 대화 타임아웃 시 최근 실행된 스마트싱스 on/off goal의 반복 패턴을 확인하여
 * 루틴 제안 intent를 전송
 */
class AutomationCreator internal constructor(
    private val suggestionHistory: SuggestionHistory,
) {
    /**
     * Read only for the automation debug-mode flag, which forces a DAILY suggestion whatever the
     * history says.
     */
    private val repository: ConfigPreference = SuggestionConfigPreference()

    /**
     * Uses the shared SuggestionHistory instance, while the internal constructor accepts any
     * SuggestionHistory.
     */
    constructor() : this(SuggestionHistory.getInstance())

    private data class RequestInfo(
        val repeat: HintContract.Repeat,
        val hour: Int,
        val min: Int,
        val utterance: String,
        val intent: String,
    ) {
        // Only the intent is Base64-encoded, using the URL-safe alphabet with no line wraps and no
        // '=' padding, so its braces and spaces do not mix with the surrounding intent syntax.
        fun toQueryString(): String {
            val encodedIntent = Base64.encodeToString(intent.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            return "repeat=$repeat&hour=$hour&min=$min&" +
                    "utterance=$utterance&" +
                    "intent=$encodedIntent"
        }
    }

    /**
     * Each pattern resolveRepeatType can detect; buildRequestInfo maps it to a
     * HintContract.Repeat, and its name is stored with the suggestion.
     */
    private enum class RepeatType(
        priority: Int,
    ) {
        DAILY(1),
        WEEKDAY(2),
        WEEKEND(2),
        SPECIFIC_DAYS(3),
    }

    // 각 dayOffset 일 전의 같은 시각 ±30분 안에 실행 이력이 모두 있는지 확인
    private fun hasHistoryOnDays(
        history: List<ExecutedCapsuleGoal>,
        current: Long,
        days: List<Long>,
    ): Boolean {
        // The windows are inclusive at both ends; with current at 10:00 and an offset of 1, the
        // window runs from 09:30 to 10:30 of the previous day.
        val startHalfHour = current - TimeUnit.MINUTES.toMillis(30)
        val endHalfHour = current + TimeUnit.MINUTES.toMillis(30)

        for (dayOffset in days) {
            val windowStart = startHalfHour - TimeUnit.DAYS.toMillis(dayOffset)
            val windowEnd = endHalfHour - TimeUnit.DAYS.toMillis(dayOffset)

            // requestId is compared as an epoch-millisecond timestamp of when the goal ran.
            val matches = history.count { it.requestId in windowStart..windowEnd }

            // The check stops at the first offset with no hit, so empty history gives false, while
            // an empty offset list would give true.
            if (matches <= 0) {
                return false
            }
        }

        return true
    }

    /**
     * Needs a hit on every one of the previous seven days.
     */
    fun matchesDaily(
        history: List<ExecutedCapsuleGoal>,
        current: Long,
    ): Boolean = hasHistoryOnDays(history, current, listOf(7, 6, 5, 4, 3, 2, 1))

    /**
     * Needs a hit only on the same weekday one week earlier.
     */
    fun matchesSameDayLastWeek(
        history: List<ExecutedCapsuleGoal>,
        current: Long,
    ): Boolean = hasHistoryOnDays(history, current, listOf(7))

    /**
     * The offsets pick, from today, the days of the past week that share today's group. On
     * Wednesday, 7, 6, 5, 2 and 1 reach last Wednesday, Thursday, Friday, Monday and Tuesday. On
     * Sunday, 7 and 1 reach last Sunday and yesterday's Saturday.
     */
    fun matchesWeekPattern(
        history: List<ExecutedCapsuleGoal>,
        current: Long,
    ): Boolean =
        when (ScheduleUtil.dayGroup(current)) {
            DayGroup.MONDAY -> listOf(7L, 6L, 5L, 4L, 3L)
            DayGroup.TUESDAY -> listOf(7L, 6L, 5L, 4L, 1L)
            DayGroup.WEDNESDAY -> listOf(7L, 6L, 5L, 2L, 1L)
            DayGroup.THURSDAY -> listOf(7L, 6L, 3L, 2L, 1L)
            DayGroup.FRIDAY -> listOf(7L, 4L, 3L, 2L, 1L)
            DayGroup.SATURDAY -> listOf(7L, 6L)
            DayGroup.SUNDAY -> listOf(7L, 1L)
        }.let { hasHistoryOnDays(history, current, it) }

    private fun resolveRepeatType(goal: ExecutedCapsuleGoal): RepeatType? {
        LogModule.HintSuggestion.info(TAG, "checkTrackingCondition")
        val goalDao = suggestionHistory.executedCapsuleGoalDao
        // current is the toDayStartMillis value of the present time, so every window is centred on
        // that instant rather than on the time the goal ran.
        val current = ScheduleUtil.toDayStartMillis(BixbyUtil.getCurrentTime())
        val intent = goal.intent
        // Going eight days back reaches below the earliest window, which starts 7 days and 30
        // minutes before current.
        val since = current - TimeUnit.DAYS.toMillis(8)
        val history = goalDao.findByGoalAndTime(intent, since)

        // The order matters because a daily history also satisfies the week pattern and the
        // last-week check, and the week pattern itself includes offset 7. WEEKDAY or WEEKEND is
        // then chosen by the current day, not by the history.
        return when {
            matchesDaily(history, current) -> RepeatType.DAILY
            matchesWeekPattern(history, current) -> if (ScheduleUtil.isWeekday(current)) RepeatType.WEEKDAY else RepeatType.WEEKEND

            // 7일 전만 매칭 되는 조건이면 요일 반복 루틴
            matchesSameDayLastWeek(history, current) -> RepeatType.SPECIFIC_DAYS
            else -> null
        }
    }

    private fun countMatches(
        input: String,
        regex: String,
    ): Int {
        // The regex is compiled on every call, and find() counts non-overlapping matches; the
        // unescaped dots in the patterns match any character.
        val p = Pattern.compile(regex)
        val m = p.matcher(input)
        var count = 0
        while (m.find()) {
            count++
        }
        return count
    }

    private fun isSmartThingsTurnOnOffGoal(executedCapsuleGoal: ExecutedCapsuleGoal): Boolean {
        val goal = executedCapsuleGoal.goal
        val intent = executedCapsuleGoal.intent

        // exclude prompt goal
        if (executedCapsuleGoal.isPrompt) {
            LogModule.HintSuggestion.debug(TAG, "isSmartThingsTurnOnOffGoal is prompt goal, so return false")
            return false
        }

        //  goal check
        if (goal != "viv.smartThingsVIHApp.DeviceTurnOnCapabilityResult" &&
            goal != "viv.smartThingsVIHApp.DeviceTurnOffCapabilityResult"
        ) {
            return false
        }

        // "bixby.iotHelper" also matches inside every DeviceName and CapabilityName occurrence. So
        // with one device name and one POWERSWITCH capability, iotHelperCount must be exactly 2,
        // and any other iotHelper concept pushes it above the sum and rejects the goal.
        val smartThingsCount = countMatches(intent, "viv.smartThingsVIHApp")
        val iotHelperCount = countMatches(intent, "bixby.iotHelper")
        val deviceNameCount = countMatches(intent, "bixby.iotHelper.DeviceName")
        // The spaces and parentheses are escaped so that only the literal text "CapabilityName
        // (POWERSWITCH)" is counted.
        val capabilityNameCount = countMatches(intent, "bixby.iotHelper.CapabilityName\\ \\(POWERSWITCH\\)")
        val subPlanCount = countMatches(intent, "subplan")

        // 1) viv.smartThingsVIHApp = 1건
        if (smartThingsCount != 1) {
            return false
        }

        // 2) bixby.iotHelper.DeviceName = 1건
        if (deviceNameCount != 1) {
            return false
        }

        // 3) CapabilityName(POWERSWITCH) == 1건 또는 없음, 즉, 0 or 1개
        if (capabilityNameCount != 1 && capabilityNameCount != 0) {
            return false
        }

        // 4) 앞서 체크한 개수 합산을 했을 때 entire iotHelperCount와 일치해야하함
        if (iotHelperCount != deviceNameCount + capabilityNameCount) {
            return false
        }

        // 5) subplan 없어야함
        if (subPlanCount != 0) {
            return false
        }

        // 조건 다 만족하면 true
        return true
    }

    /**
     * The steps run in order: context, latest goal, routine exclusion, on/off check, suggestion
     * history, repeat pattern, debug override, then send and record. Each failed check returns
     * without sending anything.
     */
    suspend fun triggerConversationTimeout() {
        val context = ContextHolder.getContext()
        if (context == null) {
            LogModule.HintSuggestion.error(TAG, "triggerConversationTimeout, but context is null")
            return
        }

        val latestSmartThingGoal = suggestionHistory.executedCapsuleGoalDao.getLatest()
        if (latestSmartThingGoal == null) {
            LogModule.HintSuggestion.error(TAG, "latest goal is null")
            return
        }

        if (isRoutineGoal(latestSmartThingGoal)) {
            LogModule.HintSuggestion.debug(TAG, "latest goal is smartthings routine goal")
            return
        }

        // into turn on/off goal check
        if (isTurnOnOffGoal(latestSmartThingGoal)) {
            // When the intent has already been confirmed or rejected enough times, the pattern
            // search is skipped and matchCondition starts as null.
            var matchCondition =
                if (hasConfirmedSuggestion(latestSmartThingGoal)) {
                    // 이미 거절이 2번 이상이거나 수락이 1번 이상이 일치하는 것이 있다면 패스
                    null
                } else {
                    // check condition daily.weekday.weekend
                    resolveRepeatType(latestSmartThingGoal)
                }

            LogModule.HintSuggestion.debug(TAG, "matchCondition: $matchCondition")

            // Debug mode replaces even a null result, so a suggestion is sent regardless of
            // history or earlier confirmations.
            if (repository.isAutomationDebugMode) {
                LogModule.HintSuggestion.info(TAG, "isAutomationDebugModeEnabled, so we use default value")
                matchCondition =
                    RepeatType.DAILY
            }

            if (matchCondition != null) {
                // The same timestamp is sent as RequestId and used as the stored record's id,
                // which is the key updateConfirmType takes.
                val requestId = BixbyUtil.getCurrentTime()
                val requestInfo = buildRequestInfo(latestSmartThingGoal, matchCondition)
                val targetIntent = buildRoutineIntent(requestId, requestInfo)

                IntentRequestHelper.INSTANCE.sendIntentRequest(context, targetIntent, "sixtree", true)

                // The record is stored as NO, so it counts as a rejection in
                // hasConfirmedSuggestion until updateConfirmType changes it. Two unanswered
                // suggestions for the same intent therefore suppress further ones.
                suggestionHistory.suggestedHintDao.insert(
                    SuggestedAutomation(
                        requestId,
                        latestSmartThingGoal.capsuleId,
                        latestSmartThingGoal.goal,
                        latestSmartThingGoal.intent,
                        matchCondition.name,
                        HintContract.ConfirmType.NO.toString(),
                    ),
                )
            }
        }
    }

    /**
     * The request info goes inside the RequestInfo value's parentheses as the query string built
     * by toQueryString.
     */
    private fun buildRoutineIntent(
        requestId: Long,
        requestInfo: RequestInfo,
    ): String =
        "intent { " +
            "goal { viv.smartThingsVIHApp.RoutineSuggestionResult } " +
            "value { viv.smartThingsVIHApp.RequestId ($requestId) } " +
            "value { viv.smartThingsVIHApp.RequestInfo (${requestInfo.toQueryString()}) } " +
            "value { viv.smartThingsVIHApp.BixbyDeeplink (bixbyvoice://com.samsung.android.bixby.agent/CreateHintAutomation) } " +
            "}"

    private fun buildRequestInfo(
        goal: ExecutedCapsuleGoal,
        repeatType: RepeatType,
    ): RequestInfo {
        val repeat =
            when (repeatType) {
                RepeatType.DAILY -> HintContract.Repeat.EVERYDAY
                RepeatType.WEEKDAY -> HintContract.Repeat.WEEKDAY
                RepeatType.WEEKEND -> HintContract.Repeat.WEEKEND
                // For SPECIFIC_DAYS the repeat comes from the time the goal itself ran, not from
                // the current time.
                RepeatType.SPECIFIC_DAYS -> ScheduleUtil.repeatFor(goal.requestId)
            }
        // Both the hour and the minute are read from the toDayStartMillis result, not from the raw
        // requestId.
        val requestStartTime = ScheduleUtil.toDayStartMillis(goal.requestId)
        val hour = ScheduleUtil.hourOfDay(requestStartTime)
        // The minute uses a Calendar in the device's default time zone and locale.
        val minute = Calendar.getInstance().apply { timeInMillis = requestStartTime }.get(Calendar.MINUTE)

        return RequestInfo(
            repeat = repeat,
            hour = hour,
            min = minute,
            utterance = goal.utterance,
            intent = goal.intent,
        )
    }

    private fun getSuggestedAutomations(intent: String) = suggestionHistory.suggestedHintDao.getByIntent(intent)

    /**
     * Writes the new confirm type together with the current time to the suggestion record whose id
     * is requestId.
     */
    fun updateConfirmType(
        requestId: Long,
        confirmType: HintContract.ConfirmType,
    ) {
        suggestionHistory.suggestedHintDao.updateConfirmType(
            requestId,
            confirmType.toString(),
            BixbyUtil.getCurrentTime(),
        )
    }

    /**
     * For example, two NO records give true, one YES record gives true, and one NO record with no
     * YES gives false.
     */
    private fun hasConfirmedSuggestion(goal: ExecutedCapsuleGoal): Boolean {
        val suggestedAutomations = getSuggestedAutomations(goal.intent)
        return suggestedAutomations.count {
                it.confirmType == HintContract.ConfirmType.NO.toString()
            } >= 2 ||
            suggestedAutomations.count {
                it.confirmType == HintContract.ConfirmType.YES.toString()
            } >= 1
    }

    /**
     * A match at index 0 is not counted, because only an index above zero returns true.
     */
    private fun isRoutineGoal(goal: ExecutedCapsuleGoal): Boolean = goal.intent.indexOf("viv.smartThingsVIHApp.Recurrence") > 0

    /**
     * Public entry point for the on/off goal check used by triggerConversationTimeout.
     */
    fun isTurnOnOffGoal(executedGoal: ExecutedCapsuleGoal): Boolean = isSmartThingsTurnOnOffGoal(executedGoal)

    /**
     * Empties every table of the history database, removing both executed-goal history and stored
     * suggestions with their confirm types.
     */
    suspend fun clearSuggestionHistory() {
        LogModule.HintSuggestion.info(TAG, "clearSuggestionHistory")
        suggestionHistory.clearAllTables()
    }

    companion object {
        private const val TAG = "AutomationCreator"
    }
}
