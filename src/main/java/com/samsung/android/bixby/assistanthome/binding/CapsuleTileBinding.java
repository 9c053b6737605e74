/*
 * Binds one companion device, wrapped in a DataItem, to a tile with an image and a label. Bit 0x1,
 * set by setItem, and bit 0x2, set by invalidateAll, mark pending work. executeBindings snapshots
 * and clears them under the lock. It derives the label through DeviceLabelKt.deviceLabel using the
 * root view's context, takes the icon URL from the device, and applies both only when either bit
 * was set.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.info.DeviceLabelKt;
import com.samsung.android.bixby.assistanthome.widget.AsyncImageView;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CompanionDevice;

/**
 * Layout binding class for a companion device tile.
 */
public class CapsuleTileBinding extends CapsuleTileBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AsyncImageView imageView;
    @NonNull
    private final TextView titleText;
    /**
     * Starts at -1, then is reset to 2 by the invalidateAll call in the constructor, so the first
     * pass binds everything.
     */
    private long dirtyFlags = -1L;

    public CapsuleTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout, image and title, in that index order.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CapsuleTileBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
        );

        // Tags are cleared after mapping since they only served to locate each view.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        imageView = (AsyncImageView) bindings[1];
        imageView.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataItem<CompanionDevice> itemHolder = this.itemHolder;
        long itemDirtyFlags = dirtyFlags & 0x3L;
        String deviceIdt = null;
        String titleText1 = null;
        if (itemDirtyFlags != 0) {

            CompanionDevice itemHolderData = null;
            if (itemHolder != null) {
                // read itemHolder.data
                itemHolderData = itemHolder.getData();
            }

            // read DeviceLabelKt.deviceLabel(itemHolder.data, getRoot().getContext())
            titleText1 = DeviceLabelKt.deviceLabel(itemHolderData, getRoot().getContext());

            // With no data the image URL stays null and is still passed to setImageUrl.
            if (itemHolderData != null) {
                // read itemHolder.data.getDeviceIconUrl()
                deviceIdt = itemHolderData.getDeviceIconUrl();
            }
        }
        // Both views are updated together, for a new item or a full refresh.
        if (itemDirtyFlags != 0) {
            this.imageView.setImageUrl(deviceIdt);
            TextViewBindingAdapter.setText(this.titleText, titleText1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is handled; other ids return false.
        if (BR.model == variableId) {
            setItem((DataItem<CompanionDevice>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable DataItem<CompanionDevice> item) {
        // Stores the item, sets bit 0x1, notifies BR.model observers and schedules a rebind; the
        // views update in the later executeBindings pass.
        this.itemHolder = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
}
