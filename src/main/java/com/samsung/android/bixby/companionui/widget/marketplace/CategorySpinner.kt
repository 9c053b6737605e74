/*
 * Category spinner whose labels are the filter values themselves and whose dropdown is sized to
 * its widest entry. The popup background's padding is read once at construction. Each click
 * measures every dropdown row, sets the dropdown width, shifts the dropdown left if it would pass
 * the screen edge, and then opens it through the normal click.
 */
package com.samsung.android.bixby.companionui.widget.marketplace

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import appres.ThemeAttrs
import appres.ThemeStyleables
import com.samsung.android.rubin.sdk.module.fence.a_2
import filter.FilterValue
import styling.TintedAttributes

class CategorySpinner(context: Context, attrs: AttributeSet?) : BaseSpinner<Any>(context, attrs) {
    /**
     * The value is cast straight to String, so category values must already be strings.
     */
    override fun getLabel(from: FilterValue): String = from as String

    @JvmField
    val popupPadding: Rect = Rect()

    init {
        val styledAttributes = TintedAttributes.obtain(popupContext, attrs, ThemeStyleables.Spinner,
                ThemeAttrs.spinnerStyle)
        val background = styledAttributes.getDrawable(ThemeStyleables.Spinner_android_popupBackground)
        if (null != background) {
            background.getPadding(popupPadding)
        }
        styledAttributes.recycle()
    }

    override fun performClick(): Boolean {
        val context = (popupContext ?: context)
        val screenWidth = context.resources.displayMetrics.widthPixels
        var popupWidth = screenWidth - popupPadding.left - popupPadding.right
        val adapter: SpinnerAdapter? = adapter
        var currentItemView: View? = null
        var widestWidth = 0
        if (adapter != null) {
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.UNSPECIFIED)
            val itemCount = adapter.count
            var itemType = 0
            // A convertView is reused only while consecutive rows share a view type, so the
            // adapter never gets back a row of the wrong type.
            for (i in 0 until itemCount) {
                val positionType = adapter.getItemViewType(i)
                if (positionType != itemType) {
                    itemType = positionType
                    currentItemView = null
                }
                currentItemView = adapter.getDropDownView(i, currentItemView, this)
                if (currentItemView.layoutParams == null) {
                    currentItemView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                currentItemView.measure(widthMeasureSpec, heightMeasureSpec)
                widestWidth = Math.max(widestWidth, currentItemView.measuredWidth)
            }
            widestWidth += popupPadding.left + popupPadding.right
        }

        // The popup shrinks to the content but never grows past the screen minus padding. For
        // example, a 1080px screen with 16px side padding allows 1048px, so a padded widest row of
        // 600px gives 600.
        if (widestWidth <= popupWidth) {
            popupWidth = widestWidth
        }

        val safeGap = 4
        // Four pixels of slack are added, and the dropdown is never narrower than the spinner's
        // content area.
        setDropDownWidth(Math.max(popupWidth + safeGap, width - paddingLeft - paddingRight));
        // The margin goes negative when the dropdown, measured from this view's left within its
        // parent, would end closer than 10dp to the screen width. The offset then moves it left by
        // that amount; otherwise the offset stays 0.
        val margin = screenWidth - (left + dropDownWidth + a_2.b(this.context, TypedValue.COMPLEX_UNIT_DIP, 10F).toInt())
        setDropDownHorizontalOffset(Math.min(0, margin))
        return super.performClick()
    }
}
