/*
 * Binds a DataItem of HintItem to a MarketUtteranceListView inside a root LinearLayout by passing
 * the item's data to setHints. setUtteranceItems stores the item, raises bit 1 and requests a
 * rebind. invalidateAll sets bit 2. executeBindings calls setHints whenever either bit is set.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.marketplace.widget.MarketUtteranceListView;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.HintItem;

public class UtteranceListBinding
    extends AbstractUtteranceBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    private long dirtyFlags = -1L;

    public UtteranceListBinding(DataBindingComponent bindingComponent, View view)
    {
        // Maps two views: the root layout at index 0 and the utterance list view at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // Clearing the flags under the lock keeps items set during this pass from being lost;
            // they raise a new bit.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        HintItem hintitem = null;
        DataItem<HintItem> items = utteranceItems;
        // Mask 3 is new items (1) or a full invalidate (2); a null DataItem still calls setHints,
        // with null.
        long l1 = l & 3L;
        if (l1 != 0L && items != null)
        {
            hintitem = items.getData();
        }
        if (l1 != 0L)
        {
            utteranceListView.setHints(hintitem);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        boolean flag;
        synchronized (this)
        {
            flag = dirtyFlags != 0L;
        }
        return flag;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2 alone is enough for the next pass to call setHints, even before any items are
            // set.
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
            setUtteranceItems((DataItem)variable);
        }
        return flag;
    }

    public void setUtteranceItems(DataItem<HintItem> dataitem)
    {
        utteranceItems = dataitem;
        synchronized (this)
        {
            // Bit 1 makes the next pass read the new item's data and hand it to the list view.
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    private UtteranceListBinding(DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        // The list view goes to the parent, which exposes it as utteranceListView; the root stays
        // here.
        super(bindingComponent, view, 0, (MarketUtteranceListView)aobj[1]);
        utteranceListView.setTag(null);
        root = (LinearLayout)aobj[0];
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
