/*
 * The action center's more button: a fixed-size item view built on a DayNight theme wrapper. It
 * reflects only the item's disabled flag and ignores content updates and per-button state.
 */
package com.samsung.android.bixby.agent.mainui.widget

import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItem
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.samsung.android.bixby.agent.R
import theme.ThemeContextWrapper

class MoreButtonItemView(context: Context, attrs: AttributeSet?) : BaseActionCenterItemView(
    ThemeContextWrapper(
        context,
        R.style.Theme_AppCompat_DayNight_NoActionBar
    ), attrs
) {

    override fun setActionCenterItem(item: ActionCenterItem) {
        // Enabled is the inverse of the item's disabled flag; nothing else from the item is used.
        isEnabled = !item.disabled
    }

    override fun updateItem(actionCenterItem: ActionCenterItem) {
        //no-op
    }

    override fun updateItemState(buttonIndex: Int, disabled: Boolean) {
        //no-op
    }

    init {
        val res = getContext().resources
        // Sets a fixed width and height from dimension resources at construction.
        layoutParams =
            ConstraintLayout.LayoutParams(
                res.getDimensionPixelSize(R.dimen.action_center_more_button_width),
                res.getDimensionPixelSize(R.dimen.action_center_more_button_height)
            )
        // The same string serves as both the tooltip and the spoken description.
        tooltipText = res.getString(R.string.conversation_driver_more_button)
        contentDescription = res.getString(R.string.conversation_driver_more_button)
        setBackgroundResource(R.drawable.more_button_item_bg)
        // Moving focus up from this button goes to the view with id web_view.
        nextFocusUpId = R.id.web_view
    }
}
