/*
 * Reacts to three proactive-suggestion broadcast actions: hiding a window, running a suggestion
 * and showing the outcome in a toast, and cancelling a notification. Any other action matches no
 * branch of the when and does nothing.
 */
package com.samsung.android.bixby.agent.proactivesuggestion

import executor.SuggestionExecutor

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProactiveSuggestionEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.samsung.android.bixby.action.ACTION_WINDOW_HIDE" -> {
                val closeWindowManager = SuggestionExecutor(5)
                // The hide runs in a new IO coroutine scope, so onReceive returns before the hide
                // finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    closeWindowManager.windowHideAction()
                }
            }

            "com.samsung.android.bixby.action.ACTION_EXECUTE_SUGGESTION" -> {
                // execute runs on the calling thread before the toast, and its Boolean alone picks
                // the success or fail text.
                val isExecuted = SuggestionExecutor.execute(context, intent)
                Toast
                    .makeText(
                        context,
                        "Execution " + if (isExecuted) "success" else "fail",
                        Toast.LENGTH_SHORT,
                    ).show()
            }

            "com.samsung.android.bixby.action.ACTION_CANCEL_SUGGESTION" -> {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // If the intent has no notificationId extra, -1 is passed to cancel.
                notificationManager.cancel(intent.getIntExtra("notificationId", -1))
            }
        }
    }
}
