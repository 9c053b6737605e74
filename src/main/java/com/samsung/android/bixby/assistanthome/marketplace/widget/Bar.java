/*
 * Draws a horizontal rating bar: a rounded grey track with a rounded filled part on top whose
 * length follows scoreNum. The parent sets the width with setWidth, and onDraw copies it into the
 * layout params. setScoreNum stores the fraction and invalidates so the next draw uses it.
 */
package com.samsung.android.bixby.assistanthome.marketplace.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;

public class Bar extends ImageView {
    private Paint paint;
    /**
     * Fraction of the track to fill; 0 or less draws only the track.
     */
    private float scoreNum;
    private RectF rect;
    private int totalWidth;

    public Bar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Bar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        rect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getColor(
                AssistantHomeColorResources.basic_text_color_10));

        ViewGroup.LayoutParams lp = getLayoutParams();
        // Only a changed width goes to setLayoutParams, which requests a new layout; doing it on
        // every draw would keep requesting layouts.
        if (lp.width != totalWidth) {
            lp.width = totalWidth;
            setLayoutParams(lp);
        }

        // Background track first, then the filled part over it, both with rounded ends
        float radius = CommonUtils.dpToPx(getContext(), 3.25F);
        float wholeWidthLeft = radius;

        float cornerW = 2 * radius;
        float cornerH = 2 * radius;

        // Example: radius 6.5 px and totalWidth 200 give cornerW 13 and enterWidth 187. The left
        // half circle spans 0 to 13, the rectangle 6.5 to 193.5 and the right half circle 187 to
        // 200.
        float enterWidth = totalWidth - cornerW;

        rect.set(0, 0, cornerW, cornerH); // set the dimensions of the oval bounds of the arc
        canvas.drawArc(rect, 90, 180, true, paint);
        canvas.drawRect(wholeWidthLeft, 0, enterWidth + wholeWidthLeft, cornerH, paint);
        rect.set(enterWidth, 0, enterWidth + cornerW, cornerH); // set the dimensions of the oval bounds of the arc
        canvas.drawArc(rect, 270, 180, true, paint);

        LogModule.AssiHome.info("Bar", "onDraw" + " mPercent : " + scoreNum + " enterWidth : " + enterWidth);

        if (scoreNum > 0) {
            // Only the straight part scales: score 0.5 makes enterWidth 93.5, so the fill ends at
            // 106.5 px, and a score of 1 covers the whole track.
            enterWidth *= scoreNum;
            paint.setColor(getContext().getColor(AssistantHomeColorResources.basic_text_color_tertiary));
            rect.set(0, 0, cornerW, cornerH); // set the dimensions of the oval bounds of the arc
            canvas.drawArc(rect, 90, 180, true, paint);
            canvas.drawRect(wholeWidthLeft, 0, enterWidth + wholeWidthLeft, cornerH, paint);
            rect.set(enterWidth, 0, enterWidth + cornerW, cornerH); // set the dimensions of the oval bounds of the arc
            canvas.drawArc(rect, 270, 180, true, paint);
        }
    }

    public void setScoreNum(float num) {
        LogModule.AssiHome.info("Bar", "setScoreNum() : " + num);

        this.scoreNum = num;
        invalidate();
    }

    public void setWidth(int width) {
        // There is no invalidate here, so the new width takes effect at the next onDraw.
        totalWidth = width;
    }
}
