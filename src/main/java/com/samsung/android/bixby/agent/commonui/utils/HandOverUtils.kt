/*
 * Supports handing work from the watch over to the phone. It builds bixbyvoice deep links that
 * target this device by its provisioned service id, shows the Wear open-on-phone confirmation
 * animation and shows a Bluetooth notice dialog. The helpers are independent and keep no state.
 * The link builders read the service id again on each call.
 */
package com.samsung.android.bixby.agent.commonui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.wear.activity.ConfirmationActivity

import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.commonui.R

object HandOverUtils {

    fun getMainPageDeepLink(): String {
        // The service id is appended as it is, directly after targetDevice=.
        return "bixbyvoice://com.samsung.android.bixby.agent/DeviceSpecific?targetDevice=" +
            ProvisionDataManager.getServiceId()
    }

    @JvmStatic
    fun getMyCapsulesPageDeepLink(): String {
        return "bixbyvoice://com.samsung.android.bixby.agent/GoToFeature?featureName=AllServices&targetDevice=" +
            ProvisionDataManager.getServiceId()
    }

    @JvmStatic
    fun launchOpenOnPhoneConfirmationActivity(context: Context?) {
        val intent = Intent(
            context,
            ConfirmationActivity::class.java
        )

        intent.putExtra(
            ConfirmationActivity.EXTRA_ANIMATION_TYPE,
            ConfirmationActivity.OPEN_ON_PHONE_ANIMATION
        )
        // Keeps the confirmation on screen for 5000 ms, which is 5 seconds.
        intent.putExtra(
            ConfirmationActivity.EXTRA_ANIMATION_DURATION_MILLIS,
            5000
        )
        // With a null context the intent keeps its animation extras but gets no message text.
        context?.let {
            intent.putExtra(
                ConfirmationActivity.EXTRA_MESSAGE,
                context.getString(com.samsung.android.bixby.agent.common.R.string.open_on_phone_message)
            )
        }
        LaunchUtils.startActivity(context, intent)
    }

    @JvmStatic
    fun showBtNoticePopup(context: Context?) {
        // A null context shows nothing.
        if (context == null) {
            return
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(
            context,
            R.style.Theme_AppCompat_Dialog_Alert
        )

        @SuppressLint("InflateParams")
        val customTitle: View = LayoutInflater.from(context).inflate(R.layout.common_bt_notice_popup, null)
        builder.setCustomTitle(customTitle)
        builder.setMessage(R.string.common_bt_notice_popup_msg)
        // The single OK button only dismisses the dialog.
        builder.setNeutralButton(R.string.common_button_ok) { di: DialogInterface, _: Int ->
            di.dismiss()
        }
        builder.create().show()
    }
}
