/*
 * Binds the checkbox-item layout by having mapBindings fill a five-slot array from the root view
 * and the static id table, then casting each slot into its typed field. No variables or observed
 * fields exist, so a rebind only clears the dirty flag. invalidateAll marks work pending and
 * requests a rebind, and executeBindings resets the flag. hasPendingBindings then reads that flag
 * under the same lock.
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

public class CheckboxItemBindingImpl extends CheckboxItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns layout ids to slots 1 to 4, leaving slot 0 for the root container.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 so the binding counts as pending before its first executeBindings.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout container;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, since the layout declares none.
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

    public CheckboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count 5 is the root plus the four id'd views, one more than the highest slot (4).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = 0;
            // Clearing the flag is all that executing bindings does here, so hasPendingBindings
            // then returns false.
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
            // Setting 1 is enough, because hasPendingBindings only checks for nonzero.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private CheckboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order differs from the parameter order: checkbox is slot 3 and its container is
        // slot 2, so the casts pick slot 3 then slot 2 to match the base constructor's parameters.
        super(bindingComponent, view, 0, (ImageButton) bindings[1], (CheckBox) bindings[3], (RelativeLayout) bindings[2], (TextView) bindings[4]);
        this.container = (RelativeLayout) bindings[0];
        // Slot 0 is the root; its layout tag is cleared before setRootTag attaches this binding to
        // the root view.
        this.container.setTag((Object) null);
        setRootTag(view);
        // Called after all fields are set so the first scheduled rebind finds them assigned.
        invalidateAll();
    }
}
