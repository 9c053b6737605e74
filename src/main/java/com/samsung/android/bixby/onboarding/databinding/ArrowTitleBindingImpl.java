/*
 * Builds the arrow-and-title binding in two steps: the public constructor has
 * ViewDataBinding.mapBindings walk the root view into a three-slot array using the static
 * id-to-slot table, and the private constructor casts those slots into the typed fields. The
 * layout declares no variables and no observed fields, so the only state is a dirty flag.
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.R;

public class ArrowTitleBindingImpl extends ArrowTitleBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout view id to its slot in the array mapBindings fills; slot 0 is kept for the
     * root, which needs no entry here.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts nonzero so a new binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout container;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled while storing nothing, because the layout has no
        // variables to receive.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.arrow_button, 1);
        viewsWithIds.put(R.id.title, 2);
    }

    public ArrowTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count 3 is the root plus the two views in the id table, matching the highest slot
        // (2) plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = 0;
            // Zeroing the flag is the whole rebind, which makes hasPendingBindings return false
            // afterwards.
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
            // Any nonzero value marks work pending; 1 is the only bit this binding uses.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private ArrowTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots come from the id table: 1 is the arrow button and 2 is the title, in the order the
        // base constructor expects.
        super(bindingComponent, view, 0, (ImageButton) bindings[1], (TextView) bindings[2]);
        this.container = (RelativeLayout) bindings[0];
        // Slot 0 is the root container; clearing the tag it carried in the layout leaves
        // setRootTag to tag the root with this binding, so the binding can be found from the view.
        this.container.setTag((Object) null);
        setRootTag(view);
        // Runs last, after every field is assigned, so the first rebind sees a fully built
        // binding.
        invalidateAll();
    }
}
