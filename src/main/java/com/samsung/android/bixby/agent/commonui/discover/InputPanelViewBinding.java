/*
 * Abstract data binding for the input panel, exposing its mic, keyboard and home buttons, the
 * discover icon area and the discovery guidance views. The inflate methods inflate
 * LayoutResources.input_panel_view_layout through inflateInternal. BaseInputPanel inflates it into
 * itself and reads these fields to wire clicks and adjust visibility and padding.
 */
package com.samsung.android.bixby.agent.commonui.discover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.bixby.agent.commonui.LayoutResources;

public abstract class InputPanelViewBinding extends ViewDataBinding {
    /**
     * A Lottie view used as the mic button; BaseInputPanel attaches its click listener.
     */
    public final LottieAnimationView micButton;
    public final RelativeLayout discoverIconContainer;
    /**
     * BaseInputPanel sets this view's side padding on every measure.
     */
    public final LinearLayout contentContainer;
    /**
     * Shown or hidden from the stored guidance preference each time the panel is attached.
     */
    public final RelativeLayout discoveryGuidance;
    public final LinearLayout guidanceContent;
    public final ImageView keyboardButton;
    public final FrameLayout micButtonFrame;
    public final RelativeLayout micContainer;
    public final ImageView homeButton;
    /**
     * The parameter order differs from the field declaration order, and any implementing binding
     * must pass views in this parameter order.
     */
    protected InputPanelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout discoveryGuidance,
                                    LinearLayout guidanceContent,
                                    ImageView homeButton,
                                    RelativeLayout discoverIconContainer,
                                    LinearLayout contentContainer,
                                    ImageView keyboardButton,
                                    RelativeLayout micContainer,
                                    FrameLayout micButtonFrame,
                                    LottieAnimationView micButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discoveryGuidance = discoveryGuidance;
        this.guidanceContent = guidanceContent;
        this.homeButton = homeButton;
        this.discoverIconContainer = discoverIconContainer;
        this.contentContainer = contentContainer;
        this.keyboardButton = keyboardButton;
        this.micContainer = micContainer;
        this.micButtonFrame = micButtonFrame;
        this.micButton = micButton;
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static InputPanelViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputPanelViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding registered for input_panel_view_layout extends
        // this type.
        return (InputPanelViewBinding) inflateInternal(inflater, LayoutResources.input_panel_view_layout, root, attachToRoot, component);
    }
}
