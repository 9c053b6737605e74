/*
 * Binds a layout with one TextView to a ToolTipItem passed as the model variable. The constructor
 * maps the single view, tags the root and calls invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings only clears the dirty flags, so hasPendingBindings is true
 * until the first binding pass and false after it. setItem stores the item in the inherited
 * toolTip field; it does not set a dirty bit or request a rebind.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.ToolTipItem;

public class CapsuleLabelBinding extends CapsuleToolTipItemBinding {
    private final TextView label;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray viewIdMap;

    static {
        INCLUDES = null;
        viewIdMap = null;
    }

    public CapsuleLabelBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 sizes the bindings array, so slot 0 is the label. Null INCLUDES and
        // viewIdMap mean there are no included layouts and no views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, viewIdMap));
    }

    private CapsuleLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.label = (TextView) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local observable fields to the superclass, so there is never a
        // field change to react to.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags instead of ORing them in; any nonzero value keeps
            // hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, Object object) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setItem((ToolTipItem) object);
        } else {
            // Any variable id other than BR.model is rejected and reported as false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ToolTipItem item) {
        this.toolTip = item;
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
}
