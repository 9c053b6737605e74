/*
 * A RadioGroup that fills itself at construction with one inflated RadioButton per ReportType
 * value, tagging each button with its type and labelling it from that type. Thin dividers separate
 * the buttons, and selectedReportType reads the type back from the checked button's tag.
 */
package com.samsung.android.bixby.companionui.widget.marketplace.report

import com.samsung.android.bixby.res.R
import reportdata.ReportType

import com.samsung.android.rubin.sdk.module.fence.a_2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

class ReportTypeRadioGroup(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {
    /**
     * Valid only while some button is checked; with none checked the lookup finds no RadioButton
     * and the cast fails.
     */
    val selectedReportType: ReportType
        get() = (findViewById<View>(checkedRadioButtonId) as RadioButton).tag as ReportType

    init {
        for ((index, type) in ReportType.values().withIndex()) {
            val reportTypeView =
                LayoutInflater.from(context).inflate(R.layout.companionui_report_radio_item, this, false)
            (reportTypeView as RadioButton).apply {
                tag = type
                text = type.label()
            }
            addView(reportTypeView)
            // A divider goes between items, not after the last one.
            if (index < ReportType.values().size - 1) {
                val divider = View(context)
                divider.setBackgroundResource(R.color.companionui_list_item_divider_color)
                // Full width and 1 pixel tall.
                val dividerLayoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                dividerLayoutParams.marginStart =
                    a_2.b(context, 1, 50).toInt()
                addView(divider, dividerLayoutParams)
            }
        }
    }
}
