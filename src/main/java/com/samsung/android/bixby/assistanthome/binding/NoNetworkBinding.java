/*
 * Binds the no-network layout: a root LinearLayout and a refresh button found by resource id, with
 * no variables or observed data. Its dirty flag only tracks whether a rebind was requested.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.AssistantHomeResources;

public class NoNetworkBinding extends ButtonBinding {

    /**
     * There are no included layouts; only the refresh button is looked up by id, into slot 1 of
     * the two slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AssistantHomeResources.no_network_connection_refresh, 1);
    }
    private final LinearLayout root;
    private long mDirtyFlags;
    
    public NoNetworkBinding(DataBindingComponent binding, View root) {
        this(binding, root, mapBindings(binding, root, 2, sIncludes, sViewsWithIds));
    }
    
    private NoNetworkBinding(DataBindingComponent binding, View root, Object[] components) {
        // Slot 1, the refresh button, becomes the inherited button field; slot 0 is the root
        // container.
        super(binding, root, 0, (Button) components[1]);
        this.mDirtyFlags = -1L;
        this.root = (LinearLayout) components[0];
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 makes hasPendingBindings report true until the next pass clears it.
            this.mDirtyFlags = 1L;
        }
        
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
