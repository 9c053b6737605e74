/*
 * Shows one image card sized to the window width, with its height taken from the item's aspect
 * ratio. setItem fills in defaults for the fit mode (cover), aspect ratio (1:1) and position
 * (center), then sizes the item and hands the URL to populateImageView. That method uses the
 * shared loading code in ImagebaseViewHolder, with or without cropping. A tap can open the image
 * in a lightbox when the item enables it.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.data.observation.LightBox;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class ImageViewHolder extends ImagebaseViewHolder<Content> {

    public ImageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Content item, boolean isSelectList, String listItemType) {
        super.setItem(item, isSelectList, listItemType);
        Context context = itemView.getContext();

        FrameLayout imageLayout = itemView.findViewById(R.id.flex_image_view_container);
        ImageView imageView = itemView.findViewById(R.id.flex_image_view);

        String imageLink = item.getImageUrl(context);
        String position = item.getObjectPosition();
        String aspectRatio = item.getAspectRatio();
        String mode = item.getObjectFit();

        if (TextUtils.isEmpty(mode)) {
            mode = BixbyViewStyler.IMAGE_OBJECT_FIT.COVER.getValue();
        }
        if (TextUtils.isEmpty(aspectRatio)) {
            aspectRatio = "1:1";
        }
        if (TextUtils.isEmpty(position)) {
            position = BixbyViewStyler.IMAGE_OBJECT_POSITION.CENTER.getValue();
        }

        // The URL kept in the tag is what ImageClickListener reads back on tap.
        imageView.setTag(imageLink);
        final int width = BixbyViewInflater.mWindowWidth;
        // For example, a window width of 1080 and a ratio of "4:3" give a height of 810.
        final int height = getImageHeightByAspectRatio(width, aspectRatio);

        itemView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        populateImageView(imageView, new int[]{width, height}, imageLink, aspectRatio, position, mode);

        if (item.isLightboxEnabled()) {
            imageView.setOnClickListener(new ImageClickListener());
        }

        applyBackground(imageView, item.getImageBgColor(), imageLayout);
    }

    /**
     * Builds a one-image lightbox from the tapped view's tag and opens it at index 0; the private
     * constructor limits creating it to this class.
     */
    public static class ImageClickListener implements View.OnClickListener {
        private ImageClickListener() {
        }

        @Override
        public void onClick(View view) {
            ImageView image = (ImageView) view;
            BixbyViewStyler.setRippleEffect(image.getContext(), image);

            LightBox lightBox = new LightBox();
            String imageUrl = (String) view.getTag();
            lightBox.addImage(new LightBox.LightBoxImage(imageUrl));
            BixbyViewInflater.getInstance(image).getBixbyViewListener().
                    initializeLightbox(lightBox.getImageListJson(), 0);
        }
    }

    @Override
    public int applyBackground(ImageView imageView, String bgColor, View backgroundView) {
        Context context = imageView.getContext();
        int color = Color.TRANSPARENT;
        if (!TextUtils.isEmpty(bgColor)) {
            switch (bgColor) {
                case "White":
                    color = context.getColor(R.color.background_image_color_white);
                    break;
                case "Black":
                    color = context.getColor(R.color.background_image_color_black);
                    break;
                case "Transparent":
                default:
                    break;
            }
        }
        imageView.setBackgroundColor(color);
        return color;
    }

    /**
     * resizeDim holds the width and then the height, and sets both the view's layout size and the
     * target size for loading.
     */
    public final void populateImageView(ImageView imageView, final int[] resizeDim, final String imageUrl,
                                   final String aspectRatio, String imagePosition, String imgObjectFitMode) {
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(resizeDim[0], resizeDim[1]);
        imageView.setLayoutParams(lp);
        if (BixbyViewStyler.IMAGE_OBJECT_FIT.CONTAIN.getValue().equalsIgnoreCase(imgObjectFitMode)) {
            // In contain mode no position is passed, so the bitmap is not cropped, and the
            // position is turned into a scale type instead; a position with no matching scale
            // type, such as left or right, keeps the view's current one.
            loadImageFromUrl(imageView, imageUrl, resizeDim[0], resizeDim[1], null, false);
            ImageView.ScaleType scaleType = getScaleType(imagePosition, aspectRatio);
            if (scaleType != null) {
                imageView.setScaleType(scaleType);
            }
        } else {
            // Every other fit mode passes the position, so the loaded bitmap is cropped to fill
            // the exact target size.
            loadImageFromUrl(imageView, imageUrl, resizeDim[0], resizeDim[1], imagePosition, false);
        }
    }

    @Override
    public int getImageCornerRadius() {
        return itemView.getResources().getDimensionPixelSize(R.dimen.image_corner_radius);
    }
}
