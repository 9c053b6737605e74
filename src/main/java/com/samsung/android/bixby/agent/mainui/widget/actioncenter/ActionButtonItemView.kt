/*
 * Renders one action-center button: the constructor inflates the button layout, applies the
 * background, press animator, width limits and padding, and setActionCenterItem then binds an
 * ActionCenterItem's title, enabled state, background tint and tag. onMeasure keeps the width
 * inside the maximum read during construction.
 */
package com.samsung.android.bixby.agent.mainui.widget.actioncenter

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.samsung.android.bixby.agent.mainui.R
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItem
import androidx.appcompat.R as AppCompatR

/**
 * The AttributeSet may be null; ActionCenterView builds these views in code with null attrs.
 */
class ActionButtonItemView(context: Context, attrs: AttributeSet?) : BaseActionCenterItemView(context, attrs, 0) {
    private val maxWidth: Int
    private val titleView: TextView

    init {
        val inflate = View.inflate(context, R.layout.action_button_view_layout, this)

        titleView = inflate.findViewById(R.id.title)

        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        setBackgroundResource(R.drawable.action_button_item_bg)

        val typedValue = TypedValue()
        // The theme attribute resolves to an animator resource id, which drives the press
        // animation through the view's state list animator.
        context.theme.resolveAttribute(AppCompatR.attr.seslSmallTouchAnimator, typedValue, true)
        val stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, typedValue.resourceId)
        this.stateListAnimator = stateListAnimator

        val resources = context.resources
        // The minimum comes from the framework's minimumWidth, while the maximum is kept in a
        // field and enforced in onMeasure.
        minimumWidth =
            resources.getDimensionPixelSize(R.dimen.action_button_item_min_width)
        maxWidth =
            resources.getDimensionPixelSize(R.dimen.action_button_item_max_width)

        val sidePadding =
            resources.getDimensionPixelSize(R.dimen.action_button_side_padding)
        setPadding(sidePadding, 0, sidePadding, 0)

        // Moving focus up from this button goes to the view with this id.
        nextFocusUpId = R.id.web_view
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width is capped and the measured height is kept; with a measured 420px and a
        // 300px maximum, the final size is 300px wide.
        if (measuredWidth > maxWidth) {
            setMeasuredDimension(maxWidth, measuredHeight)
        }
    }

    override fun setActionCenterItem(item: ActionCenterItem) {
        titleView.text = item.title

        context.resources.getString(R.color.action_button_text_color)

        // Disabled items stay visible but dim the title to 40% opacity.
        isEnabled = !item.isDisabled
        titleView.alpha = if (isEnabled) 1.0f else 0.4f

        val strColor = "#387AFF"
        if (!strColor.isNullOrEmpty()) {
            val color = try {
                Color.parseColor(strColor)
            } catch (ex: IllegalArgumentException) {
                tag = item.tag
                return
            }
            // mutate() keeps the tint from spreading to other views that share the same drawable
            // state. The cast requires the background resource to be a LayerDrawable.
            val layerDrawable = background.mutate() as LayerDrawable
            val backgroundDrawable: Drawable? = layerDrawable.getDrawable(0)
            // The button shape may be wrapped in a ripple
            if (backgroundDrawable is RippleDrawable) {
                if (backgroundDrawable.getDrawable(0) is GradientDrawable) {
                    (backgroundDrawable.getDrawable(0) as GradientDrawable).setColor(color)
                }
            } else if (backgroundDrawable is GradientDrawable) {
                (backgroundDrawable).setColor(color)
            }
        }
        // The tag is set on both the success path and the parse-failure path.
        tag = item.tag
    }
}
