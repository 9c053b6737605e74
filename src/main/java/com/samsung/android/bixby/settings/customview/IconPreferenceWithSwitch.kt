/*
 * Preference row without a divider that binds a switch widget, applies the chosen divider
 * visibility and forwards switch clicks to switchClickListener.
 */
package com.samsung.android.bixby.settings.customview

import com.samsung.android.bixby.resources.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceViewHolder

class IconPreferenceWithSwitch(context: Context?, attrs: AttributeSet?) : PreferenceWithoutDivider(context, attrs) {
    var dividerVisibility = View.VISIBLE
    var switchClickListener: View.OnClickListener? = null
    /**
     * Assigned only in onBindViewHolder, so setSwitchChecked before the first bind throws
     * UninitializedPropertyAccessException. After rebinding, it points at the newest holder's
     * switch.
     */
    private lateinit var switchWidget: SwitchCompat


    /*
     * Sets the checked state of the switch
     */
    fun setSwitchChecked(isChecked: Boolean) {
        switchWidget.isChecked = isChecked
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // dividerVisibility and switchClickListener are read only at bind time; changes made later
        // take effect when the row is bound again.
        holder.findViewById(ViewIds.divider).visibility = dividerVisibility
        switchWidget = holder.findViewById(android.R.id.switch_widget) as SwitchCompat
        switchWidget.setOnClickListener(switchClickListener)
    }
}
