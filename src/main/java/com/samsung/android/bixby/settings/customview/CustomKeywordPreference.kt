/*
 * Preference row for a custom keyword with two display modes, read from its public flags each time
 * the row is bound. In normal mode it shows an icon or a progress spinner. In edit mode it shows a
 * radio button plus a delete button that calls keywordListener.onDelete with this preference. The
 * flags are only read in onBindViewHolder, so a change appears when the row is bound again. A
 * disabled preference dims the badge, delete button and icon frame to 0.4 alpha.
 */
package com.samsung.android.bixby.settings.customview

import keyword.BinderInitializer
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import androidx.preference.PreferenceViewHolder
import androidx.preference.Preference

class CustomKeywordPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {
    /**
     * Set as the delete button's content description in edit mode only.
     */
    var deleteDescription: String = ""
    /**
     * Selects between the two layouts described for the row; checked and the delete visibility
     * only matter when this is true.
     */
    var editMode = false
    var checked = false
    var loading = false
    var labsBadgeVisible = false
    /**
     * Nullable, so a tap on delete with no listener set does nothing.
     */
    var keywordListener: BinderInitializer? = null

    init {
        layoutResource = LayoutIds.settings_create_custom_preference
        widgetLayoutResource = LayoutIds.settings_preference_widget_delete_button
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.itemView.apply {
            // The layout's own divider and the holder's divider flags below are all turned off, so
            // no divider is drawn around this row.
            findViewById<View>(ViewIds.divider).visibility = View.GONE
            val delete: ImageView = findViewById(ViewIds.delete_button)
            val iconFrame: FrameLayout = findViewById(ViewIds.icon_frame)
            val icon: ImageView = findViewById(android.R.id.icon)
            val progress: ProgressBar = findViewById(ViewIds.custom_wakeup_progress)
            val radioButton = findViewById<RadioButton>(ViewIds.radio_button)
            val widget: ViewGroup = findViewById(android.R.id.widget_frame)
            // Every branch sets the visibility of each view it uses, because a recycled holder may
            // still carry the state of a previous bind.
            if (editMode) {
                if (loading) {
                    iconFrame.visibility = View.VISIBLE
                    widget.visibility = View.GONE
                    icon.visibility = View.GONE
                    progress.visibility = View.VISIBLE
                    radioButton.visibility = View.GONE
                } else {
                    iconFrame.visibility = View.GONE
                    widget.visibility = View.VISIBLE
                    radioButton.visibility = View.VISIBLE
                }
                delete.contentDescription = deleteDescription
                delete.setOnClickListener { keywordListener?.onDelete(this@CustomKeywordPreference) }
                // The checked keyword cannot be deleted: its delete button is hidden while the
                // others show one, and the radio button mirrors the same flag.
                if (checked) {
                    delete.visibility = View.GONE
                } else {
                    delete.visibility = View.VISIBLE
                }
                radioButton.isChecked = checked
            } else {
                widget.visibility = View.GONE
                iconFrame.visibility = View.VISIBLE
                if (loading) {
                    icon.visibility = View.GONE
                    progress.visibility = View.VISIBLE
                } else {
                    icon.visibility = View.VISIBLE
                    progress.visibility = View.GONE
                }
                // INVISIBLE rather than GONE keeps the delete button's space in the layout, so the
                // row width matches edit mode.
                delete.visibility = View.INVISIBLE
                radioButton.visibility = View.GONE
            }
            // For example, a disabled preference gets itemAlpha 0.4, which is applied to the labs
            // badge, delete button and icon frame; other views keep their own alpha.
            val itemAlpha = if (this@CustomKeywordPreference.isEnabled) 1.0f else 0.4f
            findViewById<View>(ViewIds.labs_badge).apply {
                visibility = if (labsBadgeVisible) View.VISIBLE else View.GONE
                alpha = itemAlpha
            }
            delete.alpha = itemAlpha
            iconFrame.alpha = itemAlpha
            holder.isDividerAllowedAbove = false
            holder.isDividerAllowedBelow = false
        }
    }
}
