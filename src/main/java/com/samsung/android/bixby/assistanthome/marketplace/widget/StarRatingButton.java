/*
 * Image button that paints a filled-star bitmap cropped to a fraction of its width, then draws its
 * empty-star drawable over it, so a value from 0 to 1 shows a part-filled star. setMode scales
 * both images to the star size and pads by half the margin. setScore crops the fill bitmap. onDraw
 * paints that fill with the shared matrix and paint before the image.
 */
package com.samsung.android.bixby.assistanthome.marketplace.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.assistanthome.Drawables;

public class StarRatingButton extends ImageButton {
    private Bitmap fillBitmap;
    /**
     * Scales the fill bitmap and shifts it by the padding, because canvas.drawBitmap does not
     * apply the padding that the image drawable is drawn with.
     */
    private Matrix starMatrix;
    private Paint paint;

    public StarRatingButton(Context context) {
        this(context, null);
    }

    public StarRatingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarRatingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        starMatrix = new Matrix();
        paint = new Paint();
        setImageDrawable(context.getDrawable(Drawables.ic_user_star_off));
        setScaleType(ScaleType.MATRIX);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fillBitmap != null) {
            canvas.drawBitmap(fillBitmap, starMatrix, paint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        super.setColorFilter(colorFilter);
        paint.setColorFilter(colorFilter);
    }

    public void setMode(StarRating.StarSize size) {
        float sizePx = CommonUtils.dpToPxInt(getContext(), size.getSizeDp());

        Bitmap tempEmpty = BitmapFactory.decodeResource(getResources(), Drawables.assi_home_star_empty);

        // Target size divided by the empty-star bitmap width; a bitmap twice the target width
        // gives 0.5.
        float cal = sizePx / (float) tempEmpty.getWidth();

        int px = (int) CommonUtils.dpToPxInt(getContext(), size.getMarginEndDp());

        // Half the margin goes on each side; StarRating adds the full margin to the button's side,
        // so the star stays centred.
        px /= 2;

        setPadding(px, px, px, px);

        Matrix matrix = new Matrix();

        matrix.postScale(cal, cal);

        setImageMatrix(matrix);

        starMatrix = new Matrix();

        starMatrix.postScale(cal, cal);
        starMatrix.postTranslate(px, px);
    }

    public void setScore(float f) {
        LogModule.AssiHome.debug("StarRatingButton", "setScore() : " + f);
        // Zero drops the bitmap so onDraw paints only the empty star; it also avoids cropping to
        // zero width.
        if (Float.compare(f, 0) == 0) {
            fillBitmap = null;
            invalidate();
            return;
        }
        // Crop the full star to the filled fraction of its width.
        fillBitmap = BitmapFactory.decodeResource(getResources(), Drawables.assi_home_star_full);
        // The crop width is truncated: f = 0.5 on a 41 px bitmap keeps 20 px. StarRating passes
        // values from 0.1 to 1.
        fillBitmap = Bitmap.createBitmap(
                fillBitmap, 0, 0, (int) ((float) fillBitmap.getWidth() * f), fillBitmap.getHeight());
        invalidate();
    }
}
