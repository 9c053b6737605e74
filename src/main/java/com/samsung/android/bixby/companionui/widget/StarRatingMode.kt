package com.samsung.android.bixby.companionui.widget

/**
 * Sizes of the stars of a StarRating, in dp. The StarRating "mode" attribute indexes these entries
 * (2, the default, is LARGE).
 */
enum class StarRatingMode(private val size: Int, private val padding: Int) {
    SMALL(12, 2),
    MEDIUM(16, 4),
    LARGE(24, 8);

    fun starSize(): Int = size

    fun starPadding(): Int = padding
}
