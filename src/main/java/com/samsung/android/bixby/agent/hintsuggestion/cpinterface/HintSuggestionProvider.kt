/*
 * Serves hint suggestions to other apps through ContentProvider.call, using the HintContract keys.
 * A getHint request must pass checks for context, provisioning and a count of 1 to 3. Then
 * getHintsInternal gathers hints from every type the resolver returns for the device type, and
 * call replies with a random pick of their utterances. After a successful gather, a coroutine on
 * the main thread triggers delayed engine runs to warm caches for the next request. Every failure
 * returns a Bundle holding only a resultCode, while the CRUD operations throw.
 */
package com.samsung.android.bixby.agent.hintsuggestion.cpinterface

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper
import com.samsung.android.bixby.agent.conversationhint.HintSuggestionFactory
import com.samsung.android.bixby.agent.conversationhint.SuggestionTrigger
import com.samsung.android.bixby.agent.hint.engine.EngineExecutor
import com.samsung.android.bixby.agent.hint.engine.HintTypeResolver
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintContract.KEY_COUNT
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintContract.KEY_HINT_LIST
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintContract.KEY_RESULT_CODE
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintContract.Method
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintContract.ResultCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HintSuggestionProvider : ContentProvider() {

    companion object {
        private const val TAG = "HintSuggestionProvider"
        private const val DEFAULT_REQUEST_HINT_COUNT = 1

    }

    /**
     * The SupervisorJob keeps one failed warm-up launch from cancelling this job, so later
     * launches still run; Dispatchers.Main queues them on the main thread instead of running them
     * inside call.
     */
    private val coroutineContext =
        SupervisorJob() + Dispatchers.Main

    /**
     * An error response carries no hintList, so callers must check resultCode before reading
     * hints.
     */
    private fun createErrorResult(resultCode: Int): Bundle {
        return Bundle().apply {
            putInt(KEY_RESULT_CODE, resultCode)
        }
    }

    // A request may ask for 1 to 3 hints.
    private fun checkRequestBundle(bundle: Bundle): Boolean {
        // A count outside 1..3, such as 0 or 5, fails this check and call answers
        // INVALID_REQUEST_ERROR.
        val countValue = bundle.getInt(KEY_COUNT, 0)
        return countValue in 1..3
    }

    /**
     * Builds fresh resolver and suggestion objects on each request and appends the IMMEDIATE hints
     * of each type in resolver order, keeping any duplicates. The whole request bundle goes along
     * in the RequestParam.
     */
    private fun getHintsInternal(bundle: Bundle): List<Hint> {
        val hintList = mutableListOf<Hint>()
        val hintTypeResolver = HintTypeResolver()
        val hintSuggestion = HintSuggestionFactory().createHintSuggestion()
        // If the caller gives no deviceType, the resolver is asked for the "speaker" types.
        val deviceType = bundle.getString("deviceType") ?: "speaker"
        for (hintType in hintTypeResolver.getHintTypes(deviceType)) {
            val hints =
                hintSuggestion.getHints(hintType, RequestParam(SuggestionTrigger.IMMEDIATE, bundle))
            LogModule.HintSuggestion.debug(TAG, "getHints($hintType): $hints")
            hintList.addAll(hints)
        }

        return hintList
    }

    /**
     * Asks for DELAYED runs of both engines; call() does not wait for them, and their results are
     * not part of this response.
     */
    private fun triggerEngineForCache() {
        val engineExecutor = EngineExecutor()
        engineExecutor.triggerConversationHint(SuggestionTrigger.DELAYED)
        engineExecutor.triggerSmartThingsHint(SuggestionTrigger.DELAYED)
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        LogModule.HintSuggestion.info(TAG, "call method: $method, arg: $arg")
        // The checks run in a fixed order: context, then provisioning, then extras and count, then
        // method. So a request with an unknown method and a count of 0 is reported for its bundle,
        // not its method.
        if (context == null) {
            LogModule.HintSuggestion.error(TAG, "context is null")
            return createErrorResult(ResultCode.INTERNAL_ERROR)
        }
        if (ProvisionHelper.isProvisionNeeded()) {
            LogModule.HintSuggestion.error(TAG, "provision is needed")
            return createErrorResult(ResultCode.PROVISION_ERROR)
        }
        if (extras != null && checkRequestBundle(extras)) {
            return when (method) {
                Method.GET_HINT -> {
                    // Any exception while gathering maps to OPERATION_ERROR; the return inside
                    // catch leaves call() at once rather than yielding a value for hints.
                    val hints: List<Hint> = try {
                        val hints = getHintsInternal(extras)

                        // warming up suggests cache for next request.
                        GlobalScope.launch(coroutineContext) {
                            triggerEngineForCache()
                        }
                        hints
                    } catch (e: Exception) {
                        LogModule.HintSuggestion.errorWithThrowable(TAG, "operation error", e)
                        return createErrorResult(ResultCode.OPERATION_ERROR)
                    }

                    val utteranceList: List<String> = hints.map { it.utterance }
                    // Shuffling before take gives a random subset with no repeats. For example, 5
                    // hints with count 2 return 2 of them. 1 hint with count 3 returns a
                    // one-element array, and no hints return an empty array that still carries
                    // SUCCESS.
                    val selectedHintList = utteranceList.shuffled().take(
                        extras.getInt(KEY_COUNT, 0)
                    ).toTypedArray()
                    LogModule.HintSuggestion.debug(
                        TAG,
                        "selectedHintList: ${selectedHintList.joinToString("|")}"
                    )
                    Bundle().apply {
                        putInt(KEY_RESULT_CODE, ResultCode.SUCCESS)
                        putStringArray(KEY_HINT_LIST, selectedHintList)
                    }
                }
                else -> {
                    LogModule.HintSuggestion.error(TAG, "invalid request method: $method")
                    return createErrorResult(ResultCode.INVALID_REQUEST_ERROR)
                }
            }
        } else {
            LogModule.HintSuggestion.error(TAG, "request bundle is invalid $extras")
            return createErrorResult(ResultCode.INVALID_REQUEST_ERROR)
        }
    }

    /**
     * Does no setup, since every call builds its own resolver, suggestion and engine objects.
     */
    override fun onCreate(): Boolean {
        LogModule.HintSuggestion.debug(TAG, "onCreate")
        return true
    }

    // Not supported
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // The contract is served only through call(); every cursor-style operation throws
        // UnsupportedOperationException back to the client.
        throw UnsupportedOperationException("HintSuggestion Provider doesn't support query operation")
    }

    // Not supported
    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException("HintSuggestion Provider doesn't support getType operation")
    }

    // Not supported
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("HintSuggestion Provider doesn't support insert operation")
    }

    // Not supported
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("HintSuggestion Provider doesn't support delete operation")
    }

    // Not supported
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("HintSuggestion Provider doesn't support update operation")
    }
}
