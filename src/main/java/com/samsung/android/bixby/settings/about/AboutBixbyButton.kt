/*
 * Button that replaces an AT_MOST width constraint with an exact width chosen from the device's
 * width and height. One rule yields 60% of the allowed maximum, the other a fixed 240 dp.
 */
package com.samsung.android.bixby.settings.about

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.samsung.android.bixby.agent.common.util.CommonUtils
import display.ActivityStarter

class AboutBixbyButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Pick an exact width when the parent only gives an upper bound
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            val width = ActivityStarter.getWidthOfDevice(context)
            val height = ActivityStarter.getHeightOfDevice(
                context)

            // For example, width 500 gives 60% of the limit. Width 600 with height 400 fails every
            // alternative and gives 240 dp, as does any width below 480.
            val widthSetting = if (width >= 480 && (width < 589 || width >= 960 || height > 411)) {
                (MeasureSpec.getSize(widthMeasureSpec) * 0.6).toInt()
            } else {
                CommonUtils.dpToPxInt(getContext(), 240).toInt()
            }

            super.onMeasure(MeasureSpec.makeMeasureSpec(widthSetting, MeasureSpec.EXACTLY),
                heightMeasureSpec)
        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
