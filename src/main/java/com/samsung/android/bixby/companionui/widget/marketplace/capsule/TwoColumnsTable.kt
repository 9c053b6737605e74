/*
 * Lays out label and value rows, one per entry, in this LinearLayout. Each row comes from a layout
 * resource, with the label from a string resource and the value from a ColumnValue. A value with a
 * link is colored as activated and made clickable. Divider views go between rows.
 */
package com.samsung.android.bixby.companionui.widget.marketplace.capsule

import actions.TrackCompleteRunnable

import com.samsung.android.bixby.companionui.R

import listitem.ListItem

import columns.ColumnValue

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class TwoColumnsTable @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var item: ListItem? = null

    fun setActionableEntries(entries: List<Pair<Int, ColumnValue>>) {
        // Clears earlier rows, so each call replaces the table instead of appending to it.
        removeAllViews()
        entries.forEachIndexed { index, pair ->
            val nameRes: Int = pair.first
            val columnValue = pair.second
            val valueText = columnValue.text
            val link = columnValue.link
            val entryView =
                LayoutInflater.from(context)
                    .inflate(R.layout.companionui_capsule_detail_description_item, this, false)
            entryView.findViewById<TextView>(R.id.companionui_capsule_detail_description_item_name)
                .setText(nameRes)
            entryView.findViewById<TextView>(R.id.companionui_capsule_detail_description_item_value)
                .apply {
                    text = valueText
                    // Values without a link keep the layout's default color and get no click
                    // listener.
                    if (link != null) {
                        setTextColor(context.getColor(R.color.companionui_control_activated_color))
                        setOnClickListener(TrackCompleteRunnable(this@TwoColumnsTable, 4, this, link))
                    }
                }
            addView(entryView)
            // Dividers go only between rows: three entries give five children, and an empty list
            // leaves the table empty.
            if (index < entries.size - 1) {
                val divider = View(context)
                divider.setBackgroundResource(R.drawable.companionui_item_divider)
                addView(divider)
            }
        }
    }

    fun setItem(listItem: ListItem) {
        item = listItem
    }
}
