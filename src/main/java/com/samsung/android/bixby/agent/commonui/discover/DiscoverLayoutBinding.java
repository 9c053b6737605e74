/*
 * Binds a layout that declares no data variables. The constructors gather the tagged views into a
 * nine-slot array and pass them to InputPanelViewBinding. The rebinding cycle only tracks a dirty
 * flag: invalidateAll marks the binding dirty and requests a rebind, executeBindings clears the
 * flag, and hasPendingBindings reports whether it is still set.
 */
package com.samsung.android.bixby.agent.commonui.discover;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.bixby.agent.commonui.CommonUiIds;

public class DiscoverLayoutBinding extends InputPanelViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array built by mapBindings; slot 0 is the
     * root, so the ids registered here use slots 1 to 8.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with all bits set, so the binding reads as dirty until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(CommonUiIds.content_space, 1);
        VIEW_IDS.put(CommonUiIds.keyboard_btn_layout, 2);
        VIEW_IDS.put(CommonUiIds.keyboard_btn, 3);
        VIEW_IDS.put(CommonUiIds.logo_layout, 4);
        VIEW_IDS.put(CommonUiIds.mic_btn, 5);
        VIEW_IDS.put(CommonUiIds.discover_layout, 6);
        VIEW_IDS.put(CommonUiIds.discover_btn, 7);
        VIEW_IDS.put(CommonUiIds.bixby_discover_new_badge, 8);
    }

    public DiscoverLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // The count 9 covers the root at slot 0 plus the eight ids registered in VIEW_IDS.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, VIEW_IDS));
    }

    private DiscoverLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the view type expected at that id; a view of any other type at that
        // id would throw ClassCastException here.
        super(bindingComponent, view, 0,
                (RelativeLayout) bindings[8],
                (LinearLayout) bindings[1],
                (ImageView) bindings[7],
                (RelativeLayout) bindings[6],
                (LinearLayout) bindings[0],
                (ImageView) bindings[3],
                (RelativeLayout) bindings[2],
                (FrameLayout) bindings[4],
                (LottieAnimationView) bindings[5]
        );
        this.contentContainer.setTag(null);
        setRootTag(view);
        // Sets the flag to a nonzero value and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass consists only of clearing the dirty flag;
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }
}
