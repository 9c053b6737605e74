/*
 * Image view whose measured height is its measured width times a ratio, which starts at 0.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class RatioImageView extends AsyncImageView {

    private float ratio;

    public RatioImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ratio = 0.f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored and the product is truncated: width 1080 and ratio 0.5625
        // give 607. setRatio requests no layout, so a new ratio takes effect at the next measure.
        setMeasuredDimension(width, (int) (width * ratio));
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
