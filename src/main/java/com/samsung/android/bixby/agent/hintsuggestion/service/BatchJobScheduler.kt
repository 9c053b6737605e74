/*
 * Arms JobScheduler jobs that all run in BatchJobService: a context-event mapping job due at the
 * next 11:59, a mapping job due in one second, and a persona update job due at the next of four
 * daily slots. Each schedule method gets the context from ContextHolder, checks a feature gate,
 * and cancels any pending job under the ID it guards. It then computes a delay from the local
 * clock and submits a JobInfo. The timed jobs run once each, and they recur only because
 * BatchJobService calls the matching schedule method after every run.
 */
package com.samsung.android.bixby.agent.hintsuggestion.service

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.common.context.RubinStatusDataBroker
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.hintsuggestion.sessiongraph.ContextEventConditions
import java.util.Calendar
import java.util.concurrent.TimeUnit

object BatchJobScheduler {

    /**
     * Job IDs that BatchJobService dispatches on in onStartJob; the first three all lead to
     * context-event mapping and the last to the persona update.
     */
    const val CONTEXT_EVENT_MAPPING_ID = 10101
    const val CONTEXT_EVENT_MAPPING_TRIGGER_ID = 10102
    const val CONTEXT_EVENT_MAPPING_IMMEDIATE_ID = 10103
    const val PERSONA_UPDATE_BY_TIME = 10104

    // Delay until the next 11:59 AM or PM.
    private fun computeDelayToNextElevenFiftyNine(): Long {
        val now = Calendar.getInstance()

        // Calendar.HOUR is the 12-hour field, so HOUR 11 plus AM_PM gives 11:59 today in the
        // default time zone, even if that moment has passed.
        val elevenFiftyNineAm = Calendar.getInstance().apply {
            set(Calendar.HOUR, 11)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.AM_PM, Calendar.AM)
        }

        val elevenFiftyNinePm = Calendar.getInstance().apply {
            set(Calendar.HOUR, 11)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.AM_PM, Calendar.PM)
        }

        var delay = elevenFiftyNineAm.timeInMillis - now.timeInMillis

        // Example: at 14:00 the AM target is negative and the PM target gives 9 h 59 min
        // (35,940,000 ms); at 23:59:30 both are negative, so the AM target moves to tomorrow, 11 h
        // 59 min 30 s away. A delay of exactly 0 is kept.
        if (delay < 0) {
            delay = elevenFiftyNinePm.timeInMillis - now.timeInMillis
            if (delay < 0) {
                elevenFiftyNineAm.add(Calendar.DATE, 1)
                delay = elevenFiftyNineAm.timeInMillis - now.timeInMillis
            }
        }

        return delay
    }

    // Delay until the next 5:59:59 or 11:59:59, AM or PM.
    private fun computeDelayToNextPersonaUpdate(): Long {
        val now = Calendar.getInstance()

        val fiveFiftyNineAm = Calendar.getInstance().apply {
            set(Calendar.HOUR, 5)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.AM_PM, Calendar.AM)
        }

        val elevenFiftyNineAm = Calendar.getInstance().apply {
            set(Calendar.HOUR, 11)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.AM_PM, Calendar.AM)
        }

        val fiveFiftyNinePm = Calendar.getInstance().apply {
            set(Calendar.HOUR, 5)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.AM_PM, Calendar.PM)
        }

        val elevenFiftyNinePm = Calendar.getInstance().apply {
            set(Calendar.HOUR, 11)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.AM_PM, Calendar.PM)
        }

        // The slots are in time order, so the first non-negative difference is the nearest slot
        // ahead; at 12:30 the first two are negative and 17:59:59 yields 5 h 29 min 59 s.
        val next = listOf(
            fiveFiftyNineAm,
            elevenFiftyNineAm,
            fiveFiftyNinePm,
            elevenFiftyNinePm
        ).asSequence()
            .map { it.timeInMillis - now.timeInMillis }
            .firstOrNull { it >= 0 }

        // Null only when all four slots have passed, which happens only within the last second of
        // the day; the next slot is then 05:59:59 tomorrow.
        if (next == null) {
            fiveFiftyNineAm.add(Calendar.DATE, 1)
            return fiveFiftyNineAm.timeInMillis - now.timeInMillis
        }
        return next
    }

    @JvmStatic
    private fun cancelIfPending(context: Context, scheduler: JobScheduler, jobId: Int) {
        if (!isJobNotPending(context, jobId)) {
            scheduler.cancel(jobId)
            LogModule.HintSuggestion.info(TAG, "cancel CONTEXT_EVENT_MAPPING_ID")
        }
    }

    @JvmStatic
    fun isJobNotPending(context: Context, jobId: Int): Boolean {
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        return scheduler.getPendingJob(jobId) == null
    }

    @JvmStatic
    fun rescheduleMissingJobs(applicationContext: Context) {
        // Only the trigger and persona IDs are checked, as these are the ones the service re-arms
        // after each run; the scheduling calls take their context from ContextHolder, not from
        // this parameter.
        if (isJobNotPending(applicationContext, CONTEXT_EVENT_MAPPING_TRIGGER_ID)) {
            scheduleContextEventMappingByTime()
        }
        if (isJobNotPending(applicationContext, PERSONA_UPDATE_BY_TIME)) {
            schedulePersonaUpdateByTime()
        }
    }

    @JvmStatic
    fun scheduleContextEventMappingByTime() {
        LogModule.HintSuggestion.debug(TAG, "scheduleContextEventMappingByTime")

        val context = ContextHolder.getContext()
        if (context == null) {
            LogModule.HintSuggestion.debug(TAG, "scheduleContextEventMappingByTime: skipped because context is null")
            return
        }

        // When mapping is disabled nothing is cancelled, so a job that is already pending still
        // runs.
        if (!ContextEventConditions.isEnabled()) {
            LogModule.HintSuggestion.debug(TAG, "scheduleContextEventMappingByTime: skipped condition is not enabled")
            return
        }

        val scheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        cancelIfPending(context, scheduler, CONTEXT_EVENT_MAPPING_TRIGGER_ID)

        val delay = computeDelayToNextElevenFiftyNine()
        // The override deadline makes the job run at most two minutes after its earliest start; a
        // delay of 35,940,000 ms gives a deadline of 36,060,000 ms.
        val deadline = TimeUnit.MINUTES.toMillis(2) + delay

        LogModule.HintSuggestion.info(TAG, "scheduling CONTEXT_EVENT_MAPPING_ID with delay: $delay")
        scheduler.schedule(buildJobInfo(context, CONTEXT_EVENT_MAPPING_TRIGGER_ID, delay, deadline))
    }
    @JvmStatic
    fun scheduleMappingImmediately() {
        LogModule.HintSuggestion.debug(TAG, "scheduleMappingImmediately")

        val context = ContextHolder.getContext()
        if (context == null) {
            LogModule.HintSuggestion.debug(TAG, "scheduleMappingImmediately: skipped because context is null")
            return
        }

        if (!ContextEventConditions.isEnabled()) {
            LogModule.HintSuggestion.debug(TAG, "scheduleMappingImmediately: skipped because context event condition is not enabled")
            return
        }

        val scheduler =  context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        cancelIfPending(context, scheduler, CONTEXT_EVENT_MAPPING_ID)

        LogModule.HintSuggestion.info(TAG, "schedule CONTEXT_EVENT_MAPPING_ID")
        // Latency and deadline are both 1000 ms, so the job is due one second from now under its
        // own ID, separate from the timed trigger job.
        scheduler.schedule(buildJobInfo(context, CONTEXT_EVENT_MAPPING_IMMEDIATE_ID, 1000L, 1000L))
    }

    @JvmStatic
    fun schedulePersonaUpdateByTime() {
        LogModule.HintSuggestion.debug(TAG, "schedulePersonaUpdateByTime")

        val context = ContextHolder.getContext()
        if (context == null) {
            LogModule.HintSuggestion.debug(TAG, "schedulePersonaUpdateByTime: skipped because context is null")
            return
        }

        // This gate is separate from the context-event one; while Rubin is unusable no new persona
        // job is armed.
        if (!RubinStatusDataBroker.getInstance().isRubinUsable()) {
            LogModule.HintSuggestion.error(TAG, "schedulePersonaUpdateByTime: skipped because rubin is not activated")
            return
        }

        val scheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        cancelIfPending(context, scheduler, PERSONA_UPDATE_BY_TIME)

        val delay = computeDelayToNextPersonaUpdate()
        val deadline = TimeUnit.MINUTES.toMillis(2) + delay
        LogModule.HintSuggestion.info(TAG, "scheduling PERSONA_UPDATE_BY_TIME with delay: $delay")
        scheduler.schedule(buildJobInfo(context, PERSONA_UPDATE_BY_TIME, delay, deadline))
    }

    @JvmStatic
    fun buildJobInfo(context: Context, jobId: Int, delay: Long, deadline: Long): JobInfo {
        // The ID passed here is what onStartJob reads back to pick the work; no other constraints
        // are set, so only the two timing bounds apply.
        return JobInfo.Builder(
            jobId,
            ComponentName(context, BatchJobService::class.java)
        )
            .setMinimumLatency(delay)
            .setOverrideDeadline(deadline)
            .build()
    }

    private const val TAG = "BatchJobScheduler"
}
