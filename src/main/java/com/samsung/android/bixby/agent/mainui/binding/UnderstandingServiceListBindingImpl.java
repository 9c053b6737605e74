/*
 * Binds the service list layout, which has no variables. mapBindings fills two slots from the root
 * view: the root ScrollView in slot 0 and the inner LinearLayout in slot 1, the only id in the
 * static table. Only the LinearLayout reaches the abstract binding. A rebind just clears the dirty
 * flag that invalidateAll raised.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class UnderstandingServiceListBindingImpl extends UnderstandingServiceListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MainUiViewIds.serviceList, 1);
    }
    /**
     * Keeps the root ScrollView from slot 0, which the abstract binding does not expose. It is
     * used only to clear the root's tag.
     */
    private final ScrollView serviceListView;

    public UnderstandingServiceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 2 is the root slot plus the single id-mapped list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UnderstandingServiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.serviceListView = (ScrollView) bindings[0];
        this.serviceListView.setTag(null);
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
     * This start value is overwritten with 0x1 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
