/*
 * Binds a DataItem holding a SingleDeviceItem to a row with a check box and two text views.
 * setItem marks dirty bit 1 and requests a rebind, and invalidateAll marks bit 2. executeBindings
 * takes the flags and clears them under the lock, then refreshes all four view properties when
 * either bit is set. The first text view gets a spannable built from the item. The second gets the
 * item's image URL, which also decides that view's visibility. The check box mirrors the item's
 * selected state.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.info.TitleSpansKt;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItemList.SingleDeviceItem;

public class CapsuleCheckItemBinding extends CheckBoxItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView subtitleView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2, so a new
     * binding always begins with one pending full refresh.
     */
    private long dirtyFlags = -1L;

    public CapsuleCheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates four views in the root layout at slots 0 to 3, which the private
        // constructor casts in that order. No includes or id-only views are used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CapsuleCheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the check box, passed to the superclass, which owns the checkBox field.
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        // The tags are cleared once mapBindings has located the views.
        this.container.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        // Reading and clearing the flags together under the lock means a setItem arriving during a
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DataItem<SingleDeviceItem> _capsuleViewModel = this.capsuleViewModel;
        boolean _isSelected = false;
        String _imageUrl = null;
        boolean _empty = false;
        SpannableString _subtitle = null;
        int _visibilityInt = 0;

        // Bit 1 means a new item and bit 2 means a full invalidation. For example, after setItem
        // the flags are 1, 1 & 3 = 1, so all values are recomputed.
        long _bit_flags = _dirtyFlags & 3L;

        if (_bit_flags != 0L) {
            SingleDeviceItem item = null;
            if (_capsuleViewModel != null) {
                // A null model, or a model whose data is null, leaves the defaults: unchecked,
                // null URL, visible second view.
                item = _capsuleViewModel.getData();
            }

            if (item != null) {
                _imageUrl = item.getImageUrl();
                _isSelected = item.isSelected();
            }

            // With no item the title stays empty.
            _subtitle = item == null ? null : TitleSpansKt.toTitleSpannable(item, getRoot().getContext());
            // Only an empty value hides the view; a missing one keeps it visible.
            if (_imageUrl != null) {
                _empty = _imageUrl.isEmpty();
            }
            if (_bit_flags != 0L) {
                _dirtyFlags |= _empty ? 8L : 4L;
            }

            _visibilityInt = _empty ? View.GONE : View.VISIBLE;
        }

        if ((_dirtyFlags & 3L) != 0L) {
            // All four properties are written together, so a change to any part of the item
            // refreshes the whole row.
            TextViewBindingAdapter.setText(this.titleView, _subtitle);
            TextViewBindingAdapter.setText(this.subtitleView, _imageUrl);
            this.subtitleView.setVisibility(_visibilityInt);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, _isSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including one from a setItem not yet bound.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces a pending bit 1 with bit 2. Both fall under the same mask,
            // so no refresh is lost.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object data) {
        boolean _variableSet = true;
        // Only BR.model is accepted; any other id returns false and leaves the state
        // unchanged.
        if (BR.model == variableId) {
            // Only the DataItem part of this cast is checked at runtime. The element type is
            // assumed and surfaces only when executeBindings reads getData.
            setItem((DataItem<SingleDeviceItem>) data);
        } else {
            _variableSet = false;
        }
        return _variableSet;
    }

    public void setItem(@Nullable DataItem<SingleDeviceItem> item) {
        // The model field is written outside the lock; only the dirty bit is guarded.
        this.capsuleViewModel = item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Observers of this binding hear that the model property changed before executeBindings is
        // scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
}
