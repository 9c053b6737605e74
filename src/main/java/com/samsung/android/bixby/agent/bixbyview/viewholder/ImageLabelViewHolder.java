/*
 * Binds a Content to one flexible image, loaded on the executor and made circular when the shape
 * is exactly "Circle". After loading, the image keeps wrap-content width and takes the height
 * parsed from the item's size. The holder view itself wraps its width and fills its parent's
 * height.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.util.ExecutorUtil;
import com.samsung.android.bixby.agent.bixbyview.util.ImageUtil;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class ImageLabelViewHolder extends ImagebaseViewHolder<Content> {

    public ImageLabelViewHolder(View view) {
        super(view);
    }

    @Override
    public void setItem(Content item, boolean isOnWatchFace, String category) {
        super.setItem(item, isOnWatchFace, category);
        ImageView flexImageView = (ImageView) itemView.findViewById(R.id.flex_image_view);
        populateImageView(flexImageView, itemView.getContext(), item);
        applyBackground(flexImageView, item.getImageBgColor(), itemView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        itemView.setLayoutParams(layoutParams);
    }

    public final void populateImageView(ImageView flexImageView, Context context, Content item) {
        flexImageView.setAdjustViewBounds(true);
        flexImageView.setScaleType(ImageView.ScaleType.CENTER);
        String size = item.getSize();
        String imageUrl = item.getImageUrl(context);
        // An empty size is parsed as "default"; only the height, whValues[1], is used below.
        int[] whValues = BixbyViewUtils.parseSize(context, TextUtils.isEmpty(size)
                ? "default" :
                size);
        boolean isCircle = "Circle".equals(item.getShape());
        // The callback runs after the image loads and fixes its height, so the final size is
        // applied only after loading.
        ExecutorUtil.submit(()->{ImageUtil.loadImage(context,
                imageUrl,
                false,
                isCircle,
                flexImageView,
                imageView -> imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, whValues[1])));});
        // The base class decides whether to round; the radius comes from getImageCornerRadius
        // below.
        if (isRoundingRequired(item)) {
            applyRoundCorner(flexImageView);
        }
    }

    @Override
    public int getImageCornerRadius() {
        return (itemView.getResources().getDimensionPixelSize(R.dimen.native_renderer_imagelist_image_corner_radius));
    }
}
