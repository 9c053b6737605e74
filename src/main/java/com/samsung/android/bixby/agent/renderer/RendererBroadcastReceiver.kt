/*
 * Reacts to language and endpoint change broadcasts by clearing cached renderer manifest state. It
 * loads the renderer preferences once, deletes the index and content files they name, and clears
 * those entries. It then records a branch from the intent if one is given, and finally enables the
 * registered RendererControl.
 */
package com.samsung.android.bixby.agent.renderer

import rendererstore.PrefsProvider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import rendererprefs.RendererPrefs

import com.samsung.android.bixby.agent.common.util.ServiceLocator

import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog

import java.util.Locale

import com.samsung.android.bixby.agent.helpers.FileHelper

import renderercontrol.RendererControl
import renderercontrolimpl.RendererControlImpl

class RendererBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent, or one without an action, is ignored before anything is logged.
        if (intent == null) return
        val action = intent.action ?: return
        BixbyLog.Renderer.debug("RendererBroadcastReceiver", "Got: $action")

        // Only these three actions trigger the reset; any other action is just logged.
        if ("com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED" == action ||
            "com.samsung.android.bixby.debug.action.RENDERER_ENDPOINT_CHANGED" == action ||
            "com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED" == action) {

            // If loading throws a RuntimeException or yields null, the receiver returns without
            // touching any file or preference.
            val prefs: RendererPrefs = try {
                PrefsProvider.load()
            } catch (re: RuntimeException) {
                BixbyLog.Renderer.error("RendererBroadcastReceiver", "failed to get preference")
                null
            } ?: return

            // Reset the stored renderer manifest values and delete the files they refer to
            val rendererDir = String.format(Locale.ENGLISH, "%s/renderer/%s", context.filesDir, "2a")
            val log = BixbyLog.Renderer
            log.info("ManifestUtil", "Going to reset values")
            FileHelper.deleteFile(rendererDir, prefs.index)
            // Cleared only after the delete above, because that delete needs the stored index
            // name.
            prefs.index = null
            log.verbose("ManifestUtil", "Removed: index")
            val builder = StringBuilder()
            val localeFile = prefs.locale
            // A bare file name is resolved against rendererDir, so en.json becomes
            // <filesDir>/renderer/2a/en.json. A value containing a slash is kept as given, and a
            // null locale yields an empty path.
            if (localeFile != null && !localeFile.contains("/")) {
                log.info("ManifestUtil", "Got only filename: $localeFile")
                builder.append(rendererDir)
                builder.append("/")
            }
            if (localeFile != null) {
                builder.append(localeFile)
            }
            val ret = builder.toString()
            log.verbose("ManifestUtil", "Ret = $ret")
            com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.j(ret)
            prefs.locale = null
            log.verbose("ManifestUtil", "Removed: locale")
            val contentFiles = prefs.contentFiles
            // Without a stored list, the timestamp is left alone. With one, every listed file is
            // deleted and both the list and the timestamp are reset.
            if (contentFiles == null) {
                log.error("ManifestUtil", "failed to find file names from rr-content-files")
            } else {
                for (fileName in contentFiles) {
                    FileHelper.deleteFile(rendererDir, fileName)
                }
                prefs.contentFiles = null
                prefs.contentTimestamp = 0L
            }

            val intentBranchLabel = intent.getStringExtra("renderer_branch_label")
            BixbyLog.Renderer.debug("RendererBroadcastReceiver", "Renderer branch: $intentBranchLabel")
            // A missing or empty branch extra leaves the stored branch unchanged.
            if (!TextUtils.isEmpty(intentBranchLabel)) {
                // Matching is exact and case-sensitive, so any other label, such as dev, maps to
                // prod.
                val branchRsrcName: String = when (intentBranchLabel) {
                    "DEV" -> "eng"
                    "STG" -> "stage"
                    "TEST1" -> "test1"
                    "TEST2" -> "test2"
                    "TEST3" -> "test3"
                    else -> "prod"
                }
                prefs.branch = branchRsrcName
            }

            // The language extra is only logged. A registered RendererControl, which must be a
            // RendererControlImpl to pass the cast, is then enabled.
            val localeTag = intent.getStringExtra("language")
            BixbyLog.Renderer.warn("RendererBroadcastReceiver", "BixbyLanguage localeTag: $localeTag")
            (ServiceLocator.services[RendererControl::class.java] as RendererControl?)?.apply {
                (this as RendererControlImpl).setEnabled(true)
            }
        }
    }
}
