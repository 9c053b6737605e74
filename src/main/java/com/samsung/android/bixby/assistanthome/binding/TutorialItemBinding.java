/*
 * Renders a TutorialCard as either a header or a content item. isHeader decides which of the two
 * base-class layouts is visible and whether the title shows, and the card's fields fill the texts,
 * the image and the root content description. setTutorial sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears both under the lock and reapplies the card when either is set, while the
 * click listener and image ratio are set only on a full rebind. A click fires the card's "CONTENT"
 * callback.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener.ViewClickCallback;
import com.samsung.android.bixby.assistanthome.tutorial.model.TutorialCard;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.RatioImageView;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

public class TutorialItemBinding extends TwoLayoutBindingBase implements ViewClickCallback {
    private long dirtyFlags;
    private final View.OnClickListener clickListener;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final RatioImageView imageView;
    private final TextView subtitleText;
    private final TextView descriptionText;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public TutorialItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        String text;
        int leftLayoutVisibility;
        int titleVisibility;
        TutorialCard tutorialCard;
        String contentDescription;
        String image;
        boolean flag;
        String subTypeName;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        tutorialCard = tutorialStep;
        title = null;
        text = null;
        leftLayoutVisibility = 0;
        titleVisibility = 0;
        contentDescription = null;
        image = null;
        flag = false;
        subTypeName = null;
        // A null card keeps every value null and the header flag false, so the item falls back to
        // the non-header layout with empty texts.
        if ((dirtyFlags & 0x3) != 0) {
            if (tutorialCard != null) {
                title = tutorialCard.getTitle();
                image = tutorialCard.getImageUrl();
                text = tutorialCard.getText();
                flag = tutorialCard.isHeader();
                // The root's content description comes from getCardKey, not from the title.
                contentDescription = tutorialCard.getCardKey();
                subTypeName = tutorialCard.getSubTypeName();
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (flag) {
                    dirtyFlags |= 0x8;
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x4;
                    dirtyFlags |= 0x10;
                }
            }
            // Example: a header card gives titleVisibility 0 and leftLayoutVisibility 8, so
            // rightLayout and titleText show while leftLayout is gone. A non-header card swaps
            // both.
            titleVisibility = flag ? 0 : 8;
            leftLayoutVisibility = flag ? 8 : 0;
        }

        if ((dirtyFlags & 0x3) != 0) {
            leftLayout.setVisibility(leftLayoutVisibility);
            rightLayout.setVisibility(titleVisibility);
            // titleText shows the sub-type name, while the card's title goes to subtitleText
            // below.
            TextViewBindingAdapter.setText(titleText, subTypeName);
            titleText.setVisibility(titleVisibility);
            // setImageWithFallback receives the loading-error drawable and the CENTER scale type
            // as its fallback for this card's image URL.
            BindingAdapters.setImageWithFallback(imageView, image, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), Drawables.assistanthome_img_loading_error), ImageView.ScaleType.CENTER);
            TextViewBindingAdapter.setText(subtitleText, title);
            TextViewBindingAdapter.setText(descriptionText, text);
            // Content descriptions need API 4, so older builds skip this step.
            if (getBuildSdkInt() >= 4) {
                rootLayout.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0x2) != 0) {
            rootLayout.setOnClickListener(clickListener);
            // The fixed ratio is set only on a full rebind, so card changes do not reset it.
            imageView.setRatio(0.56f);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setTutorial((TutorialCard) variable);
            return true;
        }
        return false;
    }

    public void setTutorial(TutorialCard tutorialStep) {
        this.tutorialStep = tutorialStep;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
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
        // The position is ignored. A null card makes the click a no-op.
        boolean hasListener = false;
        WidgetItem tutorialStep0 = this.tutorialStep;
        hasListener = (tutorialStep0 != null) ? true : hasListener;
        if (hasListener) {
            tutorialStep0.invokeCallback("CONTENT", getRoot().getContext());
        }
    }

    private TutorialItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two shared layouts come from bindings[3] and bindings[1] and go to the base class;
        // the rest are read by index below, so the indices must match the layout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[1]);
        // invalidateAll at the end of the constructor replaces this.
        dirtyFlags = -1;
        leftLayout.setTag(null);
        rightLayout.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        imageView = (RatioImageView) bindings[4];
        imageView.setTag(null);
        subtitleText = (TextView) bindings[5];
        subtitleText.setTag(null);
        descriptionText = (TextView) bindings[6];
        descriptionText.setTag(null);
        setRootTag(root);
        clickListener = new ViewClickListener(this, 1);
        // Must follow the listener's creation, because the first full-rebind pass attaches it to
        // the root.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
