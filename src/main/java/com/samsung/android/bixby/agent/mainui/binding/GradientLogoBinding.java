/*
 * Binds a gradient logo layout onto the clear side cover AOD binding's fields, using six slots
 * with no includes and no variables. Nothing is bound at run time: executeBindings only clears the
 * dirty bits, so this binding acts as a typed holder of view references.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class GradientLogoBinding extends ClearSideCoverAodWindowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots feed the base fields by position, not by name. gradient_bg becomes coverView,
        // stripe_container becomes contentLayout, scalable_view becomes overlayView, logoView_2d
        // becomes coverImage and message_text_view becomes titleText. The root, slot 0, becomes
        // container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MainUiViewIds.gradient_bg, 1);
        sViewsWithIds.put(MainUiViewIds.stripe_container, 2);
        sViewsWithIds.put(MainUiViewIds.scalable_view, 3);
        sViewsWithIds.put(MainUiViewIds.logoView_2d, 4);
        sViewsWithIds.put(MainUiViewIds.message_text_view, 5);
    }

    public GradientLogoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GradientLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no child bindings or observables are watched, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 only records that a pass is owed; hasPendingBindings stays
                // true until executeBindings clears it.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
