/*
 * Abstract binding that holds the content guide layout's views as final fields: a guide text and
 * three icon-plus-text groups for you-can-say, quick command and settings. ContentGuideBindingImpl
 * supplies every view in its constructor, and the fields never change afterwards.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentGuideBinding extends ViewDataBinding {
    /**
     * Not the root view: ContentGuideBindingImpl passes the content_container view here and keeps
     * the root ScrollView in its own private field.
     */
    public final ConstraintLayout rootLayout;
    public final TextView guideText;
    public final ImageView youCanSayIcon;
    public final TextView youCanSayText;
    public final LinearLayout youCanSayView;
    public final ImageView quickCommandIcon;
    public final TextView quickCommandText;
    public final LinearLayout quickCommandView;
    public final ImageView settingsIcon;
    public final TextView settingsText;
    public final LinearLayout settingsView;

    /**
     * Each argument is stored as it arrives. The order of the parameters, not their types alone,
     * decides which view lands in which field.
     */
    protected ContentGuideBinding(Object bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView guideText, ImageView youCanSayIcon, TextView youCanSayText, LinearLayout youCanSayView, ImageView quickCommandIcon, TextView quickCommandText, LinearLayout quickCommandView, ImageView settingsIcon, TextView settingsText, LinearLayout settingsView) {
        super(bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guideText = guideText;
        this.youCanSayIcon = youCanSayIcon;
        this.youCanSayText = youCanSayText;
        this.youCanSayView = youCanSayView;
        this.quickCommandIcon = quickCommandIcon;
        this.quickCommandText = quickCommandText;
        this.quickCommandView = quickCommandView;
        this.settingsIcon = settingsIcon;
        this.settingsText = settingsText;
        this.settingsView = settingsView;
    }
}
