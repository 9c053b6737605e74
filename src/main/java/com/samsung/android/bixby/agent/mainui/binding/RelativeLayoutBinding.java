/*
 * Binding whose only mapped view is the root RelativeLayout, with no variables, observable fields
 * or child lookups. Construction maps one slot, keeps it, clears its tag, registers this binding
 * on the view and schedules a bind pass that only marks the binding clean.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class RelativeLayoutBinding extends PlainViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There are no ids to map, so mapBindings fills just slot 0 with the root.
     */
    private static final SparseIntArray viewIds = null;
    private final RelativeLayout relativeLayout;
    private long dirtyFlags = -1;

    public RelativeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private RelativeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, though no variable is stored.
        return true;
    }
}
