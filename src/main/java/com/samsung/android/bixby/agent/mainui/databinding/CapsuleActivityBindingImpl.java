/*
 * Concrete binding for the capsule activity layout, which has no variables. mapBindings fills a
 * 7-slot array: the root RelativeLayout, which has no entry in the id table, takes slot 0 and is
 * kept as mboundView0, while the six id views fill the remaining slots and go to the base fields.
 * executeBindings binds nothing and only clears the root flag set by invalidateAll.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.R;

public class CapsuleActivityBindingImpl extends CapsuleActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Six ids take slots 1 to 6 and the root takes slot 0, so mapBindings returns 7 entries.
        sViewsWithIds.put(R.id.swipe_dismiss_frame_layout, 1);
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.capsule_content, 3);
        sViewsWithIds.put(R.id.native_view_container, 4);
        sViewsWithIds.put(R.id.action_center, 5);
        sViewsWithIds.put(R.id.input_panel, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CapsuleActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CapsuleActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order; for example bindings[1] is the swipe-dismiss
        // frame and bindings[2] is the main_layout view.
        super(bindingComponent, root, 0
            , (com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.samsung.android.bixby.agent.mainui.view.capsule.InputPanel) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.samsung.android.bixby.agent.mainui.webview.CustomNestedScrollView) bindings[4]
            , (androidx.wear.widget.SwipeDismissFrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the root flag exists; setting it and requesting a rebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the flag.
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
        // No observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
