/*
 * Binds a DataItem of Integer to a permission row: TitleFormatter turns its number into a
 * formatted title, which is shown in the title text. No observable fields are tracked, so only
 * setCount or invalidateAll triggers a rebind. The check box is exposed for callers but not bound
 * here.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.info.TitleFormatter;
import com.samsung.android.bixby.assistanthome.widget.DataItem;

public class PermissionCheckBoxBinding extends CheckBoxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The check box is found by its id into slot 2, so only the root layout (slot 0) and the title
     * text (slot 1) have their tags cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.permission_check_box, 2);
    }

    /**
     * Bits: 0x1 the item, 0x2 full invalidation. invalidateAll in the constructor replaces the
     * all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final TextView titleText;

    public PermissionCheckBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PermissionCheckBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[2]
        );
        layout = (LinearLayout) bindings[0];
        layout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is ever registered, so no field change can arrive.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model is the only id accepted; it routes to setCount, which fills the inherited value
        // field.
        if (BR.model == variableId) {
            setCount((DataItem<Integer>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCount(@Nullable DataItem<Integer> count) {
        this.value = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataItem<Integer> count = value;
        Integer countGetData = null;
        SpannableString countTitle = null;

        // Either bit recomputes the title. safeUnbox turns a null item or null data into 0, so a
        // missing item still gives formatTitleResource(context, 0), while data 3 gives
        // formatTitleResource(context, 3).
        if ((dirtyFlags & 0x3L) != 0) {
            if (count != null) {
                // read count.getData()
                countGetData = count.getData();
            }
            // read safeUnbox(count.getData())
            countTitle = TitleFormatter.formatTitleResource(getRoot().getContext(), ViewDataBinding.safeUnbox(countGetData));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, countTitle);
        }
    }
}
