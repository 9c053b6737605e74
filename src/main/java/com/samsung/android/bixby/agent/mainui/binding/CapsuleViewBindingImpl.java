/*
 * Binds the capsule layout. mapBindings fills three slots from the root view, and the card view
 * and dialog view ids take slots 1 and 2. The root FrameLayout in slot 0 becomes the inherited
 * rootLayout field. With no layout variables, a rebind only clears the dirty flag, so
 * hasPendingBindings is true from invalidateAll until the scheduled executeBindings runs.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class CapsuleViewBindingImpl extends CapsuleViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MainUiViewIds.capsule_view_card_view, 1);
        sViewsWithIds.put(MainUiViewIds.capsule_dialog_view, 2);
    }

    public CapsuleViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CapsuleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order, not slot order. Slot 2 goes to
        // capsuleDialogView before slot 1 goes to capsuleCardView, and swapping the indexes would
        // hand each field the other view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.samsung.android.bixby.agent.mainui.view.capsule.CapsuleDialogView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // rootLayout is already set at this point, because the super constructor stored slot 0 in
        // it.
        this.rootLayout.setTag(null);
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
