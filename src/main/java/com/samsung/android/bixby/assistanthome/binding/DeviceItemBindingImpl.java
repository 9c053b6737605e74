/*
 * Binds one device row from a DataItem wrapping a DeviceListItem. It sets a formatted title, a
 * subtitle that is hidden when empty and a checkbox that reflects selection. setDevice stores the
 * item in the base class's deviceData and requests a rebind. executeBindings then reads it once
 * and applies all four values together. Nothing is observed, so a later change inside the same
 * item shows only after setDevice or invalidateAll is called again.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

public class DeviceItemBindingImpl extends DevicePermissionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are looked up by id rather than by tag and placed at indices 4 to 7 of the
     * bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.samsung.android.bixby.assistanthome.AssistantHomeResources.device_header, 4);
        sViewsWithIds.put(com.samsung.android.bixby.assistanthome.AssistantHomeResources.expand_icon, 5);
        sViewsWithIds.put(com.samsung.android.bixby.assistanthome.AssistantHomeResources.device_selection_guide, 6);
        sViewsWithIds.put(com.samsung.android.bixby.assistanthome.AssistantHomeResources.device_container, 7);
    }
    // views
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;

    public DeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are eight views in all: indices 0 to 3 are tagged views, whose tags are cleared
        // below, and indices 4 to 7 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's five public view fields receive indices 7, 4, 6, 5 and 1, in parameter order;
        // the root layout and the two text views stay in this class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.samsung.android.bixby.assistanthome.marketplace.widget.ExpandWidget) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.selectCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first executeBindings apply the row even before a device is
                // set, which leaves empty texts and an unchecked box.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.samsung.android.bixby.assistanthome.BR.model == variableId) {
            // BR.model is routed to setDevice; other ids return false.
            setDevice((com.samsung.android.bixby.assistanthome.widget.DataItem<com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItemList.DeviceListItem>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDevice(com.samsung.android.bixby.assistanthome.widget.DataItem<com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItemList.DeviceListItem> device) {
        this.deviceData = device;
        synchronized(this) {
            // Bit 0x1 together with the setup bit 0x2 forms the 0x3 mask that executeBindings
            // checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // deviceData
        com.samsung.android.bixby.assistanthome.widget.DataItem<com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItemList.DeviceListItem> deviceData = this.deviceData;
        // device.getSubtitle()
        java.lang.String deviceDescription = null;
        java.lang.CharSequence titleTextText = null;
        java.lang.CharSequence subtitleTextText = null;
        // device.isSelected()
        boolean deviceChecked = false;
        // For example, a subtitle of "" gives GONE, while any other text or a null subtitle gives
        // VISIBLE, because a null subtitle is not counted as empty.
        int viewSubtitleTextVisibilityViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // device
            com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItemList.DeviceListItem device = null;
            // deviceDescription.isEmpty()
            boolean deviceDescriptionIsEmpty = false;

            // A null DataItem or a null payload from getData leaves device null, so the row shows
            // no title, no subtitle and an unchecked box.
            if (deviceData != null) {
                // read deviceData.getData()
                device = deviceData.getData();
            }
            if(device != null) {
                // read device.getSubtitle()
                deviceDescription = device.getSubtitle();
                // read device.isSelected()
                deviceChecked = device.isSelected();
            }
                // read TitleSpansKt.toTitleSpannable(device, getRoot().getContext())
            android.text.SpannableString deviceInfoFormatterFormatDevice = device == null ? null : com.samsung.android.bixby.assistanthome.marketplace.capsule.info.TitleSpansKt.toTitleSpannable(device, getRoot().getContext());

                // read device.getSubtitle().isEmpty()
            deviceDescriptionIsEmpty = (deviceDescription)!=null?deviceDescription.isEmpty():false;
            // The 0x8/0x4 pair records on the local flags whether the subtitle was empty;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceDescriptionIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read deviceDescriptionIsEmpty ? View.GONE : View.VISIBLE
            viewSubtitleTextVisibilityViewGONEViewVISIBLE = (deviceDescriptionIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            subtitleTextText = deviceDescription;
            // The title is the device item's formatted title; no device gives none.
            titleTextText = deviceInfoFormatterFormatDevice;
        }
        // All four views are updated together whenever the device bit or the setup bit is set;
        // there is no check per field.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextText);
            // With a null subtitle the text view stays VISIBLE but shows no text.
            this.subtitleText.setVisibility(viewSubtitleTextVisibilityViewGONEViewVISIBLE);
            // deviceChecked stays false when there is no device, so the box is explicitly cleared
            // rather than left as the previous item set it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, deviceChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
        flag 2 (0x4L): deviceDescriptionIsEmpty ? View.GONE : View.VISIBLE
        flag 3 (0x8L): deviceDescriptionIsEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
