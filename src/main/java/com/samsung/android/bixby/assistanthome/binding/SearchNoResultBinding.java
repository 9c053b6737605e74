/*
 * Binds a layout whose only mapped view is its LinearLayout root, and accepts a SearchQuery under
 * BR.model without showing it anywhere. The constructor tags the root and calls invalidateAll,
 * which replaces the flags with bit 2 and requests a rebind. The next pass zeroes the flags, and
 * hasPendingBindings then reports false until invalidateAll runs again.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchQuery;

/**
 * Has no bound expressions: executeBindings only clears the dirty bits.
 */
public class SearchNoResultBinding
    extends AbstractSearchBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    /**
     * Starts at -1 so that hasPendingBindings is true before the first pass. The constructor's
     * invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1L;

    public SearchNoResultBinding(DataBindingComponent bindingComponent, View view)
    {
        // 1 view is mapped, the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Only BR.model is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean flag = false;
        int j = BR.model;
        if (j == variableId)
        {
            flag = true;
            // A variable that is not a SearchQuery makes this cast throw ClassCastException.
            setViewModel((SearchQuery)variable);
        }
        return flag;
    }

    /**
     * Only stores the query. No dirty bit is set and no rebind is requested, so setting it never
     * refreshes a view.
     */
    public void setViewModel(SearchQuery searchquery)
    {
        searchViewModel = searchquery;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    private SearchNoResultBinding(DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        // The field count of 0 means no LiveData or observable is watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, view, 0);
        root = (LinearLayout)aobj[0];
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
