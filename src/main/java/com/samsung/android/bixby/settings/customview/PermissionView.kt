/*
 * Compound view that shows a permission entry made of an icon, a title and a description. The init
 * block inflates settings_permission_view, adds it to this layout and looks up the three child
 * views, failing with a NullPointerException that names any missing id. It then stores them in a
 * ByteParser. The setters read the ByteParser's first, second and third slots, casting them to the
 * expected widget type, and set resource ids on them.
 */
package com.samsung.android.bixby.settings.customview

import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.ViewIds
import parsers.ByteParser
import viewutil.Views
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class PermissionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: ByteParser

    /**
     * The icon is made VISIBLE before the image is set, so an icon hidden by the layout appears
     * once this is called.
     */
    fun setIcon(iconRes: Int) {
        val icon = binding.second as ImageView
        icon.visibility = View.VISIBLE
        icon.setImageResource(iconRes)
    }

    fun setTitle(titleRes: Int) {
        (binding.third as TextView).setText(titleRes)
    }

    fun setDescription(descRes: Int) {
        (binding.first as TextView).setText(descRes)
    }

    init {
        val root = LayoutInflater.from(context).inflate(LayoutIds.settings_permission_view, this, false)
        addView(root)
        // Each of the three lookups fails fast with the missing resource's name, so a layout
        // without one of these ids fails at construction rather than in a setter.
        val description = Views.findChildViewById(root, ViewIds.settings_permission_description) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(ViewIds.settings_permission_description))
        val icon = Views.findChildViewById(root, ViewIds.settings_permission_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(ViewIds.settings_permission_icon))
        val title = Views.findChildViewById(root, ViewIds.settings_permission_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(ViewIds.settings_permission_title))
        binding = ByteParser(description, 14, icon, title)
    }
}
