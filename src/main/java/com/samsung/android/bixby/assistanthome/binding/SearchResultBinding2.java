/*
 * Shows one search result as a rounded row whose text has the item's keywords highlighted, dims it
 * when the item is disabled, and sends taps to the item. setItem stores a SearchItem in
 * searchViewModel, marks bit 0x1 and requests a rebind. executeBindings reads the text, keywords
 * and enabled state, then sets alpha and highlighting on the TextView. The row's click listener
 * and corner radius are set only on a full invalidation (bit 0x2). A tap reaches onItemClick,
 * which calls the item's callback with "HINT".
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.click.ViewClickListener;

public class SearchResultBinding2 extends SearchBinding implements ViewClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final View.OnClickListener mCallback;
    private final LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    private long mDirtyFlags = -1L;

    public SearchResultBinding2(DataBindingComponent bindingComponent, View root) {
        // Two bound views: index 0 is the root LinearLayout row and index 1 is its TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.samsung.android.bixby.assistanthome.BR.model == variableId) {
            // Only BR.model is accepted. The value must be a SearchItem or null.
            setItem((com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchItem Item) {
        this.searchViewModel = Item;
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
            // Snapshot and clear under the lock, so a setItem during this pass marks the next one.
            mDirtyFlags = 0;
        }
        float item$enabled$float = 0f;
        com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchItem item = this.searchViewModel;
        java.lang.String[] itemKeywords = null;

        java.lang.String item$query = null;
        boolean item$enabled = false;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the text and keywords null and enabled false, so the
                // highlighter is still called and the text gets alpha 0.4.
                if (item != null) {
                    // read item.getKeywords()
                    itemKeywords = item.getKeywords();
                    // read item.getText()
                    item$query = item.getText();
                    // read item.isEnabled()
                    item$enabled = item.isEnabled();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 record the enabled branch in the local flags only; nothing
                // later reads them.
                if(item$enabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // disabled items are dimmed
            item$enabled$float = item$enabled ? 1.0f : 0.4f;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Both calls run on full invalidation only, so they are applied once per invalidateAll
            // and not on each setItem.
            this.mboundView0.setOnClickListener(mCallback);
                    com.samsung.android.bixby.assistanthome.widget.BindingAdapters.setThemedCornerRadius(this.mboundView0, 24);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha exists from API level 11, so older builds skip the dimming but still
            // get highlighting.
            if(getBuildSdkInt() >= 11) {

                    this.mboundView1.setAlpha(item$enabled$float);
            }
            // Called on every item change, including a null item, with the text from getText and
            // the array from getKeywords.
            com.samsung.android.bixby.assistanthome.marketplace.search.SearchTextHighlighter.highlightKeywords(this.mboundView1, item$query, itemKeywords);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchItem item = this.searchViewModel;
        // searchViewModel is read once into a local before the null check, so a concurrent setItem
        // cannot swap it mid-call; a null item makes the tap do nothing.
        boolean canInvokeCallback = (item != null);
        if (canInvokeCallback) {




            item.invokeCallback("HINT", getRoot().getContext());
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.enabled false
        flag 3 (0x8L): item.enabled true
    flag mapping end*/
}
