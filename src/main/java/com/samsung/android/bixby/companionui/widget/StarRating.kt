/*
 * Shows a row of five StarRatingButton children whose fills show a score from 0 to 5 in tenths.
 * The mode setter creates the children, so init sets mode before the optional score, because the
 * score setter looks up children by index. Setting score normalizes it and fills whole stars, then
 * one partial star, then empty stars. It then updates the listener's sink and the content
 * description. getStarDescription reads the same score to label each star for accessibility.
 */
package com.samsung.android.bixby.companionui.widget

import widgets.StarRatingAccessibilityDelegate
import widgets.StarRatingClickListener
import widgets.StarRatingListener
import widgets.StarRatingMode

import rating.RatingHolder

import feedback.StarRatingSink

import com.samsung.android.bixby.companionui.R
import com.samsung.android.rubin.sdk.module.fence.a_2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

/**
 * This class implements a widget of Rating based on Star.
 * It supports edit mode and display mode.
 */
open class StarRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttrs: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttrs
) {
    /**
     * When non-null, the score setter casts this to RatingHolder and its sink to StarRatingSink,
     * so another type throws ClassCastException there.
     */
    var listener: StarRatingListener? = null

    /**
     * Applies only to buttons present at the time; with no children it changes just the field, and
     * the mode setter reapplies it to new buttons.
     */
    var editable = false
        set(value) {
            field = value
            for (i in 0..<this.childCount) {
                (this.getChildAt(i) as StarRatingButton).let { button ->
                    button.setFocusable(field)
                    button.setClickable(field)
                }
            }
        }

    /**
     * get star rating score. This value must be in range of 0.0..5.0
     */
    var score: Float = 0.0f
        /**
         * set star rating score. This value must be in range of 0.0..5.0
         */
        set(score) {
            field = normalizeScore(score)
            var index = 0
            // Example: 3.5 fills stars 0 to 2 with 1.0, then rounding is 35 % 10 = 5, so star 3
            // gets 0.5 and star 4 is cleared to 0.0.
            while (index.toDouble()
                < Math.floor(field.toDouble())
            ) {
                (this.getChildAt(index) as StarRatingButton).setScore(1.0f)
                index++
            }
            // partially filled star for the first decimal place
            val rounding = (field * 10.0f).toInt() % 10
            // For a whole score such as 5.0, rounding is 0, so no partial star is drawn and index
            // never passes the child count.
            if (rounding > 0) {
                (this.getChildAt(index) as StarRatingButton).setScore(
                    (rounding) * 0.1f
                )
                index++
            }
            while (index < this.childCount) {
                (this.getChildAt(index) as StarRatingButton).setScore(0.0f)
                index++
            }

            if (listener != null) {
                ((listener as RatingHolder).sink as StarRatingSink).enableRatingButton(field > 0f)
            }
            this.contentDescription = context.getString(R.string.companionui_average_rating, field.toString())
        }

    /**
     * get star rating mode
     */
    var mode: StarRatingMode? = null
        /**
         * set star rating mode
         */
        set(ratingMode) {
            field = ratingMode
            val ratingMode1 = field!!
            this.removeAllViews()
            for (index in 0..NUM_STARS - 1) {
                // Each square button is star size plus padding, with both results truncated to Int
                // separately before adding.
                val size = a_2.b(
                    this.context,
                    TypedValue.COMPLEX_UNIT_DIP, ratingMode1.starSize()
                ).toInt() + a_2.b(
                    this.context,
                    TypedValue.COMPLEX_UNIT_DIP, ratingMode1.starPadding()
                ).toInt()
                val layoutParams = LayoutParams(size, size)
                val button = StarRatingButton(this@StarRating.context, null)
                button.layoutParams = layoutParams
                button.setMode(ratingMode1)
                button.setOnClickListener(StarRatingClickListener(this, index, button, 0))
                button.setAccessibilityDelegate(
                    StarRatingAccessibilityDelegate(this, index)
                )
                this.addView(button)
            }
            // apply the current editable state to the new buttons
            this.editable = this.editable
            // Only night mode tints the stars with a fixed color; otherwise the drawables keep
            // their own colors.
            if ((this.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES
            ) {
                this.setThemeColor(Color.parseColor("#E4E4E4"))
            }
        }

    init {
        orientation = HORIZONTAL
        // styleable
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.StarRating, 0, 0
        )
        val mode: StarRatingMode
        val rating: Float
        try {
            // Without a mode attribute, entry 2 is used; an index outside entries throws.
            mode = StarRatingMode.entries[a.getInteger(
                R.styleable.StarRating_mode,
                2
            )]
            // -1 marks an absent score attribute, so the score setter is skipped and the stars
            // stay empty.
            rating = a.getFloat(R.styleable.StarRating_score, -1f)
        } finally {
            a.recycle()
        }

        // set default values
        this.mode = mode
        if (rating >= 0.0f) {
            score = rating
        }
    }

    private fun setThemeColor(color: Int) {
        for (index in 0..<this.childCount) {
            (this.getChildAt(index) as StarRatingButton).setColorFilter(color)
        }
    }

    /**
     * Indexes outside 0 to 4 fall back to the one-star label.
     */
    fun getStarDescription(index: Int): String {
        var starNum = R.string.companionui_one_star
        when (index) {
            0 -> starNum = R.string.companionui_one_star
            1 -> starNum =
                R.string.companionui_two_stars

            2 -> starNum =
                R.string.companionui_three_stars

            3 -> starNum =
                R.string.companionui_four_stars

            4 -> starNum =
                R.string.companionui_five_stars
        }
        val sb = StringBuilder()
        // Selected is added only when score equals index + 1 exactly, so a fractional score such
        // as 3.5 marks no star as selected.
        if (score > 0f && (index + 1).toFloat() == score) {
            sb.append(context.getString(R.string.companionui_selected))
            sb.append(", ")
        }
        sb.append(context.getString(starNum))
        return sb.toString()
    }

    companion object {
        private const val NUM_STARS = 5
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun normalizeScore(score: Float): Float {
            if (score > 5) {
                return 5f
            }
            if (score < 0) {
                return DEFAULT_VALUE.toFloat()
            }
            return Math.round(score * 10.0f) / 10.0f
        }
    }
}
