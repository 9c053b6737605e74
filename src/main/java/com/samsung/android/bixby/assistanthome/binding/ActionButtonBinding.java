/*
 * Binds a text line and a button from two strings and a click listener. Each setter stores its
 * input, raises a dirty bit and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views they touch. The primary text goes to the plain TextView; the
 * secondary text goes on the button, which is shown only when that text is non-null and a listener
 * is set. The listener reaches the button through one reused DelegatingClickListener.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionButtonBinding extends GuideAndButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private DelegatingClickListener listenerHolder;

    private long mDirtyFlags = -1L;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 3 views: index 0 is the root LinearLayout, 1 is the
        // primary TextView, and 2 is the button handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit, and every mask in executeBindings includes it, so a
                // full invalidation refreshes all views.
                mDirtyFlags = 0x8L;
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
        if (com.samsung.android.bixby.assistanthome.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.samsung.android.bixby.assistanthome.BR.primaryText == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (com.samsung.android.bixby.assistanthome.BR.secondaryText == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else {
            // Unknown ids return false so the caller knows this binding did not take the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Setters only mark work; the views change on the next executeBindings, which reads
            // the stored fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(java.lang.String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.secondaryText);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(java.lang.String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.primaryText);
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
            // Bits are taken and cleared under the lock, so a setter running during this pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        DelegatingClickListener clickListenerDelegate = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String primaryText = this.primaryText;
        java.lang.String secondaryText = this.secondaryText;
        boolean hasSecondaryText = false;
        boolean displaySecondaryText = false;

        // Each mask pairs input bits with 0x8: 0x9 for the listener, 0xa for the primary text, 0xc
        // for the secondary text, and 0xd for anything that affects button visibility.
        if ((dirtyFlags & 0x9L) != 0) {

                if (clickListener != null) {
                    // one wrapper is reused across rebinds
                    listenerHolder = (listenerHolder == null ? (listenerHolder = new com.samsung.android.bixby.assistanthome.binding.ActionButtonBinding.DelegatingClickListener()) : listenerHolder);
                    // For a non-null listener, setDelegate returns the wrapper itself, so the
                    // button always gets the same object.
                    clickListenerDelegate = listenerHolder.setDelegate(clickListener);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                hasSecondaryText = secondaryText != null;

                if((dirtyFlags & 0xdL) != 0) {
                    if(hasSecondaryText) {
                            // Local bits 0x20 and 0x10 record which branch was taken; only 0x20 is
                            // read below.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Example: secondaryText "Pay" with a listener gives true. The same text with no
                // listener, or a null text, gives false, and the button is hidden.
                if ((dirtyFlags & 0xdL) != 0) {
                    // the button shows only with a text and a click listener
                    displaySecondaryText = (hasSecondaryText) ? ((dirtyFlags & 0x20L) != 0 && clickListener != null) : false;
                }
        }
        // Only a primaryText change or a full refresh rewrites the first TextView; flags of just
        // 0x2 skip every button block.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, primaryText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, secondaryText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // With no listener, clickListenerDelegate stays null and the button's listener is
            // cleared.
            this.button.setOnClickListener(clickListenerDelegate);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs when either the listener or the secondary text changes, since visibility
            // depends on both.
            com.samsung.android.bixby.assistanthome.widget.BindingAdapters.setVisibleIf(this.button, displaySecondaryText);
        }
    }
    /**
     * A forwarding OnClickListener whose target can be swapped without giving the button a new
     * listener object.
     */
    public static class DelegatingClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;

        public DelegatingClickListener setDelegate(
                android.view.View.OnClickListener delegate
        ) {
            this.delegate = delegate;
            // Returning null for a null delegate lets the caller set null on the view instead of a
            // wrapper with no target.
            return (delegate==null)?null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.delegate.onClick(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): primaryText
        flag 2 (0x4L): secondaryText
        flag 3 (0x8L): null
        flag 4 (0x10L): secondaryText == null
        flag 5 (0x20L): secondaryText != null
    flag mapping end*/
}
