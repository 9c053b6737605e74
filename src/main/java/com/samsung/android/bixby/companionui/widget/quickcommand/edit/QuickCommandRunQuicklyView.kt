/*
 * Shows a Run quickly row with a switch bound to a QuickCommandEditItem. When the data is
 * editable, tapping the row flips the stored RunQuicklyData.isChecked, rebinds the item at once
 * and reports the new value with the EDIT tag. Otherwise the tap only tells the item through
 * notifyDisabled with CONTENT.
 */
package com.samsung.android.bixby.companionui.widget.quickcommand.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import bindings.QuickCommandRunQuicklyViewBinding
import editmodel.RunQuicklyData
import items.QuickCommandEditItem
import res.layout

class QuickCommandRunQuicklyView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding: QuickCommandRunQuicklyViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), layout.companionui_quick_command_run_quickly_view, this, true
    )

    init {
        val listener = View.OnClickListener { handleClick(this, context) }
        binding.runQuicklyLayout.setOnClickListener(listener)
    }

    private fun setSwitchChecked(isChecked: Boolean) {
        binding.item?.apply {
            (data as RunQuicklyData?)?.isChecked = isChecked
            // Rebinding, with executePendingBindings in setItem, pushes the changed value to the
            // switch before onValueChanged runs.
            setItem(this)
            onValueChanged("EDIT", this@QuickCommandRunQuicklyView.context, isChecked)
        }
    }

    fun setItem(item: QuickCommandEditItem) {
        binding.setItem(item)
        binding.executePendingBindings()
    }

    companion object {
        fun handleClick(view: QuickCommandRunQuicklyView, context: Context) {
            val binding = view.binding
            binding.item?.apply {
                with(data as RunQuicklyData?) {
                    // Null data counts as not editable.
                    if (this?.isEditable == true) {
                        // The new state is the switch's shown state negated, so a switch showing
                        // on stores false.
                        val isChecked = binding.runQuicklySwitch.isChecked
                        view.setSwitchChecked(isChecked.not())
                    } else {
                        this@apply.notifyDisabled(context, "CONTENT")
                    }
                }
            }
        }
    }
}
