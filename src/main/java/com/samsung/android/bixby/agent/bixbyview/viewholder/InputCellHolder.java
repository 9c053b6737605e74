/*
 * Shows a label and a value as two single-line texts inside a card. setItem expects the item view
 * to be a CardView: it applies the shared card setup, then a watch background and padding, and
 * fills the texts through populateInputCellLayout.
 */
package com.samsung.android.bixby.agent.bixbyview.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.base.BaseViewHolder;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.widget.BasicLayouts;
import com.samsung.android.bixby.agent.nativerenderer.R;

public class InputCellHolder extends BaseViewHolder<Content> {

    public InputCellHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(Content item, boolean isSelectList, String listItemType) {
        super.setItem(item, isSelectList, listItemType);
        // The cast fails unless the layout's root view is a CardView.
        CardView cardview = (CardView) itemView;
        Context context = cardview.getContext();

        BasicLayouts.populateCardView(cardview, context);

        // The background and padding are set after populateCardView, so they are what the card
        // keeps if that call also sets them.
        cardview.setBackgroundResource(R.drawable.bixby_view_renderer_background_watch);
        final int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.watch_side_padding_24);
        final int paddingSide = context.getResources().getDimensionPixelSize(R.dimen.watch_side_padding_30);

        cardview.setContentPadding(paddingSide, paddingTop, paddingSide, paddingTop);
        populateInputCellLayout(item);
    }

    public final void populateInputCellLayout(Content item) {
        TextView tvLabel = itemView.findViewById(R.id.text_label);
        BixbyViewStyler.applyTextStyle(tvLabel, "Detail_M_Soft");

        // Both texts stay on one line and end with an ellipsis, so a long label or value is cut
        // off instead of wrapping.
        tvLabel.setSingleLine();
        tvLabel.setEllipsize(TextUtils.TruncateAt.END);
        tvLabel.setText(item.getLabel());

        TextView tvValue = itemView.findViewById(R.id.text_value);
        BixbyViewStyler.applyTextStyle(tvValue, "Title_S");

        tvValue.setSingleLine();
        tvValue.setEllipsize(TextUtils.TruncateAt.END);
        tvValue.setText(item.getValue());
    }
}
