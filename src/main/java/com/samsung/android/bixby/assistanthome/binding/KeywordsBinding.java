/*
 * Binds a KeywordsViewModel to a KeywordsView, handing the view the keyword list and the callback
 * to run for a search. setViewModel sets bit 0x1 and invalidateAll sets the full-rebind bit 0x2.
 * executeBindings clears both bits under the lock and pushes the keywords and the callback to the
 * view whenever either bit was set.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.KeywordsViewModel;
import com.samsung.android.bixby.assistanthome.marketplace.search.widget.KeywordsView;

import java.util.List;

public class KeywordsBinding extends SearchBindingBase {
    private long dirtyFlags;
    private final KeywordsView keywordsView;
    private final LinearLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public KeywordsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        KeywordsViewModel keywordsViewModel;
        List<String> keywords;
        androidx.core.util.Consumer<String> searchAction;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        keywordsViewModel = query;
        keywords = null;
        searchAction = null;
        // A null view model passes null keywords and a null search action, so the view gets nulls
        // instead of keeping its previous values.
        if ((dirtyFlags & 0x3) != 0 && keywordsViewModel != null) {
            keywords = keywordsViewModel.getKeywords();
            searchAction = keywordsViewModel.getCallback();
        }

        if ((dirtyFlags & 0x3) != 0) {
            keywordsView.setKeywords(keywords);
            keywordsView.setSearchAction(searchAction);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.model is accepted; any other id returns false.
        if (BR.model != variableId) {
            return false;
        }

        setViewModel((KeywordsViewModel) variable);
        return true;
    }

    public void setViewModel(KeywordsViewModel query) {
        this.query = query;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which the 0x3 test in executeBindings also
            // covers.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private KeywordsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // invalidateAll below overwrites this.
        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // The keyword view is index 1 of the 2 views that mapBindings returned; the root is index
        // 0.
        keywordsView = (KeywordsView) bindings[1];
        keywordsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
