/*
 * On each broadcast, launches UpdateTask in the receiver's scope, then compares installed voices
 * with the voices the language provider reports as trained. It reads installed voices through
 * VoiceUtils and keeps provider rows whose trainStatus is TRAINING_DONE. It then computes two set
 * differences. Only the installed voices that are no longer trained are acted on, by passing them
 * to VoiceRemovalConsumer.
 */
package com.samsung.android.bixby.settings.voicestyle.custom

import updates.UpdateTask

import common.VoiceUtils

import removal.VoiceRemovalConsumer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri

import com.samsung.android.bixby.framework.data.VoiceInfo

import tasks.ScopeFactory

import scopes.ReceiverScope

import schedulers.JobContext

import contexts.UserSessionHolder

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

import diagnostics.AppLog

import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Optional

class CustomVoiceStyleUpdateReceiver : BroadcastReceiver() {
    /**
     * Built per receiver instance from JobContext.instance and a new job, wrapped by
     * UserSessionHolder.
     */
    val scope: ReceiverScope = ScopeFactory.createScope(
        UserSessionHolder.createContext(JobContext.instance, ScopeFactory.createJob())
    )

    override fun onReceive(context: Context, intent: Intent) {
        AppLogger.Settings.info("CustomVoiceStyleUpdateReceiver", "onReceive $intent")
        // The task is launched before the comparison below, and nothing in onReceive waits for it.
        UpdateTask(this, null).let {
            ScopeFactory.launch(scope, null, null, it, 3)
        }
        AppLog.d("PersonalVerbalBlsFileUtils", "update+++")
        val currentTtsVoices: Set<VoiceInfo> = VoiceUtils.getInstalledVoices(context)
        AppLog.d("PersonalVerbalBlsFileUtils", "getTtsVoicesFromCP+++")
        val ttsVoices: MutableSet<VoiceInfo> = HashSet()
        val cursor: Cursor? = context.contentResolver.query(
            Uri.parse("content://com.samsung.SMT.LanguageProvider"),
            arrayOf("available_voices_for_bixby"),
            "personaltts",
            null,
            null
        )
        // When the query returns null, the comparison is skipped and no installed voice is
        // deleted.
        if (cursor != null) {
            // Rows are turned into VoiceInfo from a language tag parsed by Locale.forLanguageTag
            // plus the variant, so the set differences below depend on VoiceInfo equality.
            val variantIndex = cursor.getColumnIndex("variant")
            val localeIndex = cursor.getColumnIndex("locale")
            val trainStatusIndex = cursor.getColumnIndex("trainStatus")
            while (cursor.moveToNext()) {
                val variant = cursor.getString(variantIndex)
                val locale = cursor.getString(localeIndex)
                val trainStatus = cursor.getString(trainStatusIndex)
                if ("TRAINING_DONE" == trainStatus) {
                    ttsVoices.add(VoiceInfo(Locale.forLanguageTag(locale), variant))
                }
            }
        } else {
            return
        }
        AppLog.d("PersonalVerbalBlsFileUtils", "getTtsVoicesFromCP--- : $ttsVoices")
        // 0: voices trained in TTS but not yet known, 1: known voices no longer trained in TTS
        val compare: MutableMap<Int, Set<VoiceInfo>> = HashMap()
        // For example, installed {A, B} and trained {B, C} give compare[0] = {C} and compare[1] =
        // {A}; only {A} goes to removal.
        val voiceInfoToUpdate: MutableSet<VoiceInfo> = HashSet(ttsVoices)
        voiceInfoToUpdate.removeAll(currentTtsVoices)
        compare[0] = voiceInfoToUpdate
        val voiceInfoToDelete: MutableSet<VoiceInfo> = HashSet(currentTtsVoices)
        voiceInfoToDelete.removeAll(ttsVoices)
        compare[1] = voiceInfoToDelete
        AppLog.d("PersonalVerbalBlsFileUtils", "compare : $compare")
        // compare[1] was set just above, so the consumer always runs, possibly with an empty set.
        Optional.ofNullable(compare[1])
            .ifPresent(VoiceRemovalConsumer(context, 2))
        AppLog.d("PersonalVerbalBlsFileUtils", "update---")
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
