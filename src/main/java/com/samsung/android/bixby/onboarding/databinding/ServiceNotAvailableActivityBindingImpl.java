/*
 * Wires the service-unavailable layout to its binding. The constructor maps the inflated tree into
 * a three-slot array, passes the message and OK-button views up to the superclass and keeps the
 * root layout. With no variables declared, setting or changing data has no effect on the views,
 * and executeBindings only clears the pending-rebind flag.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.onboarding.R;

public class ServiceNotAvailableActivityBindingImpl extends ServiceNotAvailableActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers match the array indices read in the constructor: 1 is the message, 2 is the
        // OK button, and slot 0 is the root.
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.ok_button, 2);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ServiceNotAvailableActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ServiceNotAvailableActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read to locate the root, so the view keeps no layout tag
        // of its own.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending change; requestRebind then schedules executeBindings, which
                // resets the flag to 0 so hasPendingBindings turns false.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
