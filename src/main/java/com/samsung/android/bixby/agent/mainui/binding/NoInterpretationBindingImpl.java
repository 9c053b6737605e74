/*
 * Binds a layout of four views to FlexNoInterpretationBinding. The static table gives the services
 * list, response text and content ids slots 1 to 3, and mapBindings fills a four-slot array whose
 * slot 0 is the root CardView. No variables exist, so a rebind only clears the dirty flag that
 * invalidateAll set.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class NoInterpretationBindingImpl extends FlexNoInterpretationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MainUiViewIds.no_interpretation_services, 1);
        sViewsWithIds.put(MainUiViewIds.response_text, 2);
        sViewsWithIds.put(MainUiViewIds.content, 3);
    }

    public NoInterpretationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoInterpretationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor takes the views in the order card, content, services,
        // response text, so the indexes read 0, 3, 1, 2 rather than in sequence. The casts fail at
        // runtime if a slot holds a different view type.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // card is the superclass field that received slot 0. Its tag, read by mapBindings, is
        // cleared before setRootTag records this binding on the root view.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * invalidateAll in the constructor replaces this start value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
