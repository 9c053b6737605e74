/*
 * Spinner base that shows string labels through a SpinnerLabelAdapter, with each subclass turning
 * a filter value into its label.
 */
package com.samsung.android.bixby.companionui.widget.marketplace

import actions.PostAction
import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import filter.FilterValue
import market.SpinnerLabelAdapter
import ui.SpinnerItem

abstract class BaseSpinner<T>(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {
    abstract fun getLabel(from: FilterValue): String

    init {
        val adapter = SpinnerLabelAdapter(context, this)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        setAdapter(adapter)
    }

    /**
     * The labels are rebuilt in order, with no item-selected listener attached during
     * re-selection. The last item marked selected wins. With none marked, or with a null list that
     * just empties the spinner, nothing is selected and no PostAction is posted.
     */
    fun setItems(items: List<SpinnerItem>?) {
        (adapter as ArrayAdapter<String>).apply {
            clear()
            onItemSelectedListener = null
            var selectedIndex = -1
            items?.forEachIndexed { index, item ->
                add(getLabel(item.value))
                if (item.selected) {
                    selectedIndex = index
                }
            }
            if (selectedIndex > -1) {
                setSelection(selectedIndex, false)
                post(PostAction(4, this@BaseSpinner, items))
            }
        }
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
