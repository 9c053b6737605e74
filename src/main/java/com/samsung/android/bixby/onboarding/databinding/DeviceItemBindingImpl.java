/*
 * Pulls the device row's icon and name out of an inflated view and keeps a dirty flag with nothing
 * to bind. mapBindings fills three slots, and the private constructor casts slots 1 and 2 onto the
 * base fields. invalidateAll marks the flag and requests a rebind, which executeBindings answers
 * by clearing the flag.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.onboarding.R;

public class DeviceItemBindingImpl extends DeviceItemBinding {
    /**
     * The layout includes no other layout, so mapBindings gets null for the included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Icon and name take slots 1 and 2; the root is slot 0.
     */
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * -1 means the binding stays pending until executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.name, 2);
    }

    public DeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two views with ids at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private DeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses; hasPendingBindings treats any nonzero value as
            // pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * The layout has no variables, so every variable id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
