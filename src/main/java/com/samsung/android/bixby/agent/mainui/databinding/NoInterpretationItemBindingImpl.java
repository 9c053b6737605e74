/*
 * Fills the three fields of NoInterpretationItemBinding from a four-slot array built by
 * mapBindings, and keeps the root LinearLayout in mboundView0 because the base class has no field
 * for it. The constructor then clears the root tag, registers the binding on the root and marks it
 * dirty. The lock-guarded mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings zeroes it.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.mainui.R;

public class NoInterpretationItemBindingImpl extends NoInterpretationItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon, title and command take slots 1 to 3 after the root in slot 0, so mapBindings
        // gets a size of four.
        sViewsWithIds.put(R.id.service_icon, 1);
        sViewsWithIds.put(R.id.service_title, 2);
        sViewsWithIds.put(R.id.service_command, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public NoInterpretationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NoInterpretationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 3, 1, 2 to match the base constructor's order of command, icon and
        // title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to place the root in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, with mDirtyFlags set to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that its writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout binds nothing, so the pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
