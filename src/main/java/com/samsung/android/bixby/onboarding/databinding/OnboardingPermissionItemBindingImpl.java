/*
 * Resolves the row's two text views and its root into a three-slot array, stores this binding on
 * the root and schedules a pass that only clears the dirty flag, since the layout has no
 * variables. Unlike its siblings, its tables, fields and second constructor are public, and
 * setVariable returns false for every id.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.R;

/**
 * Binds the permission row layout. It has no variables, so binding only resolves views.
 */
public class OnboardingPermissionItemBindingImpl extends OnboardingPermissionItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Slot 0 is the LinearLayout root, so two ids give an array size of 3.
        sViewsWithIds.put(R.id.permission, 1);
        sViewsWithIds.put(R.id.summary, 2);
    }

    public OnboardingPermissionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OnboardingPermissionItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // permission comes from slot 1 and summary from slot 2, the order the parent constructor
        // expects.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The -1 initializer of mDirtyFlags runs right after super(), even though it is declared
        // at the end of the class, so this call replaces it with 1 before the first pass.
        invalidateAll();
    }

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
        // Returning false tells the caller the id was not taken, and that holds for every id here.
        return false;
    }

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

    /**
     * The root LinearLayout from slot 0; the constructor clears its plain tag, and setRootTag then
     * stores this binding on the same view.
     */
    public final LinearLayout mboundView0;
}
