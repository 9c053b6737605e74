/*
 * Binds one capsule search result row: the layout's three views are looked up once, and assigning
 * a search item marks the binding dirty and schedules a rebind. Dirty flags live in one long
 * guarded by the instance lock: bit 0x1 means the item changed, and bit 0x2 means a full refresh.
 * The binding pass reads the item's image URL, title and keywords into the icon and the
 * highlighted name. The row's click listener is attached only on a full refresh. A click hands the
 * item the fixed string "CAPSULE" and the root view's context.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

/**
 * Acts as its own click callback, so the single listener created in the constructor routes row
 * clicks back into onItemClick.
 */
public class CapsuleSearchItemBindingImpl extends CapsuleSearchItemBinding implements com.samsung.android.bixby.assistanthome.click.ViewClickListener.ViewClickCallback {

    /**
     * Without included layouts or id-mapped views, mapBindings finds all three views through their
     * tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final com.samsung.android.bixby.assistanthome.widget.CapsuleIconView capsuleIcon;
    @NonNull
    private final android.widget.TextView capsuleName;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback;

    /**
     * The 3 passed to mapBindings is the number of view slots, indexed 0 to 2 as the private
     * constructor casts them.
     */
    public CapsuleSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CapsuleSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view's tag is cleared after lookup, since tags were used only to find the views.
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.capsuleIcon = (com.samsung.android.bixby.assistanthome.widget.CapsuleIconView) bindings[1];
        this.capsuleIcon.setTag(null);
        this.capsuleName = (android.widget.TextView) bindings[2];
        this.capsuleName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.samsung.android.bixby.assistanthome.click.ViewClickListener(this, 1);
        // The listener is created before invalidateAll so that the first binding pass, which
        // carries flag 0x2, can attach it to the row layout.
        invalidateAll();
    }

    /**
     * Assigning 0x2 replaces any pending bits with the full-refresh bit; the 0x3 checks in
     * executeBindings still match it, so the item's data is rebound too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The read happens under the same lock that every writer of the flags uses.
     */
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
     * Only BR.model is accepted; any other id leaves the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setSearchItem((com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is set, so a binding pass that sees bit 0x1 reads the
     * new item.
     */
    public void setSearchItem(@Nullable com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchItem searchItem) {
        this.searchItem = searchItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * This binding observes no fields, so every change notification is ignored and false is
     * returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter called during this pass
        // schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The cast requires the bound item to be a CapsuleAutoCompleteItem or null.
        com.samsung.android.bixby.assistanthome.marketplace.search.item.CapsuleAutoCompleteItem searchItem = (com.samsung.android.bixby.assistanthome.marketplace.search.item.CapsuleAutoCompleteItem) this.searchItem;
        java.lang.String searchItemGetImageUrl = null;
        java.lang.String[] searchItemGetKeywords = null;
        java.lang.String searchItemGetTitle = null;

        // With a null item the three values stay null and are still pushed to the views, which
        // clears the row.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (searchItem != null) {
                        // read searchItem.imageUrl
                        searchItemGetImageUrl = searchItem.getImageUrl();
                        // read searchItem.keywords
                        searchItemGetKeywords = searchItem.getKeywords();
                        // read searchItem.title
                        searchItemGetTitle = searchItem.getTitle();
                    }
            }
        }
        // The listener is attached only on a full refresh. For example, after construction the
        // flags are 0x2, and a first setSearchItem makes them 0x3, so both blocks run; a later
        // setSearchItem gives 0x1, so only the data block runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.capsuleIcon.setImageUrl(searchItemGetImageUrl);
            // The title and keywords go to the highlighter together, so the name text is rebuilt
            // from both on each data change.
            com.samsung.android.bixby.assistanthome.marketplace.search.SearchTextHighlighter.highlightKeywords(this.capsuleName, searchItemGetTitle, searchItemGetKeywords);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // searchItem != null
        boolean searchItemJavaLangObjectNull = false;
        // searchItem
        WidgetItem searchItem = this.searchItem;

        // The field is read once into a local and only that copy is tested, so a concurrent
        // reassignment to null cannot slip in between the check and the call; the method's two
        // arguments are never read.
        searchItemJavaLangObjectNull = (searchItem) != (null);
        if (searchItemJavaLangObjectNull) {


            searchItem.invokeCallback("CAPSULE", getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
