/*
 * Binds a layout whose only bound view is an underlined text. It takes a DataItem wrapping a list
 * of CompanionDevice and stores it in itemsData. That list is read only when the text is tapped,
 * to show a device dialog through CapsuleDialogFactory. Nothing is observed, so changes to the
 * data do not redraw any view.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.CapsuleDialogFactory;

public class CapsuleListBindingImpl extends BuiltInDeviceGuideBinding implements com.samsung.android.bixby.assistanthome.click.ViewClickListener.ViewClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout layoutRoot;
    private final com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.UnderlineTextView underlineText;
    // listeners
    private final android.view.View.OnClickListener clickCallback;


    public CapsuleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views: index 0 is the root layout and index 1 is the underlined
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CapsuleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no LiveData or observable slots, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.underlineText = (com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.UnderlineTextView) bindings[1];
        this.underlineText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.samsung.android.bixby.assistanthome.click.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one-time setup bit and is the only bit that executeBindings acts
                // on.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The layout variable BR.model is routed to setItems; other ids return false.
        if (com.samsung.android.bixby.assistanthome.BR.model == variableId) {
            setItems((com.samsung.android.bixby.assistanthome.widget.DataItem<java.util.List<com.samsung.android.bixby.companion.marketplace.capsule.CompanionDevice>>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItems(com.samsung.android.bixby.assistanthome.widget.DataItem<java.util.List<com.samsung.android.bixby.companion.marketplace.capsule.CompanionDevice>> model) {
        this.itemsData = model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, but executeBindings has no view work for it,
            // because the list is read at click time instead.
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
            mDirtyFlags = 0;
        }





        // Only the setup bit wires the listener and turns on the underline, so a model change
        // alone leaves the view as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.underlineText.setOnClickListener(clickCallback);
            this.underlineText.setUnderlineEnabled(true);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemsData
        com.samsung.android.bixby.assistanthome.widget.DataItem<java.util.List<com.samsung.android.bixby.companion.marketplace.capsule.CompanionDevice>> itemsData = this.itemsData;
        // CapsuleDialogFactory.instance
        com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.CapsuleDialogFactory capsuleDialogFactoryInstance = CapsuleDialogFactory.INSTANCE;
        // itemsData != null
        boolean itemsDataJavaLangObjectNull = false;
        // itemsData.getData()
        java.util.List<com.samsung.android.bixby.companion.marketplace.capsule.CompanionDevice> itemsDataGetData = null;



        // The click is ignored when either the factory instance or itemsData is null; the list
        // from getData is passed on even when it is null.
        itemsDataJavaLangObjectNull = (itemsData) != (null);
        if (capsuleDialogFactoryInstance != null && itemsDataJavaLangObjectNull) {


            itemsDataGetData = itemsData.getData();

            // The dialog is built with the root view's context, not one stored in this binding.
            capsuleDialogFactoryInstance.showDeviceDialog(getRoot().getContext(), itemsDataGetData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
