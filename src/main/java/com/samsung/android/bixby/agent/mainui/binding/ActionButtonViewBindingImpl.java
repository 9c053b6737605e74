/*
 * Concrete binding for the action button layout with no variables and no observed fields. Its
 * dirty flags only track whether the single initial pass is still pending. The constructor maps
 * views by id into a two-slot array, passes the title to the superclass, and then calls
 * invalidateAll to schedule the first rebind.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class ActionButtonViewBindingImpl extends ActionButtonViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the title view's id to slot 1 of the bindings array; slot 0 always holds the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final FrameLayout rootLayout;
    /**
     * -1 sets every bit, so the binding reports pending work from construction until invalidateAll
     * replaces the value with 0x1.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(MainUiViewIds.title, 1);
    }

    public ActionButtonViewBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private ActionButtonViewBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then associates the root view
        // with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound in this layout, so executing only clears the pending flag.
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
        // Accepts every variable id, ignores the value and reports it as handled.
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
