/*
 * Gives typed access to the two views of the clear full cover AOD window layout. A generated
 * subclass passes the inflated container and title views to the constructor, and the static bind
 * methods produce the binding for a view already inflated from that layout.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

/**
 * Base for bindings of the clear full cover AOD window layout: one message line over the cover.
 */
public abstract class ClearAodWindowBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;

    protected ClearAodWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }

    public static ClearAodWindowBinding bind(@NonNull View view) {
        // Uses the default binding component set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClearAodWindowBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks data binding for the binding of this layout's id and casts it to this base type.
        return (ClearAodWindowBinding) bind(component, view, LayoutResourceIds.clear_full_cover_aod_window_layout);
    }
}
