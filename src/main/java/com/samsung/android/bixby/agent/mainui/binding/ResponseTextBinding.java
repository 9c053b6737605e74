/*
 * Binding for a response text layout that fills CapsuleDialogBinding's root and two TextViews from
 * three mapped slots. It defines no variables, so its bind pass only clears dirtyFlags.
 * Construction assigns the views, clears the root's tag, stores itself on the view and requests
 * the first pass.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class ResponseTextBinding extends CapsuleDialogBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 1 is response_text and slot 2 is relaxation_text, with the root at slot 0.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewIds.put(MainUiViewIds.response_text, 1);
        viewIds.put(MainUiViewIds.relaxation_text, 2);
    }

    public ResponseTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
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

    private ResponseTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // By position, titleView receives relaxation_text (slot 2) and subtitleView receives
        // response_text (slot 1).
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // root is the inherited field that the super constructor set from slot 0.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
