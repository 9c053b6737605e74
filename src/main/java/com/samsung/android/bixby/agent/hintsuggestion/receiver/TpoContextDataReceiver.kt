/*
 * Turns a broadcast's tpo_snapshot bundle list into TpoSituation values and records them in two
 * places. A ContextSession row is inserted from a background IO coroutine, and HintContextHolder's
 * runestone context is updated synchronously. A bundle is dropped when it has no tpo_context
 * string or its name matches no TpoSituation constant. Because of this, both places can receive an
 * empty list.
 */
package com.samsung.android.bixby.agent.hintsuggestion.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.samsung.android.bixby.agent.common.context.model.TpoSituation
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.hintsuggestion.data.ContextSession
import com.samsung.android.bixby.agent.hintsuggestion.data.context.HintContextHolder
import com.samsung.android.bixby.agent.hintsuggestion.repository.SuggestionDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TpoContextDataReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "TpoContextDataReceiver"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        LogModule.HintSuggestion.debug(TAG, "onReceive")

        val action = intent?.action
        if (intent == null || action == null) {
            LogModule.HintSuggestion.error(TAG, "intent or intent.action is null")
            return
        }

        // A missing extra aborts handling, whereas an empty list still goes on to write an empty
        // session.
        val extraTpoSnapshotList: List<Bundle>? = intent.getParcelableArrayListExtra("tpo_snapshot")
        if (extraTpoSnapshotList == null) {
            LogModule.HintSuggestion.error(TAG, "extraTpoSnapshotList is null")
            return
        }

        val tpoContextList = arrayListOf<TpoSituation>()
        for (extraTpoSnapshot in extraTpoSnapshotList) {
            val tpoContextStr = extraTpoSnapshot.getString("tpo_context")

            if (tpoContextStr != null) {
                val tpoContext: TpoSituation? = try {
                    // valueOf needs an exact constant name, so a case mismatch throws and that
                    // snapshot is skipped.
                    TpoSituation.valueOf(tpoContextStr)
                } catch (e: IllegalArgumentException) {
                    LogModule.HintSuggestion.error(TAG, "TpoContext.valueOf($tpoContextStr): ${e.message}")
                    null
                }

                if (tpoContext != null) {
                    tpoContextList.add(tpoContext)
                }
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            // The first argument is 0 for every session, and the timestamp is taken when the
            // coroutine runs, not when the broadcast arrived.
            val contextSession = ContextSession(0, tpoContextList, System.currentTimeMillis())
            val database = SuggestionDatabase.getDatabase(context)
            database.getHintSuggestionDao().insert(contextSession)
        }
        // Runs immediately, without waiting for the database insert launched above.
        HintContextHolder.updateRunestoneContext(tpoContextList)
    }
}
