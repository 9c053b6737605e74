/*
 * Close button that can swap itself for a progress spinner. A FrameLayout stacks an ImageButton
 * and a hidden ProgressBar of the same size, and setProgressVisible shows exactly one of them.
 * Clicks on the inner button go to the listener stored by setOnClickListener, which receives this
 * container as the clicked view. With progressOnClick set, the spinner appears before the listener
 * runs.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.Drawables;

import java.util.Optional;

public class ProgressOnCloseButton extends FrameLayout {

    private View closeButton;
    private View progressBar;

    private OnClickListener clickListener;
    private boolean progressOnClick;

    public ProgressOnCloseButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressOnCloseButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        ImageButton image = new ImageButton(context);
        image.setImageResource(Drawables.assistanthome_close);
        image.setColorFilter(
                getContext().getColor(AssistantHomeColorResources.assi_home_text_primary));

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getContext().getTheme();
        // Resolves the theme's borderless selectable background, giving the button the platform's
        // touch feedback without a frame.
        theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
        image.setBackgroundResource(typedValue.resourceId);
        // Copies the container's content description as read during the superclass constructor. A
        // later setContentDescription on the container does not reach the button.
        image.setContentDescription(getContentDescription());

        addView(image, params);
        closeButton = image;

        ProgressBar progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyle);
        progressBar.setVisibility(GONE);

        addView(progressBar, params);
        this.progressBar = progressBar;
        // Installs the click handler on the inner button, so it must come after closeButton is
        // assigned.
        setProgressOnClick(false);
    }

    private void dispatchClick() {
        Optional.ofNullable(clickListener)
                .ifPresent(listener -> invokeListener(listener));
    }

    private void setProgressOnClick(boolean enable) {
        progressOnClick = enable;
        closeButton.setOnClickListener(view -> onCloseButtonClick(view));
    }

    private void invokeListener(OnClickListener listener) {
        listener.onClick(this);
    }

    private void onCloseButtonClick(View view) {
        if (progressOnClick) {
            setProgressVisible(true);
        }
        dispatchClick();
    }

    /**
     * Stores the listener instead of passing it to the FrameLayout, so taps reach it only through
     * the inner button.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.clickListener = l;
    }

    public void setProgressVisible(boolean isVisible) {
        // The two views always have opposite visibility: one is VISIBLE and the other GONE.
        progressBar.setVisibility(isVisible ? VISIBLE : GONE);
        closeButton.setVisibility(isVisible ? GONE : VISIBLE);
    }
}
