/*
 * Builds five stacked rows labelled 5 down to 1, each holding a Bar tagged with its rating number,
 * and records the widest label part. onLayout sizes every bar from that width or from a fixed
 * landscape width. setPercent finds the bars by tag and sets their fill.
 */
package com.samsung.android.bixby.assistanthome.marketplace.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;

import java.util.List;

public class BarRating extends LinearLayout {

    /**
     * Widest label width plus the label's and the bar's end margins across all rows; in portrait
     * the bars get the space left after it.
     */
    private int maxNumberWidth;

    public BarRating(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarRating(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        addRatingRows(context);
    }

    private View createRatingRow(Context context, int index) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Index 4 is the last row (rating 1), so only that row has no 5 dp gap below it.
        if (index != 4) {
            layoutParams.setMargins(0, 0, 0, (int) CommonUtils.dpToPxInt(context, 5));
        }

        View row = inflate(context, LayoutIds.assistanthome_capsule_detail_user_review_rating_number_bar, null);

        TextView ratingTextView =
                row.findViewById(AssistantHomeResources.assi_home_capsule_detail_user_review_rating_number);

        int ratingNum = 5 - index;
        ratingTextView.setText(String.valueOf(ratingNum));

        Bar bar = row.findViewById(AssistantHomeResources.assi_home_capsule_detail_user_review_rating_bar);
        // The tag is the boxed rating number, which onLayout and setPercent pass to
        // findViewWithTag.
        bar.setTag(ratingNum);

        row.setLayoutParams(layoutParams);

        // The label is measured right after inflation, before any layout pass, so its natural
        // width can be read.
        ratingTextView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

        int currentNumberWidth =
                ratingTextView.getMeasuredWidth() + ((MarginLayoutParams) ratingTextView.getLayoutParams())
                        .getMarginEnd() +
                        ((MarginLayoutParams) bar.getLayoutParams()).getMarginEnd();

        if (currentNumberWidth > this.maxNumberWidth) {
            this.maxNumberWidth = currentNumberWidth;
        }

        return row;
    }

    private void addRatingRows(Context context) {
        removeAllViews();

        // The increment in the condition runs before the body, so i takes the values 0 to 4 and
        // five rows are added.
        for (int i = -1; i++ < 4; ) {
            addView(createRatingRow(context, i));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: in portrait, a 360 px view with a 60 px widest label part gives 300 px bars. In
        // landscape the bars are a fixed 108 dp.
        int barWidth =
                getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE ? (int) CommonUtils.dpToPxInt(getContext(), 108)
                        : right - left - maxNumberWidth;
        for (int i = 5; i > 0; i--) {
            ((Bar) findViewWithTag(i)).setWidth(barWidth);
        }
    }

    public void setPercent(List<Float> percent) {
        // Entry i - 1 goes to the bar tagged i, so the first entry fills the rating 1 bar. Only
        // tags 1 to 5 exist, so the list holds at most five entries.
        for (int i = percent.size(); i > 0 ; i--) {
            ((Bar) findViewWithTag(i)).setScoreNum(percent.get(i - 1));
        }
    }
}
