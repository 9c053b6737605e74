/*
 * Shows a sub-header preference row that can carry an update image button in the standard widget
 * frame. Each bind decides what to show from updateListener: with no listener the frame is hidden,
 * and otherwise the button is sized, given its icon, wired to the listener and shown.
 */
package com.samsung.android.bixby.settings.voicestyle.multi

import listener.UpdateClickListener
import res.DrawableIds
import com.samsung.android.bixby.resources.ViewIds

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.preference.PreferenceViewHolder

import com.samsung.android.bixby.settings.customview.SubHeaderPreference
import com.samsung.android.bixby.agent.common.util.CommonUtils

class SubHeaderPreferenceWithUpdateButton(context: Context) : SubHeaderPreference(context) {
    /**
     * Read only in onBindViewHolder, so set it before the row is bound; a later change shows only
     * after the next bind.
     */
    var updateListener: UpdateClickListener? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        if (updateListener == null) {
            // Hidden explicitly because a recycled view holder may still show the button from an
            // earlier bind.
            holder.findViewById(android.R.id.widget_frame).visibility = View.GONE

        } else {
            val frame = holder.findViewById(android.R.id.widget_frame)
            frame.visibility = View.VISIBLE
            val updateButton = holder.findViewById(ViewIds.update_button) as ImageView
            // The width comes from CommonUtils.dpToPxInt with this context and 43, and it is set
            // on every bind.
            updateButton.layoutParams.width = CommonUtils.dpToPxInt(context, 43).toInt()
            updateButton.setImageResource(DrawableIds.settings_radio_button_image_buttons_preference_ic_update)
            updateButton.setOnClickListener(updateListener)
            updateButton.visibility = View.VISIBLE
        }
    }
}
