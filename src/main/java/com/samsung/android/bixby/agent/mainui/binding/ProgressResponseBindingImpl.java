/*
 * Finds the root and the three views with ids in the authorization layout. It passes the three to
 * FlexAuthorizationBinding and keeps the root in mboundView0. A single dirty flag tracks whether a
 * rebind is pending; since the layout has no variables or observed fields, a rebind only clears
 * it.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.R;

/**
 * Binds flex_authorization_activity to FlexAuthorizationBinding; it declares no variables.
 */
public class ProgressResponseBindingImpl extends FlexAuthorizationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flex_container, 1);
        sViewsWithIds.put(R.id.message_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    private final RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProgressResponseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 4 gives slot 0 to the root and slots 1 to 3 to flex_container, message_view
        // and progress_bar, in the order sViewsWithIds lists them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProgressResponseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 already match the base constructor's parameter order, so they pass
        // through without reordering.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (TextView) bindings[2],
                (ProgressBar) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's lookup tag is not needed once the views are mapped; setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit in use. requestRebind schedules executeBindings to clear it.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; hasPendingBindings is false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
