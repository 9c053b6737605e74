/*
 * A centered view with a no-network message above a colored retry button, with every view built in
 * code. The retryButton field exposes the button, and setOnClickRetry attaches its click handler.
 * Sizes are given in dp and sp and converted with the display metrics.
 */
package com.samsung.android.bixby.companionui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.samsung.android.bixby.companionui.R

class NoNetworkView : LinearLayout {
    @JvmField
    val retryButton: Button

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.setOrientation(LinearLayout.VERTICAL)
        // The 24 dp side padding is 48 px at density 2.0, truncated by
        // toInt.
        this.setGravity(Gravity.CENTER)
        val padding: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, context.getResources().getDisplayMetrics()).toInt()
        this.setPaddingRelative(padding, 0, padding, 0)
        // One params object serves both children. Its top margin is set after the message's
        // addView call and before the button's.
        val params: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val message: TextView = TextView(context)
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
        message.setTextColor(context.getColor(R.color.companionui_no_item_text_color))
        message.setTextAppearance(R.style.companionui_roboto_regular)
        message.setText(R.string.companionui_no_network)
        message.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        this.addView(message, params)
        // 20 dp truncated to whole pixels, for example 40 at density 2.0 or 52 at density 2.625.
        params.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, context.getResources().getDisplayMetrics()).toInt()
        val button: Button = Button(context)
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F)
        button.setTextColor(context.getColor(R.color.companionui_basic_color_white))
        button.setTextAppearance(R.style.companionui_roboto_medium)
        button.setText(R.string.companionui_retry)
        button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        button.setBackground(context.getDrawable(R.drawable.companionui_contained_color_button_background))
        this.addView(button, params)
        this.retryButton = button
    }

    fun setOnClickRetry(listener: View.OnClickListener?) {
        // Passing null removes any listener from the button.
        this.retryButton.setOnClickListener(listener)
    }
}
