/*
 * Starts the activity described by a nested Intent extra whenever this broadcast arrives. It adds
 * the DeX launch-options bundle only while DeX mode is active.
 */
package com.samsung.android.bixby.agent.mainui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import com.samsung.android.bixby.agent.common.dex.DexUtils

class DexUnlockReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts without the nested Intent are ignored, and the safe call below also skips the
        // launch when the extra cannot be read as an Intent.
        if (!intent.hasExtra("start_activity_details_key")) return
        intent
            .getParcelableExtra("start_activity_details_key", Intent::class.java)
            ?.let {
                // Outside DeX mode the options stay null, so any bundle the sender supplied is
                // dropped and startActivity uses default launch options.
                val activityOptions =
                    if (DexUtils.isDexModeActive(context)) {
                        intent.getBundleExtra("activity_options_dex")
                    } else {
                        null
                    }
                AppLogger.MainUi.info(
                    "DexUnlockReceiver",
                    "start activity with display options ${activityOptions}"
                )
                context.startActivity(it, activityOptions)
            }
    }
}
