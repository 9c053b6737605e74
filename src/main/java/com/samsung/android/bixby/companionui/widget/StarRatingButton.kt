/*
 * Renders one star as an ImageButton. The empty-star drawable comes from ImageView drawing, and
 * onDraw draws a left-cropped filled-star bitmap first, so the drawable lands over it. setMode
 * sizes the image matrix, padding and overlay matrix so the two line up. setScore picks the crop
 * width and invalidates.
 */
package com.samsung.android.bixby.companionui.widget

import com.samsung.android.bixby.companionui.R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageButton

/**
 * ImageButton which draws a partially filled star over the empty star depending on the score.
 */
open class StarRatingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttrs: Int = 0
) : ImageButton(
    context,
    attrs,
    defStyleAttrs
) {
    @JvmField
    val paint = Paint()
    @JvmField
    var filledBitmap: Bitmap? = null
    @JvmField
    var bitmapMatrix = Matrix()

    init {
        setImageDrawable(context.getDrawable(R.drawable.companionui_ic_user_star_off))
        scaleType = ScaleType.MATRIX
        paint.isAntiAlias = true
        paint.strokeWidth = 0.0f
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = filledBitmap
        if (null != bitmap) {
            canvas.drawBitmap(bitmap, bitmapMatrix, paint)
        }
        super.onDraw(canvas)
    }

    /**
     * ImageView.setColorFilter(int), as StarRating calls it, ends here too, so the overlay paint
     * gets the same tint as the empty star.
     */
    override fun setColorFilter(cf: ColorFilter?) {
        super.setColorFilter(cf)
        paint.setColorFilter(cf)
    }

    /**
     * This method sets the size and distance of the stars according to the mode.
     */
    fun setMode(mode: StarRatingMode) {
        val starSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, mode.starSize().toFloat(), context.resources.displayMetrics
        )

        val bitmapSize = BitmapFactory.decodeResource(
            resources, R.drawable.companionui_star_empty
        ).width
        // Example: 24dp at density 2 is 48px; a 96px-wide bitmap gives a scale of 0.5 for both the
        // drawable and the overlay.
        val widthScale = starSize / bitmapSize

        // Half the padding goes on each side, truncated: 9px of padding gives 4px per side.
        val diff = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, mode.starPadding().toFloat(), context.resources.displayMetrics
        ).toInt() / 2
        setPadding(diff, diff, diff, diff)

        val matrix = Matrix()
        matrix.postScale(widthScale, widthScale)
        // set image button size.
        imageMatrix = matrix

        // ImageView offsets its drawable by the padding before applying imageMatrix, but
        // drawBitmap does not, so the overlay matrix adds the same diff translation after scaling.
        bitmapMatrix = Matrix()
        bitmapMatrix.postScale(widthScale, widthScale)
        // set bitmap size.
        bitmapMatrix.postTranslate(diff.toFloat(), diff.toFloat())
    }

    /**
     * Change ImageButton display using score between 0..1.
     */
    fun setScore(score: Float) {
        // A zero score drops the overlay so only the empty star shows.
        if (score == 0.0f) {
            filledBitmap = null
            invalidate()
            return
        }
        var bitmap = BitmapFactory.decodeResource(resources, R.drawable.companionui_star_full)
        // Keeps the left part of the full star: a score of 0.5 on a 96px-wide bitmap keeps 48px.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (bitmap.width * score).toInt(), bitmap.height)
        filledBitmap = bitmap
        invalidate()
    }
}
