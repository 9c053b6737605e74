/*
 * Preference row that shows a download button, forwards taps on it to clickHandler, and hides the
 * button from accessibility so the whole row carries one spoken label.
 */
package com.samsung.android.bixby.settings.customview

import download.ClickHandler
import com.samsung.android.bixby.resources.ViewIds
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.preference.PreferenceViewHolder
import androidx.preference.Preference

class DownloadButtonPreference(context: Context?) : Preference(context) {
    /**
     * Must be assigned before the row is bound; reading an unassigned lateinit in onBindViewHolder
     * throws UninitializedPropertyAccessException.
     */
    lateinit var alternateText: String
    var clickHandler: ClickHandler? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val downloadButton = holder.findViewById(ViewIds.download_button) as ImageView
        downloadButton.apply {
            visibility = View.VISIBLE
            setOnClickListener { clickHandler?.onRequestMade() }
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        // The row reads alternateText followed by the button's own description.
        holder.itemView.contentDescription = alternateText + " " + downloadButton.contentDescription
    }
}
