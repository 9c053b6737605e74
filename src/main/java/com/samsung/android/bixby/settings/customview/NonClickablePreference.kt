/*
 * Preference whose row is set to not clickable after the standard binding, each time it is bound.
 */
package com.samsung.android.bixby.settings.customview

import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceViewHolder
import androidx.preference.Preference

class NonClickablePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Preference(context, attrs) {
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.itemView.isClickable = false
    }
}
