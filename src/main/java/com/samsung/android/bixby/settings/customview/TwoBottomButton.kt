/*
 * A LinearLayout that inflates a two-button bar into itself and, on tablets only, gives the right
 * button a 24 dp start margin. Inflation has to run before the button lookup, because findViewById
 * only finds views already attached to this layout.
 */
package com.samsung.android.bixby.settings.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.ViewIds

class TwoBottomButton(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var rightButton: Button

    init {
        LayoutInflater.from(getContext()).inflate(LayoutIds.settings_two_bottom_button_layout, this)

        rightButton = findViewById(ViewIds.right_button)
        applyStartMargin()
    }

    private fun applyStartMargin() {
        if (DeviceInfoUtils.isTablet()) {
            // The cast requires the right button's layout params to be LinearLayout.LayoutParams,
            // otherwise it throws ClassCastException.
            val leftButtonLayoutParams = rightButton.layoutParams as LayoutParams
            leftButtonLayoutParams.marginStart = CommonUtils.dpToPx(context, 24f).toInt()
            rightButton.layoutParams = leftButtonLayoutParams
        }
    }
}
