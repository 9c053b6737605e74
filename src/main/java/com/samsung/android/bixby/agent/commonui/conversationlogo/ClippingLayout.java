/*
 * A relative layout that, once given a path, clips everything its children draw to that path. With
 * no path set, it draws like a plain RelativeLayout.
 */
package com.samsung.android.bixby.agent.commonui.conversationlogo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ClippingLayout extends RelativeLayout {
    private Path clipPath;

    public ClippingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (clipPath != null) {
            // Clipping in dispatchDraw, before super draws the children, limits the children's
            // output rather than only this view's background.
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getWidth() != 0 && getHeight() == 0) {
        }
    }

    public void setClipPath(Path clipPath) {
        this.clipPath = clipPath;
        // A hardware layer is turned on when a path is set, and invalidate redraws with the new
        // clip. Passing null removes the clip on the next draw but leaves the layer type as it is.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        invalidate();
    }
}
