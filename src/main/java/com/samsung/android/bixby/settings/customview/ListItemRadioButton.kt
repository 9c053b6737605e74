/*
 * Compound view that inflates settings_list_item_radio_button, wraps its RadioButton in a
 * RadioItemHolder, and implements Checkable by delegating isChecked, setChecked and toggle to that
 * button. This lets containers that work with Checkable children drive the radio state.
 */
package com.samsung.android.bixby.settings.customview

import com.samsung.android.bixby.resources.LayoutIds
import holders.RadioItemHolder
import viewutil.Views
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.RadioButton
import android.widget.RelativeLayout

class ListItemRadioButton(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), Checkable {

    /**
     * Its value is cast to RadioButton on each Checkable call; it holds the button found in init.
     */
    private val binding: RadioItemHolder
    override fun isChecked() = (binding.value as RadioButton).isChecked

    override fun setChecked(checked: Boolean) {
        (binding.value as RadioButton).isChecked = checked
    }

    override fun toggle() {
        (binding.value as RadioButton).toggle()
    }

    init {
        val root = LayoutInflater.from(context).inflate(LayoutIds.settings_list_item_radio_button, this, false)
        addView(root)
        // The RadioButton is looked up by android.R.id.text1. If the layout lacks it, construction
        // fails with a NullPointerException naming the resource.
        val radioButton = Views.findChildViewById(root, android.R.id.text1) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(android.R.id.text1))
        binding = RadioItemHolder(radioButton, 20)
    }
}
