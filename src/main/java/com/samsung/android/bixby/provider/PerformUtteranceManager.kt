/*
 * Lets other apps trigger an utterance in the agent UI through a content provider. Query on
 * /PerformUtterance/trigger shows it and returns at once, while update shows it and then returns a
 * result code from a chain built over the result bus. Both first run checkBlockedCondition and
 * answer blocked, empty or unknown requests with codes instead of showing anything. Query replies
 * with a one-row cursor, update with an int, and call always reports invalid path. The
 * uiController field must be injected in onCreate before showUtterance runs.
 */
package com.samsung.android.bixby.provider

import providertasks.PerformResultHandler
import providertasks.QueryFlagReader

import helpers.HashCombiner

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

import providerbase.BaseConfigProvider

import uicontrol.UiControllerImpl

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle

import provisioning.ProvisioningState

import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorHandlerMapper
import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorResponseMapper

import di.InjectorHolder

import injection.ProviderInjector

import iq.C_2
import iq.p_2
import iq.u_2

import ui.UiController

import mappers.PerformResultMapper

import activity.ActivityStarter

import perform.BlockedCondition
import perform.PerformResult
import perform.PerformResultBus
import perform.UtteranceFormatError

import java.util.concurrent.TimeUnit

class PerformUtteranceManager : BaseConfigProvider() {
    /**
     * Set by ProviderInjector in onCreate; reading it before injection throws.
     */
    lateinit var uiController: UiController

    override fun onCreate(): Boolean {
        AppLogger.CoreSvc.info("PerformUtteranceManager", "onCreate()")

        // The cast throws when the context is missing or its application context is not an
        // Application.
        val application = (context?.applicationContext as Application)

        // An application that does not implement InjectorHolder cannot supply injection, so the
        // provider refuses to start.
        if (application !is InjectorHolder) {
            throw RuntimeException(
                "${application.javaClass.canonicalName} does not implement ${InjectorHolder::class.java.canonicalName}"
            )
        }
        ProviderInjector.inject(this, application)

        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        AppLogger.CoreSvc.info("PerformUtteranceManager", "query()")

        val blockCondition = checkBlockedCondition()

        if (blockCondition != null) {
            // Example: a device needing provisioning gets code -4 with its message, and no
            // utterance is shown.
            return when (blockCondition) {
                BlockedCondition.BIXBY_NOT_SUPPORTED -> createResultCursor(-3, "bixby not support device")
                BlockedCondition.PROVISIONING_REQUIRED -> createResultCursor(-4, "bixby provisioning is required")
                BlockedCondition.INVALID_STATE -> createResultCursor(-2, "invalid path")
            }
        }

        val utterance = uri.getQueryParameter("utterance")

        when {
            utterance.isNullOrEmpty() -> return createResultCursor(-1, "empty utterance")
            else -> {
                // Only this exact path triggers; any other path, even with an utterance, falls
                // through to the invalid-path reply.
                when (uri.path) {
                    "/PerformUtterance/trigger" -> {
                        val params = QueryFlagReader(uri, 0)
                        showUtterance(utterance, params("hideUtterance"), params("hideProcessing"), params("needTts"))
                        return createResultCursor(DEFAULT_CODE, "success-trigger")
                    }
                }
            }
        }
        return createResultCursor(-2, "invalid path")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        // Without a context the update reports INVALID_STATE's code before any check or display.
        val context = context ?: return BlockedCondition.INVALID_STATE.code

        val blockCondition = checkBlockedCondition()

        if (blockCondition != null) {
            return blockCondition.code
        }

        val utterance = values?.getAsString("utterance") ?: ""

        AppLogger.CoreSvc.debug("PerformUtteranceManager", "utterance : $utterance")

        when {
            // A missing values set or utterance also lands here, since both default to an empty
            // string.
            utterance.isEmpty() -> return UtteranceFormatError.INVALID_FORMAT.code
            else -> {
                val hideUtterance = values?.getAsBoolean("hideUtterance") ?: false
                val hideProcessing = values?.getAsBoolean("hideProcessing") ?: false
                val needTts = values?.getAsBoolean("needTts") ?: false
                // 60 seconds unless the values give a timeout
                val timeout = if (values == null) 60L else values.getAsLong("timeout") ?: 60L
                AppLogger.CoreSvc.info("PerformUtteranceManager", "hideUtterance : $hideUtterance, hideProcessing : $hideProcessing, needTts : $needTts, timeout : $timeout")

                // The utterance is shown before the result chain below is built, so display
                // happens whatever code that chain returns.
                showUtterance(utterance, hideUtterance, hideProcessing, needTts)
                val resultHandler = PerformResultHandler(context, 0)
                // The shared result stream is passed twice to HashCombiner.combine, and the chain
                // built from it ends in a PerformResult whose code is returned.
                val results = PerformResultBus.instance.results
                val source = HashCombiner.combine(results, results)
                val errorHandler = ErrorHandlerMapper(20)
                val firstAction = bq.e_2.d
                val secondAction = bq.e_2.c
                val observed = u_2(source, errorHandler, firstAction, secondAction)
                val resultMapper = PerformResultMapper(resultHandler, 27)
                val timed = p_2(observed, resultMapper, 3).w(sq.f_2.c).y(timeout, TimeUnit.SECONDS)
                val errorResponse = ErrorResponseMapper(20)
                // The cast to PerformResult throws if the chain yields any other type.
                return (C_2(timed, errorResponse, 3).b() as PerformResult).code
            }
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun getCallPermission(): String {
        return readPermission
    }

    /**
     * Every call method gets the same invalid-path reply, code -2, whatever the method or extras.
     */
    override fun callProtected(extras: Bundle?, method: String): Bundle {
        AppLogger.CoreSvc.info("PerformUtteranceManager", "callProtected($method)")
        val bundle = Bundle()
        bundle.putString("resultMessage", "invalid path")
        bundle.putInt("resultCode", -2)
        return bundle
    }

    /**
     * Shared by query and update: the deeplink always requests wakeup and tags its source as
     * PERFORM_UTTERANCE. The cast to UiControllerImpl means an injected controller of another type
     * throws.
     */
    fun showUtterance(utterance: String, hideUtterance: Boolean, hideProcessing: Boolean, needTts: Boolean) {
        val deeplink = UiOption.Deeplink(
            text = utterance,
            needTts = needTts,
            needWakeup = true,
            hideUtterance = hideUtterance,
            hideProgressText = hideProcessing,
            source = "PERFORM_UTTERANCE"
        )
        (uiController as UiControllerImpl).show(deeplink)
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun checkBlockedCondition(): BlockedCondition? {
            var blockCondition: BlockedCondition? = null
            if (ActivityStarter.isBixbyUnsupported()) {
                blockCondition = BlockedCondition.BIXBY_NOT_SUPPORTED
            }
            // Provisioning is checked after support, so when both hold PROVISIONING_REQUIRED is
            // returned; null means nothing blocks.
            if (ProvisioningState.isRequired()) {
                blockCondition = BlockedCondition.PROVISIONING_REQUIRED
            }
            AppLogger.CoreSvc.info("PerformUtteranceManager", "checkBlockedCondition(): $blockCondition")

            return blockCondition
        }

        @JvmStatic
        fun createResultCursor(code: Int, message: String): MatrixCursor {
            val cursor = MatrixCursor(arrayOf("resultMessage", "resultCode"))
            cursor.newRow()
                .add("resultMessage", message)
                .add("resultCode", code)
            return cursor
        }
    }
}
