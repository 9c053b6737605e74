/*
 * Base for image-list holders over BaseImageListComponent items. It adds a position-based setItem
 * and a setItemSize that do nothing here, plus width and height fields for subclasses to fill. Its
 * corner radius comes from image_corner_radius.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.view.View;

import com.samsung.android.bixby.agent.bixbyview.base.BaseImageListComponent;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class ImageListBaseViewHolder<T extends BaseImageListComponent> extends ImagebaseViewHolder<T> {

    public View mItemView;
    public int mImageWidth;
    public int mImageHeight;

    public ImageListBaseViewHolder(View view) {
        super(view);
        mItemView = view;
    }

    public void setItem(T item, int pos) {
        //sub class to override
    }

    public void setItemSize(String size) {
        //sub class to implement
    }

    @Override
    public int getImageCornerRadius() {
        return (itemView.getContext().getResources().getDimensionPixelSize(R.dimen.image_corner_radius));
    }
}
