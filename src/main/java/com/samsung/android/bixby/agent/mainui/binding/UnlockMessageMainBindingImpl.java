/*
 * Binds the unlock message layout and its one variable, a BixbyWindow controller, which affects
 * only the click listener on the root layout. setController or setVariable stores the controller,
 * sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. The scheduled executeBindings
 * takes and clears the flags under the lock. If either bit is set, it installs a reused listener
 * that forwards root clicks to the controller, or clears the listener when the controller is null.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiConstants;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

public class UnlockMessageMainBindingImpl extends UnlockMessageMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MainUiViewIds.unlock_text_view, 1);
        sViewsWithIds.put(MainUiViewIds.go_to_settings_button, 2);
        sViewsWithIds.put(MainUiViewIds.input_panel_layout, 3);
        sViewsWithIds.put(MainUiViewIds.input_panel, 4);
    }
    /**
     * Created on the first binding with a non-null controller and reused afterwards; each rebind
     * only swaps the controller it calls.
     */
    private GoToSettingsClickListener rootClickListener;

    public UnlockMessageMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UnlockMessageMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.samsung.android.bixby.agent.mainui.window.unlock.InputPanel) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a controller change made
            // during the rest of this pass sets a new flag instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BixbyWindow currentController = this.controller;
        GoToSettingsClickListener clickListener = null;
        // Either bit forces the listener step. For example, after setController(null) the flags
        // are 0x1, and 0x1 & 0x3 is 0x1, so no listener is built and the root's listener is
        // cleared.
        long controllerDirty = dirtyFlags & 0x3L;
        if (controllerDirty != 0 && currentController != null) {
            GoToSettingsClickListener listener = rootClickListener;
            if (listener == null) {
                listener = new GoToSettingsClickListener();
                rootClickListener = listener;
            }
            clickListener = listener.setController(currentController);
        }
        if (controllerDirty != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id is refused by returning false, and the controller stays unchanged.
        if (MainUiConstants.CAPACITY == variableId) {
            setController((com.samsung.android.bixby.agent.mainui.window.BixbyWindow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(BixbyWindow controller) {
        this.controller = controller;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a pending full-rebind bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MainUiConstants.CAPACITY);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards a root click to the controller set last. executeBindings attaches it only while
     * that controller is non-null.
     */
    public static class GoToSettingsClickListener implements android.view.View.OnClickListener{
        private BixbyWindow controller;

        public GoToSettingsClickListener setController(BixbyWindow controller) {
            this.controller = controller;
            // Returning null for a null controller lets the result go straight to
            // setOnClickListener to clear the listener.
            return controller == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.controller.onDimClick(arg0);
        }
    }
    // Bit 0x1 marks a controller change, bit 0x2 a full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
