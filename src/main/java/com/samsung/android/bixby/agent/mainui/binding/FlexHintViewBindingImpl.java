/*
 * Concrete hint binding that locates its views and binds nothing. mapBindings fills four slots,
 * with the root in slot 0 and the three ids in slots 1 to 3. The private constructor casts them
 * into the parent's fields, keeps the root in a private field, tags the root with this binding and
 * marks it dirty so that one empty bind runs.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class FlexHintViewBindingImpl extends FlexHintViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(MainUiViewIds.hint_text_view, 1);
        sViewsWithIds.put(MainUiViewIds.content_container, 2);
        sViewsWithIds.put(MainUiViewIds.content, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts fully dirty; the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FlexHintViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 4 is the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    private FlexHintViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // hintContainer takes slot 3, contentContainer slot 2 and hintText slot 1, following the
        // casts rather than the order of the table.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the inflated tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
