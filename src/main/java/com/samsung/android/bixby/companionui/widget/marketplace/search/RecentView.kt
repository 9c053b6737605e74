/*
 * A wrapping list of recent search queries: setRecentQueries rebuilds it from scratch, inflating
 * one data-bound row per query, and SearchGridView arranges the rows.
 */
package com.samsung.android.bixby.companionui.widget.marketplace.search

import com.samsung.android.bixby.res.R
import databinding.RecentQueryBinding
import searchlist.SearchAction
import listener.RecentItemClickListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

class RecentView : SearchGridView {
    var searchAction: SearchAction? = null
    var removeAction: SearchAction? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    fun setRecentQueries(recentQueries: List<String>) {
        removeAllViews()
        for (query in recentQueries) {
            // Inflated against this view so the layout params match it, but not attached; addView
            // below does the attaching.
            val binding = DataBindingUtil.inflate<RecentQueryBinding>(LayoutInflater.from(context),
                R.layout.companionui_search_recent_view, this, false)
            binding.queryText.text = query
            // The delete button and the row get separate listeners for the same query, told apart
            // by the last argument, 0 or 1.
            binding.deleteButton.setOnClickListener(RecentItemClickListener(this, query, 0))
            binding.rowView.setOnClickListener(RecentItemClickListener(this, query, 1))
            binding.rowView.contentDescription = String.format(context.getString(R.string.companionui_delete_recent_search), query)
            addView(binding.root)
        }
    }
}
