/*
 * Shows utterances as a vertical column of inflated rows that are reused by position. Hint data or
 * string pairs are converted into Utterance lists, and setUtteranceList trims surplus rows and
 * stores the list. bindUtterances then fills each row's text, optional icon, click handler,
 * accessibility text and style. The executable flag decides whether rows are clickable and
 * announced as buttons, and setExecutable rebinds the stored list so existing rows pick up a
 * change.
 */
package com.samsung.android.bixby.companionui.widget

import widgets.ItemStyler
import widgets.TestCaseClickListener
import widgets.Utterance

import containers.ContainerItem
import containers.UtteranceAction

import suggestions.RichHint
import suggestions.SimpleHint

import com.samsung.android.bixby.companionui.R

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

open class UtteranceListView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet?, defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle) {
    /**
     * Holds the last list passed through setUtteranceList; it is reset to an empty list when that
     * method gets null or empty input.
     */
    @JvmField
    var utterances: List<Utterance> = ArrayList()
    @JvmField
    var executable: Boolean = true
    @JvmField
    var action: UtteranceAction? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Rows past list.size are left untouched, so callers must trim them first, as setUtteranceList
     * does.
     */
    fun bindUtterances(list: List<Utterance>) {
        val length = list.size
        val styler = createItemStyler(executable)
        for (i in list.indices) {
            val child: View
            // Reuses the row already at this position and inflates only missing ones, which are
            // appended so positions stay aligned with list indices.
            if (getChildAt(i) != null) {
                child = getChildAt(i)
            } else {
                child = LayoutInflater.from(getContext())
                    .inflate(R.layout.companionui_utterance_item, this, false)
                child.setFocusable(true)
                this.addView(child)
            }
            val utterance = list[i]
            val text = utterance.text
            val textView = child.findViewById<TextView>(R.id.utterance_item_text)
            textView.setText(text)

            val iconUrl: String? = utterance.imageUrl
            val imageView = child.findViewById<AsyncImageView>(R.id.utterance_item_icon)
            // Null or empty URLs hide the icon so a reused row does not keep a previous item's
            // image.
            if (iconUrl != null && !iconUrl.isEmpty()) {
                imageView.setImageUrl(iconUrl)
                imageView.setVisibility(View.VISIBLE)
            } else {
                imageView.setVisibility(View.GONE)
            }
            // Passing null clears the listener that a reused row may still hold from an earlier
            // executable bind.
            child.setOnClickListener(if (this.executable) TestCaseClickListener(this, text) else null)
            child.setFocusable(executable)
            if (executable) {
                child.setContentDescription(
                    String.format(
                        "%s, %s", text, getContext().getString(R.string.companionui_button)
                    )
                )
            } else {
                child.setContentDescription(null)
            }
            styler.applyStyle(child, R.id.utterance_item_icon, R.id.utterance_item_text, i == 0, i == length - 1)
        }
    }

    private fun setUtteranceList(utteranceList: List<Utterance?>?) {
        if (utteranceList == null || utteranceList.isEmpty()) {
            this.removeAllViews()
            utterances = ArrayList()
            return
        }

        val itemCount = utteranceList.size
        // Example: 5 rows and 3 items remove the 2 rows from index 3; with more items than rows,
        // bindUtterances inflates the rest.
        if (itemCount < this.childCount) {
            this.removeViews(itemCount, this.childCount - itemCount)
        }
        @Suppress("UNCHECKED_CAST") val spokenList = utteranceList as List<Utterance>
        utterances = spokenList
        bindUtterances(spokenList)
    }

    fun setHint(item: ContainerItem) {
        // Non-SimpleHint data throws ClassCastException; null data leaves the rows as they are,
        // but the action is still replaced below.
        val hint = item.data as SimpleHint?
        if (hint != null) {
            // This rebinds the old list with the new flag before the converted hints are bound, so
            // rows are bound twice.
            setExecutable(hint.executable)
            val hints: List<String> = hint.hints
            val convertedHints: MutableList<Utterance> = ArrayList(
                hints.size
            )
            for (textHint in hints) {
                convertedHints.add(Utterance(textHint, null))
            }
            setUtteranceList(convertedHints)
        }

        setActionOnClick(item.actions["CONTENT"] as UtteranceAction?)
    }


    fun setHints(item: ContainerItem) {
        val hint = item.data as RichHint?
        if (hint != null) {
            setExecutable(hint.executable)
            val hints: List<String> = hint.hints
            val convertedHints: MutableList<Utterance> = ArrayList(
                hints.size
            )
            for (textHint in hints) {
                convertedHints.add(Utterance(textHint, null))
            }
            setUtteranceList(convertedHints)
        }
        setActionOnClick(item.actions["CONTENT"] as UtteranceAction?)
    }


    /**
     * Each pair gives the text first and the image URL second; the executable flag and action stay
     * as they are.
     */
    fun setHints(hints: List<Pair<String, String>>) {
        val sg: MutableList<Utterance> = ArrayList(hints.size)
        for (p in hints) {
            sg.add(Utterance(p.first, p.second))
        }
        setUtteranceList(sg)
    }

    /**
     * Open so subclasses can supply their own row styling; it is called once per bind with the
     * current flag.
     */
    open fun createItemStyler(executable: Boolean): ItemStyler {
        return ItemStyler(executable)
    }

    fun setActionOnClick(action: UtteranceAction?) {
        this.action = action
    }

    // rebinds the current items so the new state is applied to them
    fun setExecutable(enabled: Boolean) {
        executable = enabled
        bindUtterances(utterances)
    }
}
