/*
 * Shows a LinkItem as an icon and a title resolved from resource ids, and passes taps on the item
 * layout to a DeviceSpecificViewModel. setDeviceItem marks bit 1, setDeviceHandler bit 2 and
 * invalidateAll bit 4. executeBindings reloads the icon and text for bits 1 or 4, and installs the
 * click listener only for bit 4. The handler is read when a tap happens, so changing it needs no
 * view refresh.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.devicespecific.items.LinkItem;
import com.samsung.android.bixby.assistanthome.devicespecific.viewmodel.DeviceSpecificViewModel;

public class LinkItemBinding extends DeviceItemBase implements ViewClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout itemLayout;

    @NonNull
    private final ImageView iconView;

    @NonNull
    private final TextView titleView;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    public LinkItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: item layout 0, icon 1, title 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LinkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // The listener reports taps with id 1 to onItemClick.
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        synchronized(this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LinkItem _deviceItem = this.deviceItem;
        Drawable _drawable = null;
        String _deviceTitle = null;


        // Mask 5 is a new item (1) or a full invalidation (4). For example, setDeviceHandler alone
        // gives 2 & 5 = 0, so the icon and title are not reloaded.
        long _bit_flags = _dirtyFlags & 5L;
        if (_bit_flags != 0L) {
            int _iconId = 0;
            int _titleId = 0;

            // With a null item both ids stay 0 but are never resolved, since the lookups below use
            // the same null check.
            if (_deviceItem != null) {
                _iconId = _deviceItem.getIconId();
                _titleId = _deviceItem.getTitleId();
            }

            Context context = getRoot().getContext();
            // Resources load through the root view's context, so the icon and text follow that
            // context's configuration.
            _drawable = _deviceItem != null ? context.getDrawable(_iconId) : null;
            context = getRoot().getContext();
            _deviceTitle = _deviceItem != null ? context.getString(_titleId) : null;
        }

        if ((_dirtyFlags & 4L) != 0L) {
            // The listener reads the current item and handler itself, so setting it once per full
            // invalidation is enough.
            this.itemLayout.setOnClickListener(this.clickListener);
        }

        if ((_dirtyFlags & 5L) != 0L) {
            // A null item clears both the image and the text.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, _drawable);
            TextViewBindingAdapter.setText(this.titleView, _deviceTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces pending bits 1 and 2 with 4, which covers everything they
            // would have refreshed.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object data) {
        boolean variableSet = false;
        if (com.samsung.android.bixby.assistanthome.BR.model == variableId) {
            variableSet = true;
            setDeviceItem((LinkItem) data);
        } else if (BR.viewModel == variableId) {
            variableSet = true;
            setDeviceHandler((DeviceSpecificViewModel) data);
        }
        return variableSet;
    }

    public void setDeviceItem(@Nullable LinkItem deviceItem) {
        this.deviceItem = deviceItem;
        synchronized(this) {
            // Only the dirty bit is guarded by the lock; the field is written before it.
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.model);
        super.requestRebind();
    }

    public void setDeviceHandler(@Nullable DeviceSpecificViewModel deviceHandler) {
        this.deviceHandler = deviceHandler;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int id, @Nullable final View view) {
        LinkItem _deviceItem = this.deviceItem;

        DeviceSpecificViewModel _deviceHandler = this.deviceHandler;
        boolean _deviceHandlerNonNull = _deviceHandler != null;

        if (_deviceHandlerNonNull) {
            // Without a handler the tap is dropped. With one, a null item is still passed along
            // with the clicked view.
            _deviceHandler.onLinkItemClick(view, _deviceItem);
        }
    }
}
