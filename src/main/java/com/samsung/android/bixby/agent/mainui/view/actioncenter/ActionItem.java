/*
 * Holds the shared data for one entry of the action center: a fixed tag used to find its view
 * during updates, plus a changeable title, colors, disabled and animated flags, and a click
 * listener. Subclasses only supply the view type that picks the layout.
 */
package com.samsung.android.bixby.agent.mainui.view.actioncenter;

import android.view.View;

/**
 * An item that can be shown by {@link ActionCenterView}.
 */
public abstract class ActionItem {

    /**
     * Fixed for the item's lifetime, because views are matched to updates by this value.
     */
    private final String tag;
    private String title;
    private String textColor;
    /**
     * Null means the view uses its default color.
     */
    private String backgroundColor;
    private boolean disabled;
    /**
     * When false, button state changes apply at once instead of over 200 ms.
     */
    private boolean animated;
    /**
     * Called through the view's click subscription, and never while the view is locked.
     */
    private View.OnClickListener clickListener;

    public ActionItem(String tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    /**
     * @return 0 for a button, 1 for a conversation item, 2 for a placeholder
     */
    public abstract int getViewType();

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getTag() {
        return tag;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
