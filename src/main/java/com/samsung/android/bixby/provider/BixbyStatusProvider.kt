/*
 * Answers one call method, isBixbyRunning, with a bundle whose isRunning flag says whether the
 * agent is active, and leaves every other provider operation as a no-op. The flag is true if the
 * agent's speech controller is running. Otherwise the flag falls back to the tracked media state,
 * where the agent package with state code 3 counts. Failing that, it is true when the agent
 * package is in the foreground. The shared AgentManager instance is created here if it does not
 * exist yet.
 */
package com.samsung.android.bixby.provider

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

import core.AgentManager

import providerbase.BaseConfigProvider

import media.MediaStateTracker

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import lockstate.LockedStateReporter

import activity.ActivityStarter

import foreground.ForegroundAppTracker

class BixbyStatusProvider : BaseConfigProvider() {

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
        // Reporting happens only when this check returns true, and the call goes on whatever the
        // outcome.
        if (ActivityStarter.ensureUserFullyUnlocked(context)) {
            LockedStateReporter.report()
        }
        var newBixbyRunningState = false
        if ("isBixbyRunning" == method) {
            var isSpeechControllerRunning = false
            val context = context
            if (context != null) {
                // Double-checked creation: the unsynchronized read skips the lock once the
                // instance exists, and the second read inside the lock stops two callers from each
                // constructing one.
                val agentManager = AgentManager.instance ?: synchronized(AgentManager::class.java) {
                    AgentManager.instance ?: AgentManager(context).also { AgentManager.instance = it }
                }
                val speechClient = agentManager.handler.speechClient
                // A null speech client counts as not running, so the media and foreground checks
                // decide.
                isSpeechControllerRunning = speechClient != null && speechClient.currentController().isRunning()
                if (isSpeechControllerRunning) {
                    AppLogger.CoreSvc.info("BixbyStatusProvider", "SpeechController running..")
                }
            }

            if (isSpeechControllerRunning) {
                newBixbyRunningState = true
            } else {
                // check BixbyAudioPlayer state
                val mediaState = MediaStateTracker.getInstance(getContext()).mediaState
                // Example: the agent package with state code 3 gives true at once. The agent
                // package with any other code falls through to the foreground check, as does
                // another package or a null media state.
                if (mediaState != null) {
                    newBixbyRunningState = mediaState.packageName == "com.samsung.android.bixby.agent" &&
                            mediaState.stateCode == 3
                    AppLogger.CoreSvc.info("BixbyStatusProvider", "BixbyAudioPlayer playing $newBixbyRunningState")
                    // agent playback yields true; otherwise the foreground package decides
                    newBixbyRunningState = if (newBixbyRunningState) {
                        true
                    } else {
                        "com.samsung.android.bixby.agent" == ForegroundAppTracker.instance.getForegroundPackage(getContext())
                    }
                } else {
                    newBixbyRunningState =
                        "com.samsung.android.bixby.agent" == ForegroundAppTracker.instance.getForegroundPackage(getContext())
                }
            }

            AppLogger.CoreSvc.info("BixbyStatusProvider", "Is Bixby running? $newBixbyRunningState")

            val bundle = Bundle()
            bundle.putBoolean("isRunning", newBixbyRunningState)
            return bundle
        }

        // Any method other than isBixbyRunning gets null.
        return null
    }
}
