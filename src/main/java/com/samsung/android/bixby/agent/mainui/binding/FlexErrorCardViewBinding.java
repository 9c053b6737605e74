/*
 * Binds the error card layout, which includes a header layout as a nested DexHeaderBinding, and
 * wires two click listeners. setHandler stores the handler in the inherited window field and sets
 * dirty bit 0x2. invalidateAll sets bit 0x4 and also invalidates the header. executeBindings
 * snapshots and clears the flags under the lock, installs the container listener on bit 4 and the
 * content-layout listener on bit 2 or 4, and then runs the header binding. A property change
 * reported by the header sets bit 0x1.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiConstants;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.callback.click.IndexedClickListener;
import com.samsung.android.bixby.agent.mainui.view.capsule.InputPanel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

public class FlexErrorCardViewBinding extends EdgeCaseMessageWindowBinding implements
    IndexedClickListener.ItemClickListener {
    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIdMap;
    private final View.OnClickListener onClickListener;
    /**
     * Kept between passes, so a new handler only retargets the existing listener instead of
     * allocating another one.
     */
    private GoToSettingsClickListener clickHandler;

    /**
     * -1 marks everything pending until invalidateAll sets the real starting flags.
     */
    private long dirtyFlags = -1;

    static {
        // Eight slots, matching the count passed to mapBindings. setIncludes says the view in slot
        // 1 contains an include whose binding is placed in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(8);
        String[] layouts = new String[]{"flex_dex_header_ui"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{LayoutResourceIds.flex_dex_header_ui};
        includes.setIncludes(1, layouts, indexes, layoutIds);

        // Views found by id fill slots 3 to 7; slots 0 to 2 come from the root and the include.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(MainUiViewIds.text_layout, 3);
        viewIdMap.put(MainUiViewIds.error_message, 4);
        viewIdMap.put(MainUiViewIds.error_code, 5);
        viewIdMap.put(MainUiViewIds.go_to_settings_button, 6);
        viewIdMap.put(MainUiViewIds.input_panel, 7);
    }

    public FlexErrorCardViewBinding(DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private FlexErrorCardViewBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slot 0 is the root RelativeLayout, slot 1 the container and slot 2 the included header
        // binding; the superclass receives the remaining slots in its own parameter order.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1],
            (DexHeaderBinding) bindings[2], (TextView) bindings[5],
            (TextView) bindings[4], (TextView) bindings[6], (InputPanel) bindings[7],
            (RelativeLayout) bindings[0], (LinearLayout) bindings[3]);
        container.setTag(null);
        // Registers the header as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(contentBinding);
        contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    private boolean onViewModelChanged(DexHeaderBinding sender, int propId) {
        // Only this property id marks bit 0x1. Any other id returns false, and the change is
        // ignored.
        if (propId == MainUiConstants.MODE_DEFAULT) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them; 0x4 is the bit that both listener
            // branches in executeBindings test.
            dirtyFlags = 0x4L;
        }
        // Also invalidates the header, so the next pass re-runs it.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested header counts as pending here too.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the CAPACITY id is accepted; its value is cast to the window type, so an object of
        // another type throws ClassCastException.
        if (MainUiConstants.CAPACITY == variableId) {
            setHandler((BixbyWindow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner, so its observers follow the same lifecycle.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // One observable field was declared in the constructor, so only local id 0, the header
        // binding, is handled.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((DexHeaderBinding) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        GoToSettingsClickListener androidViewViewOnClickListenerNewModel = null;
        synchronized (this) {
            // Copying and clearing under the lock means flags set during this pass go to the next
            // one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BixbyWindow handler = window;
        // Mask 6 is bits 0x2 and 0x4. After setHandler alone the flags are 0x2, so andExp0 is 2:
        // the content-layout listener is refreshed and the container listener is left as it was.
        long andExp0 = dirtyFlags & 6;
        if (andExp0 != 0) {
            // With a null handler the listener stays null, and the content layout's click listener
            // is cleared below.
            if (handler != null) {
                if (clickHandler == null) {
                    androidViewViewOnClickListenerNewModel = new GoToSettingsClickListener();
                    clickHandler = androidViewViewOnClickListenerNewModel;
                } else {
                    androidViewViewOnClickListenerNewModel = clickHandler;
                }
                // bindWindowState returns the listener itself for a non-null handler, which is
                // always the case here.
                androidViewViewOnClickListenerNewModel = androidViewViewOnClickListenerNewModel
                    .bindWindowState(
                    handler);
            }
        }
        if ((dirtyFlags & 4L) != 0) {
            container.setOnClickListener(onClickListener);
        }
        if (andExp0 != 0) {
            contentLayout.setOnClickListener(androidViewViewOnClickListenerNewModel);
        }
        // The header binding executes last, after this binding's own listeners have been set.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }

    @Override
    public void setHandler(BixbyWindow handler) {
        this.window = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of the CAPACITY property, then schedules a rebind so executeBindings
        // picks up bit 0x2.
        notifyPropertyChanged(MainUiConstants.CAPACITY);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
    }

    /**
     * Forwards a click to the bound window's onDimClick, so bindWindowState must have been given a
     * non-null window before any click arrives.
     */
    public static class GoToSettingsClickListener implements android.view.View.OnClickListener {
        private BixbyWindow windowState;

        @Override
        public void onClick(View view) {
            windowState.onDimClick(view);
        }

        public GoToSettingsClickListener bindWindowState(BixbyWindow value) {
            windowState = value;
            // Returning null for a null window lets the caller clear the view's listener in a
            // single assignment.
            return value == null ? null : this;
        }
    }
}
