/*
 * Concrete binding for the authorization prompt layout, which has no variables. A static id table
 * assigns slots, mapBindings fills a 6-slot array with the root at slot 0, and the constructor
 * casts the slots into base fields. The dirty flag is raised by invalidateAll and cleared by
 * executeBindings, which binds nothing.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.R;

public class AuthorizationPromptLayoutBindingImpl extends AuthorizationPromptLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Five ids fill slots 1 to 5 and the root takes slot 0, so the array holds 6 entries.
        sViewsWithIds.put(R.id.capsule_frame_layout, 1);
        sViewsWithIds.put(R.id.services, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.action_center, 4);
        sViewsWithIds.put(R.id.input_panel, 5);
    }

    public AuthorizationPromptLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AuthorizationPromptLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order; for example bindings[3] is the title TextView
        // and bindings[0] is the root mainLayout.
        super(bindingComponent, root, 0
            , (com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.samsung.android.bixby.agent.mainui.view.capsule.InputPanel) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root's layout tag is cleared once it is mapped, and setRootTag stores this binding
        // on it.
        this.mainLayout.setTag(null);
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
            // Reports pending work until executeBindings clears the root flag.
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
            // There are no expressions to evaluate, so clearing the flags is all that is needed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
