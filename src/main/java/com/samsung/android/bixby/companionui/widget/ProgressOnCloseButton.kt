/*
 * Wraps a tinted close ImageButton that fills the FrameLayout, and routes clicks on that inner
 * button to the listener last passed to setOnClickListener, so callers can treat the frame as the
 * button.
 */
package com.samsung.android.bixby.companionui.widget

import com.samsung.android.bixby.companionui.R

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton

class ProgressOnCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        val button = ImageButton(context)
        button.setImageResource(R.drawable.companionui_close)
        button.setColorFilter(context.getColor(R.color.companionui_text_primary))
        val outValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless, outValue, true
        )
        button.setBackgroundResource(outValue.resourceId)
        button.contentDescription = button.contentDescription
        // The lambda reads clickListener at click time, so a listener set after construction still
        // receives the inner button's clicks.
        button.setOnClickListener { v: View -> clickListener?.onClick(v) }
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(button, layoutParams)
    }

    /**
     * Only stores the listener and does not call super, so the frame itself is never registered
     * for clicks.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    @JvmField
    var clickListener: OnClickListener? = null
}
