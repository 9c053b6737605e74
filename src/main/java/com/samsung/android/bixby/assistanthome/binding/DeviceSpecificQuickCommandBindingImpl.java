/*
 * Binds a quick-commands item to a status text and a command container inside a rounded root
 * layout. Setting the item stores it in the base viewModel field, raises bit 0x1 and schedules a
 * rebind; bit 0x2 is the full refresh. Each pass reads the item's command list once and derives
 * two opposite flags that show either the status text or the container. The corner style is
 * applied only on a full refresh, and the container is always handed the item, null included.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.devicespecific.DeviceSpecificBindingAdapters;
import com.samsung.android.bixby.assistanthome.devicespecific.widget.DeviceSpecificQuickCommandContainer;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;

/**
 * The base class supplies the viewModel field that the setter writes and executeBindings reads.
 */
public class DeviceSpecificQuickCommandBindingImpl extends DeviceSpecificItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final DeviceSpecificQuickCommandContainer commandContainer;

    /**
     * Three view slots are mapped: the root layout at 0, the status text at 1 and the command
     * container at 2.
     */
    public DeviceSpecificQuickCommandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeviceSpecificQuickCommandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.commandContainer = (DeviceSpecificQuickCommandContainer) bindings[2];
        this.commandContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2, which reapplies the corner style and the data-dependent
     * bindings together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only BR.model is accepted; other ids return false without effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setCommandList((com.samsung.android.bixby.assistanthome.devicespecific.items.MyQuickCommandsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before bit 0x1 is set, so the scheduled pass reads it.
     */
    public void setCommandList(@Nullable com.samsung.android.bixby.assistanthome.devicespecific.items.MyQuickCommandsItem commandList) {
        this.viewModel = commandList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock; a set during this pass schedules another.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.bixby.assistanthome.devicespecific.items.MyQuickCommandsItem commandList = viewModel;
        java.util.List<java.lang.String> commands = null;
        // Both default to false and are recomputed on each pass that reads the item.
        boolean viewModelCommandsEmpty = false;
        boolean viewModelCommandsNotEmpty = false;
        if ((dirtyFlags & 0x3L) != 0) {


            // read viewModel.commands
            if (commandList != null) {
                // read viewModel.commands
                commands = commandList.getCommands();
            }


            // read viewModel.commands.isEmpty()
            if (commands != null) {
                // Empty is true only for a non-null, empty list.
                viewModelCommandsEmpty = commands.isEmpty();
            }
            // NotEmpty is derived as the negation, so exactly one of the two views is marked
            // visible. For example, a null item or null list gives empty false and not-empty true,
            // so the status text is hidden and the container shown; an empty list gives the
            // reverse.
            viewModelCommandsNotEmpty = !viewModelCommandsEmpty;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The corner style is a fixed value independent of the item, so it is applied only on
            // a full refresh.
            BindingAdapters.setCornerRadiusStyle(this.layoutRoot, AccessibilityMode.AppBarMode.All);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setVisibleIf(this.statusText, viewModelCommandsEmpty);
            // The container receives the whole item, not just the command list, and receives null
            // when none is set.
            DeviceSpecificBindingAdapters.bindMyQuickCommands(this.commandContainer, commandList);
            BindingAdapters.setVisibleIf(this.commandContainer, viewModelCommandsNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
