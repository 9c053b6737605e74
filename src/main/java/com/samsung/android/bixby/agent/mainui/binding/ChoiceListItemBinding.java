/*
 * Concrete binding for a choice list layout with two mapped views. The outer LinearLayout sits at
 * slot 0 and is kept privately as root2, while the choice_list LinearLayout at slot 1 is passed to
 * UnderstandingChoiceListBinding as its root field. No variables or observable fields exist, so a
 * bind pass only resets dirtyFlags.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class ChoiceListItemBinding extends UnderstandingChoiceListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The outermost view of the hierarchy, distinct from the inherited root field, which holds the
     * inner choice_list view.
     */
    private final LinearLayout root2;
    private long dirtyFlags = -1;

    static {
        viewIds.put(MainUiViewIds.choice_list, 1);
    }

    public ChoiceListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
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

    private ChoiceListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[1]
        );
        this.root2 = (LinearLayout) bindings[0];
        this.root2.setTag(null);
        setRootTag(view);
        // invalidateAll runs last, after every field is assigned, so the scheduled bind pass never
        // sees a partly built object.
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
