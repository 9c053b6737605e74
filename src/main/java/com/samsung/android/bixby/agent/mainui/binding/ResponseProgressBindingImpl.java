/*
 * Binds a layout of a response text and a center progress bar to FlexAppInstallBinding.
 * mapBindings fills three slots: the root ConstraintLayout in 0, the text in 1 and the progress
 * bar in 2. No variables exist, so executeBindings only clears the dirty flag that invalidateAll
 * sets, and hasPendingBindings is true until then.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class ResponseProgressBindingImpl extends FlexAppInstallBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MainUiViewIds.response_text, 1);
        sViewsWithIds.put(MainUiViewIds.center_progress_bar, 2);
    }

    public ResponseProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ResponseProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes root, progress bar, then text, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // this.root names a field of the superclass, not the constructor parameter of the same
        // name. Its tag is cleared after mapping, before this binding is stored on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * invalidateAll at the end of the constructor replaces this start value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
