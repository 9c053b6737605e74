/*
 * Binds the clear cover AOD window layout to ClearAodWindowBinding: mapBindings finds the views,
 * the constructor hands them to the base, and dirtyFlags records whether a rebind is still
 * pending. With no variables and no observed fields, a rebind only clears the flags.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class ClearAodMessageBindingImpl extends ClearAodWindowBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        // Slot 0 is the root, found by its tag; the message line is found by id.
        sViewsWithIds.put(MainUiViewIds.cover_text_view, 1);
    }

    public ClearAodMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 2 gives one slot for the root and one for the message line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ClearAodMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, so onFieldChange has nothing
        // to react to and returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.dirtyFlags = 0xFFFFFFFF;
        // The container is slot 0, the root. Its lookup tag is cleared before setRootTag attaches
        // this binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit in use. requestRebind then schedules executeBindings, which
            // resets it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole rebind. After it, hasPendingBindings reports false until
            // the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
