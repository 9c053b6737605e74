/*
 * Base RecyclerView decoration for the content, result and section decorators. The constructor
 * builds the divider paint and loads the spacing dimensions, and the helpers decide whether
 * content is clickable and whether two results need a divider. The spacing values are static
 * fields, so all instances share them and each new decorator rewrites them from its own context.
 * Offsets and drawing here add nothing beyond the RecyclerView base; subclasses call them first
 * and then set their own values.
 */
package com.samsung.android.bixby.agent.bixbyview.widget.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.action.ClickResultItem;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.data.Details;
import com.samsung.android.bixby.agent.bixbyview.data.Layouts;
import com.samsung.android.bixby.agent.bixbyview.data.Result;
import com.samsung.android.bixby.agent.bixbyview.data.Section;
import com.samsung.android.bixby.agent.bixbyview.data.Summary;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.List;

/**
 * Decorator class for Manipulating the divider and spacing in between the items.
 *
 */
public class ItemDecorator extends RecyclerView.ItemDecoration {

    /**
     * Anti-aliased stroke paint in the divider color that subclasses draw divider lines with.
     */
    public Paint mPaintD;
    /**
     * Stores the left and right global margin for content.
     */
    public static int mContentMarginGlobal;
    /**
     * Stores the medium spacing for content.
     */
    public static int mContentMarginMedium;
    /**
     * Stores the 30 side padding
     */
    public static int mContentMargin30;
    /**
     * Stores the small spacing for content.
     */
    public static int mContentMarginSmall;
    /**
     * Stores the X spacing for content.
     */
    public static int mContentMarginX;
    /**
     * Stores the 24 side padding
     */
    public static int mContentMargin24;
    /**
     * Stores the large spacing for section.
     */
    public static int mSectionMarginLarge;

    public ItemDecorator(Context context) {
        // The value dpToPx returns for 1.0, truncated to an int, becomes the stroke width.
        final int dividerThickness = (int) CommonUtils.dpToPx(context, 1.0F);

        mPaintD = new Paint(Paint.ANTI_ALIAS_FLAG);
        //color of the divider
        mPaintD.setColor(context.getResources().getColor(R.color.bixby_view_divider_color_watch, null));
        mPaintD.setStyle(Paint.Style.STROKE);
        mPaintD.setStrokeWidth(dividerThickness);

        mContentMarginGlobal = context.getResources().getDimensionPixelSize(R.dimen.watch_global_padding);
        // Reads the same dimension as the global margin, so both fields hold equal values.
        mContentMarginMedium = context.getResources().getDimensionPixelSize(R.dimen.watch_global_padding);
        mContentMargin30 = context.getResources().getDimensionPixelSize(R.dimen.watch_side_padding_30);
        mContentMarginSmall = context.getResources().getDimensionPixelSize(R.dimen.mobile_padding_S_map);
        mContentMarginX = context.getResources().getDimensionPixelSize(R.dimen.one_ui_padding_X);
        mContentMargin24 = context.getResources().getDimensionPixelSize(R.dimen.watch_side_padding_24);
        mSectionMarginLarge = context.getResources().getDimensionPixelSize(R.dimen.one_ui_padding_L);
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view,
                               final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent,
                       final RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * True only when both results have non-clickable content, as judged by isNotClickable.
     */
    public boolean isDividerNeededBetween(final Result currentItem, final Result nextItem)
    {
        if (isNotClickable(currentItem) && isNotClickable(nextItem)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the summary's sections when a summary exists, otherwise the details' sections. Returns
     * true at the first section whose first content is neither clickable nor an ImageCard, and
     * false when there are no sections or none qualify. For example, a result whose only section
     * opens with a clickable item yields false.
     */
    public final boolean isNotClickable(final Result currentItem) {

        Layouts layout = currentItem.getLayouts();
        Summary summary = layout.getSummary();
        Details details = layout.getDetails();

        List<Section> sectionList = null;

        if (summary != null) {
            sectionList = summary.getSections();
        } else if (summary == null && details != null) {
            sectionList = details.getSections();
        }

        if (sectionList != null)
        {
            for(Section section: sectionList) {
                List<Content> contents = section.getContents();
                // Only the first content of each section is checked, so every section needs at
                // least one content.
                Content content = contents.get(0);
                if (!isClickable(contents.get(0)) &&
                        (!content.get$type().equals("ImageCard"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Content counts as clickable when it has a non-empty intent, or when the click result item
     * from the inflater's current state reports it clickable. A null click result item leaves only
     * the intent test.
     */
    public boolean isClickable(final Content content) {
        BixbyViewInflater bixbyViewInflater = BixbyViewInflater.getInstance(null);
        ClickResultItem clickResultItem = bixbyViewInflater.getState().getClickResultItem();
        return (content.getIntent() != null && !content.getIntent().isEmpty()) ||
                (clickResultItem != null && clickResultItem.isResultClickable(content));

    }
}
