/*
 * Binds a CategoryItem and a click listener to a category row. The title shows the item's title,
 * the subtitle is set from its category key through CapsuleBindingAdapters, and the ExpandWidget
 * reflects its selected state. Root and expand widget share one DelegatingClickListener that is
 * created on first use and reused across passes. Dirty bits are 0x1 for the item, 0x2 for the
 * listener and 0x4 for a full rebind; executeBindings consumes them under the object lock and
 * applies only the affected views.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.CapsuleBindingAdapters;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CategoryItem;
import com.samsung.android.bixby.assistanthome.marketplace.widget.ExpandWidget;

public class PreferredCapsuleBinding extends PreferredCapsuleCategoryUtteranceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
 
    private long mDirtyFlags = -1L;
    @Nullable
    private final LinearLayout mRoot;
    @Nullable
    private final TextView mTitle;
    @Nullable
    private final TextView mSubtitle;
    @Nullable
    private final ExpandWidget mExpandWidget;
    public PreferredCapsuleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: the root, title, subtitle and expand widget, in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

    private PreferredCapsuleBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Zero local fields, so onFieldChange has no observable to handle.
		super(bindingComponent, root, 0);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mSubtitle = (TextView) bindings[2];
        this.mSubtitle.setTag(null);
        this.mExpandWidget = (ExpandWidget) bindings[3];
        this.mExpandWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
 
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. It is included in both masks 0x5 and 0x6, so the first
            // pass binds the texts and the listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            this.setCapsule((CategoryItem) variable);
        }
        else if (BR.itemClickListener == variableId) {
            this.setItemClickListener((View.OnClickListener) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCapsule(@Nullable final CategoryItem categoryItem) {
        // Stored in the inherited categoryItem field and read by executeBindings.
        this.categoryItem = categoryItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.model);
        requestRebind();
    }

    public void setItemClickListener(@Nullable final View.OnClickListener clickHandler) {
        // Stored in the inherited clickHandler field and then wrapped during binding.
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.itemClickListener);
        requestRebind();
    }

    /**
     * Forwards each click to whichever delegate was set last. Views can keep the same wrapper
     * instance while the real handler changes.
     */
    public static class DelegatingClickListener implements View.OnClickListener {
     	private View.OnClickListener delegate;

    	public DelegatingClickListener setDelegate(final View.OnClickListener delegate) {
            this.delegate = delegate;
    		// Returning null for a null delegate lets the caller hand the result straight to
    		// setOnClickListener, which clears the views' listener.
    		return (delegate == null) ? null : this;
    	}

    	@Override
    	public void onClick(View v){
            delegate.onClick(v);
    	}
    }
    /**
     * Created lazily on the first pass with a non-null handler, and kept for every later pass.
     */
    private DelegatingClickListener mClickWrapper;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CategoryItem categoryItem = this.categoryItem;
        View.OnClickListener clickHandler = this.clickHandler;
        String categoryItemGetItemTitle = null;
        boolean categoryItemViewSELECTED = false;
        String categoryItemGetCategoryKey = null;
        DelegatingClickListener clickHandlerWrapper = null;
        // With a null item the title and key stay null and selected stays false, so the views are
        // cleared instead of keeping old values.
        if ((dirtyFlags & (0x5)) != 0 && categoryItem != null) {
            // read categoryItem.getTitle()
            categoryItemGetItemTitle = categoryItem.getTitle();
            // read categoryItem.isSelected()
            categoryItemViewSELECTED = categoryItem.isSelected();
            // read categoryItem.getCategoryKey()
            categoryItemGetCategoryKey = categoryItem.getCategoryKey();
        }
        // The wrapper is only touched for a non-null handler. Otherwise clickHandlerWrapper stays
        // null and both views lose their listener below.
        if ((dirtyFlags & (0x6)) != 0 && clickHandler != null) {
            // read clickHandler != null ? clickHandler : null
            DelegatingClickListener wrapper = mClickWrapper;
            if (wrapper == null) {
                wrapper = new DelegatingClickListener();
                mClickWrapper = wrapper;
            }
            // Both views hold this one instance, so setting a new delegate here redirects clicks
            // on both.
            clickHandlerWrapper = wrapper.setDelegate(clickHandler);
        }
        if ((dirtyFlags & (0x6)) != 0) {
            // The root and the expand widget are given the same listener, so a click on either
            // reaches the same handler.
            this.mRoot.setOnClickListener(clickHandlerWrapper);
            this.mExpandWidget.setOnClickListener(clickHandlerWrapper);
        }
        if ((dirtyFlags & (0x5)) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, categoryItemGetItemTitle);
            CapsuleBindingAdapters.setSubtitle(this.mSubtitle, categoryItemGetCategoryKey);
            CapsuleBindingAdapters.setSelected(this.mExpandWidget, categoryItemViewSELECTED);
        }
    }
}
