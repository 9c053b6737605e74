/*
 * Declares the typed view references and the BixbyWindow variable for the edge-case message window
 * layout, and leaves the binding logic to a concrete subclass. Callers inflate through the static
 * methods, which ask the data binding runtime for the binding of flex_edge_case_message_window.
 * They then supply the window through setHandler.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.view.capsule.InputPanel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;

public abstract class EdgeCaseMessageWindowBinding extends ViewDataBinding {
    public final LinearLayout container;

    /**
     * Binding of the included header layout, so its views can be reached through this binding.
     */
    public final DexHeaderBinding contentBinding;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    public final InputPanel inputPanel;

    public final RelativeLayout contentLayout;

    public final LinearLayout footerLayout;

    /**
     * Variable set through setHandler; subclasses read it when they bind.
     */
    protected BixbyWindow window;

    /**
     * Only assigns the view references; localFieldCount tells the parent how many observable
     * fields the subclass tracks.
     */
    protected EdgeCaseMessageWindowBinding(final Object component, final View root,
            final int localFieldCount,
            final LinearLayout container,
            final DexHeaderBinding contentBinding, final TextView primaryText,
            final TextView secondaryText, final TextView tertiaryText,
            final InputPanel inputPanel, final RelativeLayout contentLayout,
            final LinearLayout footerLayout) {
        super(component, root, localFieldCount);
        this.container = container;
        this.contentBinding = contentBinding;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.inputPanel = inputPanel;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * Uses whatever default binding component DataBindingUtil currently holds.
     */
    public static EdgeCaseMessageWindowBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EdgeCaseMessageWindowBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot, final Object component) {
        // inflateInternal inflates the layout and returns the binding registered for it, cast to
        // this type; attachToRoot behaves as in LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.flex_edge_case_message_window, root,
                attachToRoot, component);
    }

    public abstract void setHandler(BixbyWindow window);
}
