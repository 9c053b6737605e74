package com.samsung.android.bixby.settings.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.SeslSwitchBar
import com.samsung.android.bixby.agent.common.util.CommonUtils

class BixbyLocaleSeslSwitchBar(context: Context?, attrs: AttributeSet?) : SeslSwitchBar(context, attrs) {
    // Resources come from a context derived from the view's own context.
    override fun getResources(): Resources {
        // Overridden so lookups made through getResources() on this view use the returned
        // Resources instead of those of the passed context.
        return CommonUtils.getSystemLocaleContext(context).resources
    }
}
