/*
 * Maps the lock timeout layout's root and its timeout text into the base type's fields, and tracks
 * a single dirty flag. With no variables and no observed fields, executeBindings has nothing to
 * set on the views and only clears the flag.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.R;

/**
 * Binds flex_prompt_lock_timeout_view to FlexPromptLockTimeoutBinding; it declares no variables.
 */
public class MessageTextBindingImpl extends FlexPromptLockTimeoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the timeout text. Slot 0, the root, is found by its tag rather than by an id.
        sViewsWithIds.put(R.id.timeout_text, 1);
    }

    /**
     * This initializer runs after the base constructor returns. The constructor's invalidateAll
     * then lowers the value to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MessageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 2 gives one slot for the root and one for the single view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MessageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0],
                (TextView) bindings[1]);
        // Clears the tag on rootLayout; setRootTag then attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit in use. requestRebind schedules executeBindings, which resets
            // it to 0.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this reset, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
