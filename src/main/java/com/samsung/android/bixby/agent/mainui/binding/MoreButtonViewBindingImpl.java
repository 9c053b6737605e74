/*
 * Concrete binding for the more-button layout, which has no views looked up by id and no
 * variables. mapBindings therefore fills a single slot, the root, which is passed to the
 * superclass. The dirty flags only record that the initial pass, scheduled by invalidateAll in the
 * constructor, is still pending.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MoreButtonViewBindingImpl extends MoreButtonViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There is no id map because no child view is captured; only the root lands in slot 0.
     */
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1;

    public MoreButtonViewBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    private MoreButtonViewBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        // this.root is the FrameLayout field from slot 0, while plain root is the constructor's
        // View parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only clears the pending flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
