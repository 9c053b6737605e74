/*
 * A quick-command card that inflates its own layout, exposes the index label and the cancel icon,
 * and sets a fixed background.
 */
package com.samsung.android.bixby.agent.mainui.front.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.samsung.android.bixby.agent.R

class FrontQuickCommandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var indexTextView: TextView
    lateinit var cancel: ImageView
    /**
     * The value is only stored; nothing in this class displays it.
     */
    var titleText = ""
        set(title) {
            field = title
        }

    init {
        // Inflating with this as root attaches the layout's children directly, so the findViewById
        // calls below search the inflated tree.
        val view = inflate(getContext(), R.layout.full_front_quick_command_view, this)
        indexTextView = view.findViewById(R.id.qc_index_text)
        cancel = view.findViewById(R.id.cancel)
        titleText = ""
        setBackgroundResource(R.drawable.full_quick_command_view_background)
    }

    /**
     * Reads and writes the index TextView directly, so the value always matches the displayed
     * text.
     */
    var indexText: String
        get() = indexTextView.text.toString()
        set(indexString) {
            indexTextView.text = indexString
        }

    fun setOnCloseListener(listener: View.OnClickListener) {
        cancel.setOnClickListener(listener)
    }

    fun setIndexTextVisibility(visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden index takes no space in the constraint
        // layout.
        val vis = if (visible) VISIBLE else GONE
        indexTextView.visibility = vis
    }
}
