/*
 * Maps the no-network layout onto its two view fields and binds nothing else. It has no variables
 * and no observed fields, so its dirty state only records whether a full invalidate is pending.
 * ConversationHistoryBindingImpl, which contains it, drives it through invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.AssistantHomeResources;

public class NoNetworkConnectionBindingImpl extends NoNetworkConnectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh button carries an id but no expression, so mapBindings places it in slot 1;
        // slot 0 is the root.
        sViewsWithIds.put(AssistantHomeResources.assi_home_cardview_no_network_connection_refresh, 1);
    }

    public NoNetworkConnectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private NoNetworkConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes contentLayout, and the refresh button in slot 1 becomes
        // refreshButton.
        super(bindingComponent, root, 0, (Button) bindings[1], (RelativeLayout) bindings[0]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable)  {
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
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since there is nothing to push to the views.
            dirtyFlags = 0;
        }
    }
}
