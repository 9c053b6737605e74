/*
 * Serves two call methods that check or start an interactive user guide rule for a given package
 * and rule id, reporting outcomes as a bundle with a result flag and a description. Requests are
 * rejected first when the lock check returns true and then when either id is null or empty.
 * checkAvailable runs a task synchronously and returns its bundle. startInteractiveUserGuide posts
 * a guide task to the agent's handler and reports success as soon as it is queued.
 */
package com.samsung.android.bixby.provider

import Cq.i_2

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

import providerbase.BaseConfigProvider

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import core.AgentManager

import kotlinx.coroutines.runBlocking

import lockstate.LockedStateReporter

import activity.ActivityStarter

import providertasks.CheckAvailableTask
import providertasks.StartGuideTask

class InteractiveUserGuideProvider : BaseConfigProvider() {

    override fun onCreate(): Boolean {
        return false
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getCallPermission(): String {
        return readPermission
    }

    override fun callProtected(extras: Bundle?, method: String): Bundle? {
        // Unlike BixbyStatusProvider, a true result here ends the call with a failure bundle.
        if (ActivityStarter.ensureUserFullyUnlocked(context)) {
            LockedStateReporter.report()
            return buildResultBundle("User Locked State", false)
        }

        val packageName = extras?.getString("packageName")
        val ruleId = extras?.getString("ruleId")

        if (packageName.isNullOrEmpty() || ruleId.isNullOrEmpty()) {
            return buildResultBundle("packageName or RuleId is nullOrEmpty", false)
        }

        return when (method) {
            "checkAvailable" -> {
                val result = CheckAvailableTask(this, packageName, ruleId, null)

                // Blocks the calling thread until the task finishes; a null result from the task
                // is reported as a timeout failure.
                runBlocking(i_2.a, result) ?: buildResultBundle("timeout", false)
            }

            "startInteractiveUserGuide" -> {
                AppLogger.CoreSvc.info("InteractiveUserGuideProvider", "startIUGRule : $packageName, $ruleId")
                // Without a context the AgentManager cannot be built, so the start fails with an
                // empty description.
                val context = context ?: return buildResultBundle("", false)

                val agentManager = AgentManager.instance ?: synchronized(AgentManager::class.java) {
                    AgentManager.instance ?: AgentManager(context).also { AgentManager.instance = it }
                }
                val script = StartGuideTask(packageName, ruleId, InteractiveUserGuideProvider.DEFAULT_CODE)
                agentManager.handler.post(script)
                // Success means only that the task was posted; the guide's own outcome is not
                // reflected here.
                return buildResultBundle("", true)
            }

            else -> buildResultBundle("invalid method", false)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Builds and logs the failure and start replies under the keys result and description.
         */
        @JvmStatic
        fun buildResultBundle(description: String?, result: Boolean): Bundle {
            AppLogger.CoreSvc.info("InteractiveUserGuideProvider", "Result = $result, Description = $description")
            val bundle = Bundle()
            bundle.putBoolean("result", result)
            bundle.putString("description", description)

            return bundle
        }
    }
}
