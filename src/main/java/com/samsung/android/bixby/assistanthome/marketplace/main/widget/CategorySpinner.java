/*
 * Before the drop-down opens, the spinner measures each drop-down item view from its adapter at
 * natural width. It adds the popup background's padding, which is captured once at construction,
 * and caps the sum at the screen width. The result is then raised to the spinner's inner width if
 * it falls short. A category with the id "all" shows a localized "all categories" label, and any
 * other category shows its own name. The base class receives a fixed event id.
 */
package com.samsung.android.bixby.assistanthome.marketplace.main.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;

import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.marketplace.category.Category;

import java.util.Objects;

/**
 * Spinner over Category values. The popup background's padding is read once here so the drop-down
 * width can include it.
 */
public final class CategorySpinner extends BaseSpinner<Category> {
    /**
     * Stays all zero when the style gives no popup background, so no padding is added to the
     * measured width.
     */
    private final Rect popupPadding;

    public CategorySpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.popupPadding = new Rect();
        // Reads the styled attributes through the popup context with the appcompat Spinner
        // styleable and spinnerStyle as the default, so it finds the same background the popup
        // will use.
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(getPopupContext(), attributeSet, R.styleable.Spinner, R.attr.spinnerStyle, 0);
        Drawable popupBackground = attributes.getDrawable(R.styleable.Spinner_android_popupBackground);
        if (popupBackground != null) {
            popupBackground.getPadding(this.popupPadding);
        }
        // The typed array must be recycled once the drawable's padding has been copied out.
        attributes.recycle();
    }

    // Width of the widest drop-down item plus the popup's horizontal padding.
    private final int measureContentWidth(android.widget.SpinnerAdapter spinnerAdapter, Rect rect) {
        View view;
        if (spinnerAdapter == null) {
            return 0;
        }
        // With UNSPECIFIED, each item reports its natural width whatever size
        // the spinner has.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
        int count = spinnerAdapter.getCount();
        view = null;
        int maxWidth = 0;
        int contentWidth = 0;
        int viewType = 0;
        if (count > 0) {
            for (int position = 0; position < count; position++) {
                int itemViewType = spinnerAdapter.getItemViewType(position);
                // Drops the recycled view when the item view type changes, so getDropDownView is
                // never given a convertView of a different type. Views are reused only across
                // consecutive items of the same type.
                if (itemViewType != viewType) {
                    viewType = itemViewType;
                    view = null;
                }
                view = spinnerAdapter.getDropDownView(position, view, this);
                // Items without layout params get WRAP_CONTENT both ways so measure() has
                // params to read.
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                view.measure(widthMeasureSpec, heightMeasureSpec);
                maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
                // Only the last position copies the running maximum into contentWidth. For
                // example, items of 120, 180 and 150 px with padding 8 + 8 give 196.
                if (position + 1 >= count) {
                    contentWidth = maxWidth;
                    break;
                }
            }
        }
        // An adapter with no items still returns the left plus right padding, while a null adapter
        // returns 0 with no padding at all.
        return contentWidth + (rect.left + rect.right);
    }

    // Fits the drop-down to its content, limited to the screen width and at least as wide as the spinner.
    private final void updateDropDownWidth() {
        int width;
        Context popupContext = getPopupContext();
        if (popupContext == null) {
            // Falls back to the view's own context when there is no popup context.
            popupContext = getContext();
        }
        int screenWidth = popupContext.getResources().getDisplayMetrics().widthPixels;
        int measureContentWidth = measureContentWidth(getAdapter(), this.popupPadding);
        // The cap is applied before the 4 px are added, so the final width can exceed the screen
        // width by up to 4 px.
        if (measureContentWidth > screenWidth) {
            measureContentWidth = screenWidth;
        }
        int dropDownWidth = measureContentWidth + 4;
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int viewWidth = getWidth();
        // Example: content 196 becomes 200, and a 300 px spinner with 16 px padding on each side
        // has an inner width of 268, so the drop-down gets 268.
        if (dropDownWidth < (viewWidth - paddingLeft) - paddingRight) {
            width = (viewWidth - paddingLeft) - paddingRight;
        } else {
            width = dropDownWidth;
        }
        setDropDownWidth(width);
    }

    @Override
    public String getDisplayText(Category category2) {
        if (Objects.equals(category2.getId(), "all")) {
            return getContext().getString(StringResources.assi_home_all_categories);
        }
        return category2.getName();
    }

    @Override
    public String getEventId() {
        return "4603";
    }

    @Override
    public boolean performClick() {
        // The width is recomputed on each click, just before the popup opens, so it matches the
        // current adapter contents and the spinner's laid-out width.
        updateDropDownWidth();
        return super.performClick();
    }
}
