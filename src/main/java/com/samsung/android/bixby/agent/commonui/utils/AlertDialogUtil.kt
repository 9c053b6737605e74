/*
 * Builds a Wear-style alert dialog once, at construction, from the title, message and handler
 * values passed in, and shows it on demand. The class is its own click listener: onClick records
 * that a button was pressed and calls the handler for that button. The dismiss listener checks
 * that record, so swipeDismissHandler runs only when the dialog closes without a button click.
 * Handlers assigned later still take effect, because they are read at click or dismiss time. The
 * title, the message and which buttons exist are fixed by the init block.
 */
package com.samsung.android.bixby.agent.commonui.utils

import android.content.Context
import android.content.DialogInterface
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.commonui.R

/**
 * Utility class to display dialog with title, message, ok button and cancel button
 */
class AlertDialogUtil(
    context: Context,
    var title: String = "",
    var message: String = "",
    var positiveClickHandler: (() -> Unit)? = null,
    var negativeClickHandler: (() -> Unit)? = null,
    var neutralClickHandler: (() -> Unit)? = null,
    var swipeDismissHandler: (() -> Unit)? = null
) : DialogInterface.OnClickListener {

    private val alertDialog: AlertDialog
    /**
     * Set by onClick and never reset, so after one button press no later dismiss counts as a
     * swipe.
     */
    private var isClicked = false

    init {
        val builder = AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog_Alert)
        if (title.isNotEmpty()) {
            builder.setTitle(title)
        }
        if (message.isNotEmpty()) {
            builder.setMessage(message)
        }
        if (positiveClickHandler != null) {
            // An empty label plus an icon gives an icon-only button.
            builder.setPositiveButton("", this)
            builder.setPositiveButtonIcon(context.getDrawable(R.drawable.tw_ic_popup_btn_check))
        } else {
            // With no positive handler, an OK neutral button is shown instead, and pressing it
            // calls neutralClickHandler.
            builder.setNeutralButton(R.string.common_button_ok, this) // to handle single button case
        }
        if (negativeClickHandler != null) {
            builder.setNegativeButton("", this)
            builder.setNegativeButtonIcon(context.getDrawable(R.drawable.tw_ic_popup_btn_delete))
        }
        // Dialog buttons dismiss the dialog after onClick runs, so isClicked is already true here
        // for button presses.
        builder.setOnDismissListener {
            if (!isClicked) {
                swipeDismissHandler?.invoke()
            }
        }

        alertDialog = builder.create().apply {
            setOnShowListener {
                val button: Button = getButton(DialogInterface.BUTTON_POSITIVE)
                button.contentDescription = context.resources.getString(R.string.common_alert_dialog_description_ok)
                val button2: Button = getButton(DialogInterface.BUTTON_NEGATIVE)
                button2.contentDescription = context.resources.getString(R.string.common_alert_dialog_description_cancel)
            }
        }
    }

    /**
     * function to show alert dialog
     */
    fun show() {
        alertDialog.show()
    }

    override fun onClick(di: DialogInterface, i: Int) {
        Log.OnBoarding.d(TAG, "onClick $i")
        isClicked = true
        when (i) {
            DialogInterface.BUTTON_POSITIVE -> positiveClickHandler?.invoke()
            DialogInterface.BUTTON_NEGATIVE -> negativeClickHandler?.invoke()
            DialogInterface.BUTTON_NEUTRAL -> neutralClickHandler?.invoke()
        }
    }

    companion object {
        private const val TAG = "AlertDialogUtil"
    }
}
