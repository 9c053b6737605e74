/*
 * Binds the conversation window so that clicks on its root layout reach BixbyWindow.onDimClick.
 * setWindow records the window and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then
 * request a rebind. executeBindings reads and clears the flags under the lock and, when either bit
 * was set, installs or removes the click listener. A single BindingListener is created lazily,
 * reused and pointed at the current window.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiConstants;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationView;
import com.samsung.android.bixby.agent.mainui.view.conversation.PseudoStatusBar;
import com.samsung.android.bixby.agent.mainui.view.wakeupless.WakeupLessCommandView;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

public class ConversationWindowBindingImpl extends ConversationWindowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings: five ids fill slots 1 to 5, leaving slot 0 for the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(MainUiViewIds.flexible_bg, 1);
        sViewsWithIds.put(MainUiViewIds.conversation_view, 2);
        sViewsWithIds.put(MainUiViewIds.pseudo_status_bar, 3);
        sViewsWithIds.put(MainUiViewIds.wakeup_less_command_view, 4);
        sViewsWithIds.put(MainUiViewIds.cover_filter_layout, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    private BindingListener mListener;

    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ConversationWindowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setWindow that arrives during the bind
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.bixby.agent.mainui.window.BixbyWindow window = this.window;
        BindingListener windowOnDimClickAndroidViewView = null;
        // Mask 0x3 covers both the window bit and the invalidate bit. For example, after
        // setWindow(w) the flags are 0x1, 0x1 & 0x3 is nonzero, and so the listener is created or
        // reused and pointed at w.
        if ((dirtyFlags & 0x3L) != 0 && window != null) {
            windowOnDimClickAndroidViewView = mListener;
            if (windowOnDimClickAndroidViewView == null) {
                windowOnDimClickAndroidViewView = new BindingListener();
                mListener = windowOnDimClickAndroidViewView;
            }
            windowOnDimClickAndroidViewView = windowOnDimClickAndroidViewView.setValue(window);
        }
        // When window is null the listener variable stays null, so the root's click listener is
        // removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(windowOnDimClickAndroidViewView);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id MainUiConstants.CAPACITY is accepted; any other id returns false and leaves
        // the window unchanged.
        if (MainUiConstants.CAPACITY == variableId) {
            setWindow((BixbyWindow) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWindow(@Nullable BixbyWindow window) {
        this.window = window;
        synchronized (this) {
            // The OR keeps any invalidate bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that the window changed, then schedules the
        // bind.
        notifyPropertyChanged(MainUiConstants.CAPACITY);
        super.requestRebind();
    }

    private ConversationWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order. For example, slot 5 becomes
        // coverFilterLayout and slot 1 becomes flexibleBg.
        super(bindingComponent, root, 0
                , (ConversationView) bindings[2]
                , (RelativeLayout) bindings[5]
                , (FrameLayout) bindings[1]
                , (PseudoStatusBar) bindings[3]
                , (WakeupLessCommandView) bindings[4]
        );
        // Slot 0 is the root, kept in a private field because the click listener is attached to
        // it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Forwards clicks on the root layout to the bound window.
    public static class BindingListener implements View.OnClickListener {
        /**
         * The window that receives clicks; it is set before the listener is installed.
         */
        private BixbyWindow value;
        /**
         * Returns null for a null window so that executeBindings installs no listener rather than
         * one whose onClick would dereference null.
         */
        public BindingListener setValue(BixbyWindow value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view on to the window.
            this.value.onDimClick(view);
        }
    }
}
