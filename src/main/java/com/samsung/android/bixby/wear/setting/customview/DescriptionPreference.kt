/*
 * A Preference that inflates its own description layout and, each time it is bound, disallows the
 * divider above its row so it sits directly under the preceding item.
 */
package com.samsung.android.bixby.wear.setting.customview

import android.content.Context
import android.util.AttributeSet

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.samsung.android.bixby.wear.R

class DescriptionPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {
    init {
        layoutResource = R.layout.wear_setting_description_preference
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.setDividerAllowedAbove(false)
    }
}
