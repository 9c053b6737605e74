/*
 * A TextView that sets up its accessibility delegate through AccessibilityHelper at construction
 * and holds an optional hover listener that callers can assign.
 */
package com.samsung.android.bixby.agent.mainui.widget

import accessibility.AccessibilityHelper
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.g0_2
import listeners.AccessibilityHoverEventListener

class AccessibleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    TextView(context, attrs, defStyleAttr) {
    var accessibilityHoverEventListener: AccessibilityHoverEventListener? = null

    init {
        // Installed in init, so the delegate is in place before the view is ever attached.
        AccessibilityHelper.setAccessibilityDelegate(this, g0_2(this, 9))
    }
}
