/*
 * Concrete binding for the header layout with close and up buttons and a divider. It maps three
 * view ids to slots, passes them with the root to DexHeaderBinding, and runs a rebind cycle that
 * only clears one dirty bit. Unlike the other layouts here, the root is not kept in a private
 * field: slot 0 becomes the public rootLayout.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class DexHeaderBindingImpl extends DexHeaderBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        // Slot order as cast in the private constructor: 1 closeButton, 2 upButton, 3
        // headerDivider.
        sViewsWithIds.put(MainUiViewIds.dex_close_button, 1);
        sViewsWithIds.put(MainUiViewIds.dex_up_button, 2);
        sViewsWithIds.put(MainUiViewIds.dex_header_divider, 3);
    }


    public DexHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since nothing but invalidateAll marks this binding dirty.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers zero observable local fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private DexHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[3]
                , (ImageView) bindings[2]
        );
        this.dirtyFlags = 0xFFFFFFFF;
        // rootLayout is slot 0, the root view, so clearing its tag and then calling
        // setRootTag(root) act on the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
