/*
 * An activity shows one of two dialogs, picked by the intent action: a guide asking the user to
 * start quick onboarding for a named device, or a result dialog reporting success or failure; any
 * other action finishes it. onNewIntent swaps in the new intent and refreshes the UI, so the
 * dialog follows the latest action. The companion's sendQuickOnboardingCommand finds the current
 * session and target device, registers an id for the device's address, and sends the command as
 * UTF-8 bytes through the session messenger. After a successful START send it waits up to 30
 * seconds for a response; every other outcome clears ArrayGenerator state.
 */
package com.samsung.android.bixby.onboarding.provision

import messenger.MessengerSender

import resultdialog.ResultDismissListener

import errors.HashCombiner

import wrappers.ActionWrapper

import quickonboarding.ArrayGenerator

import commands.QuickOnboardingCommand

import continuity.ContinuityConstants
import continuity.ContinuityLogger

import android.content.Intent
import android.os.Bundle
import android.os.Message

import androidx.appcompat.app.AlertController
import androidx.appcompat.app.AlertDialog

import observers.SubscribeAction

import sources.TimeoutSource

import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit

import base.BaseActivity
import com.samsung.android.bixby.onboarding.R

import listeners.DialogClickListener
import listeners.ResultClickListener

import channel.ChannelHolder

import app.AppContextProvider
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import devices.DeviceRegistry
import messages.MessageTypes
import handlers.ResultHandler
import linkers.ContextLinker
import dialoglisteners.DismissListener
import dialoglisteners.ShowListener
import dialogs.AlertDialogBuilder
import defaults.Schedulers
import subscribers.ResultSubscriber
import common.R as CommonR

class QuickOnBoardingActivity : BaseActivity() {

    override fun createQuickOnboardingDialog(): AlertDialog? {
        // Any dialog still open is dismissed first, so a rebuilt dialog does not stack on top of
        // an older one.
        currentDialog?.dismiss()

        // Stays null when the action is unknown, or when the RESULT extra is missing or
        // unrecognised; the caller then gets null.
        var dialog: AlertDialog? = null
        when (intent.action) {
            "com.samsung.android.bixby.onboarding.action.QUICK_ONBOARDING_GUIDE" -> {
                val builder = AlertDialogBuilder(this)
                builder.setTitle(CommonR.string.app_name_bixby)
                // The device name is passed twice as format arguments to the guide message.
                val message = getString(
                    R.string.onboarding_provision_quick_onboarding_guide_message,
                    getDeviceName(),
                    getDeviceName()
                )
                val params = builder.params as AlertController.AlertParams
                params.mMessage = message
                builder.setPositiveButton(R.string.onboarding_provision_quick_onboarding_start_button, null)
                // The negative and neutral buttons share ResultClickListener and differ only by
                // the code passed, 0 or 1.
                builder.setNegativeButton(
                    R.string.onboarding_provision_quick_onboarding_later_cancel,
                    ResultClickListener(this, 0)
                )
                builder.setNeutralButton(
                    R.string.onboarding_provision_quick_onboarding_later_button,
                    ResultClickListener(this, 1)
                )
                // Cancelling by back press or an outside touch, both enabled below, reaches
                // DismissListener with code 12.
                params.mOnCancelListener = DismissListener(this, 12)
                val guideDialog = builder.create()
                guideDialog.setCanceledOnTouchOutside(true)
                guideDialog.setCancelable(true)
                guideDialog.setOnShowListener(ShowListener(3, guideDialog, this))
                dialog = guideDialog
            }
            "com.samsung.android.bixby.onboarding.action.QUICK_ONBOARDING_RESULT" -> {
                // With no RESULT extra the let block is skipped and no dialog is built.
                intent.getStringExtra("RESULT")?.let { result ->
                    var success: Boolean
                    // Only the SUCCESS and FAIL values produce a dialog; any other string returns
                    // from the let block and leaves dialog null.
                    when (result) {
                        QuickOnboardingCommand.SUCCESS.value() -> success = true
                        QuickOnboardingCommand.FAIL.value() -> success = false
                        else -> return@let
                    }

                    val builder = AlertDialogBuilder(this)
                    builder.setTitle(
                        if (success)
                            R.string.onboarding_provision_quick_onboarding_success_result_title
                        else
                            R.string.onboarding_provision_quick_onboarding_error_result_title
                    )
                    val message = getString(
                        if (success)
                            R.string.onboarding_provision_quick_onboarding_success_result_message
                        else
                            R.string.onboarding_provision_quick_onboarding_error_result_message,
                        getDeviceName()
                    )
                    val params = builder.params as AlertController.AlertParams
                    params.mMessage = message
                    builder.setPositiveButton(R.string.onboarding_base_ok, DialogClickListener(success, this))
                    // Unlike the guide dialog's cancel listener, a dismiss listener also fires
                    // after the OK button closes the dialog.
                    params.mOnDismissListener = ResultDismissListener(this, 7)
                    val resultDialog = builder.create()
                    resultDialog.setCanceledOnTouchOutside(true)
                    resultDialog.setCancelable(true)
                    dialog = resultDialog
                }
            }
            else -> finish()
        }

        return dialog
    }

    /**
     * The DEVICE_NAME extra holds a string resource id, which getString turns into text.
     */
    fun getDeviceName(): String = getString(intent.getIntExtra("DEVICE_NAME", 0))

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is required because createQuickOnboardingDialog and getDeviceName read the
        // activity's intent, which would otherwise still be the first one delivered.
        setIntent(intent)
        updateUi()
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun sendQuickOnboardingCommand(command: QuickOnboardingCommand) {
            // If the context, the connection or the session is missing, the method returns without
            // sending anything and without clearing state.
            val context = AppContextProvider.current() ?: return

            val connection = ArrayGenerator.connection ?: return

            val session = connection.currentSession() ?: return

            val sessionHolder = session.channel as ChannelHolder

            // The device id is the hash of the lower-cased address; the registry maps it back.
            val target = ArrayGenerator.targetDevice
            // Because of the lower-casing, addresses "AA:BB" and "aa:bb" map to the same id. With
            // no target device the !! throws a NullPointerException.
            val deviceId = (if (target != null) {
                val address = target.address
                val id = address.lowercase(Locale.getDefault()).hashCode().toString()
                DeviceRegistry.instance.addresses.put(id, address)
                id
            } else {
                null
            })!!

            val payload = command.value().toByteArray(Charset.forName("UTF-8"))
            ContinuityLogger.debug(
                "ContinuitySimpleMessageManagerImpl",
                "sendMessage",
                ContinuityLogger.mask(deviceId)
            )
            // The address was stored under this id just above, and this lookup reads it back; a
            // null result takes the unknown-device branch and counts as a failed send.
            val btMac = DeviceRegistry.instance.addresses[deviceId]
            val isSuccess: Boolean
            if (btMac == null) {
                ContinuityLogger.error(
                    "ContinuitySimpleMessageManagerImpl",
                    "sendMessage",
                    "unknown deviceId : " + ContinuityLogger.mask(deviceId)
                )
                isSuccess = false
            } else {
                val sender = sessionHolder.messenger as MessengerSender
                val messageType = MessageTypes.SIMPLE_MESSAGE.code
                // The bundle carries the device address, the UTF-8 payload and a message id byte
                // of 0; the send result becomes isSuccess.
                val message = Message.obtain()
                message.arg1 = messageType
                message.what = 2007
                val messageId = ContinuityConstants.messageId
                val bundle = Bundle()
                message.obj = bundle
                bundle.putString("KEY_BT_MAC", btMac)
                bundle.putByteArray("KEY_MESSAGE_DATA", payload)
                bundle.putByte("KEY_MESSAGE_ID", 0)
                isSuccess = sender.send(message)
            }

            AppLogger.Common.info("QuickOnboardingManager", "sendMessage, ${command.value()} $isSuccess")

            // Only START waits for a reply. A failed START reports the FAIL result at once and
            // clears state.
            if (command == QuickOnboardingCommand.START) {
                if (!isSuccess) {
                    ArrayGenerator.showResult(context, QuickOnboardingCommand.FAIL.value())
                    ArrayGenerator.clearState()
                } else {
                    val responseSource = ActionWrapper(sessionHolder, 6)
                    // The session's response stream fails if nothing arrives within 30 seconds.
                    // Each response passes through ResultHandler and then ContextLinker on the
                    // given context.
                    val timedSource = TimeoutSource(responseSource, 0).timeout(30L, TimeUnit.SECONDS)
                    val resultMapper = ActionWrapper(ResultHandler(9), 7)
                    val resultConsumer = ActionWrapper(ContextLinker(context, 1), 8)
                    val subscriber = ResultSubscriber(
                        resultConsumer,
                        Schedulers.errorHandler,
                        Schedulers.emptyAction,
                        Schedulers.emptyConsumer
                    )
                    // Any failure other than a NullPointerException is rethrown wrapped in one.
                    try {
                        // The subscription links the timed source to the mapper and the
                        // subscriber; the subscriber's error handler comes from
                        // Schedulers.errorHandler.
                        timedSource.subscribe(SubscribeAction(4, subscriber, resultMapper))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw HashCombiner.wrapException(
                            e,
                            e,
                            "Actually not, but can't throw other exceptions due to RS",
                            e
                        )
                    }
                }
            } else {
                // Commands other than START clear state right after sending, whether or not the
                // send succeeded.
                ArrayGenerator.clearState()
            }
        }
    }
}
