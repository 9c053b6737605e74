/*
 * Routes debug, conversation-timeout, language-change and hint-automation broadcasts by intent
 * action. Work on AutomationCreator is launched in a new CoroutineScope on the IO dispatcher, so
 * onReceive returns without waiting for it. Batch scheduling and the language update run inline
 * instead. Both automation actions first check Feature.isSupportAutomation and only log when it is
 * false. Any action not matched here produces just the debug log.
 */
package com.samsung.android.bixby.agent.hintsuggestion.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager
import com.samsung.android.bixby.agent.hintautomation.AutomationCreator
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintContract
import com.samsung.android.bixby.agent.hintsuggestion.data.Feature
import com.samsung.android.bixby.agent.hintsuggestion.service.BatchJobScheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Locale

class BixbyClientEventReceiver : BroadcastReceiver() {
    companion object {
        internal const val TAG = "BixbyClientEventReceiver"
        private const val ACTION_CLEAR_SUGGESTION_HISTORY = "com.samsung.android.bixby.agent.debugsettings.CLEAR_SUGGESTION_HISTORY"
        private const val ACTION_TRIGGER_CONTEXT_EVENT_BATCH_JOB = "com.samsung.android.bixby.agent.debugsettings.TRIGGER_CONTEXT_EVENT_BATCH_JOB"
        private const val ACTION_CONVERSATION_TIMEOUT = "com.samsung.android.bixby.action.ACTION_CONVERSATION_TIMEOUT"
        private const val ACTION_LANGUAGE_CHANGED = "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED"
        private const val ACTION_CREATE_HINT_AUTOMATION = "com.samsung.android.bixby.action.ACTION_CREATE_HINT_AUTOMATION"
    }

    // Made on first use: the host may create the receiver before the app has set its context.
    private val automationCreator by lazy { AutomationCreator() }

    /**
     * Each read returns Dispatchers.IO, and every coroutine launched in onReceive goes through
     * this getter.
     */
    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.IO

    override fun onReceive(context: Context, intent: Intent) {
        LogModule.HintSuggestion.debug(TAG, "onReceive ${intent.action}")

        when (intent.action) {
            // Each broadcast gets its own CoroutineScope, and no reference to it is kept, so
            // nothing here cancels or awaits the job after onReceive returns.
            ACTION_CLEAR_SUGGESTION_HISTORY -> CoroutineScope(dispatcher).launch { automationCreator.clearSuggestionHistory() }
            ACTION_TRIGGER_CONTEXT_EVENT_BATCH_JOB -> BatchJobScheduler.scheduleMappingImmediately()
            ACTION_CONVERSATION_TIMEOUT -> {
                // The timeout path passes the intent extras to the feature check, unlike the
                // automation-creation path below.
                if (Feature.isSupportAutomation(intent.extras)) {
                    CoroutineScope(dispatcher).launch { automationCreator.triggerConversationTimeout() }
                } else {
                    LogModule.HintSuggestion.debug(TAG, "Feature.isSupportAutomation() is false")
                }
            }
            ACTION_LANGUAGE_CHANGED -> {
                // Falls back to Locale.US when no Bixby locale is stored.
                val currentLocale = SettingsDataManager.getBixbyLocale() ?: Locale.US
                Feature.updateLanguage(currentLocale)
            }
            ACTION_CREATE_HINT_AUTOMATION -> {
                if (Feature.isSupportAutomation()) {
                    // A missing extra, or one that is not a decimal long such as "abc", becomes 0,
                    // which the check below rejects.
                    val requestId = try {
                        intent.getStringExtra("requestId")?.toLong() ?: 0L
                    } catch (e: NumberFormatException) {
                        0L
                    }
                    val response = intent.getStringExtra("response") ?: ""

                    LogModule.HintSuggestion.debug(TAG, "requestId: $requestId, response: $response")
                    if (requestId == 0L) {
                        LogModule.HintSuggestion.error(TAG, "requestId is invalid")
                        return
                    }

                    // Only a response equal to ConfirmType.YES's string counts as yes; any other
                    // value, including the empty default, is recorded as NO.
                    if (response == HintContract.ConfirmType.YES.toString()) {
                        CoroutineScope(dispatcher).launch { automationCreator.updateConfirmType(requestId, HintContract.ConfirmType.YES) }
                    } else {
                        CoroutineScope(dispatcher).launch { automationCreator.updateConfirmType(requestId, HintContract.ConfirmType.NO) }
                    }
                } else {
                    LogModule.HintSuggestion.debug(TAG, "Feature.isSupportAutomation() is false")
                }
            }
        }
    }
}
