/*
 * Binds a LinkItem to a clickable row whose text view shows the item's title string resource. Any
 * click on the row goes to the item's callback with the "CONTENT" tag and the root's context.
 * setViewModel stores the item, raises bit 1 and requests a rebind. invalidateAll sets bit 2,
 * which also attaches the click listener on the next pass.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.main.item.LinkItem;

public class CountBinding
    extends AbstractHomeBinding implements ViewClickListener.ViewClickCallback
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView countView;
    private final LinearLayout root;
    private long dirtyFlags = -1L;

    public CountBinding(DataBindingComponent bindingComponent, View view)
    {
        // Maps two views, the root row and the count text view, cast by index in the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // Copying and clearing under the lock means a model set during the pass raises a new
            // bit instead of being lost.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        LinkItem linkitem = homeViewModel;
        int i = 0;
        // Mask 3 is a new model (1) or a full invalidate (2); with no model the resource id stays
        // 0.
        long l1 = l & 3L;
        if (l1 != 0L && linkitem != null)
        {
            i = linkitem.getTitleResId();
        }
        // The listener does not depend on the model, so it is attached only on a full invalidate.
        if ((l & 2L) != 0L)
        {
            root.setOnClickListener(clickListener);
        }
        if (l1 != 0L)
        {
            countView.setText(i);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view)
    {
        // sourceId is not checked because this binding registers a single listener; without a
        // model the click is dropped.
        LinkItem linkitem = homeViewModel;
        if (linkitem != null)
        {
            linkitem.invokeCallback("CONTENT", getRoot().getContext());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean flag = false;
        int j = BR.model;
        // Only BR.model is accepted; any other id returns false.
        if (j == variableId)
        {
            flag = true;
            setViewModel((LinkItem)variable);
        }
        return flag;
    }

    public void setViewModel(LinkItem linkitem)
    {
        homeViewModel = linkitem;
        synchronized (this)
        {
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

    private CountBinding(DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        // Zero observed local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, view, 0);
        root = (LinearLayout)aobj[0];
        root.setTag(null);
        countView = (TextView)aobj[1];
        countView.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the bit-2 pass has a listener to attach to the root.
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    private final View.OnClickListener clickListener;

}
