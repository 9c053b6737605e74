/*
 * Handles completion of the asynchronous disclaimer request sent by
 * AccountLinkRequester.requestDisclaimerDeletion. Both outcomes are only logged under that class's
 * tag, and nothing is passed back to callers.
 */
package com.samsung.android.bixby.agent.accountlink

import com.samsung.android.bixby.agent.provider2.LogFacade
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

internal class DisclaimerCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        LogFacade.logDebug(AccountLinkRequester.TAG, "request onFailure = ${e.message}")
    }

    override fun onResponse(call: Call, response: Response) {
        LogFacade.logInfo(AccountLinkRequester.TAG, "resultCode = ${response.code}")
    }
}
