/*
 * Horizontal row of five star buttons that shows a 0 to 5 score to one decimal and, when editable,
 * lets the user set a whole-star score by tapping. Setting the mode rebuilds every star at that
 * size. Setting the score clamps and rounds it, fills whole stars, part-fills one star for the
 * tenths, clears the rest, notifies the listener and updates the content description. Layout
 * attributes can choose the mode and an initial score at construction. Each star's accessibility
 * text names its star count and marks as selected the star that equals the current score.
 */
package com.samsung.android.bixby.assistanthome.marketplace.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.R;

import java.util.Optional;
import java.util.function.Consumer;

public class StarRating extends LinearLayout {
    private StarSize mode;
    private float score = 0;
    private boolean editable = false;
    private ScoreListener listener;

    public interface ScoreListener {
        void onScoreChanged(float score);
    }

    /**
     * Star size and end margin in dp. Each button is a square whose side is both values converted
     * to px and summed, so Large gives about 28 dp per star.
     */
    public enum StarSize {
        Small(8, 2),
        Medium(12, 4),
        Large(20, 8),
        ExtraLarge(22, 10);

        private final int mSizeDp;

        private final int mMarginEndDp;

        StarSize(int sizeDp, int marginEndDp) {
            mSizeDp = sizeDp;
            mMarginEndDp = marginEndDp;
        }

        public int getMarginEndDp() {
            return mMarginEndDp;
        }

        public int getSizeDp() {
            return mSizeDp;
        }
    }

    /**
     * Casts every child, so the layout must hold only the StarRatingButton children that
     * buildStars adds.
     */
    private void forEachButton(Consumer<StarRatingButton> consumer) {
        for (int i = 0; i < getChildCount(); i++) {
            consumer.accept((StarRatingButton) getChildAt(i));
        }
    }

    /**
     * Clamps to 0..5 and rounds to one decimal. For example, 3.46 becomes round(34.6) = 35, then
     * 3.5; 7 becomes 5 and -1 becomes 0. NaN fails both comparisons, and Math.round(NaN) is 0, so
     * it yields 0.
     */
    public static float normalizeScore(float score) {
        if (score > 5) {
            return 5;
        }

        if (score < 0) {
            return 0;
        }

        return (float) Math.round(score * 10) / 10.0F;
    }

    public float getScore() {
        return score;
    }

    public StarRating(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarRating(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(HORIZONTAL);

        StarSize mode;
        float score;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.StarRating, 0, 0);

        try {
            // The mode attribute is read as an ordinal into StarSize and defaults to Large. The
            // score defaults to -1, so an absent attribute leaves the score unset.
            mode = StarSize.values()[typedArray.getInteger(
                    R.styleable.StarRating_mode, StarSize.Large.ordinal())];
            score = typedArray.getFloat(R.styleable.StarRating_score, -1);
        } finally {
            typedArray.recycle();
        }

        // setMode creates the stars, so it must run before setScore, which addresses the children
        // by index.
        setMode(mode);

        if (score >= 0) {
            setScore(score);
        }
    }

    /**
     * Maps index 0..4 to the one- to five-star strings. The selected prefix is added only when the
     * score equals position + 1 exactly: a score of 3.0 marks position 2, while 3.5 marks no star.
     */
    private String getStarDescription(int position) {

        int positionIndex = StringResources.assi_home_one_star;

        if (position == 4) {
            positionIndex = StringResources.assi_home_five_stars;
        } else if (position == 3) {
            positionIndex = StringResources.assi_home_four_stars;
        } else if (position == 2) {
            positionIndex = StringResources.assi_home_three_stars;
        } else if (position == 1) {
            positionIndex = StringResources.assi_home_two_stars;
        }

        final StringBuilder builder = new StringBuilder();

        if (score > 0 && position + 1 == score) {
            builder.append(getContext().getString(StringResources.assi_home_selected));
            builder.append(", ");
        }

        builder.append(getContext().getString(positionIndex));

        return builder.toString();
    }

    private ImageButton createStarButton(Context context, int index) {
        // The margin is folded into the square button, and StarRatingButton pads half the margin
        // on each side, so the star stays centred in its cell.
        int size = (int) CommonUtils.dpToPxInt(context, mode.getSizeDp());

        int margin = (int) CommonUtils.dpToPxInt(context, mode.getMarginEndDp());

        final int dimen = size + margin;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimen, dimen);

        StarRatingButton star = new StarRatingButton(context);
        star.setLayoutParams(params);
        star.setMode(mode);
        star.setOnClickListener(view -> onStarClicked(index, star, view));
        star.setAccessibilityDelegate(
                new AccessibilityDelegate() {
                    @Override
                    public void sendAccessibilityEvent(View host, int eventType) {
                        host.setContentDescription(getStarDescription(index));
                        super.sendAccessibilityEvent(host, eventType);
                    }
                });
        return star;
    }

    private void buildStars(Context context) {
        removeAllViews();

        // Runs with i = 0..4, making exactly five stars.
        for (int i = -1; ++i < 5; ) {
            ImageButton button = createStarButton(context, i);

            addView(button);
        }

        // Must follow the button creation, because setOnClickListener makes each button clickable;
        // this resets clickability and focusability to the current editable flag.
        setEditable(editable);

        // Only night mode gets a fixed colour filter here; otherwise the stars keep their drawable
        // colours.
        if (DeviceInfoUtils.isNightMode(getContext())) {
            setThemeColor(Color.parseColor("#E4E4E4"));
        }
    }

    private void onStarClicked(int index, StarRatingButton view, View host) {
        // Taps always give a whole-star score: index 2 gives 3.0.
        setScore(1.0F * (index + 1));
        view.announceForAccessibility(getStarDescription(index));
    }

    private void applyEditable(StarRatingButton button) {
        button.setFocusable(editable);
        button.setClickable(editable);
    }

    private void notifyListener(ScoreListener listener) {
        listener.onScoreChanged(score);
    }

    private void setThemeColor(int color) {
        forEachButton(button -> button.setColorFilter(color));
    }

    /**
     * The flag is stored as well, so stars rebuilt later by setMode get the same state.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;

        forEachButton(this::applyEditable);
    }

    public void setListener(ScoreListener listener) {
        this.listener = listener;
    }

    public void setMode(StarSize mode) {
        LogModule.AssiHome.debug("StarRating", "setMode() : " + mode);
        this.mode = mode;

        buildStars(getContext());
    }

    public void setScore(float acc) {
        LogModule.AssiHome.debug("StarRating", "setScore() : " + acc);
        score = normalizeScore(acc);
        int i = -1;

        // Full stars first, then one partially filled star, then empty ones.
        while (++i < Math.floor(score)) {
            ((StarRatingButton) getChildAt(i)).setScore(1.0f);
        }
        // Tenths digit of the rounded score. For 3.5, the loop above fills stars 0 to 2, decimal
        // is 5, star 3 gets 0.5 and star 4 is cleared below.
        int decimal = ((int) (score * 10)) % 10;

        if (decimal > 0) {
            ((StarRatingButton) getChildAt(i)).setScore((float) decimal * 0.1f);
            i++;
        }

        // Starts at j = i and clears every remaining star through the last child.
        for (int j = i - 1; j++ < getChildCount() - 1; )
            ((StarRatingButton) getChildAt(j)).setScore(0.0f);

        // Fires on every setScore call, programmatic ones included, not only on taps.
        Optional.ofNullable(listener).ifPresent(this::notifyListener);

        setContentDescription(
                getContext()
                        .getString(StringResources.assi_home_average_rating, String.valueOf(score)));
    }
}
