/*
 * Draws a stroked arc that grows evenly both ways from the bottom of the view as a 0 to 1 progress
 * value rises. The constructors read the screen density and set a default paint and a reusable
 * rectangle. setupPaint can be called again later to replace the paint, and setArcProgress
 * triggers a redraw.
 */
package com.samsung.android.bixby.agent.mainui.payment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.samsung.android.bixby.agent.R;

public class ArcView extends View {

    public float progress = 0.0f;
    public Paint paint;
    public RectF bounds;
    public float density = 1.0f;
    public float strokeWidth = 1.0f;

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        this.density = getContext().getResources().getDisplayMetrics().density;
        setupPaint(R.color.arc_color, 1.0f);
        bounds = new RectF();
    }

    public final void setupPaint(int paintRes, float size) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Size is in dp: size 3 at density 2 gives a 6-pixel stroke.
        paint.setStrokeWidth(size * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getContext().getResources().getColor(paintRes, null));
        strokeWidth = paint.getStrokeWidth();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();
        // Inset by the stroke width so the stroke is not clipped at the view's edges.
        bounds.set(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
        // Starts at 90 degrees (the bottom) minus progress and sweeps twice progress: progress 90
        // draws from 0 to 180 degrees, the lower half, and progress 180 draws a full circle.
        canvas.drawArc(bounds, 90 - progress, 2 * progress, false, paint);
        canvas.restore();
    }

    public void setArcProgress(float progress) {
        // Maps an input of 0 to 1 onto 0 to 180 degrees.
        this.progress = 180.0f * progress;
        invalidate();
    }
}
