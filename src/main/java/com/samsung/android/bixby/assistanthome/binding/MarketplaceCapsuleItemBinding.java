/*
 * Fills a marketplace capsule row from a CapsuleSummary: the icon URL, the name, the hint text
 * converted by ConversationUtils.toSpannable, and a rating that is shown only when a score exists.
 * setItem and invalidateAll set dirty bits that executeBindings consumes under the lock. Clicks go
 * through a single ViewClickListener to onItemClick, which fires the item's "CONTENT" callback.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener.ViewClickCallback;
import com.samsung.android.bixby.assistanthome.marketplace.widget.StarRating;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;
import com.samsung.android.bixby.assistanthome.widget.CapsuleIconView;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.discovery.CapsuleSummary;

/**
 * Binds a DataItem<CapsuleSummary> to an icon, name, hint text and rating row. Bit 1 is the item
 * and bit 2 a full rebind; 0x4 and 0x8 only record whether a score exists.
 */
public class MarketplaceCapsuleItemBinding extends ObservableBindingBase implements ViewClickCallback {
    private long dirtyFlags;
    private final View.OnClickListener clickListener;
    private final LinearLayout rootLayout;
    private final CapsuleIconView iconView;
    private final TextView nameText;
    private final TextView categoryText;
    private final LinearLayout ratingContainer;
    private final TextView ratingText;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public MarketplaceCapsuleItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        SpannableStringBuilder hintText;
        String ratingDescription;
        String iconUrl;
        DataItem<CapsuleSummary> item;
        String hint;
        String name;
        String ratingValue;
        int ratingVisibility = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once per pass, so a setItem call during the pass takes effect in the
        // next one.
        item = itemModel;
        iconUrl = null;
        hint = null;
        if ((dirtyFlags & 0x3) != 0) {
            CapsuleSummary capsuleSummary;
            if (item != null) {
                capsuleSummary = item.getData();
            } else {
                capsuleSummary = null;
            }
            Float score;
            if (capsuleSummary != null) {
                iconUrl = capsuleSummary.getIconUrl();
                hint = capsuleSummary.getHint();
                score = capsuleSummary.getScore();
                name = capsuleSummary.getName();
            } else {
                name = null;
                score = null;
            }
            hintText = ConversationUtils.toSpannable(hint);
            boolean hasScore = score != null;
            // safeUnbox turns a null score into 0f, so the rating text and its description are
            // still computed for a missing score and the container is only hidden. Example: a null
            // score gives ratingVisibility 8 (View.GONE) and text built from normalizeScore(0f).
            final float normalizeScore = ViewDataBinding.safeUnbox(score);
            if ((dirtyFlags & 0x3) != 0) {
                if (hasScore) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }
            ratingVisibility = hasScore ? 0 : 8;
            // The normalized score as text is both the rating label and the argument of the
            // star-rating content description.
            ratingValue = String.valueOf(StarRating.normalizeScore(normalizeScore));
            ratingDescription = ratingText.getResources().getString(StringResources.assi_home_star_rating, new Object[]{ratingValue});
        } else {
            hintText = null;
            ratingDescription = null;
            name = null;
            ratingValue = null;
        }

        // The listener is attached only on a full rebind; setItem alone never re-attaches it.
        if ((dirtyFlags & 0x2) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x3) != 0) {
            iconView.setImageUrl(iconUrl);
            TextViewBindingAdapter.setText(nameText, name);
            TextViewBindingAdapter.setText(categoryText, hintText);
            ratingContainer.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(ratingText, ratingValue);
            // Content descriptions need API 4, so older builds skip the spoken rating.
            if (getBuildSdkInt() >= 4) {
                ratingText.setContentDescription(ratingDescription);
            }
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The position is ignored because one listener covers the whole row. A null item turns the
        // click into a no-op.
        boolean hasListener = false;
        WidgetItem itemModel0 = this.itemModel;
        hasListener = (itemModel0 != null) ? true : hasListener;
        if (hasListener) {
            itemModel0.invokeCallback("CONTENT", getRoot().getContext());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.model is bound. The generic cast is unchecked, so the data type is not verified
        // here.
        if (BR.model == variableId) {
            setItem((DataItem<CapsuleSummary>) variable);
            return true;
        }
        return false;
    }

    public void setItem(DataItem<CapsuleSummary> model) {
        this.itemModel = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    private MarketplaceCapsuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // invalidateAll below replaces this, leaving bit 0x2 pending for the first pass.
        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (CapsuleIconView) bindings[1];
        iconView.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        categoryText = (TextView) bindings[3];
        categoryText.setTag(null);
        ratingContainer = (LinearLayout) bindings[4];
        ratingContainer.setTag(null);
        ratingText = (TextView) bindings[5];
        ratingText.setTag(null);
        setRootTag(root);
        // Position 1 is passed to the listener, but onItemClick does not read it.
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // There are no includes and no id-only views, so all 6 views come from layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

}
