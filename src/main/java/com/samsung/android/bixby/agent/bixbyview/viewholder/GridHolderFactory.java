/*
 * Maps an item-type string to a layout resource and a constructor for image grid holders. Both
 * constants share image_picker_item and differ only in the holder class. The static create scans
 * the constants in declaration order and builds the first match. An unknown type yields a plain
 * ImageListBaseViewHolder around an empty LinearLayout.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.base.ViewHolderCreator;
import com.samsung.android.bixby.agent.nativerenderer.R;

public enum GridHolderFactory {
    IMAGE_LIST_OF("image_list_of", R.layout.image_picker_item, ImageListOfViewHolder::new),
    IMAGE_PICKER("image_picker", R.layout.image_picker_item, ImagePickerViewHolder::new);

    public ViewHolderCreator mCreator;
    public String mItemType;
    public int mLayoutId;

    GridHolderFactory(String itemType, int layoutId, ViewHolderCreator creator) {
        this.mItemType = itemType;
        this.mLayoutId = layoutId;
        mCreator = creator;
    }

    public ImageListBaseViewHolder create(Context context, ViewGroup parent) {
        // Passing false means the parent only supplies layout params and the inflated view is not
        // attached to it. The result is cast, so each creator must return an
        // ImageListBaseViewHolder.
        return (ImageListBaseViewHolder) mCreator.create(LayoutInflater.from(context).inflate(mLayoutId, parent, false));
    }

    /**
     * itemType must be non-null because equals is called on it. For example, "image_picker"
     * inflates image_picker_item and calls ImagePickerViewHolder::new.
     */
    public static ImageListBaseViewHolder create(Context context, ViewGroup parent, String itemType) {
        for (GridHolderFactory holderFactory : GridHolderFactory.values()) {
            if (itemType.equals(holderFactory.mItemType)) {
                return holderFactory.create(context, parent);
            }
        }

        return new ImageListBaseViewHolder(new LinearLayout(context));
    }
}
