/*
 * A spinner base that lists StateDataItem entries as text and sends user picks to the chosen
 * item's callback plus an analytics event. setItems refills the shared string adapter, clears the
 * listener, preselects an item flagged true without animation, and only then attaches a listener
 * in a posted runnable, so the preselection happens while no listener is set. Subclasses supply
 * the analytics event id and the text shown for each item.
 */
package com.samsung.android.bixby.assistanthome.marketplace.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils
import com.samsung.android.bixby.assistanthome.widget.StateDataItem

abstract class BaseSpinner<T>(context: Context, set: AttributeSet?) : AppCompatSpinner(context, set) {

    /**
     * Fixed once per instance at construction and sent as the screen id with every logged
     * selection.
     */
    private val screenId = if (AssistantHomeUtils.isBetaFeatureEnabled()) "460" else "461"

    /**
     * setItems casts the adapter back to ArrayAdapter<String>, so assigning any other adapter type
     * elsewhere would make that cast fail.
     */
    init {
        ArrayAdapter<String>(context, android.R.layout.simple_spinner_item).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }.also { adapter = it }
    }

    abstract val eventId: String

    private fun attachItemListener(spinner: BaseSpinner<T>, items: List<StateDataItem<T, Boolean>>?) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Positions line up with items because setItems fills the adapter from the same
                // list in the same order.
                items?.get(position)?.invokeCallback(
                    "CONTENT",
                    spinner.context
                )
                AnalyticsUiLog.logEvent(
                    spinner.screenId,
                    spinner.eventId,
                    parent?.getItemAtPosition(position).toString()
                )
            }

            override fun onNothingSelected(view: AdapterView<*>?) {}
        }
    }

    fun setItems(items: List<StateDataItem<T, Boolean>>?) {
        val adapter = adapter as ArrayAdapter<String>
        adapter.clear()
        onItemSelectedListener = null
        // Later true items overwrite earlier ones, so states false, true, true give index 2; with
        // no true item nothing is selected and the listener stays null.
        var index = -1
        items?.forEachIndexed { i, item ->
            adapter.add(getDisplayText(item.data))
            if (item.state) index = i
        }

        if (index > -1) {
            setSelection(index, false)
            post {
                attachItemListener(this, items)
            }
        }
    }

    abstract fun getDisplayText(item: T?): String?
}
