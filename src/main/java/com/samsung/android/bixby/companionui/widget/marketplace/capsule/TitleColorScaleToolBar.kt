/*
 * Fades in a toolbar's title color as a linked scrolling view scrolls down. setScrollingView
 * installs a listener that calls updateColorScaleFromScroll, which turns the vertical offset into
 * a scale from 0 to 1. setColorScale applies that scale as alpha to the themed title color. At
 * exactly 0 it stashes the title in pendingTitle and clears it, then puts it back once the scale
 * rises. setTitle parks new titles in pendingTitle while the title is hidden.
 */
package com.samsung.android.bixby.companionui.widget.marketplace.capsule

import androidx.core.view.ScrollingView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar

import com.samsung.android.bixby.companionui.R

class TitleColorScaleToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : Toolbar(context, attrs) {

    companion object {
        private const val COLOR_SCALE_START = 28.0f

        fun updateColorScaleFromScroll(scrollingView: ScrollingView, bar: TitleColorScaleToolBar) {
            fun Float.clamp(min: Float, max: Float) = when {
                min > this -> min
                max < this -> max
                else -> this
            }

            // Converts the pixel offset to dp and rounds it: 120 px at density 3 gives 40 dp.
            val scrollTopDp = Math.round(scrollingView.computeVerticalScrollOffset() / bar.context.resources.displayMetrics.density)
            // Below 100 dp the scale rises linearly from 28 dp to 50 dp and is clamped: 40 dp
            // gives (40 - 28) / 22 ≈ 0.545, and 20 dp clamps to 0.
            val colorScale = if (scrollTopDp >= 100) {
                1.0f
            } else {
                ((scrollTopDp - COLOR_SCALE_START) / 22.0f).clamp(0.0f, 1.0f)
            }
            bar.setColorScale(colorScale)
        }
    }

    /**
     * True while the title text has been removed because the color scale is exactly 0.
     */
    private var titleHidden: Boolean = false
    /**
     * The title held back while it is hidden, restored when the scale becomes nonzero.
     */
    private var pendingTitle: CharSequence? = null

    init {
        // Starts fully transparent, so a title present at construction is hidden until the first
        // scroll update.
        setColorScale(0.0f)
    }

    private fun setColorScale(alphaScale: Float) {
        // Maps the scale onto alpha: 0 gives -1, clamped to 0; 1 gives 255; 0.545 gives about 138.
        val scale = 256 * alphaScale - 1
        val alpha = when {
            scale < 0.0f -> 0
            scale > 255.0f -> 255
            else -> scale.toInt()
        }
        @ColorInt val targetColor = context.getColor(R.color.companionui_actionbar_title_color)
        setTitleTextColor(Color.argb(alpha, Color.red(targetColor), Color.green(targetColor), Color.blue(targetColor)))

        when (alphaScale) {
            // Only an exact 0 hides the title; any small positive scale keeps it set, though
            // nearly transparent.
            0.0f -> {
                if (!titleHidden) {
                    titleHidden = true
                    pendingTitle = title
                    // A null title is simply remembered as null, and nothing is cleared.
                    if (pendingTitle != null) {
                        super.setTitle(null)
                    }
                }
            }
            else -> {
                // Restores the stashed title through super, so the override below does not capture
                // it again.
                if (titleHidden) {
                    titleHidden = false
                    pendingTitle?.also {
                        super.setTitle(it)
                        pendingTitle = null
                    }
                }
            }
        }
    }

    override fun setTitle(title: CharSequence?) {
        // Non-null titles set while hidden are stored and not shown until setColorScale restores
        // them.
        if (title == null || !titleHidden) {
            super.setTitle(title)
        } else {
            pendingTitle = title
        }
    }

    /**
     * The argument must also be a View, or the cast throws; every scroll event recomputes the
     * scale from the view's current offset.
     */
    fun setScrollingView(scrollingView: ScrollingView) {
        (scrollingView as View).setOnScrollChangeListener { _, _, _, _, _ ->
            updateColorScaleFromScroll(scrollingView, this)
        }
    }
}
