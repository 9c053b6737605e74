/*
 * Fills the MessageMainBinding fields from a six-slot array that mapBindings builds, with the
 * swipe-dismiss frame as the root in slot 0. The constructor then clears the root tag, registers
 * the binding on the root and marks it dirty. mDirtyFlags is the only state, and it is always
 * touched under this object's lock: invalidateAll sets it to 0x1, hasPendingBindings tests it and
 * executeBindings zeroes it.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.mainui.R;

public class MessageMainBindingImpl extends MessageMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the five ids take slots 1 to 5 and mapBindings is asked for six
        // slots.
        sViewsWithIds.put(R.id.streaming_scalable_layout, 1);
        sViewsWithIds.put(R.id.message_icon_view, 2);
        sViewsWithIds.put(R.id.message_text_view, 3);
        sViewsWithIds.put(R.id.error_code_text_view, 4);
        sViewsWithIds.put(R.id.action_center, 5);
    }

    public MessageMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MessageMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come in base-constructor order, so the slots are read as 5, 4, 2, 3, 1, 0; a
        // cast that does not match the view in a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.wear.widget.SwipeDismissFrameLayout) bindings[0]
            );
        // Clears the tag that identified the root during mapping.
        this.swipeDismissFrameLayout.setTag(null);
        // Links this binding to the root view so the library can look it up from that view.
        setRootTag(root);
        // Marks the binding dirty right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the lock, so hasPendingBindings on another thread sees
                // the new value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means invalidateAll has run since the last executeBindings.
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
            // No data is bound, so a pass does nothing but clear the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
