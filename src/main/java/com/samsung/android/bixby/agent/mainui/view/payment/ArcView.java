/*
 * A View that draws a stroked arc centred on the bottom of its bounds. setArcProgress turns a 0..1
 * progress into a sweep that grows equally on both sides. updatePaint sets the stroke thickness in
 * dp and the color, and onDraw fits the arc inside the view, inset by the stroke width.
 */
package com.samsung.android.bixby.agent.mainui.view.payment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.ColorRes;

import com.samsung.android.bixby.agent.mainui.ColorResources;

public class ArcView extends View {

    private RectF arcRect;
    /**
     * Holds the half-sweep in degrees: 0 to 180 for progress 0 to 1.
     */
    private float arcProgress = 0.0f;
    private Paint paint;
    private float density = 1.0f;
    private float strokeWidth = 1;

    public ArcView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ArcView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        final Resources resource = getContext().getResources();
        final DisplayMetrics displayMetrics = resource.getDisplayMetrics();
        density = displayMetrics.density;
        updatePaint(1.0f, ColorResources.arc_color);
        arcRect = new RectF();
    }

    /**
     * Builds a new Paint each time. The stroke is scale dp in pixels: scale 3 at density 2 gives 6
     * px. It does not invalidate, so the change shows at the next draw.
     */
    public void updatePaint(final float scale, final @ColorRes int colorRes) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(scale * density);
        paint.setStyle(Paint.Style.STROKE);
        final Resources resources = getContext().getResources();
        paint.setColor(resources.getColor(colorRes, null));
        strokeWidth = paint.getStrokeWidth();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        canvas.save();
        // Insets the oval by the full stroke width on every side, so the stroke, which is centred
        // on the path, stays inside the view.
        arcRect.set(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
        // Canvas angles run clockwise from 3 o'clock, so 90 is the bottom. At progress 0.5,
        // arcProgress is 90, so start 0 and sweep 180 draw the lower half. At 1.0, start -90 and
        // sweep 360 draw a full circle.
        canvas.drawArc(arcRect, 90 - arcProgress, arcProgress * 2, false, paint);
        canvas.restore();
    }

    public void setArcProgress(final float progress) {
        arcProgress = progress * 180;
        invalidate();
    }
}
