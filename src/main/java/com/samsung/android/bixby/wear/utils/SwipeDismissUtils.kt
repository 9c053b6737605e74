/*
 * Supplies navigation options with a fragment open enter animation, and reads the current theme's
 * background color.
 */
package com.samsung.android.bixby.wear.utils

import android.content.Context
import android.util.TypedValue
import androidx.navigation.NavOptions
import com.samsung.android.bixby.wear.R

object SwipeDismissUtils {
    fun getNavOptions(): NavOptions {
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.seslw_fragment_open_enter)
            .build()
        return options
    }

    fun getBackgroundColor(context: Context?): Int {
        val typedValue = TypedValue()
        context?.theme?.resolveAttribute(
            android.R.attr.colorBackground, typedValue, true
        )
        // With a null context or theme nothing is resolved, so the new TypedValue's default data,
        // 0, is returned.
        return typedValue.data
    }
}
