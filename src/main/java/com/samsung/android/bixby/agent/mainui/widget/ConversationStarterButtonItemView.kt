/*
 * Provides one conversation starter button. Its layout is inflated into this ConstraintLayout at
 * construction, and setItemText shows the item's text and tags the view with the item's id.
 */
package com.samsung.android.bixby.agent.mainui.widget

import starter.ConversationStarterItem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.samsung.android.bixby.res.R

class ConversationStarterButtonItemView : ConstraintLayout {
    private val titleView: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = View.inflate(context, R.layout.conversation_starter_button_view_layout, this)
        titleView = view.findViewById<TextView>(R.id.title)
    }

    fun setItemText(item: ConversationStarterItem) {
        this.titleView.setText(item.text)
        // Storing the id as the tag lets code that holds only this view read back which item it
        // shows.
        this.setTag(item.id)
    }
}
