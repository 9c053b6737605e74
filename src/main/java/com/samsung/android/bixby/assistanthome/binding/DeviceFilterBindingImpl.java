/*
 * Implements the search device filter binding with no bound expressions: it only locates the views
 * and reports pending work until the first pass. The root layout becomes deviceButtonsLayout, and
 * the two buttons are found by id through viewsWithIds.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.R;

public class DeviceFilterBindingImpl extends DeviceFilterBinding {
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps view ids to binding slots; slot 0 is the root, so three slots are needed in total.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.this_device_button, 1);
        viewsWithIds.put(R.id.all_device_button, 2);
    }

    private long dirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts includes = null;

    public DeviceFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private DeviceFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: slot 2 is the all-devices button, slot 0
        // the layout, slot 1 the this-device button.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (LinearLayout) bindings[0]
                , (Button) bindings[1]
        );
        deviceButtonsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough since nothing is bound; it keeps hasPendingBindings true
            // until executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
