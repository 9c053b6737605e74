/*
 * Builds the terms-and-conditions binding. mapBindings collects the inflated views into a
 * nine-slot array, and the array constructor casts slots 1 to 8 into the parent's fields and keeps
 * the root RelativeLayout from slot 0 in mboundView0. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag word under synchronized(this). With no variables or
 * observable fields, binding consists only of setting and clearing that word.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.onboarding.R;

public class OnboardingTncFragmentBindingImpl extends OnboardingTncFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Each id gets a distinct slot from 1 to 8; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.tnc_title, 1);
        sViewsWithIds.put(R.id.tnc_desc, 2);
        sViewsWithIds.put(R.id.tnc_list, 3);
        sViewsWithIds.put(R.id.agree_to_all_divider, 4);
        sViewsWithIds.put(R.id.agree_to_all, 5);
        sViewsWithIds.put(R.id.agree_to_all_checkbox, 6);
        sViewsWithIds.put(R.id.agree_to_all_title, 7);
        sViewsWithIds.put(R.id.next, 8);
    }

    public OnboardingTncFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: eight mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public OnboardingTncFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast only to View, matching the parent's agreeToAllDivider field type.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (AppCompatCheckBox) bindings[6]
                , (View) bindings[4]
                , (TextView) bindings[7]
                , (ImageButton) bindings[8]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        // Throws ClassCastException if the layout root is not a RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, the only bit this layout uses, rather than all bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * The binding registers no observable fields (count 0 in the constructor), so any call returns
     * false without requesting a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public final RelativeLayout mboundView0;
}
