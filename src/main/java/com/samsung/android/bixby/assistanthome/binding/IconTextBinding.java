/*
 * Binds two strings to an icon-and-label row. title is passed to the icon view as its image URL
 * and also decides whether the icon is visible, while subtitle becomes the label text. setTitle
 * sets bit 0x2, setSubtitle sets bit 0x1 and invalidateAll sets bit 0x4. executeBindings snapshots
 * the bits and updates only the views whose inputs changed.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.CapsuleIconView;

/**
 * Layout binding class for an icon with a text label.
 */
public class IconTextBinding extends TitleSubtitleBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CapsuleIconView iconView;
    @NonNull
    private final TextView titleText;
    /**
     * Starts at -1, then is set to 4 by the constructor's invalidateAll, so both groups of views
     * bind on the first pass.
     */
    private long dirtyFlags = -1L;

    public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private IconTextBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (CapsuleIconView) bindings[1];
        iconView.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        // Each mask combines one setter's bit with the full-refresh bit 0x4. For example, after
        // only setSubtitle the flags are 0x1, so 0x5 is nonzero, 0x6 is zero, and only the label
        // changes.
        long subtitleDirtyFlags = dirtyFlags & 0x5L;
        long titleDirtyFlags = dirtyFlags & 0x6L;
        // the icon is shown only when a title (icon url) is set
        boolean hasTitle = false;
        // hasTitle matters only when the icon is about to be updated; otherwise it stays false and
        // is not applied.
        if (titleDirtyFlags != 0 && title != null) {
            hasTitle = true;
        }
        if (titleDirtyFlags != 0) {
            // The URL is set before visibility, so a null title passes null to setImageUrl and
            // then calls setVisibleIf with false.
            this.iconView.setImageUrl(title);
            BindingAdapters.setVisibleIf(this.iconView, hasTitle);
        }
        if (subtitleDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts BR.subtitle and BR.title; any other id returns false.
        if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Each setter stores the value, sets its own bit, notifies observers of its property and
        // schedules a rebind.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
}
