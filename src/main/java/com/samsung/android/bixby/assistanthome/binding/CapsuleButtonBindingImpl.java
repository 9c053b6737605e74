/*
 * Binds a search-result button layout: a LinearLayout holding one Button whose text comes from a
 * string resource picked by the bound ButtonItem, and whose clicks call back into that item. A
 * long of dirty bits records what changed. Bit 1 is set by setItem and bit 2 by invalidateAll, and
 * executeBindings reads and clears them to decide which views to refresh. The constructor maps the
 * two views, creates a single ViewClickListener and invalidates, so the first pass sets both the
 * listener and the text.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.ButtonItem;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

public class CapsuleButtonBindingImpl extends SearchResultBindingBase implements ViewClickListener.ViewClickCallback {
    /**
     * Dirty bits; the -1 start value is replaced by 2 in the constructor's invalidateAll call
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout linearLayout;
    private final Button button;
    /**
     * Created once and attached to the button only on a full invalidation, so rebinding a new item
     * keeps the same listener instance.
     */
    private final View.OnClickListener mCallback;
    /**
     * The bound button item; its index is the string resource of the button text.
     */
    private ButtonItem searchItem;

    public CapsuleButtonBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the root for 2 views: index 0 is the root LinearLayout and index 1 the
        // Button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CapsuleButtonBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.linearLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers data binding used to find these views, now that
        // they are mapped.
        this.linearLayout.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // The listener gets this binding as its ViewClickCallback and the id 1.
        mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setItem((ButtonItem) variable);
        } else {
            // Any id other than BR.model is refused with false, and the item stays unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        String buttonNameTextValue = null;
        int buttonStringResId = 0;
        long dirtyFlags;
        final ButtonItem searchItem = this.searchItem;
        // Flags are copied and cleared under the lock, so a setItem racing with this pass sets its
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 3 covers both bits. Example: a setItem after the first pass leaves the flags at 1,
        // so 1 & 3 refreshes the text while 1 & 2 is zero and the listener is not set again.
        if ((dirtyFlags & 3L) != 0) {
            if (searchItem != null) {
                buttonStringResId = searchItem.getIndex();
            }
            // The index is used directly as a string resource id, resolved in the root view's
            // context.
            buttonNameTextValue = getRoot().getContext().getString(buttonStringResId);
        }
        if ((dirtyFlags & 2L) != 0) {
            this.button.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.button, buttonNameTextValue);
        }
    }

    public void setItem(ButtonItem item) {
        this.searchItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        // Reads the current item once. With none bound the click does nothing; otherwise the item
        // runs its callback with the "BUTTON" tag and the root's context.
        final WidgetItem item = searchItem;
        boolean itemNotNull = item != null;
        if (itemNotNull) {
            item.invokeCallback("BUTTON", getRoot().getContext());
        }
    }
}
