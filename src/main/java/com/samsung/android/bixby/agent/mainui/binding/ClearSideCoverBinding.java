/*
 * Abstract binding for the clear side cover layout that exposes its views as final fields and
 * keeps the cover handler in a protected field for subclasses. Callers get an instance from an
 * already inflated view through bind, which resolves the concrete binding registered for
 * LayoutResourceIds.clear_side_cover_layout. They then call setCoverHandler to attach click
 * handling.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.handlers.CoverViewHandler;
import com.samsung.android.bixby.agent.mainui.view.widget.SingleLineStreamingTextView;

public abstract class ClearSideCoverBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView titleText;
    public final SingleLineStreamingTextView streamingText;
    public final TextView subtitleText;
    public final View divider;
    public final ConversationLogoView logoView;
    public final FrameLayout container;
    public final View scrim;
    public final RelativeLayout rootLayout;
    /**
     * Null until setCoverHandler assigns it. ClearSideCoverBindingImpl reads this field on each
     * binding pass to build the cover image click listener.
     */
    protected CoverViewHandler coverHandler;

    protected ClearSideCoverBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, TextView titleText, SingleLineStreamingTextView streamingText, TextView subtitleText, View divider, ConversationLogoView logoView, FrameLayout container, View scrim, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.streamingText = streamingText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.logoView = logoView;
        this.container = container;
        this.scrim = scrim;
        this.rootLayout = rootLayout;
    }

    /**
     * Same as bind(view, component) using the process-wide default DataBindingComponent.
     */
    public static ClearSideCoverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClearSideCoverBinding bind(View view, Object component) {
        // The cast expects a view inflated from clear_side_cover_layout, because
        // ViewDataBinding.bind picks the binding class by that layout id.
        return (ClearSideCoverBinding) ViewDataBinding.bind(component, view, LayoutResourceIds.clear_side_cover_layout);
    }

    public abstract void setCoverHandler(CoverViewHandler coverViewHandler);
}
