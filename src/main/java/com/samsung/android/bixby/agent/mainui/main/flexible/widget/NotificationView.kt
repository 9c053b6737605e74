/*
 * Shows one notification item: null hides the view. Any other item configures a Fade on this view
 * (550 ms delay, 450 ms long), which is passed with the parent to N_2.a before the view is made
 * visible and the item is bound.
 */
package com.samsung.android.bixby.agent.mainui.main.flexible.widget

import J2.N_2
import J2.o_2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.transition.Fade
import databinding.NotificationBinding
import com.samsung.android.bixby.agent.common.logging.LogModule as BixbyLog
import notification.NotificationItem

class NotificationView : LinearLayout {
    /**
     * Inflated on first use without locking, so a view that is only ever given null never inflates
     * its layout.
     */
    private val binding: NotificationBinding by lazy(LazyThreadSafetyMode.NONE) {
        NotificationBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setItem(item: NotificationItem?) {
        BixbyLog.MainUi.i(TAG, "setItem $item")

        if (item == null) {
            isVisible = false
            return
        }

        Fade().apply {
            addTarget(this@NotificationView)
            duration = 450
            startDelay = 550

            interpolator = PathInterpolator(0.22f, 0.25f, 0f, 1f)

            addListener(o_2(this@NotificationView, 3))

            // The cast fails if this view has no ViewGroup parent.
            N_2.a(parent as ViewGroup, this)
        }

        isVisible = true

        binding.bindItem(item)
        binding.l()
    }

    companion object {
        private const val TAG = "NotificationView"
    }
}
