/*
 * Wraps OkHttp for plain downloads and GET calls, and every client built here shares one
 * connection pool. The download overloads build a bare client on a caller-supplied non-TLS socket
 * factory. get and getAsync go through createClient, which adds 15-second timeouts and the logging
 * interceptor. They also use getRequestBuilder, which turns a parameter map into a query string
 * and copies the headers.
 */
package com.samsung.android.phoebus.http

import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import okio.buffer
import okio.sink

import android.util.Log

import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory

object OkHttpUtils {

    /**
     * Keeps at most one idle connection, alive for one minute; LoggingInterceptor reports this
     * pool's idle count.
     */
    internal val connectionPool = ConnectionPool(1, 1, TimeUnit.MINUTES)
    private val logger = LoggingInterceptor()

    private val TAG = "OkHttpUtils"

    @JvmStatic
    fun download(url: String): Response {
        return download(url, SocketFactory.getDefault())
    }

    @JvmStatic
    fun download(url: String, socketFactory: SocketFactory): Response {
        val client = OkHttpClient.Builder().let {
            // OkHttp layers TLS over this factory's sockets itself, so an SSLSocketFactory is
            // refused up front; this client has no logging interceptor and keeps OkHttp's default
            // timeouts.
            if (socketFactory is SSLSocketFactory) throw IllegalArgumentException(
                    "socketFactory instanceof SSLSocketFactory"
            )
            it.socketFactory(socketFactory)
            it.connectionPool(connectionPool)
            return@let it.build()
        }
        // Executes synchronously; the caller owns the returned Response and must close it.
        return client.newCall(Request.Builder().url(url).build()).execute()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun download(
        url: String,
        socketFactory: SocketFactory,
        target: File,
    ): Boolean {
        // use closes the response whether the copy succeeds or throws.
        download(url, socketFactory).use {
            // A non-2xx code aborts before the target is opened, so an existing file is left
            // untouched.
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} $it")
            target.sink().buffer().use { s ->
                s.writeAll(
                        it.body?.source()
                                ?: throw IOException("UNKNOWN $it")
                )
            }
        }
        // Always true; failure surfaces only as an exception.
        return true
    }

    @JvmStatic
    fun get(
        url: String,
        headers: HttpRequestHeaders
    ): Response? {
        return get(url, headers, null)
    }

    @JvmStatic
    fun get(
        url: String,
        headers: HttpRequestHeaders,
        parameter: MutableMap<String, String>?
    ): Response? {
        val request = getRequestBuilder(url, headers.map, parameter).build()
        Log.d(TAG, "request : $request")

        var response: Response? = null
        try {
            // An IOException is logged and swallowed, so null means the call failed; a non-null
            // response must be closed by the caller.
            response = createClient().newCall(request).execute()
        } catch (e: IOException) {
            Log.e(TAG, "IOException : " + e.message)
        }
        return response
    }

    @JvmStatic
    fun getAsync(
        url: String,
        headers: MutableMap<String, String>,
        callback: Callback
    ): Call {
        return getAsync(url, headers, null, callback)
    }

    @JvmStatic
    fun getAsync(
        url: String,
        headers: MutableMap<String, String>,
        parameter: MutableMap<String, String>?,
        callback: Callback
    ): Call {
        val request = getRequestBuilder(url, headers, parameter).build()
        Log.d(TAG, "request : $request")

        val call = createClient().newCall(request)

        // The wrapper closes the response once the caller's onResponse returns or throws, so the
        // callback must read the body before returning rather than keep it for later.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "onFailure : $e")
                callback.onFailure(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                Log.d(TAG, "onResponse $response")
                try {
                    callback.onResponse(call, response)
                } finally {
                    forceCloseResponse(response)
                }
            }
        })
        return call
    }

    /**
     * A new client is built per call, but the shared pool lets connections be reused across them.
     */
    private fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        builder.addInterceptor(logger)
        builder.connectionPool(connectionPool)

        return builder.build()
    }

    @JvmStatic
    fun forceCloseResponse(response: Response?) {
        try {
            response?.close()
        } catch (e: Exception) {
            Log.w(TAG, "Failed to close response", e)
        }
    }

    @JvmStatic
    fun forceCloseResponseBody(responseBody: ResponseBody?) {
        try {
            responseBody?.close()
        } catch (e: Exception) {
            Log.w(TAG, "Failed to close responseBody", e)
        }
    }

    private fun getRequestBuilder(
        url: String,
        headers: MutableMap<String, String>,
        parameter: MutableMap<String, String>?
    ): Request.Builder {
        var sb = StringBuilder(url)
        try {
            if (parameter != null) {
                sb = StringBuilder(url + "?")
                // With an empty map the loop adds nothing and the trim below removes the ?,
                // leaving the url unchanged.
                for (key in parameter.keys) {
                    sb.append(key).append("=")
                    val value = parameter[key]
                    value?.let {
                        sb.append(URLEncoder.encode(it, "utf-8"))
                    }
                    sb.append("&")
                }
                // drop the trailing separator
                sb.setLength(sb.length - 1)
            } else {
                Log.i(TAG, "parameter is not exist.")
            }
            Log.d(TAG, "requestURL:$sb")

        } catch (e: UnsupportedEncodingException) {
            Log.e(TAG, "UnsupportedEncodingException : " + e.message)
        }
        val builder = Request.Builder().url(sb.toString())
        for (key in headers.keys) {
            // Values are non-null by the map's type, so !! holds; each key is added once because
            // map keys are unique.
            builder.addHeader(key, headers[key]!!)
        }
        return builder
    }

}
