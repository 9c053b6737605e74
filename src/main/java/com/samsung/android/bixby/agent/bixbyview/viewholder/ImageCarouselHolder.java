/*
 * Shows the first image of a Content's list as a carousel cover with a "+N" count of the remaining
 * images. Tapping the cover opens a LightBox over the whole list starting at index 0. The image is
 * loaded through ExecutorUtil rather than inline in setItem.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.data.observation.LightBox;
import com.samsung.android.bixby.agent.bixbyview.util.ExecutorUtil;
import com.samsung.android.bixby.agent.bixbyview.util.ImageUtil;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class ImageCarouselHolder extends ImageListBaseViewHolder<Content> {

    /**
     * Holds the same view the constructor passes to the base class.
     */
    public View mItemView;

    public ImageCarouselHolder(View view) {
        super(view);
        mItemView = view;
    }

    @Override
    public void setItem(Content content, boolean isOnWatchFace, String category) {
        super.setItem(content, isOnWatchFace, category);
        Context context = mItemView.getContext();
        LinearLayout pageIndicatorLayout = (LinearLayout) mItemView.findViewById(R.id.pageindicator);
        ImageView imageView = (ImageView) mItemView.findViewById(R.id.imageView);
        imageView.setOnClickListener(v -> {
                BixbyViewStyler.setRippleEffect(imageView.getContext(), imageView);
                LightBox lightBox = new LightBox();
                lightBox.open(content.getImages(), 0, imageView);
            });
        // Reads element 0, so the content must have at least one image; an empty list throws here.
        ExecutorUtil.submit(()->{ImageUtil.loadImage(context,
                            content.getImages().get(0).getUrl(),
                            false,
                            false,
                            imageView,null);});
        updateShowMoreNumber(context, pageIndicatorLayout, content.getImages().size(), 0);
    }

    /**
     * Clears the indicator first so repeated binds don't stack labels, then shows maxPageSize -
     * (currentIndex + 1) remaining images. For example, 5 images at index 0 give "+4", and a
     * single image gives "+0". The text size is applied in pixels from the dimension resource.
     */
    public final void updateShowMoreNumber(Context context, LinearLayout pageIndicatorLayout, int maxPageSize, int currentIndex) {
        TextView more = new TextView(context);
        pageIndicatorLayout.removeAllViews();
        more.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        int moreNumber = maxPageSize - (currentIndex + 1);
        more.setText("+" + moreNumber);
        more.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.watch_imagecarousel_text_size));
        more.setTextColor(ContextCompat.getColor(context, R.color.bixby_view_font_color_overlay));
        pageIndicatorLayout.addView(more);
    }
}
