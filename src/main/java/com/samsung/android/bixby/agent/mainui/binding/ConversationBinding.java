/*
 * Holds typed references to the eight views of a conversation layout, among them a multi-line
 * streaming text view, a logo view and the layouts that contain them, so callers use fields
 * instead of id lookups. A subclass maps the layout and passes the views in constructor order. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding
 * before storing each view.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.mainui.view.widget.MultiLineStreamingTextView;

public abstract class ConversationBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final ConversationLogoView logoView;
    public final RelativeLayout contentLayout;
    public final TextView subtitle;
    public final MultiLineStreamingTextView streamingText;
    public final LinearLayout bubbleLayout;
    public final RelativeLayout footerLayout;

    /**
     * Two parameters are TextView and two are RelativeLayout, so a caller that swaps such a pair
     * still compiles but fills the wrong fields.
     */
    protected ConversationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, ConversationLogoView logoView, RelativeLayout contentLayout, TextView subtitle, MultiLineStreamingTextView streamingText, LinearLayout bubbleLayout, RelativeLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.logoView = logoView;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.streamingText = streamingText;
        this.bubbleLayout = bubbleLayout;
        this.footerLayout = footerLayout;
    }

}
