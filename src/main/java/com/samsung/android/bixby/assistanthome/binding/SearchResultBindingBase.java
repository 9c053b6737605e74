/*
 * Abstract base for a search-result layout binding that holds a nullable SearchItem for subclasses
 * to set and bind. Its constructor only forwards the binding arguments to ViewDataBinding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchItem;

public abstract class SearchResultBindingBase extends ViewDataBinding  {

 

    // variables
    @Nullable
    protected SearchItem searchItem;


    protected SearchResultBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
    	);
 	}

}
