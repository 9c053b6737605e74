/*
 * Binds a thumbnail image with an optional title area, without a card around it. Missing shape,
 * object position, object fit and aspect ratio fall back to "Square", center, cover and "1:1".
 * setItem sizes the image container from these values and then loads the image through the
 * inherited ImagebaseViewHolder helpers. It adds any title slot views and applies the image
 * background color last. Unlike the other holders here, setItem does not call super.setItem.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class ThumbnailAreaViewHolder extends ImagebaseViewHolder<Content> {

    public ThumbnailAreaViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getImageCornerRadius() {
        // Returns the image-list corner radius dimension in pixels. This overrides the value the
        // inherited image helpers ask for.
        return itemView.getResources().getDimensionPixelSize(R.dimen.native_renderer_imagelist_image_corner_radius);
    }

    @Override
    public void setItem(Content data, boolean maximize, String halign) {
        Context context = itemView.getContext();

        ImageView imageArea = itemView.findViewById(R.id.th_area_image);
        LinearLayout titleArea = itemView.findViewById(R.id.th_area_title_area);
        LinearLayout imageContainer = itemView.findViewById(R.id.th_area_image_container);

        String imageUrl = data.getImageUrl(context);
        String shape = data.getShape();
        String objectPosition = data.getObjectPosition();
        String objectFit = data.getObjectFit();

        // The width comes from getThumbnailImageWidth using the content's imageSize. The same
        // value is the height whenever the shape is not Square.
        int imageSize = getThumbnailImageWidth(data.getImageSize());
        String aspectRatio = data.getAspectRatio();

        shape = TextUtils.isEmpty(shape) ? "Square" : shape;
        objectPosition = TextUtils.isEmpty(objectPosition) ? BixbyViewStyler.IMAGE_OBJECT_POSITION.CENTER.getValue() : objectPosition;
        objectFit = TextUtils.isEmpty(objectFit) ? BixbyViewStyler.IMAGE_OBJECT_FIT.COVER.getValue() : objectFit;
        aspectRatio = TextUtils.isEmpty(aspectRatio) ? "1:1" : aspectRatio;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageContainer.getLayoutParams();
        int width = imageSize;
        int height;
        // Only Square derives its height from the aspect ratio. For example, with the default
        // "1:1", getImageHeightByAspectRatio receives imageSize and "1:1". Circle and any other
        // shape get an imageSize by imageSize box.
        if ("Square".equals(shape)) {
            height = getImageHeightByAspectRatio(imageSize, aspectRatio);
        } else {
            height = imageSize;
        }
        lp.width = width;
        lp.height = height;
        imageContainer.setLayoutParams(lp);

        boolean isCircle = "Circle".equals(shape);

        // Fit is compared without regard to case. For contain, the image loads with a null
        // position and a scale type from getScaleType is applied afterwards, only when non-null.
        // Any other fit passes objectPosition to the loader instead.
        if (BixbyViewStyler.IMAGE_OBJECT_FIT.CONTAIN.getValue().equalsIgnoreCase(objectFit)) {
            loadImageFromUrl(imageArea, imageUrl, width, height, null, isCircle);
            ImageView.ScaleType scaleType = getScaleType(objectPosition, aspectRatio);
            if (scaleType != null) {
                imageArea.setScaleType(scaleType);
            }
        } else {
            loadImageFromUrl(imageArea, imageUrl, width, height, objectPosition, isCircle);
        }

        // The title area is optional here. With no title area, the title layout is left empty.
        if (data.getTitleArea() != null) {
            data.addSlotView(context, data.getTitleArea(), titleArea);
        }
        // The background is applied after loading, using both the image and its container and the
        // content's image background color.
        applyBackground(imageArea, data.getImageBgColor(), imageContainer);
    }
}
