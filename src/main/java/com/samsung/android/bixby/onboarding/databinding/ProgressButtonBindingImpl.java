/*
 * Binds the button-with-progress layout: mapBindings fills three slots from the root view and the
 * id table, and the private constructor casts them into the base fields. Slot 0, the root, becomes
 * the base class's container field, so this class needs no separate root field. With no variables
 * or observed fields, a rebind only clears the dirty flag. A containing binding calls
 * invalidateAll, hasPendingBindings and executeBindings on it as part of its own rebind.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.R;

public class ProgressButtonBindingImpl extends ProgressButtonBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the button id to slot 1 and the progress id to slot 2; the root fills slot 0.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts nonzero so the binding reports pending work until its first execution.
     */
    private long dirtyFlags = -1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing, since the layout declares no
        // variables.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.button, 1);
        viewsWithIds.put(R.id.progress, 2);
    }

    public ProgressButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count 3 is the root plus the button and the progress bar.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = 0;
            // Clearing the flag completes the rebind, after which a parent's hasPendingBindings
            // check on this child returns false.
            this.dirtyFlags = j;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; a parent's invalidateAll reaches this through its
            // own invalidateAll call.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private ProgressButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root container in slot 0 is passed to the base class, so the container field and the
        // root are the same view.
        super(bindingComponent, view, 0, (Button) bindings[1], (RelativeLayout) bindings[0], (SeslProgressBar) bindings[2]);
        // Uses the base field just assigned, so this line must stay after the super call.
        this.container.setTag((Object) null);
        setRootTag(view);
        // Runs once all fields are assigned so the first rebind sees a complete binding.
        invalidateAll();
    }
}
