/*
 * Builds the checkbox-row binding by letting mapBindings resolve the root and the four id'd views
 * into a five-slot array, which the private constructor casts into the base class's fields. The
 * layout has no variables or observed fields, so the only state is a dirty flag. invalidateAll
 * raises it and requests a rebind, and executeBindings drops it. hasPendingBindings reports
 * whether the flag is still set.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.R;

public class CheckboxRowBindingImpl extends CheckboxRowBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each layout id its slot; slot 0 is reserved for the root and has no entry.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts nonzero so a fresh binding shows pending work until executeBindings runs once.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout container;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, because there are no layout variables.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.arrow_button, 1);
        viewsWithIds.put(R.id.checkbox_container, 2);
        viewsWithIds.put(R.id.checkbox, 3);
        viewsWithIds.put(R.id.title, 4);
    }

    public CheckboxRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Five slots: index 0 for the root plus slots 1 to 4 from the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = 0;
            // No views depend on variables, so resetting the flag completes the rebind.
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
            // Sets the single bit this binding uses; any nonzero value counts as pending.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private CheckboxRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the base constructor's parameters rather than slot order: slot 3 holds
        // the checkbox and slot 2 holds the checkbox container.
        super(bindingComponent, view, 0, (ImageButton) bindings[1], (CheckBox) bindings[3], (RelativeLayout) bindings[2], (TextView) bindings[4]);
        this.container = (RelativeLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can mark the root with this binding.
        this.container.setTag((Object) null);
        setRootTag(view);
        // Kept last so the rebind it schedules happens only after construction completes.
        invalidateAll();
    }
}
