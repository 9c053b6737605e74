/*
 * Maps the conversation history layout onto the fields of ConversationHistoryBinding and owns an
 * included no-network binding. mapBindings fills a nine-slot array: slot 0 is the root, slot 1 a
 * progress frame, slot 2 the included layout's binding, and slots 3 to 8 the views listed by id.
 * The class has no variables of its own, so its dirty state is one bit and each binding pass only
 * runs the included binding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.conversationhistory.HistoryRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;

public class ConversationHistoryBindingImpl extends ConversationHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    private final FrameLayout progressLayout;

    private final NoNetworkConnectionBinding noNetworkBinding;

    /**
     * Any nonzero value means bindings are pending; the constructor's invalidateAll replaces this
     * -1 with 1.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 1 contains the no-network layout, whose binding lands in slot 2.
        sIncludes.setIncludes(1, new String[] {"assistanthome_no_network_connection"} ,new int[] {2} ,new int[] {LayoutIds.assistanthome_no_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AssistantHomeResources.collapsing_toolbar, 3);
        sViewsWithIds.put(AssistantHomeResources.assistanthome_conversation_history_recycler_view, 4);
        sViewsWithIds.put(AssistantHomeResources.assistanthome_conversation_history_progress, 5);
        sViewsWithIds.put(AssistantHomeResources.assistanthome_conversation_history_empty_view, 6);
        sViewsWithIds.put(AssistantHomeResources.assistanthome_conversation_history_empty, 7);
        sViewsWithIds.put(AssistantHomeResources.delete_layout, 8);
    }

    public ConversationHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }

    private ConversationHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slots in sViewsWithIds; for example, the history empty id maps
        // to slot 7 and becomes titleView. Changing a slot in the static table means changing it
        // here too.
        super(bindingComponent, root, 0, (TextView) bindings[7], (AssiHomeNoItemContainer) bindings[6], (RelativeLayout) bindings[5], (HistoryRecyclerView) bindings[4], (CommonExtendedAppBar) bindings[3], (LinearLayout) bindings[8]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        progressLayout = (FrameLayout) bindings[1];
        progressLayout.setTag(null);
        noNetworkBinding = (NoNetworkConnectionBinding) bindings[2];
        // Registers the included binding as a child of this one, so its rebind requests are
        // handled through this binding.
        setContainedBinding(noNetworkBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The included binding is invalidated too, because executeBindings here only executes what
        // that binding has pending.
        noNetworkBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (noNetworkBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(noNetworkBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same lifecycle owner.
        noNetworkBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
