/*
 * Fills the NoInterpretationViewLayoutBinding fields from a nine-slot array that mapBindings
 * builds from the static id table, with the swipe-dismiss frame as the root in slot 0. After the
 * superclass constructor, it clears the root tag, stores the binding on the root and marks it
 * dirty. mDirtyFlags, guarded by this object's lock, is the only state: invalidateAll sets it to
 * 0x1, hasPendingBindings tests it and executeBindings resets it, because no data is bound.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.mainui.R;

public class NoInterpretationViewLayoutBindingImpl extends NoInterpretationViewLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The eight ids take slots 1 to 8 and slot 0 is the root, which is why mapBindings is
        // asked for nine slots.
        sViewsWithIds.put(R.id.main_layout, 1);
        sViewsWithIds.put(R.id.capsule_frame_layout, 2);
        sViewsWithIds.put(R.id.no_interpretation_services, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.explore_button, 6);
        sViewsWithIds.put(R.id.action_center, 7);
        sViewsWithIds.put(R.id.input_panel, 8);
    }

    public NoInterpretationViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and places each view in the slot given
        // by its tag or by this table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NoInterpretationViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 7, 2, 5, 6, 8, 1, 3, 0, 4 to follow the base constructor's parameter
        // order; any mismatched cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.samsung.android.bixby.agent.commonui.widget.ExploreButton) bindings[6]
            , (com.samsung.android.bixby.agent.mainui.view.capsule.InputPanel) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.wear.widget.SwipeDismissFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root tag once mapping no longer needs it.
        this.swipeDismissFrameLayout.setTag(null);
        // Lets the library find this binding later from the root view.
        setRootTag(root);
        // Leaves the binding dirty, so the first executeBindings pass is still to come.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock before the rebind request, so the pass that
                // follows sees it as dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings pass clears the flag.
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
            // Zeroing the flag is the whole pass, because nothing in this layout is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
