/*
 * Shows a heart image that switches between the on and off preference drawables. It starts off,
 * and it only touches the image when the requested state differs from the stored one.
 */
package com.samsung.android.bixby.companionui.widget.marketplace.capsule

import com.samsung.android.bixby.companionui.R

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class HeartSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var preference: Boolean = false

    init {
        setImageResource(R.drawable.companionui_preference_off)
    }

    fun setPreference(preference: Boolean) {
        // Repeated calls with the same value return early and skip reloading the drawable.
        if (this.preference == preference) return
        this.preference = preference
        setImageResource(if (this.preference) R.drawable.companionui_preference_on else R.drawable.companionui_preference_off)
    }
}
