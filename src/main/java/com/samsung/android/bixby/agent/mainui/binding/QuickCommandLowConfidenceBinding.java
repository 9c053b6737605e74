/*
 * Binds the quick command low-confidence layout onto LowConfidenceBinding's eight view fields:
 * mapBindings fills slot 0 with the root and slots 1 to 7 by view id. The binding has no
 * variables, includes or watched fields, so a rebind pass only clears its single dirty bit.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class QuickCommandLowConfidenceBinding extends LowConfidenceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // An id missing from the inflated layout leaves its slot null, and the base field that
        // slot feeds is then null too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MainUiViewIds.quick_command_low_confidence_scrollview, 1);
        sViewsWithIds.put(MainUiViewIds.title, 2);
        sViewsWithIds.put(MainUiViewIds.quick_command_layout, 3);
        sViewsWithIds.put(MainUiViewIds.quick_command_item_layout, 4);
        sViewsWithIds.put(MainUiViewIds.quick_command_title, 5);
        sViewsWithIds.put(MainUiViewIds.quickcommand_item_command_container, 6);
        sViewsWithIds.put(MainUiViewIds.device_icon_container, 7);
    }

    public QuickCommandLowConfidenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QuickCommandLowConfidenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, which differs from slot
        // order. Slot 0, the RelativeLayout, is the root handed to mapBindings.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag left on rootLayout now that mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for any id without storing anything; this class has no variable
            // setters.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the bits under the lock so hasPendingBindings turns false; there is nothing else to
     * bind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
        // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
