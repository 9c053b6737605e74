/*
 * Base for action-center item views. It loads an overlay color once at construction and leaves
 * three jobs to subclasses: binding an ActionCenterItem, refreshing it, and toggling a single
 * button's state. A shared helper recolors a view's layered background from a color string.
 */
package com.samsung.android.bixby.agent.mainui.widget

import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItem
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import colors.ColorLoader
import com.samsung.android.bixby.agent.R

abstract class BaseActionCenterItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Resolved through the context passed in, so a subclass that wraps the context in a theme gets
     * the themed value.
     */
    val overlayColor: Int

    init {
        overlayColor = ColorLoader.getColor(context, R.color.action_item_overlay_color)
    }

    abstract fun setActionCenterItem(actionCenterItem: ActionCenterItem)

    abstract fun updateItem(actionCenterItem: ActionCenterItem)

    abstract fun updateItemState(buttonIndex: Int, disabled: Boolean)

    protected companion object {
        fun setRootBackgroundColor(root: View, themedColor: String?) {
            // Null, empty or unparseable strings leave the background untouched; for example
            // "#FF6200EE" parses, while "#12" throws IllegalArgumentException and the method
            // returns.
            if (themedColor == null || themedColor.isEmpty()) {
                return
            }
            val targetColor: Int
            try {
                targetColor = Color.parseColor(themedColor)
            } catch (e: IllegalArgumentException) {
                return
            }
            // mutate() gives this view its own drawable state, so other views that share the
            // background are not recolored; the background must be a LayerDrawable or the cast
            // throws.
            val mutableLayerDrawable = root.background.mutate() as LayerDrawable
            val bgDrawable = mutableLayerDrawable.getDrawable(0)
            // Only layer 0 is recolored, either as the GradientDrawable inside a ripple or as a
            // bare GradientDrawable; other drawable types are left as they are.
            if (bgDrawable is RippleDrawable) {
                if (bgDrawable.getDrawable(0) is GradientDrawable) {
                    (bgDrawable.getDrawable(0) as GradientDrawable).setColor(targetColor)
                }
            } else if (bgDrawable is GradientDrawable) {
                bgDrawable.setColor(targetColor)
            }
        }
    }
}
