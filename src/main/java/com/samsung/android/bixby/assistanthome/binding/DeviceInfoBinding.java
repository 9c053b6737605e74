/*
 * Binds a SectionNameItem (setDeviceInfo) and a DeviceSpecificViewModel (setDeviceActionHandler)
 * to a row. commandText shows the string resource whose id is the item's count, and mLabel is
 * visible only when the item's isExpanded2 is true. Clicking mLabel calls openQuickCommands on the
 * view model with the item. The setters store into the inherited fields commandItem and
 * commandInfo respectively. Dirty bits are 0x1 for the item, 0x2 for the handler and 0x4 for a
 * full rebind, and executeBindings consumes them under the object lock.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.devicespecific.items.SectionNameItem;
import com.samsung.android.bixby.assistanthome.devicespecific.viewmodel.DeviceSpecificViewModel;

public class DeviceInfoBinding extends SectionNameItemBinding implements ViewClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @Nullable
    private final RelativeLayout mRoot;
    @Nullable
    private final TextView mLabel;
 	@Nullable
    private final View.OnClickListener mClickListener;

    public DeviceInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: the root at 0, commandText at 1 and mLabel at 2. No ids or included layouts
        // are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

    private DeviceInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Slot 1 becomes the inherited commandText view.
		super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        this.commandText.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLabel = (TextView) bindings[2];
        this.mLabel.setTag(null);
        setRootTag(root);
		// Routes clicks on mLabel to onItemClick.
		mClickListener = new ViewClickListener(this, 1);
        invalidateAll();
	}

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
		}
		return false;
	}

    @Override
    public boolean hasPendingBindings() {
		synchronized (this) {
            if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

    @Override
    public void invalidateAll() {
		synchronized (this) {
            // 4 is the full-rebind bit. It falls inside mask 0x5, so the item-dependent text and
            // visibility are recomputed too.
            this.mDirtyFlags = 4;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		if (BR.model == variableId) {
            this.setDeviceInfo((SectionNameItem) variable);
		}
		else if (BR.viewModel == variableId) {
            // Bit 0x2 is in neither 0x5 nor 0x4, so setting the handler changes no view. Its only
            // effect is through onItemClick reading commandInfo at click time.
            this.setDeviceActionHandler((DeviceSpecificViewModel) variable);
		}
		else  {
			variableSet = false;
		}
		return variableSet;
	}

    public void setDeviceInfo(@Nullable final SectionNameItem commandInfo) {
        this.commandItem = commandInfo;
		synchronized (this) {
            this.mDirtyFlags |= 0x1L;
		}
        this.notifyPropertyChanged(BR.model);
		requestRebind();
	}
	
    public void setDeviceActionHandler(@Nullable final DeviceSpecificViewModel commandHandler) {
        this.commandInfo = commandHandler;
		synchronized (this) {
            this.mDirtyFlags |= 0x2L;
		}
        this.notifyPropertyChanged(BR.viewModel);
		requestRebind();
	}

    @Override
    protected void executeBindings() {
		long dirtyFlags = 0;
        int commandInfoViewVISIBLEViewGONE = 0;
        String commandTextAndroidStringCommandInfoCount = null;
		synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
		}
        SectionNameItem commandInfo = this.commandItem;
		// Runs when the item changed (0x1) or on a full rebind (0x4).
		if ((dirtyFlags & (0x5)) != 0) {
            boolean commandInfoExpanded2 = false;
            int commandInfoCount = 0;
            if (commandInfo != null) {
					// read commandInfo.count
                    commandInfoCount = commandInfo.getCount();
					// read commandInfo.isExpanded2()
                    commandInfoExpanded2 = commandInfo.isExpanded2();
			}
            // The branch bits 0x10 and 0x8 are recorded locally and are not read later in this
            // method.
            if ((dirtyFlags & 0x5) != 0) {
                if (commandInfoExpanded2) {
						dirtyFlags |= 0x10;
				} else {
						dirtyFlags |= 0x8;
				}
			}
            // read getContext().getString(commandInfo.count)
            commandTextAndroidStringCommandInfoCount = getRoot().getContext().getString(commandInfoCount);
			// read commandInfo.isExpanded2() ? View.VISIBLE : View.GONE
            if (!commandInfoExpanded2) {
                // 8 is View.GONE. A null item leaves the expanded flag false, so the label is
                // hidden.
                commandInfoViewVISIBLEViewGONE = 8;
            }
		}
        if ((dirtyFlags & (0x5L)) != 0) {
            TextViewBindingAdapter.setText(this.commandText, commandTextAndroidStringCommandInfoCount);
            this.mLabel.setVisibility(commandInfoViewVISIBLEViewGONE);
		}
        // The click listener is attached only on a full rebind, since it does not depend on the
        // item.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mLabel.setOnClickListener(mClickListener);
		}
	}
	/**
	 * Uses the item and handler current at click time. It needs both a non-null handler and a
	 * non-null view, but passes the item through even when it is null. position is ignored.
	 */
	@Override
    public final void onItemClick(final int position
        , @Nullable final View view
        ) {
        // localize variables for thread safety
        final SectionNameItem itemItem = this.commandItem;
        final DeviceSpecificViewModel commandHandler = this.commandInfo;
        // handler != null && view != null
        final boolean handlerJavaLangObjectNullViewJavaLangObjectNull = (commandHandler != null) && (view != null);

        if(handlerJavaLangObjectNullViewJavaLangObjectNull) {
            view.getContext();
            commandHandler.openQuickCommands(view.getContext(), itemItem);
        }
	}

}
