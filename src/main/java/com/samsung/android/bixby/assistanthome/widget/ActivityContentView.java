/*
 * Lays out a card body made of a data-bound description block and a square image, either side by
 * side or stacked depending on a resource integer. initViews must run first: it adds the
 * description as the first child and an image frame holding an AsyncImageView as the second.
 * updateLayoutParams then casts and adjusts the layout params of those two children. The layout is
 * recomputed on every configuration change, so orientation and sizes follow the resources for the
 * current configuration. The setters forward text to the binding and the URL to the image view.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeDimenRes;
import com.samsung.android.bixby.assistanthome.AssistantHomeResourceIds;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.binding.AbstractSummaryBinding;

public class ActivityContentView extends LinearLayout {

    private AbstractSummaryBinding binding;
    private AsyncImageView backgroundImage;
    private View imageContainer;

    public ActivityContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        updateLayoutParams();

        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private void updateLayoutParams() {
        // The integer is used directly as the LinearLayout orientation, so the resource must hold
        // HORIZONTAL (0) or VERTICAL (1).
        int orientation = getResources().getInteger(AssistantHomeDimenRes.assi_home_activity_card_orientation);
        this.setOrientation(orientation);

        int imageSideLength = getResources()
                .getDimensionPixelSize(AssistantHomeResourceIds.assi_home_transaction_card_image_side_length);

        // Both casts hold because initViews added the children with LinearLayout.LayoutParams,
        // which extend MarginLayoutParams.
        ViewGroup.MarginLayoutParams imageParams = (ViewGroup.MarginLayoutParams) imageContainer.getLayoutParams();
        LayoutParams descParams = (LayoutParams) binding.getRoot().getLayoutParams();

        imageParams.width  = imageSideLength;
        imageParams.height = imageSideLength;

        // Side by side, the description's zero width plus its weight of 1 fills the space left by
        // the image and its 12 dp start margin. Stacked, the description spans the full width and
        // the image sits 24 dp below it.
        if (orientation == HORIZONTAL) {
            imageParams.setMarginStart((int) CommonUtils.dpToPxInt(this.getContext(), 12));
            imageParams.topMargin = 0;
            descParams.width = 0;
        } else {
            imageParams.setMarginStart(0);
            imageParams.topMargin = (int) CommonUtils.dpToPxInt(this.getContext(), 24);
            descParams.width = LayoutParams.MATCH_PARENT;
        }

        // The params are set back so the views request a new layout with the changed values.
        imageContainer.setLayoutParams(imageParams);
        binding.getRoot().setLayoutParams(descParams);
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                LayoutIds.assistanthome_card_activity_description, this, false);

        // Width 0 with weight 1 is the starting state for the side-by-side layout;
        // updateLayoutParams overrides the width when the views are stacked.
        LayoutParams descParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        descParams.weight = 1;
        addView(binding.getRoot(), descParams);

        FrameLayout imageFrame = new FrameLayout(getContext());
        backgroundImage = new AsyncImageView(getContext());
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageFrame.addView(backgroundImage, imageParams);
        imageContainer = imageFrame;

        // WRAP_CONTENT is replaced by the square side length in updateLayoutParams.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(imageFrame, params);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        updateLayoutParams();
    }

    public void setBackgroundUrl(String url) {
        backgroundImage.setImageUrl(url);
    }

    /**
     * setPrimary fills the binding's time text, setSecondary its title text and setTime its
     * subtitle text.
     */
    public void setPrimary(String primary) {
        binding.setTimeText(primary);
    }

    public void setSecondary(String secondary) {
        binding.setTitleText(secondary);
    }

    public void setTime(String time) {
        binding.setSubtitleText(time);
    }
}
