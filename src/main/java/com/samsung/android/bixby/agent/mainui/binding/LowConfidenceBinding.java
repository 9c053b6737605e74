/*
 * Holds the eight views of the low-confidence quick command layout in final fields, set once by
 * the constructor. A generated subclass maps the views from the layout and passes them in the
 * constructor's order. Only inflation is offered: inflate uses the default component and hands off
 * to inflateWithComponent, which asks the data binding library to inflate
 * flex_quickcommand_lowconfidence_view.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;

/**
 * Base type of the low-confidence quick command layout: the views QuickCommandLowConfidenceBinding
 * maps from flex_quickcommand_lowconfidence_view.
 */
public abstract class LowConfidenceBinding extends ViewDataBinding {
    /**
     * Unlike the other binding bases here, these fields carry no nullness annotations; each is
     * still set once by the constructor.
     */
    public final RelativeLayout rootLayout;
    public final LinearLayout candidateLayout;
    public final LinearLayout buttonLayout;
    public final LinearLayout commandLayout;
    public final ScrollView scrollView;
    public final TextView commandTitle;
    public final LinearLayout actionLayout;
    public final TextView titleText;

    protected LowConfidenceBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout,
            LinearLayout candidateLayout, LinearLayout buttonLayout, LinearLayout commandLayout, ScrollView scrollView,
            TextView commandTitle, LinearLayout actionLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.candidateLayout = candidateLayout;
        this.buttonLayout = buttonLayout;
        this.commandLayout = commandLayout;
        this.scrollView = scrollView;
        this.commandTitle = commandTitle;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
    }

    /**
     * Delegates with the default component. The result is the binding the library creates for the
     * layout, cast to this type.
     */
    public static LowConfidenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LowConfidenceBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object localDataBindingComponent) {
        // inflateInternal is called here without its type argument, so its result is cast
        // explicitly.
        return (LowConfidenceBinding) ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.flex_quickcommand_lowconfidence_view, root, attachToRoot, localDataBindingComponent);
    }
}
