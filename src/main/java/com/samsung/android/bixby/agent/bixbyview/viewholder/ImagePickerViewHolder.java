/*
 * Shows a form's images as a grid of selectable pictures, one row per list position, and keeps the
 * shared NativeImagePicker in step with what the user taps. setItem first calls decideItemSize to
 * pick the row layout and image size from the total image count. It then fills that row's views
 * with the images whose global index starts at position times the row width, and hides the views
 * left over. Taps go to handleImageClick, which toggles a check overlay and the picked ref and,
 * when the form allows only one pick, sends the action intent straight away.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.data.Form;
import com.samsung.android.bixby.agent.bixbyview.data.Image;
import com.samsung.android.bixby.agent.bixbyview.data.NativeImagePicker;
import com.samsung.android.bixby.agent.bixbyview.util.ExecutorUtil;
import com.samsung.android.bixby.agent.bixbyview.util.ImageUtil;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class ImagePickerViewHolder extends ImageListBaseViewHolder<Form> {
    /**
     * Ids of the image views that make up one row, in fill order; null until decideItemSize runs.
     */
    public ArrayList<Integer> mImageViewList = null;
    /**
     * The view picked most recently in this holder; single-pick mode clears its check and ref when
     * another image is picked.
     */
    public ImageView mPrevImage = null;

    public ImagePickerViewHolder(View view) {
        super(view);
        mItemView = view;
    }

    @Override
    public int getImageCornerRadius() {
        return itemView.getContext().getResources().getDimensionPixelSize(R.dimen.image_corner_radius);
    }

    public void loadImage(ImageView imageView, String path) {
        imageView.setVisibility(View.VISIBLE);
        // The view is shown before the load, and the load runs through ExecutorUtil so setItem
        // does not wait for it.
        ExecutorUtil.submit(() -> ImageUtil.loadImage(itemView.getContext(), path, mImageWidth, mImageHeight, false, false, imageView, null));
    }

    public void removeCheckBox(ImageView imageView) {
        // Clearing the foreground drops both the tint layer and the check icon that addCheckBox
        // puts there.
        imageView.setForeground(null);
    }

    public void addCheckBox(ImageView imageView) {
        int alphaColor = imageView.getContext().getColor(R.color.image_picker_on_selected_foreground_color);
        ColorDrawable colorDrawable = new ColorDrawable(alphaColor);
        Drawable checkboxIcon = imageView.getContext().getDrawable(R.drawable.check_box_picker);
        Drawable[] layerArray = {colorDrawable, checkboxIcon};
        LayerDrawable layerDrawable = new LayerDrawable(layerArray);
        // Layer 0 is the tint and fills the whole image; layer 1 is the check icon, centered on
        // top of it.
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
        imageView.setForeground(layerDrawable);
    }

    /**
     * The layout depends on the total number of images in the form, not on how many fall in this
     * row: 0 or 1 image gives one centered medium view, 2 gives a left and a right medium view,
     * and 3 or more give three small views per row.
     */
    public void decideItemSize(Form items) {
        int imageCount = items.getImages().size();

        mImageWidth = mImageHeight = mItemView.getResources().getDimensionPixelSize(R.dimen.image_picker_medium_item_size_common);
        if (imageCount < 2) {
            mImageViewList = new ArrayList<>(Arrays.asList(R.id.imageViewMediumCenter));
        } else if (imageCount == 2) {
            mImageViewList = new ArrayList<>(Arrays.asList(R.id.imageViewMediumLeft, R.id.imageViewMediumRight));
        } else {
            mImageViewList = new ArrayList<>(Arrays.asList(R.id.imageViewSmallTop, R.id.imageViewSmallLeft, R.id.imageViewSmallRight));
            /* 3 Image size */
            mImageWidth = mImageHeight = mItemView.getResources().getDimensionPixelSize(R.dimen.image_picker_small_item_size_common);
        }
    }

    public void handleImageClick(Form items, ImageView image) {
        // The tag is the image's index in the whole form list, set in setItem, not the slot index
        // within the row.
        int imageIndex = (int) image.getTag();
        String imageReference = items.getImages().get(imageIndex).getRef();
        NativeImagePicker imagePicker = NativeImagePicker.getInstance();

        if (imagePicker.contains(imageReference)) {
            removeCheckBox(image);
            BixbyViewStyler.setRippleEffect(image.getContext(), image);
            imagePicker.removeRef(imageReference);
            // The submit button is validated again with true only once no ref is left picked;
            // picking a ref always validates it with false.
            if (imagePicker.isEmpty()) {
                BixbyViewInflater.getInstance(image).validateActionButton("value-prompt-submit", true);
            }
        } else {
            BixbyViewStyler.setRippleEffect(image.getContext(), image);
            addCheckBox(image);
            imagePicker.addRef(imageReference);
            BixbyViewInflater.getInstance(image).validateActionButton("value-prompt-submit", false);

            if (!items.getMulti()) {
                Optional.ofNullable(mPrevImage).ifPresent(v -> {
                    int prevIdx = (int) v.getTag();
                    removeCheckBox(v);
                    imagePicker.removeRef(items.getImages().get(prevIdx).getRef());
                });
                // Refs picked in other rows are dropped too, so only this image stays selected.
                for (Image other : items.getImages()) {
                    String otherRef = other.getRef();
                    if (!Objects.equals(otherRef, imageReference) && imagePicker.contains(otherRef)) {
                        imagePicker.removeRef(otherRef);
                    }
                }

                // In single-pick mode the choice is sent as soon as it is made, with a newly
                // generated short id.
                BixbyViewInflater.getInstance(mItemView).getBixbyViewListener().
                        fetchIntent(BixbyViewUtils.generateShortid(), imagePicker.createActionIntent(), true);
            }
            mPrevImage = image;
        }
    }

    @Override
    public void setItem(Form items, int position) {
        List<Image> imageList = items.getImages();
        decideItemSize(items);

        // Start index of this row: for example, with 7 images in rows of 3, position 2 starts at
        // image 6, fills one view and leaves two for the hiding loop below.
        int imageCount = position * mImageViewList.size();
        int imageIndex = 0;
        // Stops at whichever runs out first, the images or the row's views.
        while (imageCount < imageList.size() && imageIndex < mImageViewList.size()) {
            String imageLink = imageList.get(imageCount).getPath();
            ImageView imageView = mItemView.findViewById(mImageViewList.get(imageIndex));
            try {
                View frameLayout = (View) imageView.getParent();
                frameLayout.setVisibility(View.VISIBLE);

                loadImage(imageView, imageLink);
                // Stores the global index so the click handler can find this image's ref.
                imageView.setTag(imageCount);
                imageView.setOnClickListener(view -> {
                    handleImageClick(items, imageView);
                });
                imageIndex++;
                imageCount++;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        // Views left without an image in this row are cleared and hidden.
        while (imageIndex < mImageViewList.size()) {
            ImageView unusedView = mItemView.findViewById(mImageViewList.get(imageIndex));
            unusedView.setImageDrawable(null);
            unusedView.setTag(null);
            unusedView.setOnClickListener(null);
            removeCheckBox(unusedView);
            // A hidden view can no longer be the previous pick, so the reference is dropped before
            // a later tap uses it.
            if (mPrevImage == unusedView) {
                mPrevImage = null;
            }
            unusedView.setVisibility(View.GONE);
            imageIndex++;
        }
    }

    @Override
    public void setItemSize(String size) {
    }
}
