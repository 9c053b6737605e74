/*
 * An EditText that installs a Callback input filter only once item is assigned, passing the filter
 * its 1000 limit and this view.
 */
package com.samsung.android.bixby.companionui.widget.marketplace.report

import input.Callback
import reportdata.NonNullFilter

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText

class LimitedLengthEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    var showMaxLengthExceededToast = false

    var item: NonNullFilter? = null
        set(item) {
            field = item
            // Replaces all earlier filters, XML ones included, on every assignment, even null.
            filters = arrayOf<InputFilter>(Callback(LIMITED_LENGTH).also { it.editText = this })
        }

    companion object {
        private const val LIMITED_LENGTH = 1000
    }
}
