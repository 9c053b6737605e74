/*
 * Concrete binding for the conversation driver layout that wires views once and binds nothing
 * afterwards. hint_quick_command_icon and title fill icon and hintText, and the root LinearLayout
 * is kept privately. Its rebind cycle only sets and clears one dirty bit.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class ConversationDriverBindingImpl extends ConversationDriverBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Slot 1 becomes icon and slot 2 becomes hintText in the private constructor; slot 0 is
        // the root.
        sViewsWithIds.put(MainUiViewIds.hint_quick_command_icon, 1);
        sViewsWithIds.put(MainUiViewIds.title, 2);
    }


    public ConversationDriverBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply. Clearing the flag makes hasPendingBindings return false until the
            // next invalidateAll.
            dirtyFlags = 0;
        }
    }

    private ConversationDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.dirtyFlags = 0xFFFFFFFF;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
