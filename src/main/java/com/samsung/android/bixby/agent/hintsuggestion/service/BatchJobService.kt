/*
 * Runs the jobs armed by BatchJobScheduler: onStartJob picks the work by job ID, launches it in a
 * coroutine on the IO dispatcher and returns at once. Mapping jobs refresh the context-event
 * source, and persona jobs clear the suggestion table. Each coroutine then re-arms its timed job
 * and reports completion through jobFinished, so the schedule continues one run at a time.
 */
package com.samsung.android.bixby.agent.hintsuggestion.service

import android.app.job.JobParameters
import android.app.job.JobService
import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.repository.ContextEventMapperImpl
import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.repository.ContextEventSource
import com.samsung.android.bixby.agent.hintsuggestion.repository.SuggestionDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor that the
 * platform needs to create the service.
 */
class BatchJobService(
    private val contextEventMapper: ContextEventSource = ContextEventMapperImpl()
) :
    JobService() {

    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.IO

    private suspend fun mapContextEvents() {
        contextEventMapper.refresh()
    }

    private fun batchUpdatePersonaData() {
        val context = ContextHolder.getContext()
        if (context == null) {
            LogModule.HintSuggestion.error(TAG, "batchUpdatePersonaData is failed, because context is null")
            return
        }
        val dao = SuggestionDatabase.getDatabase(context).getSuggestionDao()
        // Rows are only deleted here; nothing is written back in this step.
        dao.deleteAll()
    }

    private fun runBatchUpdate() {
        batchUpdatePersonaData()
    }

    override fun onStartJob(params: JobParameters): Boolean {
        LogModule.HintSuggestion.debug(TAG, "onStartJob ${params.jobId}")
        when(params.jobId) {
            BatchJobScheduler.CONTEXT_EVENT_MAPPING_ID,
            BatchJobScheduler.CONTEXT_EVENT_MAPPING_TRIGGER_ID,
            BatchJobScheduler.CONTEXT_EVENT_MAPPING_IMMEDIATE_ID -> {
                CoroutineScope(dispatcher).launch {
                    mapContextEvents()
                    // Re-arms the next 11:59 run after every mapping run, including runs started
                    // by the one-second job.
                    BatchJobScheduler.scheduleContextEventMappingByTime()
                    // Passing false asks for no retry, because the next run is already scheduled
                    // explicitly.
                    jobFinished(params, false)
                }
            }
            BatchJobScheduler.PERSONA_UPDATE_BY_TIME -> {
                CoroutineScope(dispatcher).launch {
                    runBatchUpdate()
                    BatchJobScheduler.schedulePersonaUpdateByTime()
                    jobFinished(params, false)
                }
            }
            // False tells JobScheduler that a job of any other ID is already finished.
            else -> return false
        }

        // True keeps the job running until the launched coroutine calls jobFinished.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        LogModule.HintSuggestion.debug(TAG, "onStopJob")
        // Returning false means a job stopped by the system is not retried.
        return false
    }

    companion object {
        private const val TAG = "BatchJobService"
    }
}
