/*
 * A centered view holding one text line whose text, size and color come from NoResultsView
 * attributes. It falls back to the no-results string, 19 sp and the no-item color. The attributes
 * are read once in the constructor, and the class has no method that changes the text later.
 */
package com.samsung.android.bixby.companionui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.samsung.android.bixby.companionui.R

class NoResultsView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.setGravity(Gravity.CENTER)
        // 24 dp of side padding, truncated to whole pixels.
        val padding: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, context.getResources().getDisplayMetrics()).toInt()
        this.setPaddingRelative(padding, 0, padding, 0)
        val params: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The constructor's defStyleAttr is not passed on here, so only the XML attributes and the
        // theme can supply values.
        val array: TypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NoResultsView, 0, 0)

        try {
            val string: String? = array.getString(R.styleable.NoResultsView_text)
            val text: String = if (string != null) string else context.getString(R.string.companionui_no_results_found)
            // Read as a plain float and applied in sp; the default is 19.
            val textSize: Float = array.getFloat(R.styleable.NoResultsView_textSizeSp, 19.0F)
            val color: Int = array.getColor(R.styleable.NoResultsView_textColor, context.getColor(R.color.companionui_no_item_text_color))
            val view: TextView = TextView(context)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            view.setTextColor(color)
            view.setTextAppearance(R.style.companionui_roboto_regular)
            view.setText(text)
            this.addView(view, params)
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading or view setup
            // throws.
            array.recycle()
        }
    }
}
