/*
 * Holds the views of a lightbox window as public final fields: two relative layouts, a title, a
 * pager and two page-count texts. A subclass finds the views and passes them to the constructor.
 * Callers create the binding through the static inflate methods, which inflate
 * flex_lightbox_window. No data variables are declared, so the binding only gives typed access to
 * views.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.lightbox.view.LightboxViewPager;

public abstract class LightboxWindowBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LightboxViewPager lightboxPager;
    @NonNull
    public final TextView pageCounterView;
    @NonNull
    public final TextView pageTotalView;
    @NonNull
    public final RelativeLayout overlayLayout;

    /**
     * Stores each view in the field of the same name and passes localFieldCount on to
     * ViewDataBinding as the number of observed fields.
     */
    protected LightboxWindowBinding(Object bindingComponent, View root, int localFieldCount
  , RelativeLayout rootLayout
  , TextView titleView
  , LightboxViewPager lightboxPager
  , TextView pageCounterView
  , TextView pageTotalView
  , RelativeLayout overlayLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.lightboxPager = lightboxPager;
        this.pageCounterView = pageCounterView;
        this.pageTotalView = pageTotalView;
        this.overlayLayout = overlayLayout;
    }

    @NonNull
    public static LightboxWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LightboxWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding is whichever class the library maps to this layout, returned as
        // this type.
        return ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.flex_lightbox_window, root, attachToRoot, component);
    }
}
