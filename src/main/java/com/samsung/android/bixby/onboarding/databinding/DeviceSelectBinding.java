/*
 * Binds the device selection screen by casting nine slots from ViewDataBinding.mapBindings into
 * the fields of PermissionsBindingBase, with slot 0 as the root RelativeLayout. There are no
 * includes, variables or observed fields, so the only binding state is dirtyFlags, which
 * invalidateAll sets to 1 and executeBindings clears to 0.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.onboarding.OnboardingViewIds;

public class DeviceSelectBinding extends PermissionsBindingBase {

    /**
     * Null because the layout includes no other layouts, which leaves mapBindings only the id map
     * below.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public DeviceSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private DeviceSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange never reporting a change.
        super(
                bindingComponent,
                root,
                0
                , (FrameLayout) bindings[1]
                , (RelativeLayout) bindings[5]
                , (RecyclerView) bindings[7]
                , (Guideline) bindings[4]
                , (NestedScrollView) bindings[2]
                , (Guideline) bindings[3]
                , (TextView) bindings[6]
                , (FrameLayout) bindings[8]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; there are no expressions or nested bindings to evaluate.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses; the call from the constructor replaces
            // the initial -1.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableIndex, Object object) {
        // Accepts every index without storing the object, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slots 1 to 8 must line up with the casts in the private constructor; for example,
        // device_list at slot 7 becomes deviceList.
        viewsWithIds.put(OnboardingViewIds.base_container, 1);
        viewsWithIds.put(OnboardingViewIds.select_scroll, 2);
        viewsWithIds.put(OnboardingViewIds.start_guideline, 3);
        viewsWithIds.put(OnboardingViewIds.end_guideline, 4);
        viewsWithIds.put(OnboardingViewIds.content, 5);
        viewsWithIds.put(OnboardingViewIds.title, 6);
        viewsWithIds.put(OnboardingViewIds.device_list, 7);
        viewsWithIds.put(OnboardingViewIds.touch_block, 8);
    }

}
