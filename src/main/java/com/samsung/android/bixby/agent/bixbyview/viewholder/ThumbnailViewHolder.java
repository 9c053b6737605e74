/*
 * Binds a thumbnail image with an optional title area inside a CardView. It runs the base binding
 * and populateCardView first, then gives the card vertical content padding. The image part follows
 * the same steps as ThumbnailAreaViewHolder: fill defaults, size the container by shape and aspect
 * ratio, then load the image by object fit. It ends by adding title slot views, setting view
 * padding and applying the image background color.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class ThumbnailViewHolder extends CardViewViewHolder<Content> {
    public ThumbnailViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getImageCornerRadius() {
        // Returns the image-list corner radius in pixels, the same dimension
        // ThumbnailAreaViewHolder uses.
        return itemView.getResources().getDimensionPixelSize(R.dimen.native_renderer_imagelist_image_corner_radius);
    }

    @Override
    public void setItem(Content data, boolean maximize, String halign) {
        // The base binding and populateCardView both run before the image setup, so this method's
        // padding and layout changes come after theirs.
        super.setItem(data, maximize, halign);
        Log.MainUi.i("ThumbnailViewHolder", "ThumbnailCard");
        Context context = ((CardView) itemView).getContext();
        populateCardView(data);

        // Content padding is vertical only, using watch_medium_padding on top and bottom. The
        // image and title therefore reach the card's side edges.
        int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.watch_medium_padding);
        ((CardView) itemView).setContentPadding(0, verticalPadding, 0, verticalPadding);

        ImageView imageArea = itemView.findViewById(R.id.th_area_image);
        LinearLayout titleArea = itemView.findViewById(R.id.th_area_title_area);
        LinearLayout imageContainer = itemView.findViewById(R.id.th_area_image_container);

        String imageUrl = data.getImageUrl(context);
        String shape = data.getShape();
        String objectPosition = data.getObjectPosition();
        String objectFit = data.getObjectFit();

        int imageSize = getThumbnailImageWidth(data.getImageSize());
        String aspectRatio = data.getAspectRatio();

        // Empty values fall back to "Square", center position, cover fit and "1:1" before any
        // sizing uses them.
        shape = TextUtils.isEmpty(shape) ? "Square" : shape;
        objectPosition = TextUtils.isEmpty(objectPosition) ? BixbyViewStyler.IMAGE_OBJECT_POSITION.CENTER.getValue() : objectPosition;
        objectFit = TextUtils.isEmpty(objectFit) ? BixbyViewStyler.IMAGE_OBJECT_FIT.COVER.getValue() : objectFit;
        aspectRatio = TextUtils.isEmpty(aspectRatio) ? "1:1" : aspectRatio;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageContainer.getLayoutParams();
        int width = imageSize;
        int height;
        // Square takes its height from the aspect ratio, while Circle and any other shape use
        // imageSize for both sides.
        if ("Square".equals(shape)) {
            height = getImageHeightByAspectRatio(imageSize, aspectRatio);
        } else {
            height = imageSize;
        }
        lp.width = width;
        lp.height = height;
        imageContainer.setLayoutParams(lp);

        boolean isCircle = "Circle".equals(shape);

        // A contain fit loads with a null position and then applies getScaleType's result if it is
        // non-null. Other fits let the loader place the image by objectPosition.
        if (BixbyViewStyler.IMAGE_OBJECT_FIT.CONTAIN.getValue().equalsIgnoreCase(objectFit)) {
            loadImageFromUrl(imageArea, imageUrl, width, height, null, isCircle);
            ImageView.ScaleType scaleType = getScaleType(objectPosition, aspectRatio);
            if (scaleType != null) {
                imageArea.setScaleType(scaleType);
            }
        } else {
            loadImageFromUrl(imageArea, imageUrl, width, height, objectPosition, isCircle);
        }

        if (data.getTitleArea() != null) {
            data.addSlotView(context, data.getTitleArea(), titleArea);
        }
        int globalPadding = context.getResources().getDimensionPixelSize(R.dimen.watch_global_padding);
        int mediumPadding = context.getResources().getDimensionPixelSize(R.dimen.watch_medium_padding);
        itemView.setPadding(0, globalPadding, 0, mediumPadding);

        applyBackground(imageArea, data.getImageBgColor(), imageContainer);
    }
}
