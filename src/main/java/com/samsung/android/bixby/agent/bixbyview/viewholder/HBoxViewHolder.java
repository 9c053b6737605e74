/*
 * Lays out a row of vertical boxes side by side. It derives the free width from the window width
 * minus side padding and gaps, and defaults each box's hAlign. It populates the boxes while a
 * shared lineHeights array gathers per-row heights, then shares the leftover width as margins
 * among boxes without grow. A second pass equalizes row heights with applyLineHeights, and the row
 * is added directly or inside a horizontal scroll view when overflow is "Scroll".
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.data.Vbox;
import com.samsung.android.bixby.agent.bixbyview.widget.BasicLayouts;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewLayouts;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.List;

public class HBoxViewHolder extends BaseViewHolder<Content> {
    /**
     * mMobileVboxPadding is the gap after every box except the last. mMobileHboxPadding is taken
     * off both ends of the width. Both are read once in the constructor.
     */
    public int mMobileVboxPadding;
    public int mMobileHboxPadding;

    public HBoxViewHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        Resources res = context.getResources();
        mMobileVboxPadding = res.getDimensionPixelSize(R.dimen.mobile_padding_M);
        mMobileHboxPadding = res.getDimensionPixelSize(R.dimen.watch_side_padding_30);
    }

    @Override
    public void setItem(Content item, boolean clickable, String resultId) {
        super.setItem(item, clickable, resultId);
        LinearLayout layout = (LinearLayout) itemView;
        BasicLayouts.populateLinearLayout(layout, 0, null);
        List<Vbox> vboxes = item.getVboxes();
        int nCount = vboxes.size();
        int viewWidth = BixbyViewInflater.mWindowWidth;
        int maxWidth = 0;
        LinearLayout hBox = BixbyViewLayouts.createLinearLayout(itemView.getContext(), LinearLayout.HORIZONTAL,
                (params) -> {
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    params.weight = 1;
                });
        // With, say, a window width of 400, side padding 30, gap 10 and 3 boxes, the budget is 400
        // - 60 - 20 = 320 before box widths are taken off.
        viewWidth -= 2 * mMobileHboxPadding;
        viewWidth -= (nCount - 1) * mMobileVboxPadding;
        // The first pass sizes lineHeights to the largest content count of any box; null contents
        // count as zero.
        int maxNrow = 0;
        for (int i = 0; i < nCount; i++) {
            List<Content> contents = vboxes.get(i).getContents();
            int nRow = (contents != null) ? contents.size() : 0;
            if (nRow > maxNrow)
                maxNrow = nRow;
        }
        int[] lineHeights = new int[maxNrow];
        int nWeight = 0;
        for (int i = 0; i < nCount; i++) {
            Vbox vbox = vboxes.get(i);
            // Defaults for a missing hAlign: a non-zero grow centers the box. With no grow, the
            // first box gets Start, the last gets End and the others get Center, and a single box
            // gets Start. A grow of "0" leaves hAlign empty. A non-numeric grow makes parseInt
            // throw NumberFormatException.
            if (!TextUtils.isEmpty(vbox.getGrow()) && Integer.parseInt(vbox.getGrow()) != 0 &&
                    TextUtils.isEmpty(vbox.getHAlign())) {
                vbox.setHAlign("Center");
            }
            if (TextUtils.isEmpty(vbox.getGrow()) && TextUtils.isEmpty(vbox.getHAlign())) {
                vbox.setHAlign("Center");
                if (i == 0) {
                    vbox.setHAlign("Start");
                } else if (i == nCount - 1) {
                    vbox.setHAlign("End");
                }
            }

            // A divider adds a vertical divider with a trailing gap unless it is last. It takes 2
            // px from the budget but does not count toward maxWidth or nWeight.
            if ("Divider".equals(vbox.get$type())) {
                hBox.addView(BixbyViewLayouts.createVerticalDivider(itemView.getContext(), (i == nCount - 1) ? 0 : mMobileVboxPadding));
                viewWidth -= 2;
            } else {
                // Each box is populated with its trailing gap and the shared lineHeights.
                // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the box's
                // natural width. That width is taken off the budget, the widest is kept in
                // maxWidth, and boxes without grow are counted in nWeight.
                View view = vbox.populate(hBox.getContext(), (i == nCount - 1) ? 0 : mMobileVboxPadding, lineHeights);
                view.measure(0, 0);
                int nWidth = view.getMeasuredWidth();
                if (nWidth > maxWidth)
                    maxWidth = nWidth;
                hBox.addView(view);
                int grow = !TextUtils.isEmpty(vbox.getGrow()) ? Integer.parseInt(vbox.getGrow()) : 0;
                viewWidth -= nWidth;
                if (grow == 0)
                    nWeight++;
            }
        }
        int itemWidth = 0;
        // The leftover width is split evenly. For example, 320 - (80 + 90 + 70) = 80 with nWeight
        // 3 gives 26, because integer division drops the remainder. If there is one box, no
        // positive leftover, or no box without grow, itemWidth stays 0 and no margins are added.
        if (nCount > 1 && viewWidth > 0 && nWeight > 0) {
            itemWidth = viewWidth / nWeight;
        }
        HorizontalScrollView scrollView = null;
        if ("Scroll".equals(item.getOverflow())) {
            scrollView = BixbyViewLayouts.createHorizontalScrollView(itemView.getContext());
        }
        for (int i = 0; i < nCount; i++) {
            Vbox vbox = vboxes.get(i);
            if (!"Divider".equals(vbox.get$type())) {
                // getChildAt(i) matches vboxes by index because every earlier iteration added
                // exactly one child, dividers included. The populated view must be a LinearLayout.
                LinearLayout view = (LinearLayout) hBox.getChildAt(i);
                vbox.applyLineHeights(lineHeights, view, itemView.getContext());
                if (itemWidth > 0) {
                    int grow = !TextUtils.isEmpty(vbox.getGrow()) ? Integer.parseInt(vbox.getGrow()) : 0;
                    if (grow == 0) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                        // With itemWidth 26 and gap 10, the first box gets a right margin of 36. A
                        // middle box gets a left margin of 13 and a right margin of 23. The last
                        // box gets a left margin of 26.
                        if (i == 0) {
                            params.rightMargin = mMobileVboxPadding + itemWidth;
                        } else if (i == nCount - 1) {
                            params.leftMargin = itemWidth;
                        } else {
                            params.rightMargin = mMobileVboxPadding + itemWidth / 2;
                            params.leftMargin = itemWidth / 2;
                        }
                        view.setLayoutParams(params);
                    }
                }
                // For scrolling, each box gets a fixed width of maxWidth plus the gap and zero
                // weight. The boxes are then equally wide and the row can extend past the screen.
                if ("Scroll".equals(item.getOverflow())) { // overflow type as scroll
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                    params.width = mMobileVboxPadding + maxWidth;
                    params.weight = 0;
                    view.setLayoutParams(params);
                }
            }
        }
        // scrollView is non-null exactly when overflow is "Scroll", the same test used when it was
        // created.
        if ("Scroll".equals(item.getOverflow())) {

            scrollView.addView(hBox);
            layout.addView(scrollView);
        } else {
            layout.addView(hBox);
        }
    }
}
