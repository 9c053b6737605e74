/*
 * Image view whose measured height follows from its measured width and the public ratio field. The
 * height spec is ignored.
 */
package com.samsung.android.bixby.companionui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RatioImageView extends AsyncImageView {
    public float ratio;

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ratio = 0.0f;
    }

    /**
     * Only stores the value and does not request a new layout, so a new ratio takes effect the
     * next time the view is measured.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The product is truncated by the cast: width 333 with ratio 0.5 gives 166, and the
        // initial ratio of 0 gives height 0.
        setMeasuredDimension(width, (int) (width * this.ratio));
    }
}
