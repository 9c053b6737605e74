/*
 * Binds a search keyword item to a row: the icon is loaded from the item's resource id, and the
 * label is shown with its keywords highlighted. A click on the row goes to the item's callback
 * with the source tag SEARCH. Nothing is observed, so only setItem or invalidateAll causes a
 * rebind, and executeBindings treats the item as a KeywordItem.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.marketplace.search.SearchTextHighlighter;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.KeywordItem;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchItem;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

public class SearchItemBinding extends SearchResultBinding implements ViewClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 the item, 0x2 full invalidation. The constructor's invalidateAll resets the
     * all-ones start value to 0x2.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView labelText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public SearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots found by tag: 0 the root layout, 1 the icon, 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        layout = (LinearLayout) bindings[0];
        layout.setTag(null);
        icon = (ImageView) bindings[1];
        icon.setTag(null);
        labelText = (TextView) bindings[2];
        labelText.setTag(null);
        setRootTag(root);
        // One listener serves the binding's whole life, created with id 1; onItemClick ignores the
        // id.
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change arrives.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int id, @NonNull View view) {
        // The item is read when the click happens, so a row rebound to another item calls that
        // item, and a click with no item is ignored. A set item must also be a WidgetItem, or the
        // cast fails.
        Object viewModelCallback = viewModel;
        boolean viewModelCallbackNullable0 = (viewModelCallback) != null;
        if (viewModelCallbackNullable0) {
            ((WidgetItem) viewModelCallback).invokeCallback("SEARCH", getRoot().getContext());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model routes to setItem, which stores the item in the inherited viewModel field.
        if (BR.model == variableId) {
            setItem((SearchItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SearchItem item) {
        this.viewModel = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Because of this cast, the item given to setItem must be a KeywordItem when bindings run,
        // or a ClassCastException follows; null passes the cast.
        KeywordItem viewModel = (KeywordItem) this.viewModel;
        int viewModelGetIconResId = 0;
        String viewModelGetLabel = null;
        Drawable layoutGetContextGetDrawableViewModelGetIconResId = null;
        String[] viewModelGetKeywords = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.getKeywords()
                viewModelGetKeywords = viewModel.getKeywords();
                // read viewModel.getLabel()
                viewModelGetLabel = viewModel.getLabel();
                // read viewModel.getIconResId()
                viewModelGetIconResId = viewModel.getIconResId();
            }
            // read layout.getContext().getDrawable(viewModel.getIconResId())
            layoutGetContextGetDrawableViewModelGetIconResId = viewModel != null ? getRoot().getContext().getDrawable(viewModelGetIconResId) : null;
        }
        // The listener is attached only on full invalidation, since it does not change with the
        // item.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no item the drawable is null, which clears the image; with an item it is loaded
            // from the icon resource id through the root's context.
            ImageViewBindingAdapter.setImageDrawable(this.icon, layoutGetContextGetDrawableViewModelGetIconResId);
            // Label and keywords are both null when no item is set; the label is then cleared, as
            // the highlighter takes neither as null.
            if (viewModel != null) {
                SearchTextHighlighter.highlightKeywords(this.labelText, viewModelGetLabel, viewModelGetKeywords);
            } else {
                this.labelText.setText(null);
            }
        }
    }
}
