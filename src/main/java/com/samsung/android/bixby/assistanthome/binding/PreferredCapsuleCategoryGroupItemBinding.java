/*
 * Declares a category-group item binding that holds a CategoryItem, with static factories that
 * inflate its layout and return the binding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CategoryItem;

public abstract class PreferredCapsuleCategoryGroupItemBinding extends ViewDataBinding {
    // variables
    protected CategoryItem viewModel;

    protected PreferredCapsuleCategoryGroupItemBinding(Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Uses the default binding component set through DataBindingUtil, which is null if none was
     * set.
     */
    @NonNull
    public static PreferredCapsuleCategoryGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the category group item layout and adds it to root when attachToRoot is true; the
     * component is handed to the binding as is.
     */
    @NonNull
    @Deprecated
    public static PreferredCapsuleCategoryGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return 
            ViewDataBinding.inflateInternal(inflater,  LayoutIds.assistanthome_preferred_capsule_category_group_item, root, attachToRoot, component);
    }

}
