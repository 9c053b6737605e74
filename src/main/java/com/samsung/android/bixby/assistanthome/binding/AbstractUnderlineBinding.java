/*
 * Abstract data-binding base for a layout with footer, link and title underline text views, passed
 * to the constructor in that order and stored as final fields. It also keeps three protected click
 * handlers that each take a Context and a String, plus a pending DataItem wrapping a CapsuleItem.
 * Nothing in this class reads or invokes them, so subclasses supply that logic.
 */
package com.samsung.android.bixby.assistanthome.binding;

public abstract class AbstractUnderlineBinding extends androidx.databinding.ViewDataBinding {

    public final com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.UnderlineTextView footerView;

    public final com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.UnderlineTextView linkView;

    public final com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.UnderlineTextView titleView;

    /**
     * Each handler starts null and is never called by this class itself.
     */
    protected java.util.function.BiConsumer<android.content.Context, java.lang.String> firstClickHandler;
    protected java.util.function.BiConsumer<android.content.Context, java.lang.String> secondClickHandler;
    protected java.util.function.BiConsumer<android.content.Context, java.lang.String> thirdClickHandler;
    protected com.samsung.android.bixby.assistanthome.widget.DataItem<com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItem> pendingCapsule;

    protected AbstractUnderlineBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.UnderlineTextView footerView
        , com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.UnderlineTextView linkView
        , com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.UnderlineTextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.footerView = footerView;
        this.linkView = linkView;
        this.titleView = titleView;
    }
}
