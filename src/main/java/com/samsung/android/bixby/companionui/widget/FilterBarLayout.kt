/*
 * A layout that adds an inflated filter bar first and a no-result text second, and wires the bar's
 * text field and delete button to listeners. updateResultVisibility switches between the no-result
 * text and the remaining children according to a result count. hideKeyboard and setEnabled act
 * only on the bar's controls. Children declared in XML are added after the constructor, so they
 * come after these two views.
 */
package com.samsung.android.bixby.companionui.widget

import actions.Callback
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import clicklisteners.AgreeAllClickListener
import com.samsung.android.bixby.companionui.R
import com.samsung.android.rubin.sdk.module.fence.a_2
import filterbar.FilterEditorActionListener
import filterbar.FilterFocusChangeListener
import filterbar.FilterTextWatcher

class FilterBarLayout : LinearLayout {
    @JvmField
    var filterable: Filterable? = null
    var actionOnDeleteFilter: Callback? = null
    var actionOnEditingActivated: Callback? = null
    @JvmField
    val hiddenViews: ArrayList<View> = ArrayList()
    @JvmField
    val filterBar: View
    @JvmField
    val noResultView: TextView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.setOrientation(1)
        // Inflated with attachToRoot set to false and then added by addView, so it becomes the
        // first child.
        val bar: View = LayoutInflater.from(context).inflate(R.layout.companionui_filter_bar, this, false)
        val filterText: EditText = bar.findViewById<EditText>(R.id.filter_text)
        val deleteButton: View = bar.findViewById<View>(R.id.delete_button)
        filterText.addTextChangedListener(FilterTextWatcher(this, deleteButton))
        filterText.setOnEditorActionListener(FilterEditorActionListener(this))
        filterText.setOnFocusChangeListener(FilterFocusChangeListener(this, 0))
        deleteButton.setOnClickListener(AgreeAllClickListener(7, filterText, this))
        deleteButton.setTooltipText(this.getContext().getString(R.string.companionui_delete_command))
        this.addView(bar)
        this.filterBar = bar
        val noResult: TextView = TextView(context)
        noResult.setText(R.string.companionui_no_result)
        noResult.setTextSize(2, 16.0F)
        noResult.setTextColor(context.getColor(R.color.companionui_no_item_text_color))
        noResult.setTextAppearance(R.style.companionui_roboto_regular)
        noResult.setTextAlignment(4)
        noResult.setVisibility(8)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(-1, -2)
        params.topMargin = a_2.b(context, 1, 120).toInt()
        this.addView(noResult, params)
        this.noResultView = noResult
    }

    private fun setChildVisibility(visibility: Int) {
        // Collects the children other than the filter bar and the no-result text once.
        if (this.hiddenViews.isEmpty()) {
            val count: Int = this.getChildCount()

            for (index in 0..count - 1) {
                val child: View = this.getChildAt(index)
                // Identity comparison picks out exactly the two views this class created.
                if (child !== this.filterBar && child !== this.noResultView) {
                    this.hiddenViews.add(child)
                }
            }
        }

        for (view in this.hiddenViews) {
            view.setVisibility(visibility)
        }
    }

    fun hideKeyboard() {
        val view: View = this.filterBar.findViewById<EditText>(R.id.filter_text)
        val inputMethodManager = this.getContext().getSystemService("input_method") as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
        view.clearFocus()
    }

    /**
     * Only the text field and delete button follow the enabled state; the no-result text and the
     * other children keep theirs.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val filterTextId: Int = R.id.filter_text
        val bar: View = this.filterBar
        bar.findViewById<View>(filterTextId).setEnabled(enabled)
        bar.findViewById<View>(R.id.delete_button).setEnabled(enabled)
    }

    companion object {
        @JvmField
        val DEFAULT_STATE: Int = 0

        /** Shows the no-result text when the count is zero, otherwise the other children. */
        @JvmStatic
        fun updateResultVisibility(layout: FilterBarLayout, count: Int) {
            val noResult: View = layout.noResultView
            // A negative count takes the same path as zero.
            if (count > 0) {
                noResult.setVisibility(8)
                layout.setChildVisibility(0)
            } else {
                noResult.setVisibility(0)
                layout.setChildVisibility(8)
            }
        }
    }
}
