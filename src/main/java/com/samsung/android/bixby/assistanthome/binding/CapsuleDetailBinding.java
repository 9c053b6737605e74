/*
 * Binds one DataItem<CapsuleAbout> to a capsule detail view. The title shows the capsule
 * description, the TwoColumnsTable shows the entries that CapsuleInfoKt.buildEntries derives from
 * the data, and the device list container is hidden when the blocked-device list is empty. Tapping
 * the detail text opens a device dialog built from the same blocked devices. setCapsule stores the
 * item in the inherited capsuleItems field, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the object lock and applies only the
 * parts those bits cover.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.app.Dialog;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.info.CapsuleInfoKt;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.info.InfoEntry;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.CapsuleDialogFactory;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.TwoColumnsTable;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleAbout;
import com.samsung.android.bixby.companion.marketplace.capsule.CompanionDevice;

import java.util.List;

public class CapsuleDetailBinding extends CapsuleLinearBinding implements ViewClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This id maps the view to slot 6 of the seven-slot bindings array. The private
        // constructor passes that slot to the superclass as its container.
        sViewsWithIds.put(R.id.assi_home_capsule_detail_description_container, 6);
    }

    /**
     * Bit 0x1 means the capsule changed and bit 0x2 means a full rebind. Bits 0x4 and 0x8 are only
     * set on the local copy inside executeBindings. The initial -1 is replaced by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final LinearLayout mRoot;
    @Nullable
    private final TextView mTitle;
    @Nullable
    private final LinearLayout mContainer;
    @Nullable
    private final TwoColumnsTable mTable;
    @Nullable
    private final LinearLayout mListContainer;
    @Nullable
    private final TextView mDetailText;
    @Nullable
    private final View.OnClickListener mClickListener;

    public CapsuleDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CapsuleDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The local field count of 0 means no observable fields are registered, so onFieldChange
        // has nothing to dispatch.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mContainer = (LinearLayout) bindings[2];
        this.mContainer.setTag(null);
        this.mTable = (TwoColumnsTable) bindings[3];
        this.mTable.setTag(null);
        this.mListContainer = (LinearLayout) bindings[4];
        this.mListContainer.setTag(null);
        this.mDetailText = (TextView) bindings[5];
        this.mDetailText.setTag(null);
        setRootTag(root);
        // Clicks on mDetailText are routed through this listener to onItemClick. The id 1 passed
        // here is not examined by onItemClick.
        mClickListener = new ViewClickListener(this, 1);
        // Sets the flags to 2 so the first pass applies both the capsule-dependent views and the
        // one-time listener and corner style.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observable fields, so this always reports that nothing changed.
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
            // Only 0x2 is set, but executeBindings tests its capsule block with mask 0x3, so a
            // full invalidation also reruns the capsule reads.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted and any other id returns false. The cast is unchecked, so a
        // value of a different type fails when it is later read as a DataItem.
        if (BR.model == variableId) {
            this.setCapsule((DataItem<CapsuleAbout>) variable);
        } else  {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCapsule(@Nullable final DataItem<CapsuleAbout> capsule) {
        this.capsuleItems = capsule;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.model);
        // This only schedules executeBindings; the views are not updated inside this call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared inside the lock. A setCapsule call during binding
            // therefore sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DataItem<CapsuleAbout> capsule = this.capsuleItems;
        int listContainerVisibility = 0;
        List<CompanionDevice> capsuleDetailText_blockedDevices = null;
        String capsuleDetailText = null;
        List<Pair<Integer, InfoEntry>> capsuleAboutBuildEntries = null;
        if ((dirtyFlags & (0x3)) != 0) {
            // read capsule.data
            CapsuleAbout capsuleData = null;
            if (capsule != null) {
                capsuleData = capsule.getData();
            }

            // read CapsuleInfoKt.buildEntries(capsule.data)
            capsuleAboutBuildEntries = CapsuleInfoKt.buildEntries(capsuleData);
            if (capsuleData != null) {
                // read capsule.data.description
                capsuleDetailText = capsuleData.getDescription();
                // read capsule.data.blockedDevices
                capsuleDetailText_blockedDevices = capsuleData.getBlockedDevices();
            }
            // read capsule.data.blockedDevices.isEmpty()
            boolean blockedDevicesEmpty = capsuleDetailText_blockedDevices != null ? capsuleDetailText_blockedDevices.isEmpty() : false;
            if ((dirtyFlags & (0x3)) != 0) {
                // These branch bits are recorded only on the local flags and are not read again in
                // this method.
                dirtyFlags |= blockedDevicesEmpty ? 0x8L : 0x4L;
            }
            // read capsule.data.blockedDevices.isEmpty() ? View.GONE : View.VISIBLE
            if (blockedDevicesEmpty) {
                // 8 is View.GONE; the default 0 is View.VISIBLE.
                listContainerVisibility = 8;
            }
        }
        if ((dirtyFlags & (0x3L)) != 0) {
            // The title receives the description, which is null when there is no capsule or no
            // data.
            TextViewBindingAdapter.setText(this.mTitle, capsuleDetailText);
            this.mTable.setActionableEntries(capsuleAboutBuildEntries);
            this.mListContainer.setVisibility(listContainerVisibility);
        }
        // Bit 0x2 is set only by invalidateAll, so the corner style and click listener are applied
        // once and not on every capsule change.
        if ((dirtyFlags & (0x2L)) != 0) {
            BindingAdapters.setCornerRadiusStyle(this.mContainer, AccessibilityMode.AppBarMode.All);
            this.mDetailText.setOnClickListener(mClickListener);
        }
    }
    /**
     * Reads capsuleItems at click time rather than at bind time, so the dialog reflects the latest
     * setCapsule. Both position and view are ignored. Nothing is shown when the item, its data or
     * the created dialog is null.
     */
    @Override
    public final void onItemClick(final int position
        , @Nullable final View view
        ) {
        // localize variables for thread safety
        final DataItem<CapsuleAbout> capsuleItems = this.capsuleItems;
        final CapsuleDialogFactory capsuleDialogFactory = CapsuleDialogFactory.INSTANCE;

        if (capsuleDialogFactory != null) {
            if (capsuleItems != null) {
                final CapsuleAbout handlerGetData = capsuleItems.getData();
                if (handlerGetData != null) {
                    final List<CompanionDevice> dataBlockedDevices = handlerGetData.getBlockedDevices();
                    // The blocked-device list is passed exactly as the data returns it, even when
                    // it is null.
                    final Dialog bigCapsuleDialog = capsuleDialogFactory.createDeviceDialog(getRoot().getContext(), dataBlockedDevices);

                    if (bigCapsuleDialog != null) {
                        bigCapsuleDialog.show();
                    }
                }
            }
        }

    }


}
