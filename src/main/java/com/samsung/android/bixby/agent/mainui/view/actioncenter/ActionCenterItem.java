/*
 * Holds the shared state of one action center entry: a renderer id used to match updates, a title,
 * optional colour strings, a click listener and disabled and changed flags. Subclasses only supply
 * getType, which the mapper uses as its sort key. The mapper also reads the id, title and disabled
 * flag, and sets the changed flag on matched updates.
 */
package com.samsung.android.bixby.agent.mainui.view.actioncenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActionCenterItem {
    public String mRendererId;
    public String mTitle;
    public String backgroundColor;
    public String textColor;
    public View.OnClickListener mClickListener;
    public boolean mIsDisabled;
    /**
     * Set by the mapper when an incoming item replaces a displayed one with the same renderer id.
     */
    public boolean mIsChanged;

    /**
     * Base item constructor
     * @param rendererId item renderer id
     * @param title item title
     */
    public ActionCenterItem(@Nullable final String rendererId, @NonNull final String title) {
        mRendererId = rendererId;
        mTitle = title;
    }

    @Nullable
    public String getRendererId() {
        return mRendererId;
    }

    @NonNull
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(@NonNull final String title) {
        mTitle = title;
    }

    public boolean isDisabled() {
        return mIsDisabled;
    }

    public void setDisabled(final boolean disable) {
        mIsDisabled = disable;
    }

    public boolean isChanged() {
        return mIsChanged;
    }

    public void setChanged(final boolean changed) {
        mIsChanged = changed;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mClickListener;
    }

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Nullable
    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public final void setOnClickListener(final View.OnClickListener onClickListener) {
        mClickListener = onClickListener;
    }

    /**
     * Sort key for the mapper's ascending ordering; ActionButtonItem returns 0.
     */
    public abstract int getType();

}
