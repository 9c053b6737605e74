package com.samsung.android.bixby.agent.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.samsung.android.bixby.agent.commonui.R

/**
 * A button view inflated from the explore button layout.
 */
class ExploreButton(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    // To directly inflate view on constructor
    init {
        LayoutInflater.from(context).inflate(R.layout.explore_button_layout, this)
    }

    /**
     * Reloads the string resource on each call, so calling it again after a locale change shows
     * the current translation.
     */
    fun updateText() {
        // The text view is found among the children that init inflated into this layout.
        val buttonTextView = findViewById<TextView>(R.id.explore_button_text)

        val buttonText = context.getString(R.string.explore_button_text)
        buttonTextView?.text = buttonText
    }

}
