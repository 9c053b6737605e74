/*
 * Binds one capsule summary, wrapped in a DataItem held in the inherited deviceSelection field, to
 * a card with an icon, a name, a conversation hint and a rating, and makes the whole card
 * clickable. setItem sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots the
 * bits, reads the summary and pushes the values when either bit is set. The click listener is a
 * ViewClickListener built with this binding as its callback, and onItemClick forwards the click to
 * the held item.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.text.SpannableStringBuilder;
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
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.main.widget.ResponsiveTextView;
import com.samsung.android.bixby.assistanthome.marketplace.widget.StarRating;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;
import com.samsung.android.bixby.assistanthome.widget.CapsuleIconView;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.discovery.CapsuleSummary;

/**
 * Layout binding class for a capsule summary item with icon, name, hint and rating.
 */
public class ReviewCardBinding extends DeviceSelectionBinding implements ViewClickListener.ViewClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CapsuleIconView iconView;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final ResponsiveTextView descriptionText;
    @NonNull
    private final LinearLayout ratingContainer;
    @NonNull
    private final TextView ratingText;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * Starts at -1, then is set to 2 by the constructor's invalidateAll, so the first pass
     * attaches the click listener and binds all values.
     */
    private long dirtyFlags = -1L;

    public ReviewCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ReviewCardBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (CapsuleIconView) bindings[1];
        iconView.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        descriptionText = (ResponsiveTextView) bindings[3];
        descriptionText.setTag(null);
        ratingContainer = (LinearLayout) bindings[4];
        ratingContainer.setTag(null);
        ratingText = (TextView) bindings[5];
        ratingText.setTag(null);

        setRootTag(rootView);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
        DataItem<CapsuleSummary> deviceSelection = this.deviceSelection;
        long itemDirtyFlags = dirtyFlags & 0x3L;
        int ratingVisibility = 0;
        String iconUrl = null;
        String hint = null;
        String name = null;
        String ratingString = null;
        SpannableStringBuilder descriptionTextConversationHint = null;
        String ratingContentDescription = null;
        // With a null item or data, the name, hint and icon URL stay null and the rating row goes
        // GONE. The rating text still shows normalizeScore of 0f, since safeUnbox turns a null
        // score into 0f.
        if (itemDirtyFlags != 0) {
            CapsuleSummary deviceSelectionData = null;
            if (deviceSelection != null) {
                // read deviceSelection.data
                deviceSelectionData = deviceSelection.getData();
            }
            Float deviceSelectionDataScore = null;
            if (deviceSelectionData != null) {
                iconUrl = deviceSelectionData.getIconUrl();
                hint = deviceSelectionData.getHint();
                deviceSelectionDataScore = deviceSelectionData.getScore();
                name = deviceSelectionData.getName();
            }

            // The hint is converted even when it is null; ConversationUtils.toSpannable decides
            // what the description shows in that case.
            descriptionTextConversationHint = ConversationUtils.toSpannable(hint);
            // read deviceSelection.data.getScore() != null
            boolean hasScore = deviceSelectionDataScore != null;
            float scoreValue = ViewDataBinding.safeUnbox(deviceSelectionDataScore);
            if (itemDirtyFlags != 0) {
                dirtyFlags |= hasScore ? 0x8L : 0x4L;
            }
            ratingVisibility = hasScore ? View.VISIBLE : View.GONE;
            ratingString = String.valueOf(StarRating.normalizeScore(scoreValue));
            // The rating string is also passed as the argument of the assi_home_star_rating
            // resource to form the rating text's content description.
            ratingContentDescription = ratingText.getResources()
                    .getString(R.string.assi_home_star_rating, ratingString);
        }

        // The click listener depends only on the full-refresh bit, so it is attached on the first
        // pass and again on each invalidateAll, but not on setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setImageUrl(iconUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextConversationHint);
            this.ratingContainer.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.ratingText, ratingString);
            // The content description is applied only when getBuildSdkInt reports at least 4.
            if (getBuildSdkInt() >= 4) {
                this.ratingText.setContentDescription(ratingContentDescription);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; other ids return false.
        if (BR.model == variableId) {
            setItem((DataItem<CapsuleSummary>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable DataItem<CapsuleSummary> item) {
        // Stores the item, sets bit 0x1, notifies BR.model observers and schedules a rebind; the
        // views change in the later pass.
        this.deviceSelection = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, final View view) {
        // Reads the field at click time, so a click uses the most recently set item even if the
        // views have not yet rebound; position and view are not used.
        boolean deviceSelectionJavaLangObjectNull = false;
        DataItem<CapsuleSummary> deviceSelection = this.deviceSelection;
        // deviceSelection != null
        deviceSelectionJavaLangObjectNull = (deviceSelection) != (null);
        if (deviceSelectionJavaLangObjectNull) {
            // Passes the tag CONTENT and the root view's context to the item's callback; nothing
            // happens when no item is set.
            deviceSelection.invokeCallback("CONTENT", getRoot().getContext());
        }
    }
}
