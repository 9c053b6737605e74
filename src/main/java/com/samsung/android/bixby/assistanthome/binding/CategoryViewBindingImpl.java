/*
 * Binds a category item to a single custom category view that is also the layout root. The setter
 * stores the item in the base class's viewModel field, raises dirty bit 0x1 and schedules a
 * rebind; a full refresh uses 0x2. Either bit makes the binding pass hand the current item to the
 * view, null included.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.BR;

/**
 * The base class supplies the viewModel field used here, so the item is stored there and not in a
 * field of its own.
 */
public class CategoryViewBindingImpl extends PreferredCapsuleCategoryGroupItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget.CategoryView categoryView;

    /**
     * One slot is mapped: index 0 is the category view, which is also the root.
     */
    public CategoryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * The base class gets 0 as the observed-field count, which matches the empty switch in
     * onFieldChange.
     */
    private CategoryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.categoryView = (com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget.CategoryView) bindings[0];
        this.categoryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which the 0x3 check in executeBindings matches, so a full refresh rebinds
     * the item.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is recognised; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setCategoryItem((com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is raised, so the pass that follows reads the new item.
     */
    public void setCategoryItem(@Nullable com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CategoryItem categoryItem) {
        this.viewModel = categoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so change notifications never mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock; a set made during the pass triggers a fresh
     * one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CategoryItem categoryItem = viewModel;
        // The view's setItem receives null as well when no item is set, so the view itself handles
        // the empty case.
        if ((dirtyFlags & 0x3L) != 0) {

            this.categoryView.setItem(categoryItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
