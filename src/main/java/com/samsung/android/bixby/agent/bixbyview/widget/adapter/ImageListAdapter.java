/*
 * Lays out an image list component as grid rows, giving every holder made by GridHolderFactory for
 * the grid type the component's size. Each holder is bound with the whole component and its row
 * position.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.base.BaseImageListComponent;
import com.samsung.android.bixby.agent.bixbyview.viewholder.GridHolderFactory;
import com.samsung.android.bixby.agent.bixbyview.viewholder.ImageListBaseViewHolder;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListBaseViewHolder> {

    public BaseImageListComponent mImageComponent;
    public String mGridType;
    public String mSize;

    public ImageListAdapter(BaseImageListComponent imageComponent, String gridType) {
        mImageComponent = imageComponent;
        mGridType = gridType;
        mSize = imageComponent.getSize();
    }

    @Override
    public ImageListBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageListBaseViewHolder itemViewHolder;

        itemViewHolder = GridHolderFactory.create(parent.getContext(), parent, mGridType);
        itemViewHolder.setItemSize(mSize);

        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ImageListBaseViewHolder holder, int position) {
        // position is a row index, not an image index.
        holder.setItem(mImageComponent, position);
    }

    @Override
    public int getItemCount() {
        // Counts rows, not images: two or fewer images use 2 per row, more use 3, and a partial
        // row rounds up. 2 images give 1 row, 5 give 5/3 = 1 plus 1 for the remainder = 2, and 0
        // give 0.
        int imageCount = mImageComponent.getImages().size();
        int spanCount = 2;
        if (imageCount > 2) {
            spanCount = 3;
        }
        int count = imageCount / spanCount;

        if (imageCount % spanCount != 0) {
            count++;
        }

        return count;
    }

}
