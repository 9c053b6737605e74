/*
 * Shows a tip card whose text states the maximum number of commands or quick commands. The layout
 * is inflated at construction. setView then picks the message by view type and fills in its limit,
 * and for type 1 it also adds vertical padding and an item background to the container. viewType
 * keeps the last type passed in and starts at -1.
 */
package com.samsung.android.bixby.companionui.widget.quickcommand

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.samsung.android.bixby.companionui.R.drawable
import com.samsung.android.bixby.companionui.R
import com.samsung.android.bixby.companionui.R.layout
import com.samsung.android.bixby.companionui.R.string

class QuickCommandTipCard(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var viewType: Int = -1
        private set

    init {
        View.inflate(context, layout.companionui_quick_command_tip_card, this)
    }

    fun setView(viewType: Int) {
        var textType = 0
        var maxCommand = -1
        this.viewType = viewType
        val textView = findViewById<TextView>(R.id.quickcommand_tip_card_textview)
        val resources = textView.resources
        // Type 0 formats the command message with 99 and type 1 formats the quick-command message
        // with 100. Any other type keeps -1 and leaves the text unchanged.
        when (viewType) {
            0 -> {
                textType = string.companionui_qc_maximum_number_of_command_popup_text
                maxCommand = 99
            }

            1 -> {
                textType = string.companionui_qc_maximum_number_of_quickcommand_popup_text
                maxCommand = 100
            }

            else -> {
                textType = -1
                maxCommand = -1
            }
        }
        if (textType != -1) {
            textView.text = resources.getString(textType, maxCommand)
        }
        val container = findViewById<View>(R.id.quickcommand_tip_card_container)
        // Only type 1 touches the container, and nothing resets its padding or background, so a
        // later call with another type keeps the type-1 look.
        if (viewType == 1) {
            // Unit 1 of TypedValue is dip, so at density 3.0 each 16 dp edge becomes 48 px.
            val verticalPadding = TypedValue.applyDimension(1, 16f, container.context.resources.displayMetrics).toInt()
            container.setPadding(
                0,
                verticalPadding,
                0,
                TypedValue.applyDimension(
                    1,
                    16f,
                    container.context.resources.displayMetrics
                ).toInt()
            )
            container.background =
                container.resources.getDrawable(drawable.companionui_item_background, null)
        }
    }
}
