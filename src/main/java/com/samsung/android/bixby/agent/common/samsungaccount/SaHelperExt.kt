/*
 * Turns the callback-based SaHelper requests for account info and an auth code into suspend
 * functions. Each one suspends the caller until the callback it passes resumes it with the result.
 */
package com.samsung.android.bixby.agent.common.samsungaccount

import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaAuthResultListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.random.Random

object SaHelperExt {
    /**
     * Resumes with whatever info the callback delivers, including null. Apart from cancellation of
     * the calling coroutine, nothing else ends the wait.
     */
    suspend fun awaitSaInfo(): SaInfo? {
        return suspendCancellableCoroutine { continuation ->
            SaHelper.fetchSaInfo(object : SaHelper.SaInfoCallback {
                override fun onSaInfoFetched(info: SaInfo?) {
                    continuation.resume(info)
                }
            })
        }
    }

    suspend fun awaitAuthCode(): String {
        return suspendCancellableCoroutine { continuation ->
            // One request id per request, reported on every query
            val requestId = Random.nextInt()
            // An error and a null result both resume with an empty string, so the caller always
            // gets a non-null String.
            SaHelper.requestAuthCode(object : SaAuthResultListener {
                override fun onError(errorCode: Int) {
                    continuation.resume("")
                }
                override fun getRequestId(): Int = requestId
                // The listener reports the client id from SaHelper and no scope.
                override fun getClientId(): String = SaHelper.getClientId()
                override fun getScope(): String? = null

                override fun onResult(authCode: String?) {
                    continuation.resume(authCode ?: "")
                }
            })
        }
    }
}
