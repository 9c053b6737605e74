/*
 * Binds one device row: a LinearLayout with a text label and a check box, where the label text is
 * derived from the bound CompanionDevice. The check box is found by its view id and handed to the
 * base class, which also owns the capsuleItem field that setItem writes. Dirty bit 1 marks a new
 * device and bit 2 a full invalidation. executeBindings recomputes the label whenever either bit
 * is set and changes nothing on the check box.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.info.DeviceLabelKt;
import com.samsung.android.bixby.companion.marketplace.capsule.CompanionDevice;

public class DeviceCheckBoxBindingImpl extends CheckBoxItemBindingBase {
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers the check box under binding index 2, so mapBindings locates it by its id
        // rather than by a binding tag.
        sViewsWithIds.put(AssistantHomeResources.device_check_box, 2);
    }

    private final LinearLayout rootLayout;
    private final TextView textView;

    public DeviceCheckBoxBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 3 views in total: index 0 is the root layout, 1 the label and 2 the check box.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeviceCheckBoxBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The cast throws ClassCastException if a value that is neither a CompanionDevice nor
            // null is passed for BR.model.
            setItem((CompanionDevice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String labelTextValue = null;
        final CompanionDevice capsuleItem = this.capsuleItem;
        long dirtyFlags;
        // Snapshot and clear under the lock, so a concurrent setItem marks the next pass instead
        // of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) != 0) {
            // The label is built from the device and the root view's context. The device may be
            // null here, for example on the first pass after invalidateAll when no device has been
            // set.
            labelTextValue = DeviceLabelKt.deviceLabel(capsuleItem, getRoot().getContext());
        }
        if ((dirtyFlags & 3L) != 0) {
            // Mask 3 means both a new device (bit 1) and a full invalidation (bit 2) rewrite the
            // label.
            TextViewBindingAdapter.setText(this.textView, labelTextValue);
        }
    }

    public void setItem(CompanionDevice item) {
        this.capsuleItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
}
