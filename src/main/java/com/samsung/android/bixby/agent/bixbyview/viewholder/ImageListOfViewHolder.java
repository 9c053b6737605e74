/*
 * Shows one page of a Component's images in up to three fixed slots of the layout.
 * setItem(component, pos) first calls decideItemSize, which sets mImageViewList and the shared
 * image size; loadImage and the slot loop then read those values. Each shown image is tagged with
 * its index in the full list, so a tap opens the LightBox at that image.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.data.Component;
import com.samsung.android.bixby.agent.bixbyview.data.Image;
import com.samsung.android.bixby.agent.bixbyview.data.observation.LightBox;
import com.samsung.android.bixby.agent.bixbyview.util.ExecutorUtil;
import com.samsung.android.bixby.agent.bixbyview.util.ImageUtil;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageListOfViewHolder extends ImageListBaseViewHolder<Component> {

    /**
     * Null until decideItemSize runs, so setItem must call that first.
     */
    public ArrayList<Integer> mImageViewList = null;

    public ImageListOfViewHolder(View view) {
        super(view);
        mItemView = view;
    }

    /**
     * Fewer than 2 images, including none, use one medium centre slot, and exactly 2 use medium
     * left and right slots. Three or more use three small slots with the smaller item size.
     */
    public void decideItemSize(Component listComponent) {
        int numberOfImages = listComponent.getImages().size();
        Resources resources = mItemView.getResources();
        mImageWidth = mImageHeight = resources.getDimensionPixelSize(R.dimen.image_picker_medium_item_size_common);

        if (numberOfImages < 2) {
            mImageViewList = new ArrayList<>(Arrays.asList(R.id.imageViewMediumCenter));
        } else if (numberOfImages == 2) {
            mImageViewList = new ArrayList<>(Arrays.asList(R.id.imageViewMediumLeft, R.id.imageViewMediumRight));
        } else {
            mImageViewList = new ArrayList<>(Arrays.asList(R.id.imageViewSmallTop, R.id.imageViewSmallLeft, R.id.imageViewSmallRight));
            mImageWidth = mImageHeight = resources.getDimensionPixelSize(R.dimen.image_picker_small_item_size_common);
        }
    }

    @Override
    public int getImageCornerRadius() {
        return (itemView.getContext().getResources().getDimensionPixelSize(R.dimen.image_corner_radius));
    }

    /**
     * Shows the view and loads the image at the size decideItemSize chose.
     */
    public void loadImage(final ImageView imageView, String imagePath) {
        imageView.setVisibility(View.VISIBLE);
        ExecutorUtil.submit(()->{ImageUtil.loadImage(itemView.getContext(),
                        imagePath,
                        mImageWidth,
                        mImageHeight,
                        false,
                        false,
                        imageView,null);});
    }

    /**
     * The tag must be the Integer index that setItem stores; a view without a tag would fail to
     * unbox.
     */
    public void handleImageClick(Component listComponent, ImageView imageView) {
            int position = (int) imageView.getTag();
            BixbyViewStyler.setRippleEffect(mItemView.getContext(), imageView);
            LightBox lightBox = new LightBox();
            lightBox.open(listComponent.getImages(), position, imageView);

    }

    @Override
    public void setItem(Component listComponent, int pos) {
        List<Image> imageList = listComponent.getImages();
        decideItemSize(listComponent);

        // Page pos starts at pos times the slot count. For example, 7 images, 3 slots and pos 2
        // start at index 6 and fill one slot; the other slots are hidden.
        int index = pos * mImageViewList.size();
        int i = 0;
        while(index < imageList.size() && i < mImageViewList.size() ){
            String path = imageList.get(index).getPath();
            final ImageView imageView = (ImageView) mItemView.findViewById(mImageViewList.get(i));
            try {
                // An earlier bind may have hidden this slot, so the slot's parent is shown here
                // and the image itself is shown in loadImage.
                View parentLayout = ((View) imageView.getParent());
                parentLayout.setVisibility(View.VISIBLE);
                loadImage(imageView, path);
                imageView.setTag(index);
                imageView.setOnClickListener(v -> {
                    handleImageClick(listComponent, imageView);
                });
                i++;
                index++;
            }catch(ClassCastException ex) {
                Log.MainUi.e("ImageListOfViewHolder", "Class Casting exception: Wrong class casted");
            }
        }
        // Slots left over on a short page are hidden and their click listeners cleared; with 7
        // images and pos 2, slot 0 shows index 6 and slots 1 and 2 are hidden.
        for (; i < mImageViewList.size(); i++) {
            ImageView unusedView = (ImageView) mItemView.findViewById(mImageViewList.get(i));
            unusedView.setVisibility(View.GONE);
            unusedView.setOnClickListener(null);
        }


    }

    /**
     * Left empty: the size comes from decideItemSize and the image count, not from a size string.
     */
    @Override
    public void setItemSize(String size) {
    }
}
