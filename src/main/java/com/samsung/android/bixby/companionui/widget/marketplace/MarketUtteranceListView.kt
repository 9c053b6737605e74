/*
 * Gives the utterance list a different item styler: each call registers Callback with
 * MessageSupplier, then returns a DefaultItemStyler built with the caller's carousel flag.
 */
package com.samsung.android.bixby.companionui.widget.marketplace

import messages.Callback
import messages.MessageSupplier
import styling.ItemStyler
import marketwidget.DefaultItemStyler

import android.content.Context
import android.util.AttributeSet

import com.samsung.android.bixby.companionui.widget.UtteranceListView

class MarketUtteranceListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : UtteranceListView(context, attrs, defStyleAttr) {

    override fun createItemStyler(carousel: Boolean): ItemStyler {
        // This registration runs on every call, before the styler is built, not once per view.
        MessageSupplier.register(Callback::class)
        return DefaultItemStyler(carousel)
    }
}
