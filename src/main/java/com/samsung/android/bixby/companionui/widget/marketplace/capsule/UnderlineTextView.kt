/*
 * A TextView whose underline can be switched on and off by toggling the underline paint flag.
 */
package com.samsung.android.bixby.companionui.widget.marketplace.capsule

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

class UnderlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : TextView(context, attrs) {
    private var underlineEnabled: Boolean = false

    fun setUnderlineEnabled(enabled: Boolean) {
        // Does nothing when the state is unchanged, which avoids a needless redraw.
        if (underlineEnabled != enabled) {
            underlineEnabled = enabled
            paintFlags = if (enabled) {
                paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                // Clears only the underline bit and keeps the other paint flags intact.
                paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
            invalidate()
        }
    }
}
