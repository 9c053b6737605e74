/*
 * Declares the typed view fields of the opt-in selection layout, filled once by the constructor
 * from views a subclass has already looked up. It keeps ten of the fourteen views it is given. The
 * three item row layouts and the text container are accepted only to fix the argument order and
 * are not stored, so they cannot be reached through this binding.
 */
package com.samsung.android.bixby.agent.mainui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OptInSelectLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView agentResponse;
    @NonNull
    public final LinearLayout capsuleInfo;
    @NonNull
    public final ImageView capsuleProviderIcon;
    @NonNull
    public final TextView capsuleProviderLabel;
    @NonNull
    public final TextView explanation;
    @NonNull
    public final TextView firstItemText;
    @NonNull
    public final RelativeLayout optInSelectLayout;
    @NonNull
    public final TextView secondItemText;
    @NonNull
    public final TextView serviceDenyExplanation;
    @NonNull
    public final TextView thirdItemText;

    /**
     * Arguments run in alphabetical order of their layout names, and a subclass must pass them in
     * exactly this order. Several arguments share a type (TextView, LinearLayout), so a swap would
     * compile yet bind the wrong view to a field.
     */
    public OptInSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView agentResponse, LinearLayout capsuleInfo, ImageView capsuleProviderIcon
        , TextView capsuleProviderLabel, TextView explanation, LinearLayout firstItemLayout
        , TextView firstItemText, RelativeLayout optInSelectLayout
        , LinearLayout secondItemLayout, TextView secondItemText, TextView serviceDenyExplanation
        , LinearLayout textContainer, LinearLayout thirdItemLayout, TextView thirdItemText
    ) {
        // The base class receives the root and the local field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.agentResponse = agentResponse;
        this.capsuleInfo = capsuleInfo;
        this.capsuleProviderIcon = capsuleProviderIcon;
        this.capsuleProviderLabel = capsuleProviderLabel;
        this.explanation = explanation;
        this.firstItemText = firstItemText;
        this.optInSelectLayout = optInSelectLayout;
        this.secondItemText = secondItemText;
        this.serviceDenyExplanation = serviceDenyExplanation;
        this.thirdItemText = thirdItemText;
    }

}
