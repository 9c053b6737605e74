package com.google.android.material.appbar.model

/**
 * Holds style resource identifiers for a button.
 *
 * @property defStyleRes The default style resource ID for the button.
 * @property defStyleResDark The dark theme style resource ID for the button.
 */
internal class ButtonStyle(
    val defStyleRes: Int,
    val defStyleResDark: Int,
)
