/*
 * Declares the six view references shared by bindings of the clear side cover AOD window layout,
 * along with the static bind entry points for that layout. A subclass constructor fills the final
 * fields once from its slot array. The bind methods obtain the binding for an already inflated
 * view through the library's layout-id dispatch and cast the result to this type.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

public abstract class ClearSideCoverAodWindowBinding extends ViewDataBinding {
    @NonNull
    public final View coverView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View overlayView;
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Each field is assigned exactly once here. The subclass decides which slot fills which field,
     * so a field's name need not match its view id.
     */
    protected ClearSideCoverAodWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View coverView, ImageView coverImage, FrameLayout container, TextView titleText, View overlayView
        , RelativeLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.coverImage = coverImage;
        this.container = container;
        this.titleText = titleText;
        this.overlayView = overlayView;
        this.contentLayout = contentLayout;
    }

    /**
     * Passes DataBindingUtil's default component on to the two-argument bind.
     */
    public static ClearSideCoverAodWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ClearSideCoverAodWindowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ClearSideCoverAodWindowBinding)bind(component, view, LayoutResourceIds.clear_side_cover_aod_window_layout);
    }
}
