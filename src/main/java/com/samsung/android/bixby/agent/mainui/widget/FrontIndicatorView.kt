/*
 * A conversation indicator for the front screen that positions itself through margins. The end
 * margin follows the current display option, and the bottom margin grows while the multi-direction
 * handler is shown. The last applied option is cached in displayState, so updateDisplayPosition
 * only changes the layout when the option changes, and attaching to a window reapplies the cached
 * option.
 */
package com.samsung.android.bixby.agent.mainui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.samsung.android.bixby.agent.R
import com.samsung.android.bixby.agent.commonui.conversationIndicator.ConversationIndicatorView
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils
import displayinfo.DisplayUtils

class FrontIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) :
    ConversationIndicatorView(context, attrs, defStyle) {
    /**
     * Starts at 0, so the first attach applies the option-0 margins and a later update that
     * reports 0 is skipped.
     */
    private var displayState: Int = DEFAULT_VALUE

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setHorizontalPositionUsingMargin(displayState)
        updateBottomMargin()
    }

    private fun setHorizontalPositionUsingMargin(displayOption: Int) {
        // Expects the parent to supply MarginLayoutParams; any other params make the cast throw.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        // Option 0 uses the notch end margin; every other option clears both horizontal margins.
        when (displayOption) {
            0 -> {
                params.marginStart = 0
                params.marginEnd = resources
                    .getDimensionPixelSize(R.dimen.full_front_indicator_end_margin_in_notch)
            }

            else -> {
                params.marginStart = 0
                params.marginEnd = 0
            }
        }
        // Reassigning the params makes the view apply the changed margins in layout.
        layoutParams = params
    }

    fun updateBottomMargin() {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        val marginBottom =
            resources.getDimensionPixelSize(R.dimen.full_front_indicator_bottom_margin)
        // For example, a 40 px bottom margin and a 20 px handler height give 60 px while the
        // handler is visible, and 40 px otherwise.
        if (DisplayUtils.isMultiDirectionHandlerVisible(context)) {
            params.bottomMargin = (marginBottom
                    + resources.getDimensionPixelSize(R.dimen.full_front_multi_direction_handler_height))
        } else {
            params.bottomMargin = marginBottom
        }
        layoutParams = params
    }

    fun updateDisplayPosition() {
        val nowDisplayStatus = MainUiUtils.getDisplayOption(display)
        if (nowDisplayStatus == displayState) {
            return
        }
        setHorizontalPositionUsingMargin(nowDisplayStatus)
        updateBottomMargin()
        // Stored after the margins are applied, so the next call with the same option returns
        // early.
        displayState = nowDisplayStatus
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
