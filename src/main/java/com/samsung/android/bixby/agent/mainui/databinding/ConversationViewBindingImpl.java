/*
 * Fills the four view fields of ConversationViewBinding from a five-slot array built by
 * mapBindings. It keeps the root FrameLayout, which has no field in the base class, in
 * mboundView0. After mapping, the constructor clears the root tag, registers the binding on the
 * root and marks it dirty. mDirtyFlags, read and written under this object's lock, is the only
 * state, and executeBindings only resets it because the layout binds no data.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.mainui.R;

public class ConversationViewBindingImpl extends ConversationViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the four ids take slots 1 to 4 and mapBindings is given a size of
        // five.
        sViewsWithIds.put(R.id.streaming_scalable_layout, 1);
        sViewsWithIds.put(R.id.streaming_text_layout, 2);
        sViewsWithIds.put(R.id.streaming_text, 3);
        sViewsWithIds.put(R.id.logo_view, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ConversationViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ConversationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order; for
        // example, the logo comes first but sits in slot 4.
        super(bindingComponent, root, 0
            , (com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.samsung.android.bixby.agent.mainui.view.widget.MultiLineStreamingTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so a rebind is pending right after construction.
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
            // The read happens under the same lock that invalidateAll and executeBindings use when
            // they write the flag, so it sees their latest value.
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
            // Nothing is bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
