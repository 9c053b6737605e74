// Stand-in for the maker's sesl rounded-corner helper (appcompat fork), which no registry serves:
// only the members this app calls.
package androidx.appcompat.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * Paints the outside of rounded corners over a view or a canvas, in a color per corner. Corner
 * bits: 1 top left, 2 top right, 4 bottom left, 8 bottom right (15 all).
 */
public class SeslRoundedCorner {

    private static final int TOP_LEFT = 1;
    private static final int TOP_RIGHT = 2;
    private static final int BOTTOM_LEFT = 4;
    private static final int BOTTOM_RIGHT = 8;

    private final int radius;
    private final int[] colors = new int[4];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF arc = new RectF();
    private int corners;

    public SeslRoundedCorner(Context context, boolean isMutate) {
        radius = (int) (26 * context.getResources().getDisplayMetrics().density);
    }

    public void setRoundedCorners(int corners) {
        this.corners = corners & 15;
    }

    public void setRoundedCornerColor(int corners, int color) {
        for (int i = 0; i < 4; i++) {
            if ((corners & (1 << i)) != 0) {
                colors[i] = color;
            }
        }
    }

    /** Rounds the corners of the view's bounds, drawn on the parent's canvas. */
    public void drawRoundedCorner(View view, Canvas canvas) {
        Rect bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        bounds.offset(Math.round(view.getTranslationX()), Math.round(view.getTranslationY()));
        draw(canvas, bounds);
    }

    /** Rounds the corners of the canvas' clip bounds. */
    public void drawRoundedCorner(Canvas canvas) {
        draw(canvas, canvas.getClipBounds());
    }

    private void draw(Canvas canvas, Rect b) {
        int d = radius * 2;
        if ((corners & TOP_LEFT) != 0) {
            corner(canvas, colors[0], b.left, b.top, b.left, b.top, 180f);
        }
        if ((corners & TOP_RIGHT) != 0) {
            corner(canvas, colors[1], b.right, b.top, b.right - d, b.top, 270f);
        }
        if ((corners & BOTTOM_LEFT) != 0) {
            corner(canvas, colors[2], b.left, b.bottom, b.left, b.bottom - d, 90f);
        }
        if ((corners & BOTTOM_RIGHT) != 0) {
            corner(canvas, colors[3], b.right, b.bottom, b.right - d, b.bottom - d, 0f);
        }
    }

    private void corner(Canvas canvas, int color, float x, float y, float left, float top, float start) {
        paint.setColor(color);
        arc.set(left, top, left + radius * 2, top + radius * 2);
        path.reset();
        path.moveTo(x, y);
        path.arcTo(arc, start, 90f, false);
        path.close();
        canvas.drawPath(path, paint);
    }
}
