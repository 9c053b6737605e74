/*
 * Binds one capsule text entry to its only view, a TextView. Setting the item raises dirty bit 0x1
 * and schedules a rebind; a full refresh uses bit 0x2. The binding pass turns the item's string
 * pair into a formatted spannable and sets it as the text. Link movement is installed only on a
 * full refresh.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.info.TitleSpansKt;

/**
 * The root view is the TextView itself, as shown by bindings[0] going to the base class.
 */
public class CapsuleTextBindingImpl extends CapsuleTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings is asked for a single slot, holding the root text view.
     */
    public CapsuleTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CapsuleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The base class stores the view, so its tag can be cleared only after the super call
        // returns.
        this.capsuleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2, so the next pass both sets the text and installs link
     * movement.
     */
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

    /**
     * Only BR.model is accepted; for any other id the method returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setCapsuleItem((com.samsung.android.bixby.assistanthome.widget.DataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before bit 0x1 is raised, so the scheduled pass reads the new value.
     */
    public void setCapsuleItem(@Nullable com.samsung.android.bixby.assistanthome.widget.DataItem<com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItemList.StringPair> capsuleItem) {
        this.capsuleItem = capsuleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Flags are taken and cleared under the lock, so a setter called during the pass schedules a
     * new one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is copied into a local once, so every read in this pass sees the same item.
        com.samsung.android.bixby.assistanthome.widget.DataItem<com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItemList.StringPair> capsuleItem = this.capsuleItem;
        com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItemList.StringPair capsuleItemGetData = null;
        android.text.SpannableString capsuleTextFormatTextViewBindingAdapterGetRootGetContext = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // A null item leaves the data null, which yields null text and clears the
                    // view.
                    if (capsuleItem != null) {
                        // read capsuleItem.data
                        capsuleItemGetData = capsuleItem.getData();
                    }
                // Formatted only when the item holds data; it receives the root view's context.
                capsuleTextFormatTextViewBindingAdapterGetRootGetContext = capsuleItemGetData == null ? null : TitleSpansKt.toFormattedSpannable(capsuleItemGetData, this.getRoot().getContext());
            }
        }
        // Runs for both bit 0x1 and bit 0x2, so text is rewritten on each item change and on each
        // full refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capsuleText, capsuleTextFormatTextViewBindingAdapterGetRootGetContext);
        }
        // LinkMovementMethod lets clickable spans in the text respond to taps; it is set only on a
        // full refresh because the method instance does not depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {

            this.capsuleText.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
