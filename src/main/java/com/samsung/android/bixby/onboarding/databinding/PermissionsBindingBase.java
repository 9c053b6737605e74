/*
 * Holds eight public final view references for a screen with a scrollable device list, which a
 * subclass constructor such as DeviceSelectBinding's assigns once from its mapped slots.
 */
package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PermissionsBindingBase extends ViewDataBinding {

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and DeviceSelectBinding passes 0 because
     * it observes no fields; each argument is stored as given, with no null checks.
     */
    protected PermissionsBindingBase(Object bindingComponent, View root, int localFieldCount
            , FrameLayout baseContainer
            , RelativeLayout content
            , RecyclerView deviceList
            , Guideline endGuideline
            , NestedScrollView selectScroll
            , Guideline startGuideline
            , TextView title
            , FrameLayout touchBlock) {
        super(bindingComponent, root, localFieldCount);
        this.baseContainer = baseContainer;
        this.content = content;
        this.deviceList = deviceList;
        this.endGuideline = endGuideline;
        this.selectScroll = selectScroll;
        this.startGuideline = startGuideline;
        this.title = title;
        this.touchBlock = touchBlock;
    }

    public final FrameLayout baseContainer;
    public final RelativeLayout content;
    /**
     * In DeviceSelectBinding this is the RecyclerView mapped from the device_list id.
     */
    public final RecyclerView deviceList;
    public final Guideline endGuideline;
    public final NestedScrollView selectScroll;
    public final Guideline startGuideline;
    public final TextView title;
    public final FrameLayout touchBlock;
}
