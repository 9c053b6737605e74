/*
 * Service that logs a process entry for each intent it handles, then hands that intent and the
 * application context to MessageSupplier.
 */
package com.samsung.android.bixby

import Hj.MessageSupplier
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import android.content.Intent

class PerformUtteranceService : WinkService() {
    override fun handleIntent(intent: Intent) {
        AppLogger.CoreSvc.log("PerformUtteranceService", "process")
        MessageSupplier.processIntent(applicationContext, intent)
    }
}
