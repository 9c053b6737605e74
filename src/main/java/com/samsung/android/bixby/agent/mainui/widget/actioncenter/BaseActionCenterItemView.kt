/*
 * Abstract ConstraintLayout base for action-center item views. Subclasses bind an ActionCenterItem
 * through setActionCenterItem, and the overlay color resource is resolved once per view at
 * construction.
 */
package com.samsung.android.bixby.agent.mainui.widget.actioncenter

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.samsung.android.bixby.agent.mainui.R
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItem

abstract class BaseActionCenterItemView
/**
 * The annotation generates Java constructors both with and without defStyleAttr, which defaults to
 * 0.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val overlayColor: Int

    abstract fun setActionCenterItem(item: ActionCenterItem)

    init {
        overlayColor = ContextCompat.getColor(context, R.color.action_item_overlay_color)
    }
}
