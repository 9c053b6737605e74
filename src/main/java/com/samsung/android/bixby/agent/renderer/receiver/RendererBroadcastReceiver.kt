/*
 * Reacts to three renderer-related broadcasts by wiping the renderer's cached content and the
 * matching preference entries, then reloading the renderer. Control runs from the action filter,
 * to loading RendererPreferences, and then to deleting the index file, the locale file and each
 * listed content file under one content directory, clearing each preference after its file. It
 * then optionally updates the branch and finally calls reload(true) on the injected controller. If
 * preferences cannot be obtained, nothing is deleted and no reload happens.
 */
package com.samsung.android.bixby.agent.renderer.receiver

import app.AppContextProvider
import broadcast.BaseReceiver
import common.ActivityStarter
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import preferences.RendererPreferences
import rendering.RendererController
import renderingimpl.RendererControllerImpl

import android.content.Context
import android.content.Intent

import java.io.File
import javax.inject.Inject

class RendererBroadcastReceiver : BaseReceiver() {
    /**
     * Used only at the end of onReceive, where it is cast to RendererControllerImpl, so any other
     * implementation throws ClassCastException there.
     */
    @Inject
    lateinit var rendererController: RendererController

    override fun onReceive(context: Context, intent: Intent?) {
        var preferences: RendererPreferences?
        super.onReceive(context, intent)
        // A null intent, or an intent without an action, ends handling after the base receiver has
        // run.
        if (intent == null) {
            return
        }
        val action = intent.action ?: return
        AppLogger.Renderer.info("RendererBroadcastReceiver", "Got: $action")
        // Only these three actions reach the reset below. The language and debug endpoint actions
        // always do, and any other action returns at once.
        when (action) {
            "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED" -> {
            }

            "com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED" -> {
                val stringArrayListExtra: List<String?>? =
                    intent.getStringArrayListExtra("changed_server_names")
                AppLogger.Renderer.info(
                    "RendererBroadcastReceiver",
                    "changed endpoint: $stringArrayListExtra"
                )
                // An endpoint change continues only when the changed list is missing or names
                // "Renderer". A null list or ["Renderer"] proceeds, while a list without that
                // entry returns without touching anything.
                if (stringArrayListExtra != null && !stringArrayListExtra.contains("Renderer")) {
                    return
                }
            }

            "com.samsung.android.bixby.debug.action.RENDERER_ENDPOINT_CHANGED" -> {
            }

            else -> return
        }
        // Yields null when there is no app context or ActivityStarter reports preferences
        // unavailable. The thrown RuntimeException is caught and logged, and the null branch below
        // then skips the whole reset.
        preferences =
            try {
                val appContext = AppContextProvider.getAppContext()
                if (appContext == null || ActivityStarter.isPreferencesUnavailable(appContext)) {
                    throw RuntimeException("Preferences for the renderer must be set!")
                }
                RendererPreferences(appContext)
            } catch (e: RuntimeException) {
                AppLogger.Renderer.exception("RendererBroadcastReceiver", "failed to get preference", e)
                null
            }
        if (preferences == null) {
            AppLogger.Renderer.error(
                "RendererBroadcastReceiver",
                "Fail to get renderer preferences"
            )
        } else {
            val intent1 = intent
            val preferences1 = preferences
            // Every stored file name is resolved against this directory, which is the files
            // directory plus a fixed renderer subpath.
            val rendererContentDir = context.filesDir.toString() + "/renderer/2a"
            AppLogger.Renderer.verbose("ManifestUtil", "Going to reset values")

            // Drop the stored index file and its preference
            ActivityStarter.deleteFile(rendererContentDir, preferences1.index)
            // Cleared only after deleteFile, which needs the stored name to find the file.
            preferences1.index = null
            AppLogger.Renderer.trace("ManifestUtil", "Removed: index")

            // The locale entry holds either a full path or only a file name inside the content dir
            val builder = StringBuilder()
            val locale = preferences1.locale
            // A bare name such as "a.json" becomes "<content dir>/a.json", and a value containing
            // "/" is used unchanged. A null locale leaves the path empty, which is logged and
            // skips deletion.
            if (locale != null && !locale.contains("/")) {
                AppLogger.Renderer.verbose("ManifestUtil", "Got only filename: $locale")
                builder.append(rendererContentDir)
                builder.append("/")
            }
            if (locale != null) {
                builder.append(locale)
            }
            val localeFilePath = builder.toString()
            AppLogger.Renderer.trace("ManifestUtil", "Ret = $localeFilePath")
            if (localeFilePath.length == 0) {
                AppLogger.Renderer.error("BixbyFileHelper", "Filename is null")
            } else {
                try {
                    // File.delete reports failure through its return value, which is ignored, so a
                    // missing file is not treated as an error; only a thrown exception is logged.
                    File(localeFilePath).delete()
                } catch (e: Exception) {
                    AppLogger.Renderer.exception("BixbyFileHelper", "Failed", e)
                }
            }
            // Cleared whether or not a file was actually deleted.
            preferences1.locale = null
            AppLogger.Renderer.trace("ManifestUtil", "Removed: locale")

            val contentFiles = preferences1.contentFiles
            // With no stored list, contentFiles and lastUpdateTime keep their values. Otherwise
            // both are reset after the deletions, with lastUpdateTime set to 0.
            if (contentFiles == null) {
                AppLogger.Renderer.error("ManifestUtil", "failed to find file names from rr-content-files")
            } else {
                for (fileName in contentFiles) {
                    ActivityStarter.deleteFile(rendererContentDir, fileName)
                }
                preferences1.contentFiles = null
                preferences1.lastUpdateTime = 0L
            }

            val branchLabel = intent1.getStringExtra("renderer_branch_label")
            AppLogger.Renderer.info("RendererBroadcastReceiver", "Renderer branch: $branchLabel")
            // A null or empty label keeps the stored branch. Any other label is mapped, so "DEV"
            // becomes "eng" and an unknown label such as "XYZ" becomes "prod".
            if (!(branchLabel == null || branchLabel.length == 0)) {
                val string = when (branchLabel) {
                    "TEST1" -> "test1"
                    "TEST2" -> "test2"
                    "TEST3" -> "test3"
                    "DEV" -> "eng"
                    "STG" -> "stage"
                    else -> "prod"
                }
                preferences1.branch = string
            }
            // The language extra is only logged. The reload that follows runs on every path that
            // reached the reset.
            AppLogger.Renderer.debug("RendererBroadcastReceiver", "BixbyLanguage localeTag: " + intent1.getStringExtra("language"))
            (this.rendererController as RendererControllerImpl).reload(true)
        }
    }
}
