package com.samsung.android.bixby.agent.commonui.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Foreground drawable that rounds the chosen corners of a view: it paints, in the given color, the
 * part of each chosen corner that lies outside a quarter circle of the given radius (in px).
 */
public class AccessibilityMode extends Drawable {

    /**
     * Corners to round. Each single corner is one bit of flag; Top, Bottom and All combine them.
     */
    public enum AppBarMode {
        None(0),
        TopLeft(1),
        TopRight(2),
        Top(3),
        BottomLeft(4),
        BottomRight(8),
        Bottom(12),
        All(15);

        public final int flag;

        AppBarMode(int flag) {
            this.flag = flag;
        }

        /**
         * The mode whose flag is exactly the given bits; None when no mode has them.
         */
        public static AppBarMode fromFlags(int flags) {
            for (AppBarMode mode : values()) {
                if (mode.flag == flags) {
                    return mode;
                }
            }
            return None;
        }

        public static AppBarMode combine(AppBarMode first, AppBarMode second) {
            int flags = (first == null ? 0 : first.flag) | (second == null ? 0 : second.flag);
            return fromFlags(flags);
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF arc = new RectF();
    private final int radius;
    private final AppBarMode mode;

    public AccessibilityMode(Resources resources, int color, int radius, AppBarMode mode) {
        this.radius = Math.max(radius, 0);
        this.mode = mode == null ? AppBarMode.None : mode;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (radius == 0 || mode == AppBarMode.None || bounds.isEmpty()) {
            return;
        }
        int d = radius * 2;
        if ((mode.flag & AppBarMode.TopLeft.flag) != 0) {
            drawCorner(canvas, bounds.left, bounds.top, bounds.left, bounds.top, 180f);
        }
        if ((mode.flag & AppBarMode.TopRight.flag) != 0) {
            drawCorner(canvas, bounds.right, bounds.top, bounds.right - d, bounds.top, 270f);
        }
        if ((mode.flag & AppBarMode.BottomRight.flag) != 0) {
            drawCorner(canvas, bounds.right, bounds.bottom, bounds.right - d, bounds.bottom - d, 0f);
        }
        if ((mode.flag & AppBarMode.BottomLeft.flag) != 0) {
            drawCorner(canvas, bounds.left, bounds.bottom, bounds.left, bounds.bottom - d, 90f);
        }
    }

    /**
     * Fills the region between the corner point (x, y) and the quarter arc of the circle whose
     * bounding square starts at (arcLeft, arcTop).
     */
    private void drawCorner(Canvas canvas, float x, float y, float arcLeft, float arcTop, float startAngle) {
        arc.set(arcLeft, arcTop, arcLeft + radius * 2, arcTop + radius * 2);
        path.reset();
        path.moveTo(x, y);
        path.arcTo(arc, startAngle, 90f, false);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Releases what the drawable holds once its view goes away.
     */
    public void c() {
        path.reset();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
