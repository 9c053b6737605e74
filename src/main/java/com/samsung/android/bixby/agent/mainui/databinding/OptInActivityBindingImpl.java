/*
 * Binds the opt-in screen layout. On construction it locates the root RelativeLayout and four
 * id-tagged child views, hands them to the base binding as typed fields, and tags the root with
 * this binding. The layout has no variables, so the dirty-flag cycle only tracks whether a rebind
 * was requested: invalidateAll sets a flag and schedules a rebind, and executeBindings clears it.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;
import com.samsung.android.bixby.agent.mainui.view.capsule.InputPanel;

public class OptInActivityBindingImpl extends OptInActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids take slots 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.opt_in_frame_layout, 1);
        sViewsWithIds.put(R.id.services, 2);
        sViewsWithIds.put(R.id.action_center, 3);
        sViewsWithIds.put(R.id.input_panel, 4);
    }

    public OptInActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus the four mapped ids. It must grow with sViewsWithIds, or a
        // slot index past the end will fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OptInActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot numbers above: R.id.services was put at 2, so bindings[2] is
        // the ScrollView. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ActionCenterView) bindings[3]
            , (InputPanel) bindings[4]
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (ScrollView) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root, so the root can then carry this
        // binding through setRootTag.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables. Any nonzero value means a
                // rebind is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions there is nothing to write to views, so executing only
            // marks the binding clean. After this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
