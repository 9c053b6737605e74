/*
 * Runs as a WorkManager worker that logs the content URIs which triggered it and then does routine
 * upkeep. It restores Samsung routines into Bixby routines, migrates the ad hoc routine database,
 * and launches the capsule-state-changed trigger for Bixby routines, all on the IO dispatcher.
 * After that it runs a ContextTask and reports success.
 */
package com.samsung.android.bixby.agent.core.ext.userdefinedcommand.routine

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import capsule.EnabledCapsuleMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.Logger
import task.ContextTask

class RoutineDataChangeMonitorWorkRequest {

    class RoutineChangedEventWorker(
        appContext: Context,
        private val workerParameters: WorkerParameters,
    ) : Worker(appContext, workerParameters) {

        override fun doWork(): Result {
            Logger.log(TAG, "doWork(uris: ${workerParameters.triggeredContentUris})")

            val enabled = EnabledCapsuleMapper()
            val context = applicationContext
            // Runs restore, then ad hoc migration, then the capsule-state trigger, in that order.
            // doWork waits for this block to finish before returning.
            runBlocking(Dispatchers.IO) {
                SamsungRoutineToBixbyRoutineRestoreWorker(createRestoreOption(), context)
                val adhocDBMigrationWorker = AdHocToSamsungRoutineDbMigrationWorker(context)

                // Migration is attempted only when the newly created ad hoc database reports a
                // positive size.
                if (adhocDBMigrationWorker.createAdhocRoutineDB().isDBSizePositive()) {
                    // The ad hoc database is refreshed from Samsung routines only when migration
                    // succeeds, so a failed migration skips the refresh.
                    adhocDBMigrationWorker.migrateAdhocDatabase().onSuccess {
                        adhocDBMigrationWorker.updateAdhocRoutineDatabaseFromSamsungRoutine()
                    }
                }

                TriggeredCommand.IfApp.TriggerCapsuleStateChanged(enabled = enabled).launchWorkersForBixbyRoutine()
            }

            // Runs on the worker's own thread, only after the blocking block above has returned.
            ContextTask(context, 18).run()
            // Reports success unconditionally once the preceding steps return, so WorkManager does
            // not retry this work.
            return Result.success()
        }
    }

    companion object {
        private const val TAG = "RoutineDataChangeMonitorWorkRequest"
    }
}
