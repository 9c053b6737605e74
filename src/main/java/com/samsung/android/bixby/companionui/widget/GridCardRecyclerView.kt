/*
 * A GridRecyclerView for cards. Its span count comes from an integer resource, and its start and
 * end padding from a dimension resource. The padding is applied at construction and again on each
 * configuration change, while the top and bottom padding are kept as they were.
 */
package com.samsung.android.bixby.companionui.widget

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import com.samsung.android.bixby.companionui.R
import com.samsung.android.bixby.companionui.widget.base.GridRecyclerView

open class GridCardRecyclerView : GridRecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val horizontalPadding: Int = this.getHorizontalPadding()
        this.setPaddingRelative(horizontalPadding, this.getPaddingTop(), horizontalPadding, this.getPaddingBottom())
    }

    /**
     * Resource values can differ by configuration qualifiers, so the count follows the resources
     * passed in.
     */
    override fun calculateSpanCount(resources: Resources): Int {
        return resources.getInteger(R.integer.companionui_grid_marketplace_card_span_count)
    }

    /**
     * Open so that subclasses can supply a different horizontal padding.
     */
    open fun getHorizontalPadding(): Int {
        return this.getResources().getDimensionPixelSize(R.dimen.companionui_capsule_info_horizontal_padding)
    }

    /**
     * Final, so a subclass cannot drop the padding refresh. Reapplying picks up a dimension that
     * differs in the new configuration.
     */
    public final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val horizontalPadding: Int = this.getHorizontalPadding()
        this.setPaddingRelative(horizontalPadding, this.getPaddingTop(), horizontalPadding, this.getPaddingBottom())
    }
}
