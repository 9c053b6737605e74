/*
 * A wrapping grid of keyword chips: setKeywords discards the current chips and adds one styled,
 * clickable TextView per keyword, and SearchGridView places them in rows.
 */
package com.samsung.android.bixby.companionui.widget.marketplace.search

import click.AgreeAllClickListener
import com.samsung.android.bixby.res.R
import searchlist.SearchAction

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

class KeywordsView : SearchGridView {
    var searchAction: SearchAction? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setKeywords(keywords: List<String>) {
        // Clearing first makes each call a full replacement; an empty list leaves the grid empty,
        // and duplicate keywords each get their own chip.
        removeAllViews()
        for (keyword in keywords) {
            val textView = TextView(context)
            textView.text = keyword
            textView.setTextColor(textView.context.getColor(R.color.companionui_search_suggestions_text_color))
            textView.setBackgroundResource(R.drawable.companionui_search_popular_keyword_background)
            // Padding values come from SearchGridView, already converted from dp to pixels.
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, KEYWORDS_TEXT_SIZE_SP)
            textView.setOnClickListener(AgreeAllClickListener(15, this, keyword))
            addView(textView)
        }
    }

    companion object {
        private const val KEYWORDS_TEXT_SIZE_SP: Float = 14f
    }
}
