/*
 * Concrete binding for the conversation window. mapBindings fills a two-slot array, with the
 * swipe-dismiss frame as the root in slot 0 and the conversation view in slot 1. It passes 1 as
 * the observed-field count and marks itself dirty with 0x2, where the other bindings in this
 * package use 0 and 0x1. setUiState and setVariable take values without storing them, and
 * executeBindings only clears the dirty flag under this object's lock.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.mainui.R;

public class ConversationWindowBindingImpl extends ConversationWindowBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the conversation view needs an id lookup; the frame is found as the tagged root in
        // slot 0, which gives an array size of two.
        sViewsWithIds.put(R.id.conversation_view, 1);
    }

    public ConversationWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ConversationWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot in the superclass; onFieldChange still returns
        // false for it, so a change reported there does not cause a rebind.
        super(bindingComponent, root, 1
            , (com.samsung.android.bixby.agent.mainui.view.conversation.ConversationView) bindings[1]
            , (androidx.wear.widget.SwipeDismissFrameLayout) bindings[0]
            );
        // Clears the root tag that mapBindings relied on to fill slot 0.
        this.swipeDismissFrameLayout.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set, so hasPendingBindings returns true until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, so 0x2 has the same effect on
                // hasPendingBindings as 0x1 does elsewhere.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUiState(@Nullable ObservableField<UiState> uiState) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id of this layout is known here; the ui state goes through setUiState.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, the pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
