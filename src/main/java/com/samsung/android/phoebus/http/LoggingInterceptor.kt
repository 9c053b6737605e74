/*
 * Times each call through the OkHttp chain and logs it. The request URL and connection are logged
 * only on non-user builds. The elapsed milliseconds and the idle count of the pool shared with
 * OkHttpUtils are logged always.
 */
package com.samsung.android.phoebus.http

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

import android.os.Build
import android.util.Log

internal class LoggingInterceptor : Interceptor {

    @Override
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val startTime = System.currentTimeMillis()
        if (isDevelop) {
            Log.i(TAG,
                    "Sending request " + request.url + " on " + realChain.connection())
        }

        val response = chain.proceed(request)
        // a pooled connection without calls is idle
        val idles = OkHttpUtils.connectionPool.idleConnectionCount()
        Log.i(TAG,
                "Received response with " + (System.currentTimeMillis() - startTime) + " ms , idle: " + idles)

        return response
    }

    companion object {

        private val TAG = "OkHttpLog"
        /**
         * Set once when the companion loads; true whenever Build.TYPE is anything other than user.
         */
        private val isDevelop =
                "user" != Build.TYPE
    }
}
