/*
 * Shows the String inside a DataItem as styled text in a single TextView and forwards taps on it
 * to the item. setItem stores the item in valueHolder, marks bit 0x1 and requests a rebind.
 * executeBindings converts the text through ConversationUtils.toSpannable and sets it; it attaches
 * the click listener only on a full invalidation (bit 0x2). A tap reaches onItemClick, which calls
 * the item's callback with the key "CONTENT" and the root view's context.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.click.ViewClickListener;

public class DiscoveryHintBinding extends ValueHolderBinding implements ViewClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final View.OnClickListener mCallback;
    private final android.widget.TextView mboundView0;

    private long mDirtyFlags = -1L;

    public DiscoveryHintBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has one bound view, the root TextView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DiscoveryHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It alone sets the click listener, and together with
                // 0x1 it also refreshes the text.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.samsung.android.bixby.assistanthome.BR.model == variableId) {
            // Only BR.model is accepted. The value must be a DataItem holding a String, or
            // null.
            setItem((com.samsung.android.bixby.assistanthome.widget.DataItem<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.samsung.android.bixby.assistanthome.widget.DataItem<java.lang.String> Item) {
        this.valueHolder = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so setItem calls made during this pass mark the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String itemData = null;
        com.samsung.android.bixby.assistanthome.widget.DataItem<java.lang.String> item = this.valueHolder;
        java.lang.CharSequence item$dataSpannable = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // toSpannable runs even for a null item, with itemData still null, and its result
                // replaces the plain string stored first.
                if (item != null) {
                    // read item.getData()
                    itemData = item.getData();
                    // read item.getData()
                    item$dataSpannable = itemData;
                }
                // read item.data.toSpannable()
                item$dataSpannable = com.samsung.android.bixby.assistanthome.util.ConversationUtils.toSpannable(itemData);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, item$dataSpannable);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached once per full invalidation; later setItem calls keep the same listener,
            // which reads valueHolder at tap time.
            this.mboundView0.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        com.samsung.android.bixby.assistanthome.widget.DataItem<java.lang.String> item = this.valueHolder;
        // valueHolder is read once into a local so a concurrent setItem cannot change it between
        // the null check and the call; a null item makes the tap do nothing.
        boolean canInvokeCallback = (item != null);
        if (canInvokeCallback) {




            item.invokeCallback("CONTENT", getRoot().getContext());
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
